package pl.nortara.model.history.energy;

import java.util.List;

/**
 * Highest point of the chosen MEM-21 phases: per point the largest chosen phase, or their sum when
 * the sum entry (index 3 of chosen) is on.
 */
public class FindMaxValue {

    public float getMaxValueMEM(List histories, List chosen) {
        float max = 0;
        if (histories.isEmpty()) {
            return max;
        }
        boolean sum = chosen.size() > 3 && (Boolean) chosen.get(3);
        int size = ((MEM21History) histories.get(0)).getRevertValue().size();
        for (int i = 0; i < size; i++) {
            float value = 0;
            for (int p = 0; p < histories.size() && p < 3; p++) {
                if (!(Boolean) chosen.get(p)) {
                    continue;
                }
                List<Float> points = ((MEM21History) histories.get(p)).getRevertValue();
                float v = i < points.size() && points.get(i) != null ? points.get(i) : 0;
                if (v < 0) {
                    continue;
                }
                value = sum ? value + v : Math.max(value, v);
            }
            max = Math.max(max, value);
        }
        return max;
    }
}
