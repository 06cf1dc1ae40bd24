/*
 * Shows a list of categories the user can tick and stores the ticked codes in default shared
 * preferences. Loading goes through fetchCategories. When online it reads the cached JSON under
 * "categorydata"; if that is empty it starts CategoryListTask, whose successful response is cached
 * and fed back into fetchCategories, so the second pass builds CategoryItem rows and a
 * CategoryAdapter from the cache. When offline, the list and submit button are hidden and a retry
 * dialog appears whose retry button re-enters fetchCategories. State lives in public fields; the
 * listener objects each receive this activity, and the static helpers populateCategories and
 * saveSelection take it as an argument.
 */
package com.synerio.app.synerio.company.cotegory;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.CategoryAdapter;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.category.CategoryCheckedListener;
import app.ui.category.CategoryNextListener;
import app.ui.category.CategoryScrollListener;
import app.ui.category.CategoryItem;
import app.ui.category.CategoryEditListener;
import app.ui.category.CategoryRefreshListener;
import app.ui.category.NotificationClickListener;
import app.dialog.prefs.TutorialDialogs;
import app.sps.prefs.DemoScreenPrefs;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_Activity extends AppCompatActivity {

    /**
     * Default shared preferences. Reassigned on every online fetchCategories or populateCategories
     * call, together with preferencesEditor, which CategoryListTask and saveSelection use to
     * write.
     */
    public SharedPreferences preferences;

    public SharedPreferences.Editor preferencesEditor;

    public LinearLayoutManager layoutManager;
    public int scrollPosition, totalItemCount, previousTotal, visibleItemCount;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Replaced with a new list on every online load, so rows do not pile up across reloads; left
     * as last assigned when offline.
     */
    public ArrayList<CategoryItem> categories;
    public CategoryAdapter categoryAdapter;
    public fontview backButton, notificationButton;
    public LinearLayout submitButton, mainLayout;
    public TextView headerTitle;

    public ScreenMetrics deviceHelper;

    public GcmSettingPrefs session;
    public TutorialDialogs tutorialHelper;
    public DemoScreenPrefs preferenceHelper;

    public CheckBox selectAllCheckBox;

    public ApiClient apiClient;

    public boolean firstLoad = true;
    /**
     * successFlag holds the last "success" value read by CategoryListTask; categoryJson holds the
     * cached category response and is empty when nothing has been cached.
     */
    public String successFlag, categoryJson;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        deviceHelper = new ScreenMetrics(this);
        double screenInches = ScreenMetrics.getScreenDiagonal(this);

        // The layout is chosen by screen diagonal: from 6.5 up to but not including 9 inches gets
        // the large layout, 9 and above the xlarge one, anything smaller the default. For example,
        // 7.0 gives category_activity_large and 5.5 gives category_activity. Every branch locks
        // portrait.
        if (screenInches >= 6.5 && screenInches < 9)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.category_activity_large);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenInches >= 9)
            {
                setContentView(R.layout.category_activity_xlarge);
            }
            else
            {
                setContentView(R.layout.category_activity);
            }
        }
        // Sets the enter animation pair; onPause sets the reverse pair for leaving.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        session = new GcmSettingPrefs(this);
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        apiClient = new ApiClient();
        new ArrayList<>();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        selectAllCheckBox = (CheckBox)findViewById(R.id.select_all_checkbox);
        selectAllCheckBox.setOnCheckedChangeListener(new CategoryCheckedListener(this));

        submitButton = (LinearLayout) findViewById(R.id.submit_txt);
        mainLayout = (LinearLayout) findViewById(R.id.mainL);

        submitButton.setOnClickListener(new CategoryNextListener(this));

        preferenceHelper = new DemoScreenPrefs(this);
        deviceHelper = new ScreenMetrics(this);

        // Measured again for the tutorial test. Besides the size test below, the tutorial also
        // needs the "category_tutorial" preference to be anything other than "true", so an unset
        // preference shows it too.
        double screenInches2 = ScreenMetrics.getScreenDiagonal(this);

        // the tutorial is only shown on phone-sized screens
        if (!(preferenceHelper.prefs.getString("category_tutorial", "").equals("true"))
                && !(screenInches2 >= 6.5 && screenInches2 < 9) && !(screenInches2 >= 9))
        {
            tutorialHelper = new TutorialDialogs(this);
            tutorialHelper.showTutorial("category_screen");
        }

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        notificationButton = (fontview) findViewById(R.id.notification_img);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(typeface, Typeface.BOLD);

        backButton.setOnClickListener(new CategoryEditListener(this));

        notificationButton.setOnClickListener(new NotificationClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

// use a linear layout manager
        recyclerView.isInEditMode();

        // The constant 1 passed to setOrientation equals LinearLayoutManager.VERTICAL, the same
        // value already given to the constructor.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(1);

        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new CategoryScrollListener(this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Runs the first load only after every listener is attached, so the list and the refresh
        // gesture work as soon as data arrives.
        fetchCategories();

    }

    /**
     * Rebuilds the list from the cached response and requests it first when the cache is empty.
     * Rows are created unchecked. A response missing "categories", "category_name" or
     * "cateegory_id" throws inside the try; the exception is dropped, so no adapter is set on that
     * pass.
     */
    public final void fetchCategories() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            categories = new ArrayList<>();
            categories.clear();

            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferencesEditor = preferences.edit();

            categoryJson = preferences.getString("categorydata", "");

            // With an empty cache, the views are made visible because an earlier offline pass may
            // have hidden them, and then the network request runs. Its onPostExecute calls back
            // into this method once the response is cached.
            if (categoryJson.equals(""))
            {
                mainLayout.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);

                new CategoryListTask().execute("");

            }
            else
            {

                try
                {
                    // The expected shape is an object with a "categories" array whose elements
                    // each carry "category_name" and "cateegory_id" strings. For example, two
                    // elements yield two CategoryItem rows with checked false.
                    JSONObject jsonResponse = new JSONObject(categoryJson);

                    jsonResponse.toString();

                    JSONArray jsonArray = jsonResponse.getJSONArray("categories");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonArray.length();

                        jsonArray.toString();

                        JSONObject jsonObjectSpec = jsonArray.getJSONObject(i);

                        jsonObjectSpec.toString();

                        String name = jsonObjectSpec.getString("category_name");
                        String id = jsonObjectSpec.getString("cateegory_id");

                        CategoryItem categoryItem = new CategoryItem(name, id, false);

                        this.categories.add(categoryItem);

                    }
                    // Call the Adapter to setup each row
                    categoryAdapter = new CategoryAdapter(Category_Activity.this, categories);
                    recyclerView.setAdapter(categoryAdapter);
                }
                catch (Exception e)
                {

                }

            }

        }
        else
        {
            // When offline, a cached response is not shown even if one exists; the content is
            // hidden and the retry dialog takes over.
            mainLayout.setVisibility(View.INVISIBLE);
            submitButton.setVisibility(View.INVISIBLE);
            showNoInternetDialog();
        }
    }

    /**
     * Builds a full-window translucent dialog anchored to the bottom with a 75% dim behind it.
     * Retry dismisses the dialog and reloads through retryLoad; cancel dismisses it and runs
     * onBackPressed, leaving the screen.
     */
    public final void showNoInternetDialog() {
        LayoutInflater factory = LayoutInflater.from(Category_Activity.this);

        final Dialog dialog = new Dialog(Category_Activity.this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wlp = PopupHelper.setWindowLayout(dialog,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,  Gravity.BOTTOM);

        wlp.windowAnimations = R.anim.slide_up;

        dialog.getWindow().getAttributes().dimAmount = (float) 0.75;

        PopupHelper.setWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DIM_BEHIND, 1);

        TextView LLYes;

        LLYes=(TextView)PopupHelper.inflateLayout(factory, R.layout.no_internet_connection, null, dialog, R.id.got_it);

        TextView cancel=(TextView)dialog.findViewById(R.id.cancel);

        TextView title=(TextView)dialog.findViewById(R.id.title);

        String sometext = getResources().getString(R.string.no_internet_connection);

        title.setText(sometext);


        LLYes.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View arg0) {

                dialog.dismiss();

                retryLoad(Category_Activity.this);

            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        // show() throws BadTokenException when the activity's window is no longer valid, such as
        // after the activity has finished. That case is ignored silently, while other failures are
        // logged.
        try
        {
            dialog.show();
        }
        catch (WindowManager.BadTokenException e)
        {}
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used by the retry button's click handler; it runs fetchCategories on the
     * given activity.
     */
    public static void retryLoad(Category_Activity instance) {
        instance.fetchCategories();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Posts to the category endpoint off the main thread and, on success, caches the raw response
     * under "categorydata". The argument given to execute is not read by doInBackground.
     */
    public class CategoryListTask extends AsyncTask<String, Void, String> {

        public String lastResponse = "";

        /**
         * Description: Ask the APIClient to do the actual request
         * construction and return the String result.
         */
        @Override
        public String doInBackground(String... params) {


            lastResponse = apiClient.postRequest(ApiUrls.categoryUrl);

            return lastResponse;

        }



        /**
         * Description: Receives the result of doInBackground()
         *  and caches it before reloading the list when the
         *  request succeeded.
         */
        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            try
            {
                // A response containing "JSONException" counts as a failure, and nothing is cached
                // or reloaded.
                if(!response.contains("JSONException"))
                {
                    JSONObject jsonResponse = null;
                    try {
                        jsonResponse = new JSONObject(response);
                        jsonResponse.toString();
                        if (jsonResponse.has("success")) {
                            successFlag = jsonResponse.getString("success");
                        }
                        // Only "1" counts as success. commit writes synchronously before
                        // fetchCategories runs, so that call finds a non-empty cache and parses it
                        // instead of starting another request. Any failure in this block is
                        // swallowed and the list stays as it was.
                        if(successFlag.equals("1"))
                        {
                            preferencesEditor.putString("categorydata",response);
                            preferencesEditor.commit();
                            fetchCategories();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            catch (Exception e)
            {}

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


    }

    /**
     * Follows the same flow as fetchCategories, but rows are created already checked, and the
     * activity's categories list is also returned. When offline the list is not reset, so the
     * caller gets whatever list was assigned before.
     */
    public static ArrayList populateCategories(final Category_Activity instance)
    {

        if (NetworkUtils.isNetworkAvailable(instance)) {
            instance.categories = new ArrayList<>();
            instance.categories.clear();

            instance.preferences = PreferenceManager.getDefaultSharedPreferences(instance);
            instance.preferencesEditor = instance.preferences.edit();

            instance.categoryJson = instance.preferences.getString("categorydata", "");

            // With an empty cache this returns the new, still-empty list. The task's success path
            // then reloads through fetchCategories, so rows built after that request start
            // unchecked.
            if (instance.categoryJson.equals(""))
            {
                instance.mainLayout.setVisibility(View.VISIBLE);
                instance.submitButton.setVisibility(View.VISIBLE);

                instance.new CategoryListTask().execute("");

            }
            else
            {

                try
                {
                    JSONObject jsonResponse = new JSONObject(instance.categoryJson);

                    jsonResponse.toString();

                    JSONArray jsonArray = jsonResponse.getJSONArray("categories");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonArray.length();

                        jsonArray.toString();

                        JSONObject jsonObjectSpec = jsonArray.getJSONObject(i);

                        jsonObjectSpec.toString();

                        String name = jsonObjectSpec.getString("category_name");
                        String id = jsonObjectSpec.getString("cateegory_id");

                        CategoryItem categoryItem = new CategoryItem(name, id,true);

                        instance.categories.add(categoryItem);

                    }
                    // Call the Adapter to setup each row
                    instance.categoryAdapter = new CategoryAdapter(instance, instance.categories);
                    instance.recyclerView.setAdapter(instance.categoryAdapter);
                }
                catch (Exception e)
                {

                }

            }

        }
        else
        {
            instance.mainLayout.setVisibility(View.INVISIBLE);
            instance.submitButton.setVisibility(View.INVISIBLE);
            instance.showNoInternetDialog();
        }

        return instance.categories;
    }

    /**
     * Collects the code of each checked row from the adapter's list and writes the result under
     * both "category" and "value" in default preferences, committing synchronously.
     * preferencesEditor must already be set, which happens in onCreate.
     */
    public static void saveSelection(final Category_Activity instance)
    {
        String categories = "";

        instance.categoryAdapter.getCategories();
        List CategoryList = instance.categoryAdapter.categories;
        for (int i = 0; i < CategoryList.size(); i++) {
            CategoryItem data = (CategoryItem) CategoryList.get(i);
            if (data.checked)
            {
                categories = PopupHelper.joinWithSeparator(categories, data.code.toString(), ",");
            }

        }

        // Drops the final character whenever the joined text contains a comma. For example, a
        // joined value of "3,7," becomes "3,7", while a single code with no comma is kept whole.
        if(categories.length()>0)
        {
            if(categories.contains(","))
            {
                categories = categories.substring(0,categories.length()-1);
            }

        }


        instance.preferencesEditor.putString("category",categories);
        instance.preferencesEditor.putString("value",categories);
        instance.preferencesEditor.commit();

        if(categories.equals("")) {

        }
        else
        {
            categories = "";
        }

    }

}
