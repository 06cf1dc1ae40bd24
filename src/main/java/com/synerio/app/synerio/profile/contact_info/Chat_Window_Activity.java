/*
 * Shows a one-to-one chat with the user whose id and name arrive in the intent, loading history
 * page by page and adding messages that arrive as local broadcasts. loadChatList posts the current
 * page to ChatListTask, whose onPostExecute parses the reply and hands the batch to
 * insertMessages, which prepends it to the shared messages list behind chatAdapter and scrolls.
 * While the screen is started, the partner's id sits in default shared preferences under
 * "chat_user_id" and messageReceiver is registered; onStop and onBackPressed remove the key.
 * Clicks go to listener objects that are given this activity and reach its public fields.
 */
package com.synerio.app.synerio.profile.contact_info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.profile.contactinfo.listeners.ChatSendClick;
import app.profile.contactinfo.listeners.ChatRetryClick;
import app.profile.contactinfo.listeners.ChatNotificationClick;
import app.profile.contactinfo.listeners.ChatBackClick;
import app.profile.contactinfo.listeners.ChatRemoveHeaderClick;
import app.profile.contactinfo.listeners.ChatScrollToPositionTask;
import app.chatadapter.EventBus;
import app.chatadapter.ChatMessage;
import app.chatadapter.ChatMessageAdapter;
import app.chatadapter.MessageStatus;
import app.chatadapter.SenderType;
import app.dialog.prefs.TutorialDialogs;
import app.sps.prefs.DemoScreenPrefs;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.shapeloadingview.LoadingView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class Chat_Window_Activity extends AppCompatActivity implements EventBus.Listener {

    /**
     * History page sent as "counter" by loadChatList; on page 1 the chat panel is revealed and the
     * list jumps to the end, while on later pages the list keeps the reader near the rows already
     * shown.
     */
    public int page = 1;
    public String requestParams;
    public String userName;
    public String userId;
    public ListView listView;
    public String timestamp;
    public ChatMessageAdapter chatAdapter;
    /**
     * Backing list handed to chatAdapter; every change to it in this file is followed by
     * notifyDataSetChanged so the rows match the list.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public EditText messageInput;
    public ImageView sendButton;
    public TextView headerTitle;
    public TextView notiNumberText;
    public fontview backButton;
    public String cachedText;
    public SendMessageTask sendTask;
    public TextView noChatText;
    public ProgressBar progressBar;
    public RelativeLayout noConnectionLayout;
    public ArrayList<ChatMessage> fetchedMessages;
    /**
     * Most recently built message: the history parse leaves it at the last entry of the batch, and
     * SendMessageTask marks whatever it holds at that moment as DELIVERED.
     */
    public ChatMessage lastMessage;
    public Animation slideUpAnimation;
    public RelativeLayout chatLayout;
    public ChatListTask chatListTask;
    public ViewGroup listHeader;
    public DemoScreenPrefs tutorialPrefs;
    public TutorialDialogs tutorial;
    public GcmSettingPrefs session;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public RelativeLayout notificationLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is chosen by screen diagonal: below 6.5 the default, from 6.5 up to but not
        // including 9 the large one, and 9 or more the xlarge one. For example, 7.0 gives
        // chat_window_activity_large. Every branch locks portrait.
        double diagonal = ScreenMetrics.getScreenDiagonal(this);
        if (diagonal >= 6.5 && diagonal < 9) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.chat_window_activity_large);
        } else if (diagonal >= 9) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.chat_window_activity_xlarge);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.chat_window_activity);
        }

        this.getWindow().setBackgroundDrawableResource(R.drawable.setting_back);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        session = new GcmSettingPrefs(Chat_Window_Activity.this);

        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getStringExtra("user_id");

        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.pulse);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // Marks the partner id while this screen is alive; onStart writes it again and onStop and
        // onBackPressed remove it. commit writes synchronously on the main thread.
        prefsEditor.putString("chat_user_id", userId);
        prefsEditor.commit();

        LoadingView loadView = (LoadingView) findViewById(R.id.loadView);
        ImageView backImage = (ImageView) this.findViewById(R.id.back_image);

        slideUpAnimation = AnimationUtils.loadAnimation(Chat_Window_Activity.this, R.anim.slide_up_layout);

        tutorialPrefs = new DemoScreenPrefs(this);

        // The tutorial shows on each launch until "chat_activity_tutorial" reads exactly "true"; a
        // missing value counts as not seen.
        if(!tutorialPrefs.prefs.getString("chat_activity_tutorial", "").equals("true")) {
            tutorial = new TutorialDialogs(this);
            tutorial.showTutorial("chat_activity");
        }


        notiNumberText = (TextView) this.findViewById(R.id.noti_number);
        notificationLayout = (RelativeLayout) this.findViewById(R.id.notification_layout);
        notificationLayout.setOnClickListener(new ChatNotificationClick(this));
        // The count is shown as the stored text, so an unset "noti_count" leaves the badge empty.
        String notiNumber = session.prefs.getString("noti_count", "");
        notiNumberText.setText(notiNumber);

        headerTitle = (TextView) this.findViewById(R.id.header_title);
        noChatText = (TextView)this.findViewById(R.id.no_chat_txt);
        noChatText.setVisibility(View.INVISIBLE);
        backButton = (fontview) this.findViewById(R.id.back_img);

        Typeface type = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(type, Typeface.BOLD);
        noChatText.setTypeface(type, Typeface.BOLD);

        headerTitle.setText(userName);

        //back button click listener
        backButton.setOnClickListener(new ChatBackClick(this));

        noConnectionLayout = (RelativeLayout) this.findViewById(R.id.no_connection_main);
        chatLayout = (RelativeLayout) this.findViewById(R.id.chat_layout_main);

        // Both panels start hidden. ChatListTask reveals one of them once a reply is handled, and
        // loadChatList shows the no-connection panel straight away when offline.
        noConnectionLayout.setVisibility(View.GONE);
        chatLayout.setVisibility(View.GONE);
        TextView retryButton = (TextView)this.findViewById(R.id.retry);

        retryButton.setOnClickListener(new ChatRetryClick(this));

        LayoutInflater inflater = getLayoutInflater();
        listHeader = (ViewGroup) inflater.inflate(R.layout.chat_list_header, listView, false);

        listView = (ListView) this.findViewById(R.id.chat_list_view);
        messageInput = (EditText) this.findViewById(R.id.chat_edit_text1);
        sendButton = (ImageView) this.findViewById(R.id.enter_chat1);
        progressBar = (ProgressBar) this.findViewById(R.id.chat_progress);

        chatAdapter = new ChatMessageAdapter(messages, this);
        listView.setAdapter(chatAdapter);

        ChatSendClick sendClick = new ChatSendClick(this);

        sendButton.setOnClickListener(sendClick);

        messageInput.addTextChangedListener(textWatcher);

        EventBus.getInstance().register(this, 999);

        // First history request, with page still at 1.
        loadChatList();
    }

    /**
     * Event 999 comes when an emoji picture has been drawn: the rows are drawn again with it.
     */
    @Override
    public void onEvent(int eventId, Object... args) {
        chatAdapter.notifyDataSetChanged();
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // afterTextChanged runs after this method for the same edit, so its icon is the one
            // that stays; this branch only ever sets the idle icon.
            String message = messageInput.getText().toString();
            if(!message.equals("")) {
                sendButton.setImageResource(R.drawable.ic_chat_send);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text gives the idle icon and any character gives the active one.
            if(s.length() == 0) {
                sendButton.setImageResource(R.drawable.ic_chat_send);
            } else {
                sendButton.setImageResource(R.drawable.ic_chat_send_active);
            }
        }
    };

    /**
     * Item i of the batch goes to index i, so the batch keeps its order and sits above every row
     * already loaded. On page 1 the list jumps to the end. On later pages,
     * ChatScrollToPositionTask is posted to the list and runs on a later pass of the main thread,
     * after notifyDataSetChanged.
     */
    public static void insertMessages(Chat_Window_Activity activity, ArrayList<ChatMessage> messages) {

        // Despite its name, this holds the size of the new batch, not of the existing list.
        int oldListLength = messages.size();

        int savedIndex = activity.messages.size();
        for(int i = 0; i<messages.size(); i++) {
            ChatMessage message = messages.get(i);
            activity.messages.add(i, message);
        }

        if(activity.page==1) {
            activity.chatAdapter.notifyDataSetChanged();
            // Asks for the row after the last one, so the list shows its end.
            activity.listView.setSelectionFromTop(activity.chatAdapter.getCount()+1, 0);
        } else {
            activity.chatAdapter.notifyDataSetChanged();

            // The target row is (page-1) times the batch size. For example, page 3 with a batch of
            // 20 gives row 40.
            ChatScrollToPositionTask scrollTask = new ChatScrollToPositionTask(activity, (activity.page-1)*oldListLength);
            activity.listView.post(scrollTask);
        }
    }

    /*Get timestamp*/
    public static String getTimestamp(Chat_Window_Activity activity) {
        return activity.formatCurrentTime();
    }

    /**
     * Formats the current time in the default locale as short month name, day, four-digit year and
     * 12-hour clock with AM/PM, separated as in the pattern. It also stores the result in
     * timestamp.
     */
    public final String formatCurrentTime() {
        DateFormat dateFormat = new SimpleDateFormat("MMM:d:yyyy, h:mm a");
        Calendar cal = Calendar.getInstance();
        timestamp = dateFormat.format(cal.getTime());
        return timestamp;
    }

    /**
     * Receives broadcasts with action "com.synerio.app.synerio" while the screen is started. Each
     * one is appended as a SELF message with status SENT, stamped with the local time from
     * formatCurrentTime.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ChatMessage message = new ChatMessage();
            message.status = MessageStatus.SENT;
            message.text = intent.getStringExtra("CHATMESSAGE");
            message.sender = SenderType.SELF;
            message.time = Chat_Window_Activity.getTimestamp(Chat_Window_Activity.this);
            String messageId = String.valueOf(intent.getStringExtra("CHATMESSAGEID"));

            // Appended at the end, unlike history batches, which insertMessages puts at the top.
            messages.add(message);

            try {
                // Hides the empty-chat label once any message exists; the catch ignores any
                // failure here.
                if(noChatText.getVisibility() == View.VISIBLE)
                    noChatText.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }

            chatAdapter.notifyDataSetChanged();

            listView.setSelectionFromTop(chatAdapter.getCount()+1, 0);
        }
    };

    @Override
    public void onBackPressed() {
        // Clears the chat marker before the activity finishes.
        prefsEditor.remove("chat_user_id");
        prefsEditor.commit();
        super.onBackPressed();
    }

    public final void loadChatList() {
        if(NetworkUtils.isConnected(this)) {
            // to_user_id takes the "user_id" value from the GcmSettingPrefs store, user_id takes
            // the partner id from the intent, and counter carries the page. The values are joined
            // as they are into a form body.
            requestParams = "to_user_id=" + session.prefs.getString("user_id", "") + "&user_id=" + userId + "&counter=" + page;
            chatListTask = new ChatListTask(ApiUrls.chatListingUrl, requestParams);
            chatListTask.execute();
        } else {
            // Offline, nothing is requested and the no-connection panel with its retry button is
            // shown instead.
            noConnectionLayout.setVisibility(View.VISIBLE);
            chatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one page of history off the main thread and applies it on the main thread in
     * onPostExecute.
     */
    public class ChatListTask extends AsyncTask<Void, Void, String> {

        public final Chat_Window_Activity activity = Chat_Window_Activity.this;
        public String url;
        public String params;
        public ChatListTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            // This stays null if the request throws. The parse in onPostExecute then fails inside
            // its try, and the no-connection layout with its retry button is shown.
            String response = null;
            try {
                JsonPostClient client = new JsonPostClient(url, params);

                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            try {
                // A null response throws here, and so does a missing key below; either sends
                // control to the catch.
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.toString();

                // Only the string "1" counts as success; any other value takes the empty-history
                // branch.
                String success = jsonObject.getString("success");

                if (success.equals("1")) {
                    // The slide-up reveal happens only for the first page; later pages load into a
                    // panel that is already showing.
                    if(page==1) {
                        chatLayout.setVisibility(View.VISIBLE);
                        chatLayout.startAnimation(slideUpAnimation);
                    }
                    progressBar.setVisibility(View.GONE);

                    JSONArray list = jsonObject.getJSONArray("chat_listing");
                    fetchedMessages = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject message = list.getJSONObject(i);

                        // getString throws for any missing key. One entry without chat_type,
                        // chat_msg, id or date_time sends the whole reply to the catch, and
                        // nothing from it is shown.
                        String type = message.getString("chat_type");

                        lastMessage = new ChatMessage();
                        lastMessage.status = MessageStatus.DELIVERED;
                        lastMessage.text = message.getString("chat_msg");

                        // A chat_type of "OTHER" is drawn as a SELF row, and every other value is
                        // drawn as an OTHER row.
                        if(type.equals("OTHER")) {
                            lastMessage.sender = SenderType.SELF;
                        } else {
                            lastMessage.sender = SenderType.OTHER;
                        }

                        message.getString("id");

                        // The server's date_time text is kept unparsed, while broadcast messages
                        // get formatCurrentTime instead.
                        lastMessage.time = message.getString("date_time");
                        fetchedMessages.add(lastMessage);

                    }

                    insertMessages(Chat_Window_Activity.this, fetchedMessages);
                    // Exactly 20 entries adds the tappable header row, whose click goes to
                    // ChatRemoveHeaderClick. Any other count removes it, so a batch of 19 leaves
                    // no header.
                    if (fetchedMessages.size() == 20) {
                        listView.addHeaderView(listHeader, null, false);
                        ((LinearLayout) listHeader.findViewById(R.id.header_view)).setOnClickListener(new ChatRemoveHeaderClick(this));
                    } else {
                        listView.removeHeaderView(listHeader);
                    }
                } else {
                    // On a reply that is not a success, the first page shows the empty-chat label;
                    // later pages only stop the spinner.
                    if(page == 1) {
                        chatLayout.setVisibility(View.VISIBLE);
                        chatLayout.startAnimation(slideUpAnimation);
                    }
                    progressBar.setVisibility(View.GONE);
                    if(page==1)
                        noChatText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure, including a null response, hides the spinner and swaps the chat
                // panel for the no-connection panel, on later pages too.
                progressBar.setVisibility(View.GONE);
                noConnectionLayout.setVisibility(View.VISIBLE);
                chatLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts a send request off the main thread. When the reply's success is "1", it marks
     * lastMessage as DELIVERED and redraws; any other reply or failure is dropped and the status
     * stays as it was.
     */
    public class SendMessageTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String params;
        public SendMessageTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            String response = null;
            try {
                JsonPostClient client = new JsonPostClient(url, params);

                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.toString();

                String success = jsonObject.getString("success");

                if (success.equals("1")) {

                    lastMessage.status = MessageStatus.DELIVERED;

                    jsonObject.getString("msg_id");

                    chatAdapter.notifyDataSetChanged();

                }


            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the opposite pair of transitions from onCreate, so leaving animates the other way.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onStart() {

        super.onStart();

        // Puts the marker back after onStop removed it, so it is present whenever the screen is
        // started.
        try {
            prefsEditor.putString("chat_user_id", userId);
            prefsEditor.commit();
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The receiver stays
            // registered until onStop.
            registerReceiver(this.messageReceiver, new IntentFilter("com.synerio.app.synerio"), Context.RECEIVER_NOT_EXPORTED);

        } catch (Exception e) {
        }

    }

    @Override
    public void onStop() {

        try {
            prefsEditor.remove("chat_user_id");
            prefsEditor.commit();
        } catch (Exception e) {
        }
        try {
            // Unregistering throws if the receiver is not registered, for example when
            // registration in onStart failed; the catch absorbs that.
            this.unregisterReceiver(messageReceiver);
        } catch (Exception e) {
        }

        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Registered in onCreate, so the bus lets go of this screen only when it is destroyed.
        EventBus.getInstance().unregister(this, 999);
        super.onDestroy();
    }
}
