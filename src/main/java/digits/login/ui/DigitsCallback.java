package digits.login.ui;

/**
 * Adds no members; all behaviour comes from the base callback type.
 */
public abstract class DigitsCallback<T> extends com.twitter.sdk.android.core.Callback<T> {
}
