package app.chatadapter;

/**
 * Tells whether a chat message is from the local user.
 */
public enum SenderType {
    OTHER,
    SELF

}
