/*
 * Shows one image with tappable tag icons, built from a cached JSON response in shared
 * preferences. onCreateView collects the direction image arrays through parseImageSets and picks
 * the eighth one. From its entries it gathers the image URL, tag texts, raw tag points and source
 * size, then loads the image with Glide. If the size parses, it posts PositionCalculator after
 * postDelay ms. That runnable fills xCoords and yCoords and calls addTagIcons, and tapping an icon
 * runs TagClickListener3, which reads the same lists by index.
 */
package app.image.large.tags;

import android.app.Activity;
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

import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.tagnote.ContextFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TagFragment extends ContextFragment {
    /**
     * Raw tag x values as strings in source-image pixels, kept index-aligned with yPositions and
     * tagTexts.
     */
    public ArrayList<String> xPositions = new ArrayList<>();
    public ArrayList<String> yPositions = new ArrayList<>();
    public ArrayList<String> tagTexts = new ArrayList<>();
    /**
     * Direction image arrays collected by parseImageSets, in the fixed direction order.
     */
    public ArrayList<JSONArray> imageSets;
    public View rootView;
    public FrameLayout imageContainer;
    public SubSamplingImage imageView;
    public LayoutInflater inflater;
    public JSONArray currentSet;
    public String imageName;
    public String imageXAxis;
    public String imageYAxis;
    public String imageHeight;
    public String imageWidth;
    public String imageTags;
    public GcmSettingPrefs prefs;
    public String tagsResponse;
    public JSONObject tagResponse;
    public View tagIcon;
    /**
     * View-space tag positions filled in order by PositionCalculator. They are a prefix of the raw
     * lists when a conversion fails.
     */
    public ArrayList<Float> xCoords = new ArrayList<>();
    public ArrayList<Float> yCoords = new ArrayList<>();
    public int zoomPending = 0;
    public int hideDelay = 1000;
    /**
     * Milliseconds to wait before PositionCalculator runs, so the image view has a size.
     */
    public int postDelay = 1000;
    /**
     * Starts at 0 and becomes 1 after the first addTagIcons pass. Later passes then clear the
     * container before adding icons.
     */
    public int tagsShown = 0;
    /**
     * Position of the last tapped tag in view pixels, written by TagClickListener3.
     */
    public int popupX;
    public int popupY;

    // Places one tag icon per scaled position, replacing icons from an earlier pass.
    public static void addTagIcons(TagFragment tagFragment) {
        tagFragment.imageContainer.getChildCount();
        tagFragment.xCoords.size();
        // removeAllViews clears every child of imageContainer, so anything else placed there is
        // removed as well.
        if (tagFragment.tagsShown == 1) {
            tagFragment.imageContainer.removeAllViews();
        }
        tagFragment.tagsShown = 1;
        for (int i = 0; i < tagFragment.xCoords.size(); i++) {
            tagFragment.inflater = (LayoutInflater) tagFragment.getActivity().getSystemService("layout_inflater");
            // The icon is inflated without a parent, so the params built below decide its
            // placement.
            tagFragment.tagIcon = tagFragment.inflater.inflate(R.layout.tag_icon_layout, (ViewGroup) null);
            fontview tagNoteIcon = (fontview) tagFragment.tagIcon.findViewById(R.id.tag_note_icon);
            // -2 is WRAP_CONTENT. The margins offset the icon's top-left corner within the
            // container, so an x of 149.6 becomes a left margin of 150.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            int leftMargin = Math.round(tagFragment.xCoords.get(i).floatValue());
            layoutParams.topMargin = Math.round(tagFragment.yCoords.get(i).floatValue());
            layoutParams.leftMargin = leftMargin;
            tagFragment.tagIcon.setLayoutParams(layoutParams);
            // The index stored here lets TagClickListener3 find this icon's text and position.
            tagFragment.tagIcon.setTag(Integer.valueOf(i));
            tagFragment.imageContainer.addView(tagFragment.tagIcon, layoutParams);
            tagFragment.tagIcon.setOnClickListener(new TagClickListener3(tagFragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId;
        Activity activity = getActivity();
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // The screen diagonal picks the layout. A diagonal of at least 6.5 and under 9 gets the
        // large layout, and over 9 gets the xlarge layout. Exactly 9.0 or under 6.5 gets the
        // default layout. Both branches request orientation 1, which is portrait.
        if (screenDiagonal >= 6.5d && screenDiagonal < 9.0d) {
            activity.setRequestedOrientation(1);
            layoutId = R.layout.image_large_item_large;
        } else {
            activity.setRequestedOrientation(1);
            layoutId = screenDiagonal > 9.0d ? R.layout.image_large_item_xlarge : R.layout.image_large_item;
        }
        this.rootView = layoutInflater.inflate(layoutId, (ViewGroup) null);
        // Everything is reset on each view creation so that a recreated view does not duplicate
        // tags.
        this.imageSets = new ArrayList<>();
        this.xPositions.clear();
        this.yPositions.clear();
        this.tagTexts.clear();
        this.xCoords.clear();
        this.yCoords.clear();
        this.prefs = new GcmSettingPrefs(getActivity());
        // When the key is absent the default "" makes the JSONObject constructor throw. The
        // exception is swallowed, which leaves imageSets empty.
        this.tagsResponse = this.prefs.sharedPreferences.getString("tags_response", "");
        try {
            this.tagResponse = new JSONObject(this.tagsResponse);
            parseImageSets(this.tagResponse.getJSONArray("image_set"));
        } catch (Exception ignored) {
        }
        View view = this.rootView;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.ok_icon_layout);
        this.imageView = (SubSamplingImage) view.findViewById(R.id.iv_description_pager);
        TextView textView = (fontview) view.findViewById(R.id.back_icon);
        this.imageContainer = (FrameLayout) view.findViewById(R.id.image_layout);
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.picasso_animation);
        // The loading animation runs for 1000 ms on animation_img.
        loadAnimation.setDuration(1000L);
        ImageView animationImage = (ImageView) view.findViewById(R.id.animation_img);
        animationImage.startAnimation(loadAnimation);
        relativeLayout.setOnClickListener(new SecondaryOpenLargeImageListener(this));
        textView.setOnClickListener(new DetailBackListener(this));
        new ArrayList<>();
        // With fewer than eight collected sets, an empty set is used and no tags are added.
        // Which set sits at index 7 depends on which directions passed parseImageSets.
        this.currentSet = this.imageSets.size() > 7 ? this.imageSets.get(7) : new JSONArray();
        String currentSetText = "" + this.currentSet;
        String currentSetCopy = "" + this.currentSet;
        // Tags accumulate across entries, but imageName and the size fields are overwritten, so
        // the last entry to reach them wins. An entry missing image_tags or an earlier key adds no
        // tag. An entry missing image_height still adds its tag but leaves the previous size in
        // place.
        if (this.currentSet.length() > 0) {
            for (int i = 0; i < this.currentSet.length(); i++) {
                try {
                    JSONObject imageObject = this.currentSet.getJSONObject(i);
                    String imageObjectText = "" + imageObject;
                    this.imageName = imageObject.getString("image_name");
                    this.imageXAxis = imageObject.getString("image_xaxis");
                    this.imageYAxis = imageObject.getString("image_yaxis");
                    this.imageTags = imageObject.getString("image_tags");
                    this.tagTexts.add(this.imageTags);
                    this.xPositions.add(this.imageXAxis);
                    this.yPositions.add(this.imageYAxis);
                    this.imageHeight = imageObject.getString("image_height");
                    this.imageWidth = imageObject.getString("image_width");
                } catch (Exception ignored) {
                }
            }
        }
        this.imageView.setVisibility(View.VISIBLE);
        // Glide caches both the original and transformed image and shows the placeholder until the
        // load finishes.
        Glide.with(getActivity()).load(this.imageName).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.imageView);
        String widthText = this.imageWidth;
        String heightText = this.imageHeight;
        try {
            // These parses serve only as a check. A null or non-numeric size throws, so no
            // calculator is posted and no icons appear.
            Float.parseFloat(widthText);
            Float.parseFloat(heightText);
            // Tag positions need the laid-out image size, so they are computed after a delay.
            new Handler().postDelayed(new PositionCalculator(this), this.postDelay);
        } catch (Exception ignored) {
        }
        // Touch handling is handed to ZoomTouchListener2.
        this.imageView.setOnTouchListener(new ZoomTouchListener2(this));
        return this.rootView;
    }

    /**
     * Appends each non-empty direction array of every image-set object to imageSets. The order is
     * always front, front left, back, left, back left, back right, right, front right, and an
     * array qualifies only if its first element has image_name. With one set where all eight
     * qualify, index 7 is "front right".
     */
    public final void parseImageSets(JSONArray jSONArray) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject imageSetObject = jSONArray.getJSONObject(i);
                // All eight keys must exist. A missing one throws to the outer catch, which stops
                // all remaining sets and keeps arrays already added.
                JSONArray front = imageSetObject.getJSONArray("front");
                JSONArray frontLeft = imageSetObject.getJSONArray("front left");
                JSONArray back = imageSetObject.getJSONArray("back");
                JSONArray left = imageSetObject.getJSONArray("left");
                JSONArray backLeft = imageSetObject.getJSONArray("back left");
                JSONArray backRight = imageSetObject.getJSONArray("back right");
                JSONArray right = imageSetObject.getJSONArray("right");
                JSONArray frontRight = imageSetObject.getJSONArray("front right");
                if (front.length() > 0) {
                    // This loop runs once and checks element 0 only. The same pattern repeats for
                    // every direction below.
                    for (int i2 = 0; i2 < 1; i2++) {
                        try {
                            front.getJSONObject(i2).getString("image_name");
                            this.imageSets.add(front);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (frontLeft.length() > 0) {
                    for (int i3 = 0; i3 < 1; i3++) {
                        try {
                            frontLeft.getJSONObject(i3).getString("image_name");
                            this.imageSets.add(frontLeft);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (back.length() > 0) {
                    for (int i4 = 0; i4 < 1; i4++) {
                        try {
                            back.getJSONObject(i4).getString("image_name");
                            this.imageSets.add(back);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (left.length() > 0) {
                    for (int i5 = 0; i5 < 1; i5++) {
                        try {
                            left.getJSONObject(i5).getString("image_name");
                            this.imageSets.add(left);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (backLeft.length() > 0) {
                    for (int i6 = 0; i6 < 1; i6++) {
                        try {
                            backLeft.getJSONObject(i6).getString("image_name");
                            this.imageSets.add(backLeft);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (backRight.length() > 0) {
                    for (int i7 = 0; i7 < 1; i7++) {
                        try {
                            backRight.getJSONObject(i7).getString("image_name");
                            this.imageSets.add(backRight);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (right.length() > 0) {
                    for (int i8 = 0; i8 < 1; i8++) {
                        try {
                            right.getJSONObject(i8).getString("image_name");
                            this.imageSets.add(right);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (frontRight.length() > 0) {
                    for (int i9 = 0; i9 < 1; i9++) {
                        try {
                            frontRight.getJSONObject(i9).getString("image_name");
                            this.imageSets.add(frontRight);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception e2) {
                return;
            }
        }
    }

    public TagFragment() {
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
