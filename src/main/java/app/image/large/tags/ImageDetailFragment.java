/*
 * Shows one image from the stored tags response with tappable tag icons over it. onCreateView
 * picks a layout from the screen diagonal, requests portrait, and parses the "tags_response"
 * preference through parseImageSet into imageSets. It then reads every entry of the first accepted
 * array into tagList, xAxes and yAxes, and keeps the last entry's name and size. Glide loads that
 * image into zoomImage, and if both size strings parse, CompatTagPositionTask is posted after
 * delayMs. The static showTagIcons draws one icon per xPositions entry into imageLayout, and each
 * icon's TagClickListener2 reads tagList and the position lists by that icon's index.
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
import android.widget.TextView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.image_large.SubSamplingImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.tagnote.ContextFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

// Tag detail image fragment
public class ImageDetailFragment extends ContextFragment {
        public String tagsResponse;
        public JSONObject responseJson;
        /**
         * Direction arrays accepted by parseImageSet, in response order; onCreateView makes a new
         * list before each parse.
         */
        public ArrayList<JSONArray> imageSets;
        public JSONArray currentSet;
        public View rootView, tagIcon;
        public SubSamplingImage zoomImage;
        public String imageHeight, imageWidth;
        /**
         * Each entry read from currentSet overwrites these, so after the loop they hold the last
         * entry's values and the image loaded is the last entry's image_name.
         */
        public String imageName, imageTags, xAxis, yAxis;
        public LayoutInflater inflater;
        public ArrayList<String> xAxes = new ArrayList<String>();
        public ArrayList<String> yAxes = new ArrayList<String>();
        /**
         * tagList, xPositions and yPositions are indexed together: the icon at index i sits at
         * xPositions[i], yPositions[i] and its click shows tagList[i], so their order must match
         * and tagList must be at least as long as xPositions.
         */
        public ArrayList<String> tagList = new ArrayList<String>();
        public ArrayList<Float> xPositions = new ArrayList<Float>();
        public ArrayList<Float> yPositions = new ArrayList<Float>();
        /**
         * tagX and tagY hold the rounded position of the last tag clicked, written by
         * TagClickListener2.
         */
        public int tagX, tagY, zoomLock = 0, zoomDelay = 1000;
        public int delayMs = 1000;
        public int tagsShown = 0;
        public FrameLayout imageLayout;
        public GcmSettingPrefs prefs;

        public ImageDetailFragment(){
                new JSONArray();
                new JSONArray();
                new JSONArray();
                new JSONArray();
                new JSONArray();
                new JSONArray();
                new JSONArray();
                new JSONArray();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                         Bundle savedInstanceState) {
//   Inflate appropriate view * Create and get view

                        Activity activity = getActivity();
                        double xSize = ScreenMetrics.getScreenDiagonal(activity);
                        int layoutId = R.layout.image_large_item;
                        // From 6.5 up to but not including 9 the large layout is used; otherwise a
                        // diagonal above 9 gets xlarge and the rest the default. For example 7.0
                        // gives image_large_item_large, 10.1 gives xlarge, and exactly 9.0 falls
                        // to the else branch where 9 > 9 is false, so it gets image_large_item.
                        if (xSize >= 6.5 && xSize < 9) {
                                layoutId = R.layout.image_large_item_large;

                                // Both branches request portrait, so only the layout depends on
                                // the diagonal.
                                int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                activity.setRequestedOrientation(orientation);
                        } else {
                                int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                activity.setRequestedOrientation(orientation);
                                layoutId = xSize > 9 ? R.layout.image_large_item_xlarge
                                                : R.layout.image_large_item;
                        }

                        // Inflated without a parent; the fragment framework attaches the returned
                        // view to the container itself.
                        rootView = inflater.inflate(layoutId, null);

                // Read the stored tags response
                        imageSets = new ArrayList<JSONArray>();
                        // These lists are fields, and a fragment instance can outlive its view, so
                        // without clearing, a second onCreateView would append a second copy of
                        // every tag.
                        xAxes.clear();
                        yAxes.clear();
                        tagList.clear();
                        xPositions.clear();
                        yPositions.clear();
                        prefs = new GcmSettingPrefs(getActivity());
                        tagsResponse = prefs.prefs.getString("tags_response", "");
                        try{
                                // If the stored text does not parse or has no "image_set" array,
                                // the exception is swallowed before parseImageSet runs and
                                // imageSets stays empty.
                                responseJson = new JSONObject(tagsResponse);
                                JSONArray imageSetJson = responseJson.getJSONArray("image_set");
                                // parseImageSet adds to imageSets, so the list has to be allocated
                                // first, as it is above.
                                parseImageSet(imageSetJson);
                        }catch (Exception e){

                        }
                final Handler handler = new Handler();

// Get and define view elements

                        RelativeLayout okIconLayout = (RelativeLayout)rootView.findViewById(R.id.ok_icon_layout);

                        // These ids must exist in all three layouts chosen above, since the views
                        // are used below without null checks.
                        zoomImage = (SubSamplingImage) rootView.findViewById(R.id.iv_description_pager);
                        TextView backIconView = (fontview)rootView.findViewById(R.id.back_icon);
                        imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);

                        final Animation myRotation = AnimationUtils.loadAnimation(getActivity(),
                              R.anim.picasso_animation);
                        // The resource's duration is replaced by 1000 ms before the animation
                        // starts on animation_img.
                        myRotation.setDuration(1000);
                        ImageView iv = (ImageView) rootView.findViewById(R.id.animation_img);
                        iv.startAnimation(myRotation);

                // Define event handlers

                // Define click listeners.
                        okIconLayout.setOnClickListener(new OpenLargeImageListener(this));

                        backIconView.setOnClickListener(new BackClickListener(this));
