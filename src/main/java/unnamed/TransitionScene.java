package unnamed;

import android.view.ViewGroup;

public abstract class TransitionScene {
   public static TransitionScene getCurrentScene(ViewGroup sceneRoot) {
      // The stored tag is only checked; no scene is returned.
      ut2.a(sceneRoot.getTag(ep3.transition_current_scene));
      return null;
   }

   /**
    * Stores the scene under the same tag key that getCurrentScene reads; passing null clears it.
    */
   public static void setCurrentScene(ViewGroup sceneRoot, TransitionScene scene) {
      sceneRoot.setTag(ep3.transition_current_scene, scene);
   }
}
