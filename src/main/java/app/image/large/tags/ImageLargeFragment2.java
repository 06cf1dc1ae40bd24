/*
 * Shows one image from a cached tags response with a tappable marker for each tag. onCreateView
 * picks a layout from the screen diagonal, parses the JSON stored under "tags_response", and
 * collectImageSets gathers qualifying direction arrays into imageSets. The set at index 2 supplies
 * the image handed to Glide, the image's pixel size, and each tag's text and image-space
 * coordinates. If both size values parse, an ImagePositionTask is posted; it scales the
 * coordinates into view pixels, fills xPositions and yPositions, and calls drawTags, which adds
 * one indexed icon per position for TagIconClickListenerAlt to look up.
 */
package app.image.large.tags;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_large.SubSamplingImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.tagnote.ContextFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLargeFragment2 extends ContextFragment {

    public SubSamplingImage imageView;
    public View rootView;
    public FrameLayout tagContainer;
    /**
     * xAxisValues, yAxisValues and tagNames are parallel: entry i of each comes from the same
     * object of currentSet, and the axis values are raw strings in the image's own pixel space.
     */
    public ArrayList<String> xAxisValues = new ArrayList<>();
    public ArrayList<String> yAxisValues = new ArrayList<>();
    public ArrayList<String> tagNames = new ArrayList<>();
    /**
     * View-pixel positions appended by ImagePositionTask in the same order as xAxisValues, so
     * index i still matches tagNames entry i; drawTags and TagIconClickListenerAlt rely on that
     * alignment.
     */
    public ArrayList<Float> xPositions = new ArrayList<>();
    public ArrayList<Float> yPositions = new ArrayList<>();
    /**
     * Recreated empty on every onCreateView, so a rebuilt view never sees sets from an earlier
     * response.
     */
    public ArrayList<JSONArray> imageSets;
    public JSONArray currentSet;
    public LayoutInflater inflater;
    public View tagIcon;
    public JSONObject responseJson;
    public String tagsResponse;
    public GcmSettingPrefs preferences;
    public int index = 0;
    public String imageName;
    public String imageTags;
    public String lastXAxis;
    public String lastYAxis;
    /**
     * Rounded position of the most recently tapped tag icon, written by TagIconClickListenerAlt
     * before it shows the popup.
     */
    public int popupX;
    public int popupY;
    public String imageHeight;
    public String imageWidth;
    public int pauseMillis = 1000;
    public int delayMillis = 1000;
    /**
     * Stays 0 until drawTags first runs, then 1; onCreateView does not reset it, so after the view
     * is recreated the next drawTags call also clears the new container first.
     */
    public int tagsDrawn = 0;

    public ImageLargeFragment2() {
        JSONArray frontSetArray = new JSONArray();
        JSONArray backSetArray = new JSONArray();
        JSONArray rightSetArray = new JSONArray();
        JSONArray leftSetArray = new JSONArray();
        JSONArray frontRightSetArray = new JSONArray();
        JSONArray frontLeftSetArray = new JSONArray();
        JSONArray backRightSetArray = new JSONArray();
        JSONArray backLeftSetArray = new JSONArray();
    }

    /**
     * Rebuilds the tag icons from xPositions and yPositions, so it must run after those lists are
     * filled; ImagePositionTask calls it once its scaling loop finishes.
     */
    public static void drawTags(ImageLargeFragment2 fragment) {
        // count children before recreating the tags
        int tagLayoutChildren = fragment.tagContainer.getChildCount();
        // count the tags
        int xPositionSize = fragment.xPositions.size();

        // remove previously drawn tags
        if (fragment.tagsDrawn == 1) {
            // Clears every child of tagContainer so icons from a previous call are not left
            // behind; on the first call tagsDrawn is 0 and nothing is removed.
            fragment.tagContainer.removeAllViews();
        }
        // indicate a redraw has occurred
        fragment.tagsDrawn = 1;

        for (int xyLoop = 0; xyLoop < fragment.xPositions.size(); xyLoop++) {

            fragment.inflater = (LayoutInflater) fragment.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with a null parent discards the layout root's own layout parameters, which
            // is why explicit FrameLayout parameters are built and set below.
            fragment.tagIcon = fragment.inflater.inflate(R.layout.tag_icon_layout, null);

            fontview tagIcon2 = fragment.tagIcon.findViewById(R.id.tag_note_icon);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // Math.round turns the scaled float into the nearest pixel, for example 212.4 becomes
            // 212 and 212.5 becomes 213.
            int publicXCoordinate = Math.round(fragment.xPositions.get(xyLoop));
            int publicYCoordinate = Math.round(fragment.yPositions.get(xyLoop));

            layoutParams.topMargin = publicYCoordinate;
            layoutParams.leftMargin = publicXCoordinate;

            fragment.tagIcon.setLayoutParams(layoutParams);
            // The view tag is the boxed list index; TagIconClickListenerAlt casts it back to int
            // and uses it to index tagNames, xPositions and yPositions.
            fragment.tagIcon.setTag(xyLoop);

            fragment.tagContainer.addView(fragment.tagIcon, layoutParams);

            fragment.tagIcon.setOnClickListener(new TagIconClickListenerAlt(fragment));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity context = getActivity();
        int layout = R.layout.image_large_item;

        // Example: a 7.0-inch diagonal gives the large layout, 10.1 gives xlarge, and 5.5 keeps
        // image_large_item; exactly 9.0 fails both tests and also keeps the default.
        double diagonalInches = ScreenMetrics.getScreenDiagonal(context);

        if (diagonalInches >= 6.5 && diagonalInches < 9) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layout = R.layout.image_large_item_large;
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (diagonalInches > 9) {
                layout = R.layout.image_large_item_xlarge;
            }
        }

        rootView = inflater.inflate(layout, null);

        imageSets = new ArrayList<>();
        // Clearing these on each onCreateView keeps a recreated view from appending a second copy
        // of every tag and position.
        xAxisValues.clear();
        yAxisValues.clear();
        tagNames.clear();
        xPositions.clear();
        yPositions.clear();

        preferences = new GcmSettingPrefs(getActivity());
        // The response is read from shared preferences, not fetched here; if it is absent or not
        // an object with an image_set array, the exception is swallowed and imageSets stays empty.
        tagsResponse = preferences.prefs.getString("tags_response", "");

        try {
            responseJson = new JSONObject(tagsResponse);
            JSONArray imageSet = responseJson.getJSONArray("image_set");
            collectImageSets(imageSet);
        } catch (Exception jsonException) {
        }

        RelativeLayout backButton = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);
        imageView = rootView.findViewById(R.id.iv_description_pager);
        fontview okIcon = rootView.findViewById(R.id.back_icon);
        tagContainer = rootView.findViewById(R.id.image_layout);

        Animation imageAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.picasso_animation);
        imageAnimation.setDuration(1000);

        ImageView animView = rootView.findViewById(R.id.animation_img);
        animView.startAnimation(imageAnimation);

        backButton.setOnClickListener(new PageOpenImageClickListener(this));
        okIcon.setOnClickListener(new PageBackPressClickListener(this));

        ArrayList<String> tagArray = new ArrayList<>();

        // This needs at least three collected sets. With fewer, an empty set is used and no tags
        // are listed. Index 2 is whichever qualifying
        // array came third in collection order, not a fixed direction.
        currentSet = imageSets.size() > 2 ? imageSets.get(2) : new JSONArray();
        String setString = "" + currentSet;
        String mString = "" + currentSet;

        if (currentSet.length() > 0) {

            for (int loopForArray = 0; loopForArray < currentSet.length(); loopForArray++) {

                try {
                    JSONObject currentJson = currentSet.getJSONObject(loopForArray);
                    String currentJsonString = "" + currentJson;

                    // All four reads come before the appends, so an entry missing any of these
                    // keys adds nothing and the three lists stay aligned; imageName is overwritten
                    // per entry, so the last entry with an image_name wins.
                    imageName = currentJson.getString("image_name");
                    lastXAxis = currentJson.getString("image_xaxis");
                    lastYAxis = currentJson.getString("image_yaxis");
                    imageTags = currentJson.getString("image_tags");

                    tagNames.add(imageTags);
                    xAxisValues.add(lastXAxis);
                    yAxisValues.add(lastYAxis);

                    // Size is read after the appends, so an entry without image_height or
                    // image_width still contributes a tag; each size string keeps the value from
                    // the last entry that had that key.
                    imageHeight = currentJson.getString("image_height");
                    imageWidth = currentJson.getString("image_width");

                } catch (Exception iterationOfJsonArrayFailure) {
                }
            }
        }

        imageView.setVisibility(View.VISIBLE);
        RequestBuilder<?> requestBuilder = Glide.with(getActivity()).load(imageName)
                .placeholder(R.drawable.picaso_placeholder);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        String widthString = imageWidth;
        String heightString = imageHeight;

        // Float.parseFloat throws on null or non-numeric text, so if either size is missing or not
        // a number the catch skips posting the task and no tag icons are drawn.
        try {
            // just to make sure those are numbers
            Float fixer = Float.parseFloat(widthString);
            Float fixer2 = Float.parseFloat(heightString);

            // compute the tag positions after a delay
            Handler animationHandler = new Handler();
            // A Handler made here uses the UI thread's looper, so the task runs on that thread
            // after delayMillis, when imageView may have been laid out; the task divides by its
            // width and height. Example: image_width 2000 on a 1000-pixel-wide view gives a ratio
            // of 2, so image_xaxis 500 becomes x 250.
            animationHandler.postDelayed(new ImagePositionTask(this), delayMillis);

        } catch (Exception numberParseFail) {
        }

        imageView.setOnTouchListener(new PageZoomTouchListener(this));

        return rootView;
    }

    public final void collectImageSets(JSONArray imageSet) {
        try {
            for (int loop = 0; loop < imageSet.length(); loop++) {

                JSONObject smallObject = imageSet.getJSONObject(loop);
                // getJSONArray throws when a key is absent or not an array, so every element must
                // carry all eight keys; the outer try then ends collection at the first element
                // that lacks one, keeping arrays already added.
                JSONArray frontArray = smallObject.getJSONArray("front");
                JSONArray frontLeftArray = smallObject.getJSONArray("front left");
                JSONArray backArray = smallObject.getJSONArray("back");
                JSONArray leftArray = smallObject.getJSONArray("left");
                JSONArray backLeftArray = smallObject.getJSONArray("back left");
                JSONArray backRightArray = smallObject.getJSONArray("back right");
                JSONArray rightArray = smallObject.getJSONArray("right");
                JSONArray frontRightArray = smallObject.getJSONArray("front right");

                if (frontArray.length() > 0) {
                    // Runs once with y equal to 0, so only the first entry is checked; the whole
                    // array is added when that entry is an object with an image_name key.
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = frontArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(frontArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (frontLeftArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = frontLeftArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(frontLeftArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (backArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = backArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(backArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (leftArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = leftArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(leftArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (backLeftArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = backLeftArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(backLeftArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (backRightArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = backRightArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(backRightArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (rightArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = rightArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(rightArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }

                if (frontRightArray.length() > 0) {
                    for (int y = 0; y < 1; y++) {
                        try {
                            JSONObject imageSearch = frontRightArray.getJSONObject(y);
                            String imageJsonAddress = imageSearch.getString("image_name");
                            imageSets.add(frontRightArray);
                        } catch (Exception imageIteration) {
                        }
                    }
                }
            }
        } catch (Exception examineJsonArrayFailure) {
        }
    }
}
