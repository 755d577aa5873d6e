/*
 * Adds two segments to a bb4 path, both scaled by size times interpolation.
 */
package unnamed;

public class ky3 extends xb0
{
    public float a = -1.0f;

    @Override
    public void a(final bb4 path, final float angle, float interpolation, final float size) {
        path.o(0.0f, size * interpolation, 180.0f, 180.0f - angle);
        // Reused as width and height, 2 × size × interpolation; size 10 with interpolation 0.5
        // gives 10.
        interpolation *= size * 2.0f;
        path.a(0.0f, 0.0f, interpolation, interpolation, 180.0f, angle);
    }
}
