/*
 * Single-method listener that is handed an AuthSession through onResult.
 */
package digits.login.ui;

public interface ResponseCallback {
    void onResult(AuthSession verificationDetails);
}
