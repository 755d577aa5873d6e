/*
 * Binds the splash fragment's progress bar to the view with id progress, failing if that view is
 * missing or of another type. unbind nulls the field, and a second unbind throws because the
 * target is cleared the first time.
 */
package pl.pelvovik.extafreenew.fragments.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LoginSplashFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LoginSplashFragment target;

  @UiThread
  public LoginSplashFragment_ViewBinding(LoginSplashFragment target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginSplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
