/*
 * Names the timer configuration kinds by numeric code. findType scans values() in order and
 * returns UNKNOWN for any code without a match: 6 gives ASTRONOMIC, and 7 gives UNKNOWN.
 */
package pl.nortara.model;

public enum TimerConfigType {
    UNKNOWN(0),
    ONE_TIME(1),
    WEEKLY(2),
    MONTHLY_DATE(3),
    MONTHLY_DAYS(4),
    MONTHLY_8_DAYS(5),
    ASTRONOMIC(6);

    private int value;

    TimerConfigType(int v){
        value = v;
    }

    public static TimerConfigType findType(int i){
        for(TimerConfigType timerConfigType : values()){
            if(timerConfigType.value == i){
                return timerConfigType;
            }
        }
        return UNKNOWN;
    }

    public int getValue(){
        return value;
    }
}
