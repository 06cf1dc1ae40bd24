/*
 * Lists categories from JSON stored in the default SharedPreferences under "categorydata", showing
 * each one unchecked through CategoryAdapter. Tapping the submit view toasts the codes of the
 * checked items. onCreate wires the click handler first and then parses the "categories" array,
 * and the handler does nothing until the adapter exists.
 */
package com.synerio.app.synerio.company.cotegory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.category.CategoryAdapter;
import app.ui.category.CategoryItem;

import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardViewActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout submitLayout;
    public RecyclerView.Adapter adapter;
    public SharedPreferences prefs;
    public String categoryData;
    public List<CategoryItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity_new);
        submitLayout = findViewById(R.id.submit_txt);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adapter stays null when the stored data is missing or cannot be parsed, so a tap
                // does nothing then.
                if (adapter == null) {
                    return;
                }
                List<CategoryItem> studentList = ((CategoryAdapter) adapter).items;
                String data = "";
                // Checked codes "3" and "7" produce data "\n3\n7", which puts each code on its own
                // line under the heading.
                for (int i = 0; i < studentList.size(); i++) {
                    CategoryItem stud = studentList.get(i);
                    if (stud.checked) {
                        data += "\n" + stud.code.toString();

                    }
                }
                Toast.makeText(
                        CardViewActivity.this,
                        "Selected Students: \n" + data,
                        Toast.LENGTH_LONG).show();
            }
        });
        items = new ArrayList<>();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // The empty default makes the JSONObject constructor throw, so nothing is listed and the
        // catch leaves the list empty.
        categoryData = prefs.getString("categorydata", "");
        try {
            JSONObject statusdata = new JSONObject(categoryData);
            String Url_status = statusdata.toString();
            JSONArray jsonArray = statusdata.getJSONArray("categories");

            // Each entry must supply both category_name and cateegory_id. A missing key ends
            // parsing, and no adapter is set, even for items already collected.
            for (int i = 0; i < jsonArray.length(); i++) {
                int len = jsonArray.length();
                String json = jsonArray.toString();
                JSONObject jsonobject_one = jsonArray.getJSONObject(i);
                String stone = jsonobject_one.toString();
                String category_name = jsonobject_one.getString("category_name");
                String category_id = jsonobject_one.getString("cateegory_id");

                // Items start unchecked, so the submit toast lists only what the user ticks.
                CategoryItem item = new CategoryItem(category_name, category_id, false);
                items.add(item);

            }
            adapter = new CategoryAdapter(items);

            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }

    }
}
