/*
 * Shows a full-screen pager of images passed in through the Intent as a JSON string under "array",
 * with a row of dots marking the current page. onCreate parses that string, and collectImages
 * walks its "image_set" array, adding each usable direction array to imageArrays in a fixed order.
 * The page count given to TabPagerAdapter is the size of that list. Dots are built only when there
 * is more than one page; DotsPageChangeListener recolors them on each page change, and the
 * "position" extra then picks the starting page.
 */
package com.synerio.app.synerio.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.company.clicks.PageTransitionListener;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Image_Large_Activity extends AppCompatActivity {
    public int dotCount;
    public LinearLayout dotContainer;
    public ViewPager imagePager;
    public ArrayList<JSONArray> imageArrays;
    /**
     * Created at field initialisation so it already exists when onCreate registers it with the
     * pager.
     */
    public ViewPager.OnPageChangeListener pageListener = new DotsPageChangeListener();
    public TabPagerAdapter pagerAdapter;
    public String imageName;
    public JSONObject imageSetJson;
    public String jsonExtra;
    public String positionExtra;
    /**
     * One dot per page; it stays null when the pager has one page or none.
     */
    public TextView[] dotViews;

    public Image_Large_Activity() {
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
    }

    class DotsPageChangeListener implements ViewPager.OnPageChangeListener {
        DotsPageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < Image_Large_Activity.this.dotCount; i++) {
                Image_Large_Activity.this.dotViews[i].setTextColor(Image_Large_Activity.this.getResources().getColor(android.R.color.black));
            }
            Image_Large_Activity.this.dotViews[position].setTextColor(Image_Large_Activity.this.getResources().getColor(R.color.theamred));
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }
    }

    /**
     * Every set must hold all eight keys as arrays. A missing key makes getJSONArray throw, the
     * outer catch ends the loop, and sets already handled are kept while later ones are dropped.
     * Arrays are added in this order: front, front left, back, left, back left, back right, right,
     * front right. For example, a set whose front holds [a], whose left holds [b] and whose other
     * six arrays are empty yields two pages, front then left.
     */
    public final void collectImages(JSONArray imageSets) {
        try {
            for (int i = 0; i < imageSets.length(); i++) {
                JSONObject imageObject = imageSets.getJSONObject(i);
                JSONArray frontImages = imageObject.getJSONArray("front");
                JSONArray frontLeftImages = imageObject.getJSONArray("front left");
                JSONArray backImages = imageObject.getJSONArray("back");
                JSONArray leftImages = imageObject.getJSONArray("left");
                JSONArray backLeftImages = imageObject.getJSONArray("back left");
                JSONArray backRightImages = imageObject.getJSONArray("back right");
                JSONArray rightImages = imageObject.getJSONArray("right");
                JSONArray frontRightImages = imageObject.getJSONArray("front right");
                addFrontImage(frontImages);
                addFrontLeftImage(frontLeftImages);
                if (backImages.length() > 0) {
                    // The loop runs once and checks only the first element: the whole array is
                    // added as one page when that element has "image_name", and skipped by the
                    // inner catch otherwise. imageName keeps the last name read.
                    for (int j = 0; j < 1; j++) {
                        try {
                            this.imageName = backImages.getJSONObject(j).getString("image_name");
                            this.imageArrays.add(backImages);
                        } catch (Exception e) {
                        }
                    }
                }
                if (leftImages.length() > 0) {
                    for (int j2 = 0; j2 < 1; j2++) {
                        try {
                            this.imageName = leftImages.getJSONObject(j2).getString("image_name");
                            this.imageArrays.add(leftImages);
                        } catch (Exception e2) {
                        }
                    }
                }
                if (backLeftImages.length() > 0) {
                    for (int j4 = 0; j4 < 1; j4++) {
                        try {
                            this.imageName = backLeftImages.getJSONObject(j4).getString("image_name");
                            this.imageArrays.add(backLeftImages);
                        } catch (Exception e3) {
                        }
                    }
                }
                if (backRightImages.length() > 0) {
                    for (int j6 = 0; j6 < 1; j6++) {
                        try {
                            this.imageName = backRightImages.getJSONObject(j6).getString("image_name");
                            this.imageArrays.add(backRightImages);
                        } catch (Exception e4) {
                        }
                    }
                }
                if (rightImages.length() > 0) {
                    for (int j8 = 0; j8 < 1; j8++) {
                        try {
                            this.imageName = rightImages.getJSONObject(j8).getString("image_name");
                            this.imageArrays.add(rightImages);
                        } catch (Exception e5) {
                        }
                    }
                }
                if (frontRightImages.length() > 0) {
                    for (int j10 = 0; j10 < 1; j10++) {
                        try {
                            this.imageName = frontRightImages.getJSONObject(j10).getString("image_name");
                            this.imageArrays.add(frontRightImages);
                        } catch (Exception e6) {
                        }
                    }
                }
            }
        } catch (Exception e7) {
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_large_screen);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Must exist before collectImages runs, since every accepted array is appended to it.
        this.imageArrays = new ArrayList();
        TextView textViewLeftNav = (TextView) findViewById(R.id.iv_pager_arrow);
        ArrayList<String> listArray = new ArrayList();
        Intent i = getIntent();
        Intent intent = getIntent();
        this.jsonExtra = intent.getStringExtra("array");
        this.positionExtra = intent.getStringExtra("position");
        // A missing extra or invalid JSON is swallowed here, leaving imageArrays empty and giving
        // the pager zero pages.
        try {
            this.imageSetJson = new JSONObject(this.jsonExtra);
            collectImages(this.imageSetJson.getJSONArray("image_set"));
        } catch (Exception e) {
        }
        // One page per accepted direction array, not per image.
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.imageArrays.size());
        this.imagePager = (ViewPager) findViewById(R.id.adv_pager);
        this.imagePager.setAdapter(this.pagerAdapter);
        this.imagePager.setPageTransformer(true, new PageTransitionListener(PageTransitionListener.PageTransition.ZOOM));
        this.imagePager.setOnPageChangeListener(this.pageListener);
        if (this.imageArrays.size() > 1) {
            this.dotContainer = (LinearLayout) findViewById(R.id.viewPagerCountDots);
            // dotCount is read back from the adapter rather than from imageArrays, and the
            // listener loops over that count.
            this.dotCount = this.pagerAdapter.pageCount;
            this.dotViews = new TextView[this.dotCount];
            for (int i2 = 0; i2 < this.dotCount; i2++) {
                this.dotViews[i2] = new TextView(this);
                this.dotViews[i2].setText(Html.fromHtml("&#8226;"));
                this.dotViews[i2].setTextSize(30.0f);
                this.dotViews[i2].setTextColor(getResources().getColor(android.R.color.black));
                this.dotContainer.addView(this.dotViews[i2]);
            }
            // The pager starts on page 0, so the first dot is highlighted before the starting
            // position is applied.
            this.dotViews[0].setTextColor(getResources().getColor(R.color.theamred));
        }
        try {
            // A missing or non-numeric "position" makes parseInt throw, and the pager stays on the
            // first page; a valid different position fires onPageSelected, which moves the
            // highlight.
            this.imagePager.setCurrentItem(Integer.parseInt(this.positionExtra));
        } catch (Exception e2) {
        }
    }

    /**
     * Stricter than the checks in collectImages: the first element must have all eight listed
     * fields. Their values are read and discarded, and any missing field makes getString throw, so
     * the array is not added.
     */
    public final void addFrontImage(JSONArray frontImages) {
        int j;
        if (frontImages.length() > 0) {
            for (j = 0; j < 1; j++) {
                try {
                    JSONObject temp = frontImages.getJSONObject(j);
                    this.imageName = temp.getString("image_name");
                    temp.getString("image_xaxis");
                    temp.getString("image_yaxis");
                    temp.getString("image_tags");
                    temp.getString("album_id");
                    temp.getString("image_type");
                    temp.getString("image_height");
                    temp.getString("image_width");
                    this.imageArrays.add(frontImages);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Same rule as addFrontImage: the first element needs all eight fields, or the front-left
     * array is skipped.
     */
    public final void addFrontLeftImage(JSONArray frontLeftImages) {
        int j;
        if (frontLeftImages.length() > 0) {
            for (j = 0; j < 1; j++) {
                try {
                    JSONObject temp = frontLeftImages.getJSONObject(j);
                    this.imageName = temp.getString("image_name");
                    temp.getString("image_xaxis");
                    temp.getString("image_yaxis");
                    temp.getString("image_tags");
                    temp.getString("album_id");
                    temp.getString("image_type");
                    temp.getString("image_height");
                    temp.getString("image_width");
                    this.imageArrays.add(frontLeftImages);
                } catch (Exception e) {
                }
            }
        }
    }

    public void onPause() {
        super.onPause();
    }
}
