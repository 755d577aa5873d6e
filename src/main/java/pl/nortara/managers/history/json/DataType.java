/*
 * Maps numeric period codes to named constants and translates a period into a second code. Codes 6
 * to 9 have no constant, and ALL is 10.
 */
package pl.nortara.managers.history.json;

public enum DataType {
    NONE(-1),
    MINUTE(0),
    HOURLY(1),
    DAY(2),
    WEEKLY(3),
    MONTHLY(4),
    ANNUAL(5),
    ALL(10);
    
    private int value;

    DataType(int i) {
        this.value = i;
    }

    public static DataType findModel(int i) {
        for (DataType dataType : values()) {
            if (dataType.value == i) {
                return dataType;
            }
        }
        // Unknown codes, such as 7, resolve to NONE instead of null.
        return NONE;
    }

    /**
     * Example: 4 resolves to MONTHLY and returns 2, and 5 gives 4. ALL, HOURLY, MINUTE and unknown
     * codes all give -1.
     */
    public static Integer getTranslateTypeToAVERAGE(int input) {
        switch (findModel(input)) {
            case NONE:
            case HOURLY:
            default:
                return -1;
            case MINUTE:
                return -1;
            case DAY:
                return 1;
            case WEEKLY:
            case MONTHLY:
                return 2;
            case ANNUAL:
                return 4;
        }
    }
}
