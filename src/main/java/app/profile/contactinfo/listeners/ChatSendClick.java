/*
 * Send button handler for the chat window. Non-blank text typed while a connection is reported
 * becomes a SENT ChatMessage in the shared messages list and is shown at once. It then goes out as
 * a form-encoded body through a SendMessageTask made on the activity. The input is cleared after
 * every click, whichever branch ran.
 */
package app.profile.contactinfo.listeners;

import android.view.View;
import android.widget.Toast;

import app.chatadapter.ChatMessage;
import app.chatadapter.MessageStatus;
import app.chatadapter.SenderType;
import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class ChatSendClick implements View.OnClickListener
{
    public final Chat_Window_Activity activity;

    public ChatSendClick(Chat_Window_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Clicks from any other view skip sending but still clear the input.
        if (view == activity.sendButton) {
            String text = activity.messageInput.getText().toString();
            SenderType senderType = SenderType.OTHER;
            // Whitespace-only text sends nothing and shows no toast.
            if (!text.trim().equals("")) {
                if (NetworkUtils.isConnected(activity)) {
                    Random myRandom = new Random();
                    // nextInt(8999) returns 0 to 8998, so the value lies from 1000 to 9999.
                    int intMyRandom = myRandom.nextInt(8999) + 1000;
                    String tempTokenKey = String.valueOf(intMyRandom);

                    activity.lastMessage = new ChatMessage();
                    activity.lastMessage.status = MessageStatus.SENT;
                    activity.lastMessage.text = text;
                    activity.lastMessage.sender = senderType;

                    String sendDate = activity.formatCurrentTime();

                    activity.lastMessage.time = sendDate;
                    activity.messages.add(activity.lastMessage);
                    activity.noChatText.setVisibility(View.INVISIBLE);

                    // With no adapter yet, the message is still added to the list, but the view is
                    // not refreshed here.
                    if(activity.chatAdapter != null) {
                        activity.chatAdapter.notifyDataSetChanged();
                        activity.listView.setSelectionFromTop((activity.chatAdapter.getCount() + 1), 0);
                    }

                    // The clock is read again for the request, so the sent date_time can differ
                    // from the time shown on the message.
                    sendDate = activity.formatCurrentTime();
                    StringBuilder chatSendingBuilder = new StringBuilder("from_user_id=");
                    chatSendingBuilder.append(activity.session.preferences.getString("user_id", "")).append("&to_user_id=");
                    chatSendingBuilder.append(activity.userId).append("&message=");
                    // Only the text is URL-encoded; the ids and the date go in as they are.
                    // Example: "hi there" becomes message=hi+there.
                    chatSendingBuilder.append(encodeFormValue(text)).append("&date_time=");
                    chatSendingBuilder.append(sendDate);
                    activity.cachedText = chatSendingBuilder.toString();

                    // Send data to server.
                    activity.sendTask = activity.new SendMessageTask(ApiUrls.chatingUrl, activity.cachedText);
                    activity.sendTask.execute();
                }
                else
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        activity.messageInput.setText("");
    }

    /**
     * UTF-8 is supported on every Java platform, so the IllegalStateException branch is not
     * expected to run.
     */
    private static String encodeFormValue(String value)
    {
        try {
            return URLEncoder.encode(value, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
