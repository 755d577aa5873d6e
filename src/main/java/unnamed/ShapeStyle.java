/*
 * Immutable description of a shape's paint style: colour, opacity, gradient end points, line cap
 * and join, miter limit and dash settings. Every value is fixed in the constructor and only read
 * through getters. createContent turns this model into drawable content by building a
 * ShapeStyleContent. That content gets the drawable, the layer and this model, so it reads the
 * style values straight from here.
 */
package unnamed;

import java.util.List;

public class ShapeStyle implements ContentModel {
   public final String name;
   public final StyleType shapeType;
   public final AnimatableColor color;
   public final AnimatableInteger opacity;
   public final AnimatablePoint startPoint;
   public final AnimatablePoint endPoint;
   public final AnimatableFloat gradientColor;
   public final StrokeStyle.LineCap lineCap;
   public final StrokeStyle.LineJoin lineJoin;
   public final float miterLimit;
   /**
    * Stored as given; the list is neither copied nor checked, so changes made by the caller show
    * through here.
    */
   public final List dashPattern;
   public final AnimatableFloat dashOffset;
   public final boolean hidden;

   public ShapeStyle(String name, StyleType shapeType, AnimatableColor color, AnimatableInteger opacity, AnimatablePoint startPoint, AnimatablePoint endPoint, AnimatableFloat gradientColor, StrokeStyle.LineCap lineCap, StrokeStyle.LineJoin lineJoin, float miterLimit, List dashPattern, AnimatableFloat dashOffset, boolean hidden) {
      this.name = name;
      this.shapeType = shapeType;
      this.color = color;
      this.opacity = opacity;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.gradientColor = gradientColor;
      this.lineCap = lineCap;
      this.lineJoin = lineJoin;
      this.miterLimit = miterLimit;
      // Stores the caller's list reference as it is.
      this.dashPattern = dashPattern;
      this.dashOffset = dashOffset;
      this.hidden = hidden;
   }

   @Override
   public ContentElement createContent(RenderDrawable drawable, AnimationComposition composition, LayerBase layer) {
      // Each call builds a new content object tied to the given layer; the model itself holds no
      // per-layer state.
      return new ShapeStyleContent(drawable, layer, this);
   }

   public StrokeStyle.LineCap getLineCap() {
      return this.lineCap;
   }

   public AnimatableFloat getDashOffset() {
      return this.dashOffset;
   }

   public AnimatablePoint getEndPoint() {
      return this.endPoint;
   }

   public AnimatableColor getColor() {
      return this.color;
   }

   public StyleType getShapeType() {
      return this.shapeType;
   }

   public StrokeStyle.LineJoin getLineJoin() {
      return this.lineJoin;
   }

   public List getDashPattern() {
      return this.dashPattern;
   }

   /**
    * Returned as set in the constructor; no range is enforced here.
    */
   public float getMiterLimit() {
      return this.miterLimit;
   }

   public String getName() {
      return this.name;
   }

   public AnimatableInteger getOpacity() {
      return this.opacity;
   }

   public AnimatablePoint getStartPoint() {
      return this.startPoint;
   }

   public AnimatableFloat getGradientColor() {
      return this.gradientColor;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
