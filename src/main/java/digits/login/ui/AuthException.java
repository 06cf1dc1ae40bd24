/*
 * Unchecked, so callers need not declare or catch it.
 */
package digits.login.ui;

/**
 * A phone verification that failed; its message is what the code field shows.
 */
public class AuthException extends RuntimeException {
    public AuthException(String message) {
        super(message);
    }
}
