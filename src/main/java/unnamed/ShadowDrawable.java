package unnamed;

import android.graphics.drawable.Drawable;

/** A base class for shadow bitmap drawables. */
public abstract class ShadowDrawable extends Drawable {

  /** cos(45°), needed for shadow offsets. */
  public static final double COS_45 = Math.cos(Math.toRadians(45));

  /**
   * Computes the would-be offset from the shadow drawable's edges (e.g. to the edge of a card) if
   * shadow padding is to be added to the shadow drawable.
   *
   * @param shadowSize The blur size of the shadow.
   * @param shadowOffset The {@code distanceFromCenter - radiusOfShadowShape}
   * @param paddingEnabled Flag that indicates whether padding is enabled.
   * @return The shadow offset.
   */
  public static float computeShadowOffset(
          float shadowSize, float shadowOffset, boolean paddingEnabled) {
    return paddingEnabled ? (float) (shadowSize + (1 - COS_45) * shadowOffset) : shadowSize;
  }

  /**
   * Computes the would-be scaled offset from the shadow drawable's edges if the canvas is
   * scaled 1.5x. See {@link #computeShadowOffset} for explanation of the parameters.
   *
   * @param shadowSize The blur size of the shadow.
   * @param shadowOffset The {@code distanceFromCenter - radiusOfShadowShape}
   * @param paddingEnabled Flag that indicates whether padding is enabled.
   * @return The scaled shadow offset.
   */
  public static float computeScaledShadowOffset(
          float shadowSize, float shadowOffset, boolean paddingEnabled) {
    return paddingEnabled
            ? (float) (1.5f * shadowSize + (1 - COS_45) * shadowOffset)
            : 1.5f * shadowSize;
  }
}
