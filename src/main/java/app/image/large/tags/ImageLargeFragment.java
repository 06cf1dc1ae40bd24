/*
 * Shows one stored image at full size with tag icons over it. onCreateView reads a JSON response
 * saved in preferences and lets loadImageSets flatten the usable view angles into imageSets. It
 * takes the seventh of those, collects each entry's tag text and position into three parallel
 * lists, loads the image with Glide and posts TagPositionTask after tagDelay. That task scales the
 * positions into xCoords and yCoords and calls addTagIcons, and TagClickListener later reads the
 * same lists by icon index, so they must stay aligned.
 */
package app.image.large.tags;

import android.app.Activity;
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
import android.widget.TextView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_large.SubSamplingImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tagnote.ContextFragment;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLargeFragment extends ContextFragment {

    /**
     * Overwritten for each entry of the chosen set, so it ends up holding the last entry's name,
     * which is what Glide loads.
     */
    public String imageName;
    public String imageXAxis;
    public String imageYAxis;
    public String imageTags;
    public String tagsResponse;
    public JSONObject responseJson;
    public JSONArray currentImageSet;
    public GcmSettingPrefs tagPrefs;
    /**
     * Source image size as strings, taken from the last entry that had them; TagPositionTask
     * divides them by the view size.
     */
    public String imageHeight;
    public String imageWidth;
    /**
     * One element per image entry, appended together so that index i refers to the same tag in all
     * three lists.
     */
    public ArrayList<String> xAxisValues = new ArrayList<>();
    public ArrayList<String> yAxisValues = new ArrayList<>();
    public ArrayList<String> tagTexts = new ArrayList<>();
    /**
     * View-space positions written by TagPositionTask, used as icon margins by addTagIcons and as
     * popup positions by TagClickListener.
     */
    public ArrayList<Float> xCoords = new ArrayList<>();
    public ArrayList<Float> yCoords = new ArrayList<>();
    public LayoutInflater inflater;
    public View rootView;
    public View iconView;
    public FrameLayout tagLayout;
    public SubSamplingImage imageView;
    public int hideScheduled = 0;
    public int hideDelay = 1000;
    /**
     * Milliseconds before TagPositionTask runs. An image view that has not been laid out reports
     * width 0, which makes the scale fraction infinite and every position 0.
     */
    public int tagDelay = 1000;
    /**
     * Set to 1 once addTagIcons has run, which tells the next call to remove the earlier icons
     * first.
     */
    public int tagsShown = 0;
    public int popupX;
    public int popupY;
    /**
     * Flat list of angle arrays gathered across all image sets, in the order loadImageSets checks
     * them.
     */
    public ArrayList<JSONArray> imageSets;

    public ImageLargeFragment() {
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
    }

    /**
     * Builds the view, loads the tag data and schedules tag placement; every branch requests
     * portrait and only the layout differs. For example, a 7.0 diagonal picks the large layout,
     * 10.1 the extra-large one and 5.5 the default.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutID;
            Activity activity = getActivity();
            double screenDiag = ScreenMetrics.getScreenDiagonal(activity);
            if(screenDiag >= 6.5 && screenDiag < 9.0){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                layoutID = R.layout.image_large_item_large;
            } else if(screenDiag > 9.0){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                layoutID = R.layout.image_large_item_xlarge;
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                layoutID = R.layout.image_large_item;
        }

        rootView = inflater.inflate(layoutID, null);
        // The lists are cleared because the view can be created again on the same fragment, and
        // TagPositionTask appends rather than replaces.
        this.imageSets = new ArrayList<JSONArray>();
        this.xAxisValues.clear();
        this.yAxisValues.clear();
        this.tagTexts.clear();
        this.xCoords.clear();
        this.yCoords.clear();
        this.tagPrefs = new GcmSettingPrefs(getActivity());
        // With no saved response, the empty default fails to parse, the catch leaves imageSets
        // empty, and no entries or tags are read.
        this.tagsResponse = tagPrefs.prefs.getString("tags_response", "");
        try {
            this.responseJson = new JSONObject(tagsResponse);
            JSONArray jsonArray = responseJson.getJSONArray("image_set");
            loadImageSets(jsonArray);
        } catch (Exception e){}

        RelativeLayout backIconLayout = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);
        imageView = (SubSamplingImage) rootView.findViewById(R.id.iv_description_pager);
        TextView backIcon = (fontview) rootView.findViewById(R.id.back_icon);
        tagLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
        Animation picassoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.picasso_animation);
        picassoAnimation.setDuration(1000);
        ImageView animImg = (ImageView) rootView.findViewById(R.id.animation_img);
        animImg.startAnimation(picassoAnimation);
        backIconLayout.setOnClickListener(new OpenImageLargeClickListener(this));
        backIcon.setOnClickListener(new BackClickListener2(this));

        ArrayList<JSONArray> thisType = new ArrayList<JSONArray>();

            // Index 6 is the seventh collected angle. If fewer than seven were collected, an
            // empty set is used, so no image entries or tags are read.
            currentImageSet = imageSets.size() > 6 ? imageSets.get(6) : new JSONArray();
            String jArr1v1 = ""+currentImageSet;
            String jArr1v2 = ""+currentImageSet;

            if(currentImageSet.length() > 0) {
                for (int l = 0; l < currentImageSet.length(); l++) {
                    try {
                    JSONObject imageObjectX = currentImageSet.getJSONObject(l);
                    String imageObjectS = ""+ imageObjectX;

                    // These four reads come first, so an entry missing any of them throws before
                    // anything is appended and is skipped as a whole.
                    this.imageName = imageObjectX.getString("image_name");
                    this.imageXAxis = imageObjectX.getString("image_xaxis");
                    this.imageYAxis = imageObjectX.getString("image_yaxis");
                    this.imageTags = imageObjectX.getString("image_tags");

                        tagTexts.add(imageTags);
                        xAxisValues.add(imageXAxis);
                        yAxisValues.add(imageYAxis);
                        // If an entry lacks a size, its tag is already appended and the size from
                        // an earlier entry stays in use.
                        imageHeight = imageObjectX.getString("image_height");
                        imageWidth = imageObjectX.getString("image_width");

                } catch (Exception e){}
            }
        }

            imageView.setVisibility(View.VISIBLE);

            // DiskCacheStrategy.ALL keeps both the source and the resized result in Glide's disk
            // cache.
            Glide.with(getActivity()).load(imageName).placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        try {
            // A missing or non-numeric size throws here, so TagPositionTask is never posted and no
            // icons appear.
            float x1 = Float.parseFloat(imageWidth);
            float x2 = Float.parseFloat(imageHeight);

            Handler iconAddHandler = new Handler();
            iconAddHandler.postDelayed(new TagPositionTask(ImageLargeFragment.this), tagDelay);
        }
        catch (Exception e) {
        }

        // Gesture detection
        imageView.setOnTouchListener(new ZoomTouchListener4(ImageLargeFragment.this));

        return rootView;
    }


    /**
     * Adds one icon per xCoords entry, with margins set to the rounded position. Those positions
     * come from TagPositionTask: a stored x of 500 on a 2000-pixel-wide image in a 1000-pixel-wide
     * view gives a fraction of 2.0 and a position of 250.
     */
    public static void addTagIcons(ImageLargeFragment fragment){
        int numberOfChildren = fragment.tagLayout.getChildCount();
        int sizeOfList = fragment.xCoords.size();

        // Without this removal, a second call would stack another icon on each position.
        if(fragment.tagsShown == 1){
            fragment.tagLayout.removeAllViews();
        }
        fragment.tagsShown = 1;

        // yCoords is read at every index of xCoords, so both must hold the same number of
        // elements.
        for(int i = 0; i < fragment.xCoords.size(); i++){

            fragment.inflater = (LayoutInflater) fragment.getActivity().getSystemService(fragment.getActivity().LAYOUT_INFLATER_SERVICE);
            int layoutID = R.layout.tag_icon_layout;
            // iconView is replaced on each pass and ends up referring only to the last icon, while
            // each click handler works from the clicked view.
            fragment.iconView = fragment.inflater.inflate(layoutID, null);

            fontview tagIcon = (fontview) fragment.iconView.findViewById(R.id.tag_note_icon);

            FrameLayout.LayoutParams tagIconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            float xCoordFloat = fragment.xCoords.get(i);

            float yCoordFloat = fragment.yCoords.get(i);

            // For example, 249.6 rounds to a margin of 250.
            int xInt = Math.round(xCoordFloat);
            int yInt = Math.round(yCoordFloat);

            tagIconParams.topMargin = yInt;
            tagIconParams.leftMargin = xInt;
            fragment.iconView.setLayoutParams(tagIconParams);
            // The index stored as the view tag is how TagClickListener finds this icon's text and
            // position.
            fragment.iconView.setTag(i);
            fragment.tagLayout.addView(fragment.iconView, tagIconParams);

            fragment.iconView.setOnClickListener(new TagClickListener(fragment));

        }
    }

    /**
     * Collects every view angle of each image set whose first entry has an image name
     */
    public final void loadImageSets(JSONArray imageSets){
        // A failure that escapes to this outer catch ends collection, and sets added before it
        // stay in imageSets.
        try {
            for (int i = 0; i < imageSets.length(); i++) {
                JSONObject setObject = imageSets.getJSONObject(i);
                // getJSONArray throws when a key is absent or not an array, so a set lacking any
                // of these eight angles ends collection for it and every later set.
                JSONArray front = setObject.getJSONArray("front");
                JSONArray front_left = setObject.getJSONArray("front left");
                JSONArray back = setObject.getJSONArray("back");
                JSONArray left = setObject.getJSONArray("left");
                JSONArray back_left = setObject.getJSONArray("back left");
                JSONArray back_right = setObject.getJSONArray("back right");
                JSONArray right = setObject.getJSONArray("right");
                JSONArray front_right = setObject.getJSONArray("front right");

                // An angle is added only if it is non-empty and its first entry has an image_name;
                // the inner loop runs once, for index 0. Angles are appended in the order front,
                // front left, back, left, back left, back right, right, front right, so with one
                // set holding all eight, index 6 is right.
                if(front.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = front.getJSONObject(l);
                        // A missing image_name throws here, and the inner catch skips just this
                        // angle.
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(front);
                    } catch (Exception e){}
                    }
                }

                if(front_left.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = front_left.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(front_left);
                    } catch (Exception e){}
                    }
                }

                if(back.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = back.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(back);
                    } catch (Exception e){}
                    }
                }

                if(left.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = left.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(left);
                    } catch (Exception e){}
                    }
                }

                if(back_left.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = back_left.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(back_left);
                    } catch (Exception e){}
                    }
                }

                if(back_right.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = back_right.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(back_right);
                    } catch (Exception e){}
                    }
                }

                if(right.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = right.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");

                        this.imageSets.add(right);
                    } catch (Exception e){}
                    }
                }

                if(front_right.length() > 0) {
                    for (int l = 0; l < 1; l++) {
                        try {
                        JSONObject imageObject = front_right.getJSONObject(l);
                        String imageName = imageObject.getString("image_name");
                        this.imageSets.add(front_right);
                    } catch (Exception e){}
                    }
                }

            }
        } catch (Exception e){}
    }

}
