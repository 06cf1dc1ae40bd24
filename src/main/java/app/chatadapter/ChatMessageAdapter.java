/*
 * Feeds chat messages to a list view, building one row per message from one of two layouts chosen
 * by sender. Each layout has a normal and a large variant, picked by screen diagonal, and a view
 * holder kept in the row's tag. Each bind passes the text through EmojiParser.format and sets the
 * time string. OTHER rows also get a tick icon for their status. The message list is used as
 * given, so callers that change it must notify the adapter.
 */
package app.chatadapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.chat_model.AndroidUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChatMessageAdapter extends BaseAdapter {
    public ScreenMetrics metricsHelper;

    static {
        new SimpleDateFormat("HH:mm");
    }

    public Context context;

    public class SelfViewHolder {
        public TextView messageText;
        public TextView timeText;
    }

    public class OtherViewHolder {
        public ImageView statusIcon;
        public TextView messageText;
        public TextView timeText;

    }

    public ArrayList<ChatMessage> messages;

    public ChatMessageAdapter(ArrayList<ChatMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
        new SparseBooleanArray();
    }

    @Override
    public int getViewTypeCount() {
        // One row layout per sender kind, so the list keeps a separate recycle pool for each.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        return message.sender.ordinal();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when messages are inserted above a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = messages.get(position);
        if (message.sender == SenderType.SELF) {
            SelfViewHolder holder;

            // Views are inflated only when nothing is recycled; the holder caches the child views
            // in the tag so later binds skip findViewById.
            if (convertView == null) {
                metricsHelper = new ScreenMetrics(context);
                double screenSize = ScreenMetrics.getScreenDiagonal(context);

                // The clauses together pick the large layout for any diagonal above 6.5: 7.0 or
                // 10.0 select it, while 6.5 or 5.0 get the normal layout.
                if ((screenSize > 6.5 && screenSize < 9.0) || screenSize >= 9.0) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.chat_user1_item_large, null, false);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.chat_user1_item, null, false);
                }

                holder = new SelfViewHolder();

                holder.messageText = (TextView) convertView.findViewById(R.id.message_text);
                holder.timeText = (TextView) convertView.findViewById(R.id.time_text);

                convertView.setTag(holder);
            } else {
                // This cast holds because view types route only SELF rows' views back into this
                // branch.
                holder = (SelfViewHolder) convertView.getTag();
            }

            // Emoji are rendered with the TextView's own font metrics and a 16dp size converted to
            // pixels.
            holder.messageText.setText(
                    EmojiParser.format(message.text, holder.messageText.getPaint().getFontMetricsInt(), AndroidUtilities.dpToPx(16))
            );

            holder.timeText.setText(message.time);
        } else if (message.sender == SenderType.OTHER) {
            OtherViewHolder holder;
            if (convertView == null) {
                metricsHelper = new ScreenMetrics(context);
                double screenSize = ScreenMetrics.getScreenDiagonal(context);

                if ((screenSize > 6.5 && screenSize < 9.0) || screenSize >= 9.0) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.chat_user2_item_large, null, false);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.chat_user2_item, null, false);
                }

                holder = new OtherViewHolder();

                holder.messageText = (TextView) convertView.findViewById(R.id.message_text);
                holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
                // Only OTHER rows look up a status icon view.
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.user_reply_status);
                convertView.setTag(holder);
            } else {
                holder = (OtherViewHolder) convertView.getTag();
            }
            holder.messageText.setText(
                    EmojiParser.format(message.text, holder.messageText.getPaint().getFontMetricsInt(), AndroidUtilities.dpToPx(16))
            );

            holder.timeText.setText(message.time);
            // DELIVERED shows a double tick and SENT a single one; any other status leaves
            // whatever drawable the possibly recycled view already held.
            if(message.status== MessageStatus.DELIVERED){
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_double_tick));

            }else if(message.status== MessageStatus.SENT){
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_single_tick));
            }

        } else {
            // A sender that is neither SELF nor OTHER yields null instead of a view.
            return null;
        }
        return convertView;
    }
}
