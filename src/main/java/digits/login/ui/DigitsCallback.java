package digits.login.ui;

/**
 * Adds no members; all behaviour comes from the base callback type.
 */
public abstract class DigitsCallback<T> extends c.v.e.a.b.e_2<T> {
}
