/*
 * Shows post-caption search results as a paged list. onCreateView reads the saved search text,
 * attaches a CaptionScrollListener and calls fetchPage for page 1. fetchPage posts a form body,
 * with pageNumber as the counter, on a CaptionSearchTask, and its onPostExecute parses the JSON
 * rows and hands them to appendResults. The scroll listener and this class share canLoadMore,
 * pageNumber, items and savedScrollPosition. A page load appends a null placeholder and blocks
 * further loads until appendResults or dropPlaceholder releases them. onPause cancels a running
 * task and onResume requests the same page again.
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

public class CaptionSearchFragment extends Fragment {
    /**
     * Cleared by the scroll listener when a page load starts; set again by appendResults or
     * dropPlaceholder.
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
     * First visible position, written on every scroll event and used by appendResults to scroll
     * back after it replaces the adapter.
     */
    public int savedScrollPosition;
    public String searchText;
    /**
     * Holds the form-encoded POST body, not the URL; the URL is ApiUrls.searchUrl.
     */
    public String requestUrl;
    public SharedPreferences preferences;
    public GcmSettingPrefs session;
    public ArrayList<ServiceDetails> results;
    /**
     * Rows handed to the adapter; while a later page loads, the last entry is the null placeholder
     * added by the scroll listener.
     */
    public ArrayList<ServiceDetails> items = new ArrayList();
    public CaptionSearchTask searchTask;
    /**
     * Sent as the counter parameter; starts at 1 and is raised by the scroll listener before each
     * further page is fetched.
     */
    public int pageNumber = 1;

    // cancels a running search
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.searchTask != null && this.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                // A cancelled AsyncTask skips onPostExecute, so the placeholder and canLoadMore
                // stay as they are until onResume requests the page again.
                this.searchTask.cancel(true);
            }
        } catch (Exception e) {
        }
    }

    // restarts a search cancelled in onPause
    @Override
    public void onResume() {
        super.onResume();
        // Only a task cancelled in onPause qualifies; pageNumber was not changed, so the same page
        // is asked for.
        if (this.searchTask != null && this.searchTask.isCancelled()) {
            this.searchTask = null;
            fetchPage();
        }
    }

    /**
     * One page request: the POST runs off the UI thread in doInBackground, and the reply is
     * applied to the fragment's views and list in onPostExecute on the UI thread.
     */
    public class CaptionSearchTask extends AsyncTask<Void, Void, String> {
        /**
         * Reassigned for each parsed row; the results list keeps every object, so reassigning it
         * leaves earlier rows intact.
         */
        public ServiceDetails item;
        public String url;
        public String body;

        public CaptionSearchTask(String url, String body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public String doInBackground(Void... params) {
            JsonPostClient client = null;
            try {
                client = new JsonPostClient(this.url, this.body);
                // The body is sent form-encoded, matching how fetchPage builds it.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    // A null return makes the JSON parse in onPostExecute throw, which is handled
                    // like a failed search.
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
                // Only the string "1" counts as success; anything else is treated as no results.
                if (jsonObject.getString("success").equals("1")) {
                    results = new ArrayList();
                    progressBar.setVisibility(View.INVISIBLE);
                    resultList.setVisibility(View.VISIBLE);
                    // Each entry becomes one row: user_id, post_id, user_address, user_name and
                    // user_profile go to serviceId, price, location, serviceName and providerName,
                    // and rating is blank. A missing key throws into the catch below.
                    JSONArray searchObj = jsonObject.getJSONArray("search");
                    for (int i = 0; i < searchObj.length(); i++) {
                        JSONObject jObj = searchObj.getJSONObject(i);
                        this.item = new ServiceDetails();
                        this.item.serviceId = jObj.getString("user_id");
                        this.item.price = jObj.getString("post_id");
                        this.item.location = jObj.getString("user_address");
                        this.item.serviceName = jObj.getString("user_name");
                        this.item.providerName = jObj.getString("user_profile");
                        this.item.rating = "";
                        results.add(this.item);
                    }

                    CaptionSearchFragment.appendResults(CaptionSearchFragment.this, CaptionSearchFragment.this.results);
                } else if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    // On a later page the trailing placeholder is removed, but canLoadMore stays
                    // false and pageNumber is kept, so scrolling starts no more requests.
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached for a null response, malformed JSON or a missing key alike.
                if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                }
                dropPlaceholder();
            }
        }
    }

    /**
     * Removes the null placeholder and lowers pageNumber only when it really is the last row. For
     * example, [A, B, null] on page 2 becomes [A, B] on page 1, so the next scroll asks for page 2
     * again. Loads are unblocked in every case.
     */
    private void dropPlaceholder() {
        if (!this.items.isEmpty() && this.items.get(this.items.size() - 1) == null) {
            this.items.remove(this.items.size() - 1);
            this.adapter.notifyItemRemoved(this.items.size());
            this.pageNumber--;
        }
        this.canLoadMore = true;
    }

    /**
     * Appends a parsed page after the current rows and rebuilds the adapter. Example: items [A, B,
     * null] with pageNumber 2 and results [C, D] gives index 3, then [A, B, null, C, D], and
     * removing index 2 leaves [A, B, C, D].
     */
    public static void appendResults(CaptionSearchFragment user_captionsearchFragment, ArrayList<ServiceDetails> results2) {
        results2.size();
        int index = user_captionsearchFragment.items.size();
        for (int i = 0; i < results2.size(); i++) {
            user_captionsearchFragment.items.add(i + index, results2.get(i));
        }
        try {
            // A new adapter is built on each call, so scrollToPositionWithOffset restores the
            // position the scroll listener saved.
            user_captionsearchFragment.adapter = new UserSearchAdapter(user_captionsearchFragment.getActivity(), user_captionsearchFragment.items);
            user_captionsearchFragment.resultList.setAdapter(user_captionsearchFragment.adapter);
            user_captionsearchFragment.layoutManager.scrollToPositionWithOffset(user_captionsearchFragment.savedScrollPosition, 0);
            user_captionsearchFragment.adapter.notifyDataSetChanged();
            user_captionsearchFragment.canLoadMore = true;
            // drop the loading placeholder added before the page was requested
            if (user_captionsearchFragment.pageNumber > 1) {
                user_captionsearchFragment.items.remove(index - 1);
                user_captionsearchFragment.adapter.notifyItemRemoved(index);
            }
        } catch (Exception e) {
        }
    }

    public final void fetchPage() {
        // When offline, no request is made; the loading row is dropped and a toast is shown.
        if (NetworkUtils.isConnected(getActivity())) {
            // PopupHelper joins the text= prefix, the search text, search type post_caption and
            // the counter key. Then the page number and the stored user id, empty if none, are
            // appended.
            StringBuilder sb = PopupHelper.buildQuery("text=");
            PopupHelper.appendQuery(sb, this.searchText, "&search_type=", "post_caption", "&counter=");
            this.requestUrl = sb.append(this.pageNumber).append("&user_id=").append(session.preferences.getString("user_id", "")).toString();
            // Kept in searchTask so onPause can cancel it.
            this.searchTask = new CaptionSearchTask(ApiUrls.searchUrl, this.requestUrl);
            this.searchTask.execute(new Void[0]);
            return;
        }
        dropPlaceholder();
        Toast.makeText(getActivity(), this.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before fetchPage runs, because the task's onPostExecute writes to the
        // progress bar, empty text and list.
        View view = inflater.inflate(R.layout.search_post_tab_layout, container, false);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.preferences.edit();
        // Search text comes from default shared preferences under search_string, empty if never
        // stored.
        this.searchText = this.preferences.getString("search_string", "");
        this.session = new GcmSettingPrefs(getActivity());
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
        // The listener casts getLayoutManager to LinearLayoutManager, which this setup provides.
        this.resultList.setOnScrollListener(new CaptionScrollListener(this));
        // Page 1 is requested as soon as the view is created.
        fetchPage();
        return view;
    }
}
