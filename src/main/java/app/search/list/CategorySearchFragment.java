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

/**
 * <h1>Searches Users based on Category</h1>
 * <p>It posts the search text and a counter value that is incremented for every page loaded;
 * the next page is requested when the user scrolls to the end of the recycler view.
 * It receives a Json response. On success, the custom adapter is set to load the results
 * from the arraylist onto the recycler view.</p>
 * @see Fragment
 * @see AsyncTask
 * @see JSONObject
 * @see JSONArray
 * @see JsonPostClient
 * @see PostScrollListener
 *
 */
public class CategorySearchFragment extends Fragment {
    /**
     * Cleared by the scroll listener while a page loads and set again in appendResults, so only
     * one page request runs at a time.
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
    public int savedScrollPosition;
    public String searchText;
    public String requestUrl;
    public SharedPreferences preferences;
    public GcmSettingPrefs session;
    public ArrayList<ServiceDetails> results;
    /**
     * Holds every page loaded so far; while a page loads, its last element is a null placeholder.
     */
    public ArrayList<ServiceDetails> items = new ArrayList();
    public CategorySearchTask searchTask;
    /**
     * Starts at 1; page 1 decides whether the empty text is shown on failure.
     */
    public int pageNumber = 1;

    // cancels a running search
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.searchTask != null && this.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel(true) may interrupt a running request, and a cancelled AsyncTask skips
                // onPostExecute.
                this.searchTask.cancel(true);
            }
        } catch (Exception e) {
        }
    }

    // restarts a search cancelled in onPause
    @Override
    public void onResume() {
        super.onResume();
        if (this.searchTask != null && this.searchTask.isCancelled()) {
            this.searchTask = null;
            fetchPage();
        }
    }

    /**
     * <p>
     *     AsyncTask holding the URL of the task and the form-encoded body of the search. It makes use of
     *     JsonPostClient to make the POST Request with a Content Type HTTP header.
     *     The response contains a success parameter and the list of results.</p>
     */
    public class CategorySearchTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String body;

        public CategorySearchTask(String url, String body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public String doInBackground(Void... params) {
            JsonPostClient client = null;
            try {
                client = new JsonPostClient(this.url, this.body);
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
                // success is compared as the string "1"; anything else counts as no results.
                if (jsonObject.getString("success").equals("1")) {
                    results = new ArrayList();
                    progressBar.setVisibility(View.INVISIBLE);
                    resultList.setVisibility(View.VISIBLE);
                    JSONArray searchObj = jsonObject.getJSONArray("search");
                    // A missing key in any entry throws and drops the whole page, since nothing is
                    // appended until the loop ends.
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

                    appendResults(CategorySearchFragment.this, results);
                } else if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    // On later pages only the trailing null placeholder is removed.
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                }
            } catch (Exception e) {
                if (pageNumber == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    dropPlaceholder();
                }
            }
        }
    }

    private void dropPlaceholder() {
        if (!this.items.isEmpty() && this.items.get(this.items.size() - 1) == null) {
            this.items.remove(this.items.size() - 1);
            this.adapter.notifyItemRemoved(this.items.size());
            this.pageNumber--;
        }
        this.canLoadMore = true;
    }

    /**
     * Appends after the existing items. Example: 10 items plus the placeholder give index 11; ten
     * new rows make 21; removing index 10 drops the placeholder, leaving 20.
     */
    public static void appendResults(CategorySearchFragment fragment, ArrayList<ServiceDetails> results) {
        results.size();
        int index = fragment.items.size();
        for (int i = 0; i < results.size(); i++) {
            fragment.items.add(i + index, results.get(i));
        }
        try {
            // A new adapter is built over the whole list each time, so the saved scroll position
            // is restored next.
            fragment.adapter = new UserSearchAdapter(fragment.getActivity(), fragment.items);
            fragment.resultList.setAdapter(fragment.adapter);
            fragment.layoutManager.scrollToPositionWithOffset(fragment.savedScrollPosition, 0);
            fragment.adapter.notifyDataSetChanged();
            // Re-enabled even when the page was empty, so the next scroll to the end asks for the
            // following page.
            fragment.canLoadMore = true;
            // drop the loading placeholder added before the page was requested
            if (fragment.pageNumber > 1) {
                fragment.items.remove(index - 1);
                fragment.adapter.notifyItemRemoved(index);
            }
        } catch (Exception e) {
        }
    }

    /**
     * <p>
     *     Fetches users based on their categories.
     *     It first checks for active network availability. The request body contains the search text,
     *     the search type and the counter value, initially set to 1 and incremented every time
     *     the user scrolls down, and the user id.
     *     </p>
     */
    public final void fetchPage() {
        // When offline, no request is made; a toast is shown and any loading placeholder is removed.
        if (NetworkUtils.isConnected(getActivity())) {
            StringBuilder sb = PopupHelper.buildQuery("text=");
            PopupHelper.appendQuery(sb, this.searchText, "&search_type=", "post_category", "&counter=");
            // The body ends with the page number and the user id stored in the session.
            this.requestUrl = sb.append(this.pageNumber).append("&user_id=").append(session.preferences.getString("user_id", "")).toString();
            this.searchTask = new CategorySearchTask(ApiUrls.searchUrl, this.requestUrl);
            this.searchTask.execute(new Void[0]);
            return;
        }
        Toast.makeText(getActivity(), this.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        dropPlaceholder();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment, container, false);
        // The session must exist before fetchPage, which reads user_id from it.
        this.session = new GcmSettingPrefs(getActivity());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.preferences.edit();
        this.searchText = this.preferences.getString("search_string", "");
        this.emptyText = view.findViewById(R.id.post_no_result);
        this.progressBar = view.findViewById(R.id.post_progressBar);
        this.emptyText.setVisibility(View.INVISIBLE);
        this.resultList = view.findViewById(R.id.my_recycler_view);
        this.resultList.isInEditMode();
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(1);
        this.resultList.setLayoutManager(this.layoutManager);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        // Views and the scroll listener are set up before the first fetch, since the task's
        // callback uses them.
        this.resultList.setOnScrollListener(new PostScrollListener(this));
        fetchPage();
        return view;
    }
}
