/*
 * Holds a single-channel image as one byte per pixel in row-major order and returns rotated or
 * cropped copies as new frames. The constructor keeps the given array as it is. rotate returns
 * this same instance for any angle other than 90, 180 or 270.
 */
package unnamed;

import android.graphics.Rect;

public class LumaFrame {

    public byte[] data;
    public int width;
    public int height;

    public LumaFrame(byte[] grayFrame, int width, int height) {

        this.data = grayFrame;
        this.width = width;
        this.height = height;

    }

    /**
     * Reversing the whole array rotates the image by half a turn.
     */
    public static byte[] rotate180(byte[] src, int width, int height) {
        byte[] dst = new byte[width * height];

        int max = width * height;

        int j = dst.length - 1;
        for (int i = 0; i < max; i++) {
            dst[j] = src[i];
            j--;
        }

        return dst;
    }

    /**
     * This walks the same path as rotate90 but fills from the end, giving the reverse of its
     * output. For a 2x3 source a b / c d / e f, the result is b d f / a c e.
     */
    public static byte[] rotate270(byte[] src, int width, int height) {

        byte[] dst = new byte[width * height];

        int j = dst.length - 1;
        for (int i = 0; i < width; i++) {
            for (int k = height - 1; k >= 0; k--) {
                int srcId = (k * width) + i;

                dst[j] = src[srcId];
                j--;
            }
        }

        return dst;

    }

    /**
     * Columns are read left to right, each from bottom to top, and written in sequence, so each
     * source column becomes an output row. The source a b / c d / e f becomes e c a / f d b.
     */
    public static byte[] rotate90(byte[] src, int width, int height) {
        byte[] dst = new byte[width * height];


        int j = 0;
        for (int i = 0; i < width; i++) {
            for (int k = height - 1; k >= 0; k--) {
                int srcId = (k * width) + i;

                dst[j] = src[srcId];
                j++;
            }
        }

        return dst;
    }

    public LumaFrame crop(Rect inputRect, int scale) {

        // Compute size of the outputting rectangle
        int outputWidth = inputRect.width() / scale;
        int outputHeight = inputRect.height() / scale;
        // Sizes use floor division, so a 101x50 rectangle at scale 2 gives 50x25, or 1250 bytes.
        // Scale must be non-zero, and the rectangle must lie inside the frame, because no bounds
        // are checked.
        int numPixels = outputWidth * outputHeight;

        // Compute the coordinates of the top left pixel
        int startXCoord = inputRect.left;
        int startYCoord = inputRect.top;

        // Iterate over all pixels encompassed by the rectangle
        int leftIndex = startYCoord * width + startXCoord;
        byte[] outputBuffer = new byte[numPixels];
        // At scale 1 each output row is one contiguous slice. Otherwise every scale-th pixel of
        // every scale-th row is sampled, starting at the top-left corner.
        if (scale == 1) {

            for (int j = 0; j < outputHeight; j++) {
                System.arraycopy(data, leftIndex, outputBuffer,
                        j * outputWidth, outputWidth);
                leftIndex += width;
            }
        } else {

            int outputBufferIndex = 0;
            for (int j = 0; j < outputHeight; j++) {
                int byteIndex = leftIndex;
                for (int k = 0; k < outputWidth; k++) {
                    outputBuffer[outputBufferIndex] = data[byteIndex];
                    byteIndex += scale;
                    outputBufferIndex++;
                }
                leftIndex += width * scale;
            }
        }

        return new LumaFrame(outputBuffer, outputWidth,
                outputHeight);
    }

    public byte[] getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public LumaFrame rotate(int degree) {
        switch (degree) {
            case 90:
                return new LumaFrame(rotate90(data, width, height), height, width);

            case 180:
                return new LumaFrame(rotate180(data, width, height), width, height);

            case 270:
                return new LumaFrame(rotate270(data, width, height), height, width);
        }

        return this;
    }
}
