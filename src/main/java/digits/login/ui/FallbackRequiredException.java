/*
 * A subtype of AuthException, so a handler for AuthException also catches it.
 */
package digits.login.ui;

/**
 * A failed verification after which only the fallback screen can go on.
 */
public class FallbackRequiredException extends AuthException {
    public FallbackRequiredException(String message) {
        super(message);
    }
}
