/*
 * Holds a search bar's animation state: an enabled flag, the current, show and hide animators, and
 * listener sets. resetCenterView finishes any animators and leaves the center view fully
 * transparent.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.search.SearchBar;

import java.util.LinkedHashSet;
import java.util.Set;

public class SearchBarAnimations {

  public boolean enabled = true;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void resetCenterView(SearchBar searchBar) {
    final Animator animator = this.showAnimator;
    if (animator != null) {
      // Ending the animators first stops their final values from later overwriting the zero alpha
      // set below.
      animator.end();
    }
    final Animator animator2 = this.hideAnimator;
    if (animator2 != null) {
      animator2.end();
    }
    final View centerView = searchBar.getCenterView();
    if (centerView != null) {
      centerView.setAlpha(0.0f);
    }
  }

  public Animator currentAnimator = null;
  public Animator showAnimator;
  public Animator hideAnimator;

  /**
   * LinkedHashSet keeps listeners in insertion order and ignores duplicates.
   */
  public final Set listeners = new LinkedHashSet();
  public final Set hideListeners = new LinkedHashSet();
  public final Set stateListeners = new LinkedHashSet();
}
