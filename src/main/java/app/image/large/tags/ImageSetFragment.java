/*
 * Shows one view of a tagged image set taken from the JSON cached under "tags_response".
 * collectImageSets flattens every image_set object into an ordered list of per-view arrays, and
 * onCreateView picks one fixed position from that list, gathers each entry's coordinate and tag
 * strings, and loads the image with Glide. When both image size strings parse, a
 * ScaledPositionCalculator is posted after resetDelay2 milliseconds. drawTags places one tag icon
 * in tagContainer per stored position, and tagsAdded makes any later call replace those icons
 * instead of adding a second set.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageSetFragment extends ContextFragment {
    /**
     * Parsed form of tagsResponse; it is left unchanged when that string is not a valid JSON
     * object.
     */
    public JSONObject tagsJson;
    /**
     * Qualifying per-view arrays in the order collectImageSets finds them; onCreateView replaces
     * it with a new empty list every time.
     */
    public ArrayList<JSONArray> imageSets;
    public String tagsResponse;
    public GcmSettingPrefs preferences;
    /**
     * The view array being displayed, or an empty array when too few views qualified.
     */
    public JSONArray currentSet;
    /**
     * imageName, the two axis strings, imageTags and the two size strings hold values from the
     * last entry of currentSet that reached each assignment.
     */
    public String imageName;
    public String xAxis;
    public String yAxis;
    public String imageHeight;
    public String imageWidth;
    public String imageTags;
    public SubSamplingImage zoomImage;
    public FrameLayout tagContainer;
    public View rootView;
    public int looperFlag;
    public int extraCount;
    public LayoutInflater inflater;
    public View tagIcon;
    /**
     * xAxisList, yAxisList and tagList stay parallel: an entry is added to all three or to none,
     * so index i in each comes from the same entry.
     */
    public ArrayList<String> xAxisList = new ArrayList<String>();
    public ArrayList<String> yAxisList = new ArrayList<String>();
    public ArrayList<String> tagList = new ArrayList<String>();
    /**
     * Pixel offsets of the tag icons inside tagContainer, which drawTags uses as left and top
     * margins; index i here pairs with index i of yPositions.
     */
    public ArrayList<Float> xPositions = new ArrayList<Float>();
    public ArrayList<Float> yPositions = new ArrayList<Float>();
    public int zoomResetPending = 0;
    public int resetDelay = 1000;
    /**
     * Milliseconds that onCreateView waits before the position calculator runs; 1000 is one
     * second.
     */
    public int resetDelay2 = 1000;
    /**
     * 0 until drawTags first runs and 1 afterwards, which tells later calls to clear the icons
     * already present.
     */
    public int tagsAdded = 0;

    /**
     * Builds one icon per entry of xPositions. yPositions must be at least as long, or get(i)
     * throws IndexOutOfBoundsException, and the fragment must be attached because getActivity
     * supplies the inflater service.
     */
    public static void drawTags(ImageSetFragment fragment) {
        fragment.tagContainer.getChildCount();
        fragment.xPositions.size();
        // Because clearing happens only after a first run, the first call keeps whatever children
        // tagContainer already has, and each later call swaps the old icons for fresh ones.
        if (fragment.tagsAdded == 1) {
            fragment.tagContainer.removeAllViews();
        }
        fragment.tagsAdded = 1;
        for (int i = 0; i < fragment.xPositions.size(); i++) {
            fragment.inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout root's own layout params, so the
            // margins set below are what position the icon.
            fragment.tagIcon = fragment.inflater.inflate(R.layout.tag_icon_layout, null);
            fontview fonticon = (fontview) fragment.tagIcon.findViewById(R.id.tag_note_icon);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Math.round turns a float offset into whole pixels, so 249.6 becomes 250 and 249.4
            // becomes 249. In a FrameLayout the margins count from the container's top-left
            // corner.
            params.leftMargin = Math.round(fragment.xPositions.get(i));
            params.topMargin = Math.round(fragment.yPositions.get(i));
            fragment.tagIcon.setLayoutParams(params);
            // Stores i on the icon, the same index that chose its margins. Each icon gets its own
            // listener instance bound to this fragment.
            fragment.tagIcon.setTag(i);
            fragment.tagContainer.addView(fragment.tagIcon, params);
            fragment.tagIcon.setOnClickListener(new TagPopupListener(fragment));
        }
    }

    /**
     * Every branch below requests portrait orientation; only the layout depends on the screen
     * diagonal.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Activity act = getActivity();
        // The range from 6.5 up to but not including 9.0 gives the large layout, above 9.0 gives
        // xlarge, and anything else gives the default layout, including exactly 9.0. For example,
        // 7.0 gives large, 10.1 gives xlarge and 5.5 gives the default.
        double x = ScreenMetrics.getScreenDiagonal(act);
        int layoutVariant;
        if (x >= 6.5 && x < 9.0) {

            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutVariant = R.layout.image_large_item_large;

        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (x > 9.0) {
                layoutVariant = R.layout.image_large_item_xlarge;
            } else {
                //this is default small size
                layoutVariant = R.layout.image_large_item;
            }

        }
        rootView = inflater.inflate(layoutVariant, null);
        // imageSets is replaced and the lists are emptied so that re-creating the view does not
        // append to values from an earlier pass.
        imageSets = new ArrayList<JSONArray>();
        xAxisList.clear();
        yAxisList.clear();
        tagList.clear();
        xPositions.clear();
        yPositions.clear();
        preferences = new GcmSettingPrefs(getActivity());
        // A missing key yields an empty string, which the JSONObject constructor rejects. A
        // missing "image_set" array also throws. In both cases the catch leaves imageSets empty,
        // so currentSet ends up as an empty array.
        tagsResponse = preferences.sharedPreferences.getString("tags_response", "");
        try {
            tagsJson = new JSONObject(tagsResponse);
            collectImageSets(tagsJson.getJSONArray("image_set"));
        } catch (Exception ex) {

        }

        final RelativeLayout okIconLayout = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);

        zoomImage = (SubSamplingImage) rootView.findViewById(R.id.iv_description_pager);
        fontview backIcon = (fontview) rootView.findViewById(R.id.back_icon);
        tagContainer = (FrameLayout) rootView.findViewById(R.id.image_layout);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.picasso_animation);
        // Overrides any duration declared in the animation resource with one second.
        anim.setDuration(1000);
        ImageView animImage = (ImageView) rootView.findViewById(R.id.animation_img);

        animImage.startAnimation(anim);


        okIconLayout.setOnClickListener(new ImageOpenListener(this));

        backIcon.setOnClickListener(new FragmentBackListener(this));

        ArrayList<JSONArray> allViews = new ArrayList<JSONArray>();

        // Index 4 is the fifth view in the order collectImageSets adds them. With fewer than five
        // collected views an empty set is used instead.
        currentSet = imageSets.size() > 4 ? imageSets.get(4) : new JSONArray();
        String test = "";
        test = test + currentSet;

        // An entry is read until its first missing key. The three list additions happen only after
        // image_name, image_xaxis, image_yaxis and image_tags all exist, so an entry that lacks
        // only a size key still contributes its coordinates.
        for (int q = 0; q < currentSet.length(); q++) {
            if (currentSet.length() > 0) {
                try {
                    JSONObject data = currentSet.getJSONObject(q);
                    test += data;
                    // Each entry overwrites imageName, so the image loaded below comes from the
                    // last entry that had one.
                    imageName = data.getString("image_name");
                    xAxis = data.getString("image_xaxis");
                    yAxis = data.getString("image_yaxis");
                    imageTags = data.getString("image_tags");
                    tagList.add(imageTags);
                    xAxisList.add(xAxis);
                    yAxisList.add(yAxis);
                    imageHeight = data.getString("image_height");
                    imageWidth = data.getString("image_width");
                } catch (Exception e) {
                }
            }
        }
        // The image view is shown even when no entry supplied an image name.
        zoomImage.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.ALL keeps both the source data and the decoded resource in Glide's
        // disk cache. The placeholder shows until the load completes.
        Glide.with(getActivity()).load(imageName).placeholder(R.drawable.picaso_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(zoomImage);

        // tags are only laid out once both image sizes parse
        try {
            // These parses only check the strings. A null size, from no entry reaching it, throws
            // NullPointerException, and text such as "abc" throws NumberFormatException; either
            // one skips the post.
            Float.parseFloat(imageWidth);
            Float.parseFloat(imageHeight);
            // A Handler created without a looper binds to the calling thread's looper, so the
            // calculator runs later on the same UI thread.
            new Handler().postDelayed(new ScaledPositionCalculator(this), resetDelay2);
        } catch (Exception e) {
        }

        zoomImage.setOnTouchListener(new ImageZoomTouchListener(this));

        return rootView;
    }

    // adds each non-empty view whose first entry has an image name
    public final void collectImageSets(JSONArray imageSetArray) {


        // Views are appended in a fixed key order within each image_set object: front, front left,
        // back, left, back left, back right, right, front right. Indices continue across objects.
        // All eight keys must be arrays: if one is missing, the outer catch ends the loop and that
        // object and every later one add nothing. Example: objects giving front and back, then
        // left, yield [front, back, left].
        try {
            for (int i = 0; i < imageSetArray.length(); i++) {
                JSONObject imageSetObject = imageSetArray.getJSONObject(i);

                JSONArray frontArray = imageSetObject.getJSONArray("front");
                JSONArray frontLeftArray = imageSetObject.getJSONArray("front left");
                JSONArray backArray = imageSetObject.getJSONArray("back");
                JSONArray leftArray = imageSetObject.getJSONArray("left");
                JSONArray backLeftArray = imageSetObject.getJSONArray("back left");
                JSONArray backRightArray = imageSetObject.getJSONArray("back right");
                JSONArray rightArray = imageSetObject.getJSONArray("right");
                JSONArray frontRightArray = imageSetObject.getJSONArray("front right");

                // The single-pass loop looks only at entry 0, which must be a JSON object with
                // image_name or the view is skipped. Each view has its own catch, so the remaining
                // views are still tried.
                if (frontArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject frontjson = frontArray.getJSONObject(w);
                            String imageName = frontjson.getString("image_name");
                            imageSets.add(frontArray);
                        } catch (Exception e) {

                        }
                    }

                if (frontLeftArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject frontleftjson = frontLeftArray.getJSONObject(w);
                            String imageName = frontleftjson.getString("image_name");
                            imageSets.add(frontLeftArray);
                        } catch (Exception e) {

                        }
                    }

                if (backArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject backjson = backArray.getJSONObject(w);
                            String imageName = backjson.getString("image_name");
                            imageSets.add(backArray);
                        } catch (Exception e) {

                        }
                    }

                if (leftArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject leftjson = leftArray.getJSONObject(w);
                            String imageName = leftjson.getString("image_name");
                            imageSets.add(leftArray);
                        } catch (Exception e) {

                        }
                    }

                if (backLeftArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject backleftjson = backLeftArray.getJSONObject(w);
                            String imageName = backleftjson.getString("image_name");
                            imageSets.add(backLeftArray);
                        } catch (Exception e) {

                        }
                    }

                if (backRightArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject backrightjson = backRightArray.getJSONObject(w);
                            String imageName = backrightjson.getString("image_name");
                            imageSets.add(backRightArray);
                        } catch (Exception e) {

                        }
                    }

                if (rightArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject rightjson = rightArray.getJSONObject(w);
                            String imageName = rightjson.getString("image_name");
                            imageSets.add(rightArray);
                        } catch (Exception e) {

                        }
                    }

                // Within one object, front right is always appended last, after any qualifying
                // view listed above.
                if (frontRightArray.length() > 0)
                    for (int w = 0; w < 1; w++) {
                        try {
                            JSONObject frontrightjson = frontRightArray.getJSONObject(w);
                            String imageName = frontrightjson.getString("image_name");
                            imageSets.add(frontRightArray);
                        } catch (Exception e) {

                        }
                    }
            }

        } catch (Exception ex) {

        }


    }

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment from saved
     * state.
     */
    public ImageSetFragment() {
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
    }
}
