/*
 * Converts between packed ARGB colors and a color-appearance description: hue, chroma, lightness
 * (J), and the brightness, colorfulness, saturation and J*, a*, b* values derived from them.
 * ViewingConditions.DEFAULT is used unless conditions are passed in. fillAppearance runs the
 * forward chain from ARGB through XYZ and cone-like responses, and toArgbWith runs it in reverse.
 * solveArgbWith looks for an ARGB color with a requested hue, chroma and ColorUtils lightness by
 * narrowing chroma around repeated solveByTone searches. distance decides which candidates those
 * searches accept.
 */
package unnamed;

/**
 * Color described by its appearance attributes (hue, chroma, lightness and the derived values).
 */
public class HctColor {
    private static final float CHROMA_SEARCH_ENDPOINT = 0.4f;
    private static final float DL_MAX = 0.2f;
    private static final float LIGHTNESS_SEARCH_ENDPOINT = 0.01f;
    public final float aStar;
    public final float bStar;
    public final float brightness;
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float jStar;
    /**
     * In fromArgb, lightness receives the J value from fillAppearance and brightness receives its
     * Q value. fromJchWith computes the same pair directly from J.
     */
    public final float lightness;
    public final float saturation;

    public HctColor(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Binary search over lightness for a color with the given hue and chroma close to the requested lightness.
    public static HctColor solveByTone(float hue, float chroma, float lightness) {
        // The search runs over J from 0 to 100. Each step builds a color at the midpoint J,
        // converts it to ARGB and measures the ColorUtils lightness of the result.
        float low = 0.0f;
        float high = 100.0f;
        float bestDl = 1000.0f;
        HctColor best = null;
        float bestDe = 1000.0f;
        while (true) {
            // The search stops once the interval is 0.01 wide or less, which takes about 14
            // halvings from 100.
            if (Math.abs(low - high) <= LIGHTNESS_SEARCH_ENDPOINT) {
                break;
            }
            float mid = ((high - low) / 2.0f) + low;
            int argb = fromJch(mid, chroma, hue).toArgb();
            float midLightness = ColorUtils.argbToLightness(argb);
            float dl = Math.abs(lightness - midLightness);
            // A candidate is kept only if its measured lightness is within 0.2 of the target. It
            // must also move by a distance of at most 1 when it is re-read from ARGB and rebuilt
            // at the requested hue. Each accepted candidate replaces the previous one, and null is
            // returned if none qualifies.
            if (dl < DL_MAX) {
                HctColor candidate = fromArgb(argb);
                float de = candidate.distance(fromJch(candidate.getLightness(), candidate.getChroma(), hue));
                if (de <= 1.0f) {
                    best = candidate;
                    bestDl = dl;
                    bestDe = de;
                }
            }
            // An exact match on both measures ends the search early. This cannot fire before a
            // candidate is accepted, because both values start at 1000.
            if (bestDl == 0.0f && bestDe == 0.0f) {
                break;
            }
            // The direction of each halving relies on measured lightness rising with J, so a
            // midpoint that is too dark drops the lower half.
            if (midLightness < lightness) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return best;
    }

    public static HctColor fromArgb(int argb) {
        // appearance receives J, Q, colorfulness, saturation, J*, a* and b* in that order,
        // matching the constructor arguments below.
        float[] appearance = new float[7];
        float[] hueAndChroma = new float[3];
        fillAppearance(argb, ViewingConditions.DEFAULT, appearance, hueAndChroma);
        return new HctColor(hueAndChroma[0], hueAndChroma[1], appearance[0], appearance[1], appearance[2], appearance[3], appearance[4], appearance[5], appearance[6]);
    }

    // hueAndChroma receives the XYZ values first and holds hue and chroma on return.
    public static void fillAppearance(int argb, ViewingConditions viewingConditions, float[] appearance, float[] hueAndChroma) {
        ColorUtils.argbToXyz(argb, hueAndChroma);
        float[][] matrix = ColorUtils.xyzToLms;
        float x = hueAndChroma[0];
        float y = hueAndChroma[1];
        float z = hueAndChroma[2];
        float rC = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        float gC = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        float bC = x * matrix[2][0] + y * matrix[2][1] + z * matrix[2][2];
        // Each channel is scaled by the adaptation factors, then compressed by a power function
        // and a hyperbolic term that keep the sign of the input.
        float rD = viewingConditions.getRgbD()[0] * rC;
        float gD = viewingConditions.getRgbD()[1] * gC;
        float bD = viewingConditions.getRgbD()[2] * bC;
        float rFactor = (float) Math.pow(viewingConditions.getFl() * Math.abs(rD) / 100.0d, 0.42d);
        float gFactor = (float) Math.pow(viewingConditions.getFl() * Math.abs(gD) / 100.0d, 0.42d);
        float bFactor = (float) Math.pow(viewingConditions.getFl() * Math.abs(bD) / 100.0d, 0.42d);
        float rA = Math.signum(rD) * 400.0f * rFactor / (rFactor + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gFactor / (gFactor + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bFactor / (bFactor + 27.13f);
        float a = (float) (rA * 11.0d + gA * -12.0d + bA) / 11.0f;
        float b = (float) (rA + gA - bA * 2.0d) / 9.0f;
        float gA20 = gA * 20.0f;
        float achromatic = (rA * 40.0f + gA20 + bA) / 20.0f;
        float u = (rA * 20.0f + gA20 + 21.0f * bA) / 20.0f;
        float degrees = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        // This wraps the -180 to 180 degree range of atan2 into [0, 360), so -90 becomes 270.
        if (degrees < 0.0f) {
            degrees += 360.0f;
        } else if (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        float hueRadians = 3.1415927f * degrees / 180.0f;
        float j = (float) Math.pow(achromatic * viewingConditions.getNbb() / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ()) * 100.0f;
        float q = 4.0f / viewingConditions.getC() * (float) Math.sqrt(j / 100.0f) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        float t = (float) (Math.cos((degrees < 20.14d ? 360.0f + degrees : degrees) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d)
                * 0.25f * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb() * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d) * (float) Math.pow(t, 0.9d);
        float chroma = (float) Math.sqrt(j / 100.0d) * alpha;
        float colorfulness = viewingConditions.getFlRoot() * chroma;
        float saturation = (float) Math.sqrt(alpha * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f)) * 50.0f;
        float jStar = 1.7f * j / (0.007f * j + 1.0f);
        // M* is a log-compressed colorfulness, and a* and b* place it at the hue angle, which
        // gives distance a Cartesian space to work in.
        float mStar = (float) Math.log(0.0228f * colorfulness + 1.0f) * 43.85965f;
        float aStar = (float) Math.cos(hueRadians) * mStar;
        float bStar = mStar * (float) Math.sin(hueRadians);
        hueAndChroma[0] = degrees;
        hueAndChroma[1] = chroma;
        // appearance may be null when only hue and chroma are needed, but hueAndChroma is always
        // overwritten.
        if (appearance != null) {
            appearance[0] = j;
            appearance[1] = q;
            appearance[2] = colorfulness;
            appearance[3] = saturation;
            appearance[4] = jStar;
            appearance[5] = aStar;
            appearance[6] = bStar;
        }
    }

    public static HctColor fromJch(float lightness, float chroma, float hue) {
        return fromJchWith(lightness, chroma, hue, ViewingConditions.DEFAULT);
    }

    public static HctColor fromJchWith(float lightness, float chroma, float hue, ViewingConditions viewingConditions) {
        // The attributes are derived from J, chroma and hue without an ARGB round trip. Saturation
        // divides by sqrt(J/100), so a J of 0 gives a non-finite saturation.
        float cFactor = 4.0f / viewingConditions.getC();
        double lightnessRatio = lightness / 100.0d;
        float brightness = cFactor * (float) Math.sqrt(lightnessRatio) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        float colorfulness = viewingConditions.getFlRoot() * chroma;
        float saturation = (float) Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f)) * 50.0f;
        float mStar = (float) Math.log(colorfulness * 0.0228d + 1.0d) * 43.85965f;
        double hueRadians = 3.1415927f * hue / 180.0f;
        float aStar = (float) Math.cos(hueRadians) * mStar;
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new HctColor(hue, chroma, lightness, brightness, colorfulness, saturation, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    public static int solveArgb(float hue, float chroma, float lightness) {
        return solveArgbWith(hue, chroma, lightness, ViewingConditions.DEFAULT);
    }

    public static int solveArgbWith(float hue, float chroma, float lightness, ViewingConditions viewingConditions) {
        // Chroma below 1, or a lightness that rounds to 0 or 100, skips the search and returns
        // ColorUtils.lightnessToArgb(lightness).
        if (chroma < 1.0d || Math.round(lightness) <= 0.0d || Math.round(lightness) >= 100.0d) {
            return ColorUtils.lightnessToArgb(lightness);
        }
        // Hue is clamped to [0, 360] rather than wrapped, so -10 becomes 0.
        float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
        boolean firstPass = true;
        float low = 0.0f;
        float mid = chroma;
        HctColor best = null;
        // The full chroma is tried first and returned if it yields a candidate. Otherwise a binary
        // search keeps the highest chroma that does. For chroma 40: if 40 fails, 20 is tried; if
        // 20 succeeds, low becomes 20 and 30 is tried; if 20 fails, the upper bound drops to 20
        // and 10 is tried. The search ends when the bounds are less than 0.4 apart.
        while (Math.abs(low - chroma) >= CHROMA_SEARCH_ENDPOINT) {
            HctColor candidate = solveByTone(clampedHue, mid, lightness);
            if (firstPass) {
                if (candidate != null) {
                    return candidate.toArgbWith(viewingConditions);
                }
                mid = low + ((chroma - low) / 2.0f);
                firstPass = false;
            } else {
                if (candidate == null) {
                    chroma = mid;
                } else {
                    low = mid;
                    best = candidate;
                }
                mid = low + ((chroma - low) / 2.0f);
            }
        }
        return best == null ? ColorUtils.lightnessToArgb(lightness) : best.toArgbWith(viewingConditions);
    }

    /**
     * This is the Euclidean distance in J*, a*, b*, raised to the power 0.63 and scaled by 1.41. A
     * J* difference of 1 alone gives 1.41, and a difference of 10 gives about 6.02.
     */
    public float distance(HctColor other) {
        float dJ = getJStar() - other.getJStar();
        float dA = getAStar() - other.getAStar();
        float dB = getBStar() - other.getBStar();
        return (float) (Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63d) * 1.41d);
    }

    public float getAStar() {
        return this.aStar;
    }

    public float getBStar() {
        return this.bStar;
    }

    public float getChroma() {
        return this.chroma;
    }

    public float getHue() {
        return this.hue;
    }

    public float getLightness() {
        return this.lightness;
    }

    public float getJStar() {
        return this.jStar;
    }

    public int toArgbWith(ViewingConditions viewingConditions) {
        // This reverses fillAppearance. The chroma term t is recovered from chroma and J, and it
        // is forced to 0 when either one is 0, so a J of 0 never divides by sqrt(0).
        float t = (float) Math.pow((getChroma() != 0.0d && getLightness() != 0.0d ? getChroma() / (float) Math.sqrt(getLightness() / 100.0d) : 0.0f)
                / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d), 1.1111111111111112d);
        double hueRadians = getHue() * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0d + hueRadians) + 3.8d) * 0.25f;
        float achromatic = viewingConditions.getAw() * (float) Math.pow(getLightness() / 100.0d, 1.0d / viewingConditions.getC() / viewingConditions.getZ());
        float p1 = eHue * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb();
        float p2 = achromatic / viewingConditions.getNbb();
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = (0.305f + p2) * 23.0f * t / (p1 * 23.0f + 11.0f * t * hCos + t * 108.0f * hSin);
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        float rA = (451.0f * a + p2Scaled + 288.0f * b) / 1403.0f;
        float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // This undoes the compression. Math.max clamps the base to 0 when a response magnitude
        // exceeds 400, where the fraction would turn negative.
        float rCBase = (float) Math.max(0.0d, Math.abs(rA) * 27.13d / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(rCBase, 2.380952380952381d);
        float gCBase = (float) Math.max(0.0d, Math.abs(gA) * 27.13d / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(gCBase, 2.380952380952381d);
        float bCBase = (float) Math.max(0.0d, Math.abs(bA) * 27.13d / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(bCBase, 2.380952380952381d);
        // Dividing by the rgbD factors undoes the adaptation before the matrix takes the values
        // back to XYZ for XyzConverter.xyzToArgb.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];
        float[][] matrix = ColorUtils.lmsToXyz;
        float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        return XyzConverter.xyzToArgb(x, y, rF * matrix[2][0] + gF * matrix[2][1] + bF * matrix[2][2]);
    }

    public int toArgb() {
        return toArgbWith(ViewingConditions.DEFAULT);
    }
}
