/*
 * Holds a replaceable static image-warping implementation, DefaultImageWarper by default, with
 * abstract warps by a perspective transform or by mapping one quadrilateral onto another. It also
 * has a static helper that pulls coordinates lying just outside an image back onto its edge.
 */
package unnamed;

import com.google.zxing.NotFoundException;

/**
 *         Class that contains functions used to calculate image warping.
 */
public abstract class ImageWarper {

    public static ImageWarper instance = new DefaultImageWarper();

    public abstract PixelMatrix warpTransform(PixelMatrix image, int x, int y, PerspectiveMapping transform);

    public abstract PixelMatrix warpQuad(PixelMatrix original, int x, int y, float topLeftX, float topLeftY, float topRightX, float topRightY, float bottomRightX, float bottomRightY, float bottomLeftX, float bottomLeftY, float newTopLeftX, float newTopLeftY, float newTopRightX, float newTopRightY, float newBottomRightX, float newBottomRightY, float newBottomLeftX, float newBottomLeftY);

    public static ImageWarper getInstance() {
        return instance;
    }

    /**
     * Points are x, y pairs. A coordinate below -1 or above the width or height throws
     * NotFoundException, and -1 or exactly the size is moved to 0 or size - 1. The int cast
     * truncates toward zero, so -1.5 counts as -1 and becomes 0. With width 100, x = 100 becomes
     * 99 and x = 101 throws.
     */
    public static void clampPoints(PixelMatrix bitMatrix, float[] points) throws NotFoundException {
        int maxX = bitMatrix.getWidth();
        int maxY = bitMatrix.getHeight();
        boolean valid = true;
        // The forward scan stops after the first pair that needed no change; n keeps i + 1 inside
        // the array.
        for (int i = 0, n = points.length - 1; i < n && valid; i += 2) {
            int x = (int) points[i];
            int y = (int) points[i + 1];
            if (x < -1 || x > maxX || y < -1 || y > maxY) {
                throw NotFoundException.getNotFoundInstance();
            }
            valid = false;
            if (x == -1) {
                points[i] = 0.0f;
                valid = true;
            } else if (x == maxX) {
                points[i] = maxX - 1;
                valid = true;
            }
            if (y == -1) {
                points[i + 1] = 0.0f;
                valid = true;
            } else if (y == maxY) {
                points[i + 1] = maxY - 1;
                valid = true;
            }
        }
        // A second scan does the same from the last pair backward, so pairs between the first
        // unchanged pair from each end are never checked.
        valid = true;
        for (int i = points.length - 2; i >= 0 && valid; i -= 2) {
            int x = (int) points[i];
            int y = (int) points[i + 1];
            if (x < -1 || x > maxX || y < -1 || y > maxY) {
                throw NotFoundException.getNotFoundInstance();
            }
            valid = false;
            if (x == -1) {
                points[i] = 0.0f;
                valid = true;
            } else if (x == maxX) {
                points[i] = maxX - 1;
                valid = true;
            }
            if (y == -1) {
                points[i + 1] = 0.0f;
                valid = true;
            } else if (y == maxY) {
                points[i + 1] = maxY - 1;
                valid = true;
            }
        }
    }
}