// Show first image
                ArrayList<String> tagArray = new ArrayList<String>();

                // With no accepted set an empty array is used, so no tag entries are read.
                // When every direction is non-empty, index 0 is "front".
                currentSet = imageSets.isEmpty() ? new JSONArray() : imageSets.get(0);
                tagArray.add(currentSet + "");
                tagArray.add(currentSet + "");
                // Entries are read in order; one missing image_name, image_xaxis, image_yaxis or
                // image_tags throws before the adds, so it contributes no tag while the other
                // entries still do.
                if ((currentSet).length() > 0) {
                        for (int i = 0; i < (currentSet).length(); i++) {
                                try {
                                        JSONObject jobj = (currentSet).getJSONObject(i);
                                        tagArray.add(jobj + "");
                                        // imageName is assigned before the other keys are read, so
                                        // an entry that fails later still replaces the previous
                                        // entry's name.
                                        imageName = jobj.getString("image_name");
                                        xAxis = jobj.getString("image_xaxis");
                                        yAxis = jobj.getString("image_yaxis");
                                        imageTags = jobj.getString("image_tags");
                                        tagList.add(imageTags);
                                        xAxes.add(xAxis);
                                        yAxes.add(yAxis);
                                        // Height and width are read after the adds, so an entry
                                        // without them still adds its tag but keeps the previous
                                        // entry's size values.
                                        imageHeight = jobj.getString("image_height");
                                        imageWidth = jobj.getString("image_width");
                                } catch (Exception e) {

                                }
                        }
                }

                zoomImage.setVisibility(View.VISIBLE);

                        // A placeholder shows while loading; DiskCacheStrategy.ALL keeps both the
                        // source data and the transformed result in Glide's disk cache.
                        Glide.with(getActivity()).load(imageName)
                                .placeholder(R.drawable.picaso_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(zoomImage);
                        String spWidth = imageWidth;
                        String spHeight = imageHeight;

                float xoffset;
                float yoffset;
                try {
                        // Both sizes must parse as floats for the positioning task to be posted.
                        // "1080" and "1920" pass, but a null or non-numeric width makes parseFloat
                        // throw, the catch skips the post, and that task never runs for this view.
                        xoffset = Float.parseFloat(spWidth);
                        yoffset = Float.parseFloat(spHeight);


                final Handler handler1 = new Handler();
                // The handler is bound to the thread running onCreateView, the main thread, and
                // runs the task delayMs (1000 ms) later.
                handler1.postDelayed(new CompatTagPositionTask(this), delayMs);

                } catch (Exception e) {
                }
                zoomImage.setOnTouchListener(new CompatZoomTouchListener(this));
                return rootView;
        }

        /**
         * Appends, for every entry of imageSet, each accepted direction array to imageSets in a
         * fixed key order: front, front left, back, left, back left, back right, right, front
         * right. A direction is accepted only when its first object has an image_name string. For
         * example, an entry whose front holds [A] and left holds [C], with every other direction
         * empty, adds front and then left, so left ends up at index 1.
         */
        public final void parseImageSet(JSONArray imageSet){
                try{
                        for(int i = 0;i<imageSet.length();i++){
                                JSONObject all = imageSet.getJSONObject(i);
                                // All eight keys are fetched before anything is added; if any is
                                // absent, getJSONArray throws, the outer catch ends the whole
                                // loop, and this entry and all later ones add nothing, while
                                // arrays from earlier entries stay.
                                JSONArray front = all.getJSONArray("front");
                                JSONArray frontLeft = all.getJSONArray("front left");
                                JSONArray back = all.getJSONArray("back");
                                JSONArray left = all.getJSONArray("left");
                                JSONArray backLeft = all.getJSONArray("back left");
                                JSONArray backRight = all.getJSONArray("back right");
                                JSONArray right = all.getJSONArray("right");
                                JSONArray frontRight = all.getJSONArray("front right");
                                if(front.length() > 0){
                                        // Runs once with j = 0, so only the first object is
                                        // checked; a failed check skips this direction and moves
                                        // to the next.
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = front.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        // The whole array is stored, so all its entries are
                                                        // read later, not just the one checked.
                                                        imageSets.add(front);
                                                }catch (Exception e){

                                                }
                                        }
                                } if(frontLeft.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = frontLeft.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(frontLeft);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                if(back.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = back.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(back);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                if(left.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = left.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(left);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                if(backLeft.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = backLeft.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(backLeft);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                if(backRight.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = backRight.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(backRight);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                if(right.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = right.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(right);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                                // front right is checked last, so it always follows the other
                                // accepted directions of the same entry.
                                if(frontRight.length() > 0){
                                        for(int j = 0;j<1;j++){
                                                try{
                                                        JSONObject all0 = frontRight.getJSONObject(j);
                                                        String myName = all0.getString("image_name");
                                                        imageSets.add(frontRight);
                                                }catch (Exception e){

                                                }
                                        }
                                }
                        }
                }catch (Exception e){

                }
        }

        // Tag Icon Display
        public static void showTagIcons(ImageDetailFragment myFragment)
        {

                int ctn = myFragment.imageLayout.getChildCount();
                int xPosSize = myFragment.xPositions.size();

                // On every call after the first, all children of imageLayout are removed first,
                // including views not added here, so redrawing does not stack duplicate icons.
                if (myFragment.tagsShown == 1) {
                        myFragment.imageLayout.removeAllViews();


                }
                myFragment.tagsShown = 1;
        // yPositions must have at least as many entries as xPositions, since both are read at
        // index i.
        for (int i = 0; i < myFragment.xPositions.size(); i++) {


                // The inflater is fetched again on each pass and stored on the fragment; each icon
                // is inflated without a parent and then added with its own params.
                myFragment. inflater = (LayoutInflater) myFragment.getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                myFragment.tagIcon = myFragment.inflater.inflate(R.layout.tag_icon_layout, null);
                fontview tagNote =(fontview)myFragment.tagIcon.findViewById(R.id.tag_note_icon);
                FrameLayout.LayoutParams tagLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Float positions become pixel margins through Math.round: 12.4 gives 12 and 12.5
                // gives 13; the x value sets the left margin and the y value the top margin.
                int tagLeftMargin = Math.round(myFragment.xPositions.get(i));
                int tagRightMargin = Math.round(myFragment.yPositions.get(i));
                tagLayoutParams.topMargin = tagRightMargin;
                tagLayoutParams.leftMargin = tagLeftMargin;
                myFragment.tagIcon.setLayoutParams(tagLayoutParams);
                // The index is stored as an Integer tag, which TagClickListener2 casts back to
                // find this icon's text and position.
                myFragment.tagIcon.setTag(i);
                myFragment.imageLayout.addView(myFragment.tagIcon, tagLayoutParams);

                // Each icon gets its own TagClickListener2, all pointing at the same fragment.
                myFragment.tagIcon.setOnClickListener(new TagClickListener2(myFragment));
        }

        }

}
