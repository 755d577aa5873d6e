/*
 * Waits out a countdown, then asks the presenter to log in with the login and password captured at
 * construction. Ticks do nothing. The presenter creates it with 1000 ms as both length and
 * interval, so the login runs about one second after start().
 */
package unnamed;

import android.os.CountDownTimer;

public class LoginDelayTimer extends CountDownTimer {
    private final LoginSplashPresenterImpl presenter;
    private final String login;
    private final String password;

    public LoginDelayTimer(LoginSplashPresenterImpl presenter,
                           long millisInFuture, long countDownInterval,
                           String login, String password) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.login = login;
        this.password = password;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        System.out.println("Run login on establish!");
        // Runs on the looper thread that created the timer, which the presenter makes the main
        // thread.
        presenter.loginWithCredentials(login, password);
    }
}
