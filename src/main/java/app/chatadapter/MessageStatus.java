/*
 * Two delivery states a chat message can be in.
 */
package app.chatadapter;

public enum MessageStatus {
    SENT,
    DELIVERED,
}
