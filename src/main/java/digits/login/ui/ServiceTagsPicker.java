/*
 * Implemented by ContactsScribeLogger, which turns each of these five calls into one analytics
 * event with its own action.
 */
package digits.login.ui;

import digits.login.ui.ScribeEvents.Action;

/**
 * What a verification screen reports for analytics: taps, the screen being shown, and how the
 * verification ends.
 */
public interface ServiceTagsPicker {
    void onClick(Action action);

    void onImpression();

    void onFailure(AuthException e);

    void onCancel();

    void onFinish();
}
