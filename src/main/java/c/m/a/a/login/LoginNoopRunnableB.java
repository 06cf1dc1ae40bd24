/*
 * Runnable that ignores its callback argument and has an empty run method.
 */
package c.m.a.a.login;

public class LoginNoopRunnableB implements Runnable {

    public LoginNoopRunnableB(LoginAccountCallback callback) {
    }

    @Override
    public void run() {
    }
}
