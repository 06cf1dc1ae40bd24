/*
 * Shows paged user search results for the query saved under search_string. onCreateView wires
 * EndlessScrollListener and loads page 1. Each loadUsers call posts the query with the current
 * page through SearchUsersTask. onPostExecute parses the JSON and either appends rows through
 * addUsers or handles an empty or failed page. The fragment shares its paging fields (page,
 * hasMore, items, scrollPosition) with the scroll listener. A null entry at the end of items marks
 * the loading row that the scroll listener adds before each later page.
 */
package app.search.list;

import android.app.AlertDialog;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchUserFragment extends Fragment {

    /**
     * Gate for the scroll listener: it is false while a page request is in flight or after the
     * server reports no more results.
     */
    public boolean hasMore = true;
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    public int page = 1;
    public String requestUrl;
    public LinearLayoutManager layoutManager;
    public UserSearchAdapter adapter;
    public int scrollPosition;
    public SharedPreferences preferences;
    public TextView noResultText;
    public ProgressBar progressBar;
    public ArrayList<ServiceDetails> users;
    public String searchString;
    public ArrayList<ServiceDetails> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public GcmSettingPrefs preferenceHelper;
    public SearchUsersTask searchTask;

    /**
     * Appends the new rows after everything already in items, including a trailing loading row. A
     * new adapter is then installed and the scroll position saved by the scroll listener is
     * restored. For example, with 20 rows plus the null row, start is 21, the new rows fill
     * indices 21 and up, and the null stays at index 20.
     */
    public static void addUsers(SearchUserFragment fragment, ArrayList<ServiceDetails> filteredList) {
        int size = filteredList.size();
        int start = fragment.items.size();
        for (int i = 0; i < filteredList.size(); i++) {
            ServiceDetails details = filteredList.get(i);
            fragment.items.add(i + start, details);
        }
        try {
            fragment.adapter = new UserSearchAdapter(fragment.getActivity(), fragment.items);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.layoutManager.scrollToPositionWithOffset(fragment.scrollPosition, 0);
            fragment.adapter.notifyDataSetChanged();
            fragment.hasMore = true;
            // Later pages are always preceded by the scroll listener's null row, so it sits at
            // start - 1 and is removed here once the real rows have been added.
            if (fragment.page > 1) {
                fragment.items.remove(start - 1);
                fragment.adapter.notifyItemRemoved(start);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Cancelling an unfinished task means its onPostExecute never runs, so no UI updates
            // arrive while the fragment is paused.
            if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                searchTask.cancel(true);
            }
        } catch (Exception e) {

        }
    }

    // restarts a search cancelled in onPause
    @Override
    public void onResume() {
        super.onResume();
        // A cancelled task never reached onPostExecute, so the loading row and page counter are
        // unchanged. The reload therefore requests the same page again.
        if (searchTask != null && searchTask.isCancelled()) {
            searchTask = null;
            loadUsers();
        }
    }

    /**
     * Undoes a page request that produced no rows. If the last item is the null loading row, it is
     * removed and page is stepped back, so the next scroll asks for the same page. On page 1 there
     * is no null row and page is left as is. hasMore is set to true in both cases, so scrolling
     * can trigger loading again.
     */
    private void dropPlaceholder() {
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
            page--;
        }
        hasMore = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_user_tab_layout, container, false);
        preferenceHelper = new GcmSettingPrefs(getActivity());
        AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.MyTheme).create();
        noResultText = (TextView) rootView.findViewById(R.id.post_no_result);
        progressBar = (ProgressBar) rootView.findViewById(R.id.post_progressBar);
        noResultText.setVisibility(View.INVISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferences.edit();
        searchString = preferences.getString("search_string", "");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        recyclerView.isInEditMode();

        layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new EndlessScrollListener(this));
        // The first request runs with page still 1, so no loading row exists yet and addUsers
        // skips its removal step.
        loadUsers();
        return rootView;
    }

    /**
     * Builds form-encoded parameters for the current page. Without a connection a toast is
     * shown and the loading row is dropped.
     */
    public final void loadUsers() {
        boolean networkStatus = NetworkUtils.isConnected(getActivity());
        if (networkStatus) {
            // For example, a query of ann on page 2 for stored user id 42 gives
            // text=ann&search_type=users&counter=2&user_id=42.
            StringBuilder paramsBuilder = new StringBuilder("text=");
            paramsBuilder.append(searchString).append("&search_type=").append("users").append("&counter=");
            paramsBuilder.append(page).append("&user_id=").append(preferenceHelper.prefs.getString("user_id", ""));
            requestUrl = paramsBuilder.toString();
            // Replacing searchTask each time lets onPause and onResume act on the most recent
            // request only.
            searchTask = new SearchUsersTask(ApiUrls.searchUrl,requestUrl);
            searchTask.execute();
        } else {
            dropPlaceholder();
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the user search request and fills the list from the JSON response.
     **/
    public class SearchUsersTask extends AsyncTask<Void, Void, String> {

        public String url,params;

        public SearchUsersTask(String url,String params) {
            super();
            this.url = url;
            this.params =params;
        }

        @Override
        public String doInBackground(Void... arg0) {
            // Stays null if the post throws, and the catch in onPostExecute handles the resulting
            // parse error like a failed search.
            String regResponce = null;
            try {
                JsonPostClient client = new JsonPostClient(url, params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try{
                    regResponce = client.send();
                }catch (Exception e){
                    e.printStackTrace();
                }



            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return regResponce;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                JSONObject root = new JSONObject(result);

                // success is compared as a string, so a numeric 1 in the JSON still matches
                // because getString converts it.
                if (root.getString("success").equals("1")) {
                    users = new ArrayList<>();

                    progressBar.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    JSONArray search = root.getJSONArray("search");
                    // The JSON fields are mapped onto ServiceDetails slots by position: id, name,
                    // address, profile and type. A missing field throws a JSONException, and the
                    // whole page is then handled by the catch below.
                    for (int i = 0; i < search.length(); i++) {
                        JSONObject jsonObject = search.getJSONObject(i);
                        ServiceDetails details = new ServiceDetails();
                        details.serviceId = jsonObject.getString("user_id");
                        details.serviceName = jsonObject.getString("user_name");
                        details.location = jsonObject.getString("user_address");
                        details.providerName = jsonObject.getString("user_profile");
                        details.rating = jsonObject.getString("user_type");
                        users.add(details);
                    }

                    addUsers(SearchUserFragment.this, users);

                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    // On a later page the last item is the loading row and is removed. hasMore
                    // stays false and page stays advanced, so the scroll listener requests no
                    // further pages.
                    if (page == 1) {
                        noResultText.setVisibility(View.VISIBLE);
                    } else {
                        items.remove(items.size() - 1);
                        adapter.notifyItemRemoved(items.size());
                    }
                }
            } catch (Exception exception) {
                // A null or unparsable response lands here. dropPlaceholder then removes any
                // loading row and steps back the page, so the same page can be retried by
                // scrolling.
                progressBar.setVisibility(View.INVISIBLE);
                if (page == 1) {
                    noResultText.setVisibility(View.VISIBLE);
                }
                dropPlaceholder();
            }

        }

    }
}
