/*
 * Plain mutable record of one message's text, sender, status and time.
 */
package app.chatadapter;

public class ChatMessage {
    public String text;
    public SenderType sender;
    public MessageStatus status;
    public String time;

}
