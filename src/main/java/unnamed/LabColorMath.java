package unnamed;

import android.graphics.Color;

/**
 * Static class for color conversions between ARGB and perceptual lightness (tone).
 */
public abstract class LabColorMath {
    /**
     * Converts Y (CIE XYZ) to perceptual lightness L* (CIE L*a*b*).
     */
    public static float yToLstar(float y) {
        // The CIE standard constants split the curve into a linear part near black and a cube-root
        // part. Both give 8.0 at the threshold, so the result is continuous. Example: y 18.42
        // gives about 50, and y 100 gives 100.
        if (y / 100.0f <= 0.008856452f) {
            return (y / 100.0f) * 903.2963f;
        }
        return (((float) Math.cbrt(y / 100.0f)) * 116.0f) - 16.0f;
    }

    /**
     * D65 white point.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * Linear sRGB to CIE XYZ conversion matrix.
     */
    public static final float[][] srgbToXyz = {
        {0.41233894f, 0.35762063f, 0.18051042f},
        {0.2126f, 0.7152f, 0.0722f},
        {0.01932141f, 0.11916382f, 0.9503448f},
    };

    /**
     * CIE XYZ to LMS conversion matrix.
     */
    public final static float[][] xyzToLms = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f},
    };

    /**
     * LMS to CIE XYZ conversion matrix, the inverse of xyzToLms.
     */
    public final static float[][] lmsToXyz = {
        {1.8620678f, -1.0112547f, 0.14918678f},
        {0.38752654f, 0.62144744f, -0.00897398f},
        {-0.0158415f, -0.03412294f, 1.0499644f},
    };

    /**
     * Linearizes an sRGB color component (R, G or B), scaled to 0..100.
     */
    public static float channelToLinear(int component) {
        // Example: 255 maps to 100. 10 becomes 0.0392, which falls on the linear segment and gives
        // about 0.30.
        float normalized = (float) component / 255.0f;
        if (normalized <= 0.04045f) {
            normalized = normalized / 12.92f;
        } else {
            // The exponent is the float 2.4 widened to double, hence the long decimal.
            normalized = (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d);
        }
        return normalized * 100.0f;
    }

    /**
     * Converts ARGB color to XYZ color model
     */
    public static void argbToXyz(int argb, float[] xyz) {
        float r = channelToLinear(Color.red(argb));
        float g = channelToLinear(Color.green(argb));
        float b = channelToLinear(Color.blue(argb));
        // Each input lies in 0..100, so white gives Y = 100 because the middle row sums to 1.
        xyz[0] = (srgbToXyz[0][0] * r) + (srgbToXyz[0][1] * g) + (srgbToXyz[0][2] * b);
        xyz[1] = (srgbToXyz[1][0] * r) + (srgbToXyz[1][1] * g) + (srgbToXyz[1][2] * b);
        xyz[2] = (r * srgbToXyz[2][0]) + (g * srgbToXyz[2][1]) + (b * srgbToXyz[2][2]);
    }

    /**
     * Converts ARGB color to Y(in the XYZ color model) component.
     */
    public static float argbToY(int argb) {
        float r = channelToLinear(Color.red(argb));
        float g = channelToLinear(Color.green(argb));
        float b = channelToLinear(Color.blue(argb));
        // Uses only the middle row of srgbToXyz, matching xyz[1] in argbToXyz.
        return (r * srgbToXyz[1][0]) + (g * srgbToXyz[1][1]) + (b * srgbToXyz[1][2]);
    }

    /**
     * Converts ARGB color to perceptual lightness L*
     */
    public static float argbToLightness(int argb) {
        return yToLstar(argbToY(argb));
    }

    /**
     * Converts perceptual lightness L* to Y (CIE XYZ).
     */
    public static float lstarToY(float lStar) {
        float cubed;
        // 8.0 is the L* value at yToLstar's threshold, so this inverts both segments. Example: 50
        // gives ((66 / 116)^3) * 100, about 18.42.
        if (lStar > 8.0f) {
            cubed = (float) Math.pow((lStar + 16.0d) / 116.0d, 3.0d);
        } else {
            cubed = lStar / 903.2963f;
        }
        return cubed * 100.0f;
    }

    /**
     * Converts perceptual lightness L* to the ARGB grey of that lightness.
     */
    public static int lightnessToArgb(float tone) {
        // Tones outside 1..99 are clamped to pure black or white without any conversion.
        if (tone < 1.0f) {
            return Color.BLACK;
        }
        if (tone > 99.0f) {
            return Color.WHITE;
        }
        float fy = (tone + 16.0f) / 116.0f;
        float y = tone > 8.0f ? fy * fy * fy : tone / 903.2963f;
        boolean z2 = fy * fy * fy > 0.008856452f;
        // X and Z reuse the same f value as Y, which is zero chroma. Scaled by the white point,
        // this yields a neutral grey of the requested lightness.
        float x2 = z2 ? fy * fy * fy : ((116.0f * fy) - 16.0f) / 903.2963f;
        float z = z2 ? (fy * fy * fy) : ((116.0f * fy) - 16.0f) / 903.2963f;
        return XyzConverter.xyzToColor(whitePoint[0] * x2, whitePoint[1] * y, whitePoint[2] * z);
    }

    /**
     * Performs linear interpolation between two values.
     */
    public static float lerp(float coord1, float coord2, float ratio) {
        // Not clamped. Ratio 0 gives coord1 and 1 gives coord2, while values outside 0..1
        // extrapolate. Example: lerp(10, 20, 0.25) is 12.5.
        return ((coord2 - coord1) * ratio) + coord1;
    }
}
