/*
 * A one-shot delayed login. LoginPresenter2 starts it with equal duration and interval, ticks do
 * nothing, and when the countdown ends it calls loginWithCredentials with the stored username and
 * password.
 */
package unnamed;

import android.os.CountDownTimer;

public class RetryTimer extends CountDownTimer {
    public final String username, password;
    public final LoginPresenter2 presenter;

    public RetryTimer(LoginPresenter2 presenter, long millisInFuture, long countDownInterval, String username, String password) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        presenter.loginWithCredentials(username, password);
    }
}
