package digits.login.ui;

/**
 * The answer to a verified PIN: the screen goes on when one arrives.
 */
public class VerificationResponse {
}
