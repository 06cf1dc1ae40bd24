/*
 * Runnable that ignores its callback argument and does nothing when run.
 */
package c.m.a.a.login;

public class LoginNoopRunnableA implements Runnable {

    public LoginNoopRunnableA(LoginAccountCallback callback) {
    }

    @Override
    public void run() {
    }
}
