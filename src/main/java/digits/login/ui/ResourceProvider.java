package digits.login.ui;

/**
 * Where a verification screen's texts come from.
 */
public interface ResourceProvider {
}
