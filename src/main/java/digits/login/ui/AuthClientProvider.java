package digits.login.ui;

/**
 * What hands out the AuthClient that names the verification screens.
 */
public interface AuthClientProvider {
}
