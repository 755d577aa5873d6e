/*
 * Runtime content for a shape group that turns the group's size, opacity and rotation values into
 * keyframe animations. The constructor adds each animation to the parent layer, so the layer
 * drives them. It also subscribes this object to each one. Any change in any of the three is
 * passed on to every listener added with addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupContent implements ContentElement, KeyframeAnimation.Listener {
   public final List listeners = new ArrayList();
   public final String name;
   public final boolean hidden;
   public final ShapeGroup.Mode mode;
   public final KeyframeAnimation sizeAnimation;
   public final KeyframeAnimation opacityAnimation;
   public final KeyframeAnimation rotationAnimation;

   public ShapeGroupContent(LayerBase parentComposition, ShapeGroup shapeGroup) {
      // All values are read from the model once here; later changes to shapeGroup are not seen by
      // this object.
      this.name = shapeGroup.getName();
      this.hidden = shapeGroup.isHidden();
      this.mode = shapeGroup.getMode();
      this.sizeAnimation = shapeGroup.getSize().createAnimation();
      this.opacityAnimation = shapeGroup.getOpacity().createAnimation();
      this.rotationAnimation = shapeGroup.getRotation().createAnimation();
      // The animations must be added to the layer so it advances them; listeners on them alone
      // would never fire.
      parentComposition.addAnimation(this.sizeAnimation);
      parentComposition.addAnimation(this.opacityAnimation);
      parentComposition.addAnimation(this.rotationAnimation);
      // This object listens to all three animations, so a change in any one triggers
      // onValueChanged.
      this.sizeAnimation.addUpdateListener(this);
      this.opacityAnimation.addUpdateListener(this);
      this.rotationAnimation.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      // Notifies listeners in the order they were added; a listener added twice is called twice.
      for(int i = 0; i < this.listeners.size(); ++i) {
         ((KeyframeAnimation.Listener)this.listeners.get(i)).onValueChanged();
      }

   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
   }

   public void addListener(KeyframeAnimation.Listener listener) {
      this.listeners.add(listener);
   }

   public KeyframeAnimation getOpacityAnimation() {
      return this.opacityAnimation;
   }

   public KeyframeAnimation getRotationAnimation() {
      return this.rotationAnimation;
   }

   public KeyframeAnimation getSizeAnimation() {
      return this.sizeAnimation;
   }

   public ShapeGroup.Mode getMode() {
      return this.mode;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
