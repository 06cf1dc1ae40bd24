/*
 * Shows tag search results as a paged list. onCreateView reads the saved search text, attaches a
 * TagScrollListener and requests page 1 through fetchPage. fetchPage posts a form body carrying
 * pageNumber as the counter on a TagSearchTask; its onPostExecute turns the JSON rows into
 * ServiceDetails and passes them to appendResults. canLoadMore, pageNumber, items and
 * savedScrollPosition are shared with the scroll listener. A load in progress ends with a null
 * placeholder row, which appendResults or undoPageLoad removes. onPause cancels a running task so
 * onResume can fetch the page again.
 */
package app.search.list;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserSearchAdapter;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.model.ServiceDetails;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import com.synerio.app.synerio.R;
import app.helper.PopupHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagSearchFragment extends Fragment {
    /**
     * Lowered by the scroll listener while a page loads; raised again by appendResults or
     * undoPageLoad.
     */
    public boolean canLoadMore = true;
    public TextView emptyText;
    public RecyclerView resultList;
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public UserSearchAdapter adapter;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Written by the scroll listener and restored by appendResults after the adapter is replaced.
     */
    public int savedScrollPosition;
    public String searchText;
    /**
     * Holds the POST body rather than a URL; requests go to ApiUrls.searchUrl.
     */
    public String requestUrl;
    public SharedPreferences preferences;
    public GcmSettingPrefs session;
    public ArrayList<ServiceDetails> results;
    /**
     * Adapter data; during a later page load its last entry is the null placeholder.
     */
    public ArrayList<ServiceDetails> items = new ArrayList();
    public TagSearchTask searchTask;
    /**
     * Sent as counter; starts at 1 and grows by one per scroll-triggered load.
     */
    public int pageNumber = 1;

    // cancels a running search
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.searchTask != null && this.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                // A cancelled AsyncTask never reaches onPostExecute, so the placeholder stays
                // until onResume requests the page again.
                this.searchTask.cancel(true);
            }
        } catch (Exception e) {
        }
    }

    // requests the page again if its search was cancelled while paused
    @Override
    public void onResume() {
        super.onResume();
        if (this.searchTask != null && this.searchTask.isCancelled()) {
            this.searchTask = null;
            fetchPage();
        }
    }

    /**
     * Rolls back a failed later page. It expects the last row to be the scroll listener's
     * placeholder. For example, pageNumber 3 with [..., null] becomes pageNumber 2 without it, so
     * the next scroll requests page 3 again. On page 1 nothing changes, not even canLoadMore.
     */
    private void undoPageLoad() {
        if (this.pageNumber > 1) {
            this.items.remove(this.items.size() - 1);
            this.adapter.notifyItemRemoved(this.items.size());
            this.pageNumber--;
            this.canLoadMore = true;
        }
    }

    /**
     * One page request: the network call runs in doInBackground off the UI thread, and
     * onPostExecute updates the fragment on the UI thread.
     */
    public class TagSearchTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String body;

        public TagSearchTask(String url, String body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public String doInBackground(Void... params) {
            JsonPostClient client = null;
            try {
                client = new JsonPostClient(this.url, this.body);
                // Form-encoded content type, matching the body fetchPage builds.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    // A null return makes the JSON parse in onPostExecute throw, so the page
                    // load is undone.
                    return client.send();
                } catch (Exception e) {

                    e.printStackTrace();
                    return null;
                }
            } catch (Exception e2) {

                e2.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Success is the string "1" only; anything else means no results.
                if (jsonObject.getString("success").equals("1")) {
                    results = new ArrayList();
                    progressBar.setVisibility(View.INVISIBLE);
                    resultList.setVisibility(View.VISIBLE);
                    // Each entry maps user_id, post_id, user_address, user_name and user_profile
                    // to serviceId, price, location, serviceName and providerName, with rating
                    // blank. A missing key throws into the catch.
                    JSONArray searchObj = jsonObject.getJSONArray("search");
                    for (int i = 0; i < searchObj.length(); i++) {
                        JSONObject jObj = searchObj.getJSONObject(i);
                        ServiceDetails item = new ServiceDetails();
                        item.serviceId = jObj.getString("user_id");
                        item.price = jObj.getString("post_id");
                        item.location = jObj.getString("user_address");
                        item.serviceName = jObj.getString("user_name");
                        item.providerName = jObj.getString("user_profile");
                        item.rating = "";
                        results.add(item);
                    }
                    TagSearchFragment.appendResults(TagSearchFragment.this, TagSearchFragment.this.results);
                } else if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    // Later pages drop the placeholder, but pageNumber is kept and canLoadMore
                    // stays false, so no further page is requested.
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                }
            } catch (Exception e) {
                // Handles a null response, malformed JSON or a missing key.
                if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                }
                undoPageLoad();
            }
        }
    }

    /**
     * Appends a page after the existing rows and rebuilds the adapter. Example: [A, null] on page
     * 2 with results [B, C] gives index 2, then [A, null, B, C], and removing index 1 leaves [A,
     * B, C].
     */
    public static void appendResults(TagSearchFragment tagsearchFragment, ArrayList<ServiceDetails> results) {
        results.size();
        int index = tagsearchFragment.items.size();
        for (int i = 0; i < results.size(); i++) {
            tagsearchFragment.items.add(i + index, results.get(i));
        }
        try {
            // A fresh adapter on each call is why the saved scroll position is reapplied just
            // after.
            tagsearchFragment.adapter = new UserSearchAdapter(tagsearchFragment.getActivity(), tagsearchFragment.items);
            tagsearchFragment.resultList.setAdapter(tagsearchFragment.adapter);
            tagsearchFragment.layoutManager.scrollToPositionWithOffset(tagsearchFragment.savedScrollPosition, 0);
            tagsearchFragment.adapter.notifyDataSetChanged();
            tagsearchFragment.canLoadMore = true;
            // drop the loading placeholder added before the page was requested
            if (tagsearchFragment.pageNumber > 1) {
                tagsearchFragment.items.remove(index - 1);
                tagsearchFragment.adapter.notifyItemRemoved(index);
            }
        } catch (Exception e) {
        }
    }

    public final void fetchPage() {
        // When offline, no request is made; a toast is shown and the page load is undone.
        if (NetworkUtils.isConnected(getActivity())) {
            // PopupHelper joins the text= prefix, search text, search type post_tag and counter
            // key. Then pageNumber and the stored user id, empty if absent, are appended.
            StringBuilder sb = PopupHelper.buildQuery("text=");
            PopupHelper.appendQuery(sb, this.searchText, "&search_type=", "post_tag", "&counter=");
            this.requestUrl = sb.append(this.pageNumber).append("&user_id=").append(session.preferences.getString("user_id", "")).toString();
            // Stored so onPause can cancel it.
            this.searchTask = new TagSearchTask(ApiUrls.searchUrl, this.requestUrl);
            this.searchTask.execute(new Void[0]);
            return;
        }
        undoPageLoad();
        Toast.makeText(getActivity(), this.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before fetchPage, since onPostExecute touches the progress bar, empty
        // text and list.
        View view = inflater.inflate(R.layout.search_tag_tab_layout, container, false);
        this.session = new GcmSettingPrefs(getActivity());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.preferences.edit();
        // Search text is read from default shared preferences under search_string, empty if unset.
        this.searchText = this.preferences.getString("search_string", "");
        this.emptyText = view.findViewById(R.id.post_no_result);
        this.progressBar = view.findViewById(R.id.post_progressBar);
        this.emptyText.setVisibility(View.INVISIBLE);
        this.resultList = view.findViewById(R.id.my_recycler_view);
        this.resultList.isInEditMode();
        this.layoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        this.layoutManager.setOrientation(1);
        this.resultList.setLayoutManager(this.layoutManager);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        // The scroll listener casts to LinearLayoutManager, which is set just above.
        this.resultList.setOnScrollListener(new TagScrollListener(this));
        // The first page is fetched immediately.
        fetchPage();
        return view;
    }
}
