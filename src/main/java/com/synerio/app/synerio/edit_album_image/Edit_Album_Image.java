/*
 * Lets the user edit one album picture: it loads the picture and its tag markers from a JSON array
 * passed in the intent, then draws each marker as an icon on a FrameLayout over the image. Popups
 * let the user add, edit or remove markers, and the user can also retake the picture, update the
 * album on the server, or delete the picture. Marker text and coordinates live in index-aligned
 * ArrayLists that are mirrored as comma-joined strings in ImageSettingPrefs. startAlbumUpdate
 * sends those stored strings, not the lists, together with the Base64 of the first edited image
 * file. Both server calls run in AsyncTasks, which dismiss the shared LoadingDialog and then open
 * MainActivity_Company.
 */
package com.synerio.app.synerio.edit_album_image;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.resources2.util.NetworkUtils;
import app.camera.listeners.AlbumImageRefreshListener;
import app.camera.listeners.AlbumImageToggleListener;
import app.camera.listeners.ApplyAndDismissClickListener;
import app.camera.listeners.ClosePopupClickListener;
import app.camera.listeners.CropActivityListener;
import app.camera.listeners.DismissPopupClickListener;
import app.camera.listeners.EditImageActionListener;
import app.camera.listeners.FocusShowKeyboardListener;
import app.camera.listeners.FocusShowKeyboardListener2;
import app.camera.listeners.PositionRescaleTask;
import app.camera.listeners.SaveTextEditClickListener;
import app.camera.listeners.ShowKeyboardOnFocusListener;
import app.camera.listeners.TagNoteSubmitListener;
import app.camera.listeners.TagNoteTouchListener;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.camera.storage.ImageFileManager;
import app.ui.dialog.LoadingDialog;
import app.api.ApiClient;
import app.placeholder.Placeholder;
import app.http.JsonPostClient;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is held in public fields, which the static helpers below read and change through the
 * activity reference they are passed.
 */
public class Edit_Album_Image extends AppCompatActivity {

    /**
     * Glide loads this string; it is set from each array item in turn, so with several items the
     * last one read wins.
     */
    public String imageName;
    public fontview backIcon,okIcon,removeIcon,okIconNew;
    public ImageView albumImage;
    /**
     * Base64 of the picture file sent with the album update; it starts empty, loadImageAsBase64
     * fills it, and startAlbumUpdate resets it to empty when it is 10 characters or shorter.
     */
    public String imageBase64="";
    public String imageFileName,imageTags,imageHeight,imageWidth,albumId,imageType;
    public ImageSettingPrefs prefHelper;
    public Point touchPoint;
    public FrameLayout imageLayout;
    /**
     * Wait in milliseconds before PositionRescaleTask runs after the picture load starts.
     */
    public int delayMillis=1000;
    public View tagIconView;
    public LayoutInflater inflater;
    public RelativeLayout imageCropLayout,okIconLayout,deleteIconLayout;
    /**
     * imageXaxisList, imageYaxisList and tagList are index-aligned: entry i of each describes
     * marker i, and each marker view carries that i as its tag.
     */
    public ArrayList<String> imageXaxisList=new ArrayList<>();
    public ArrayList<String> imageYaxisList=new ArrayList<>();
    public ArrayList<String> tagList=new ArrayList<>();
    /**
     * Set to 0 until showTagIcons first runs and 1 after; at 1, the next call clears the old
     * marker views before redrawing.
     */
    public int layoutPopulated=0;
    /**
     * Persisted as "firstnotes" alongside the tags; removeTag saves it unchanged, since it is not
     * indexed with the markers.
     */
    public ArrayList<String> noteList =new ArrayList<>();
    public LoadingDialog loader;
    public JSONArray imageArray;
    public Placeholder cacheHelper;
    public Integer position;
    public ArrayList<File> imageFiles;
    public String updateSuccess;
    public View exitView;
    public AlertDialog deleteDialog;
    public GcmSettingPrefs userSession;
    /**
     * Form-encoded body built by deleteImage for DeleteImageTask.
     */
    public String deleteParams;
    public DeleteImageTask deleteTask;
    public Animation fadeAnimation;
    public ImageView animationImage;
    public ApiClient netHelper;
    public ImageFileManager fileHelper;
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor defaultPrefsEditor;
    /**
     * Marker position in whole pixels, recorded each time a tag popup opens.
     */
    public int popupX,popupY;
    /**
     * Text of the marker being edited; tagTextWatcher compares the edit field against it.
     */
    public String currentTag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.edit_album_image);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //initialize the classes and variables
        prefHelper =new ImageSettingPrefs(Edit_Album_Image.this);
        netHelper=new ApiClient ();
        loader=new LoadingDialog(this);
        cacheHelper=new Placeholder();
        userSession =new GcmSettingPrefs(this);

        // The fade runs on a separate ImageView with a fixed 1000 ms duration and starts before
        // the controls below are wired.
        fadeAnimation= AnimationUtils.loadAnimation(Edit_Album_Image.this, R.anim.picasso_animation);
        fadeAnimation.setDuration(1000);
        animationImage=(ImageView)findViewById(R.id.animation_img);

        animationImage.startAnimation(fadeAnimation);

        backIcon=(fontview)findViewById(R.id.back_icon);
        albumImage=(ImageView)findViewById(R.id.imageView);
        imageLayout=(FrameLayout)findViewById(R.id.image_layout);
        okIconLayout=(RelativeLayout)findViewById(R.id.ok_icon_layout);
        deleteIconLayout=(RelativeLayout)findViewById(R.id.delete_icon_layout);
        imageCropLayout=(RelativeLayout)findViewById(R.id.image_crop_layout);

        //implements the click listener
        imageCropLayout.setOnClickListener(new CropActivityListener(this));
        deleteIconLayout.setOnClickListener(new AlbumImageToggleListener(this));
        okIconLayout.setOnClickListener(new AlbumImageRefreshListener(this));
        backIcon.setOnClickListener(new EditImageActionListener(this));
        // Retakes the picture: the camera screen labels its slot with this picture's angle, and a
        // picture saved there comes back through SaveEditImage (onStart).
        findViewById(R.id.image_camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the type is stored before the camera activity
                // is started.
                PreferenceManager.getDefaultSharedPreferences(Edit_Album_Image.this).edit()
                        .putString("image_type", imageType).commit();
                startActivity(new Intent(Edit_Album_Image.this, Edit_Image_Camera_Activity.class));
            }
        });

        //implements the touch listener to add tag in image
        albumImage.setOnTouchListener(new TagNoteTouchListener(this));

        // The picture list arrives as the JSON string extra "array"; a missing or malformed extra
        // ends in the empty catch, leaving the screen with no picture or markers.
        Intent i=getIntent();
        String imageArrayString=i.getStringExtra("array");
        position=i.getIntExtra("position",10);
        try {
            imageArray=new JSONArray(imageArrayString);
            //process to the load image.
            System.out.println(imageArray.toString(0));
            loadImagesFromJson(imageArray);

        }
        catch (Exception e){
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // defaultPrefs and defaultPrefsEditor are set here; loadImageAsBase64 and both tasks
            // use them, so they rely on onStart having run.
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Edit_Album_Image.this);
            defaultPrefsEditor =defaultPrefs.edit();
            String saveState=defaultPrefs.getString("SaveEditImage","");

            // On "yes", the picture is encoded and uploaded before the flag is cleared, because
            // loadImageAsBase64 reads the same flag to include the retaken picture; removing the
            // flag first would leave that file out.
            if (saveState.equals("yes")){
                loadImageAsBase64();
                startAlbumUpdate();
                defaultPrefsEditor.remove("SaveEditImage");
                defaultPrefsEditor.commit();

            }
        }
        catch (Exception e){}
    }



    /**
     * Reads every item into the shared fields and collects markers for items whose tags are
     * non-empty. It then loads the picture once and saves a local JPEG copy. An empty array does
     * nothing. Scalar fields are overwritten per item, so after the loop imageName, albumId,
     * imageType and the size hold the last values read.
     */
    public final void loadImagesFromJson(JSONArray imageArray) {
        try {
            if (imageArray.length()>0){
                for (int i=0;i<imageArray.length();i++)
                {
                    // Each item has its own try: a missing key or a non-numeric size skips the
                    // rest of that item, including its marker, while later items still load.
                    try {
                        JSONObject imageObject=imageArray.getJSONObject(i);
                        imageName=imageObject.getString("image_name");
                        imageXaxis=imageObject.getString("image_xaxis");
                        imageYaxis=imageObject.getString("image_yaxis");
                        imageTags=imageObject.getString("image_tags");
                        albumId=imageObject.getString("album_id");
                        imageType=imageObject.getString("image_type");
                        imageHeight=imageObject.getString("image_height");
                        imageWidth=imageObject.getString("image_width");
                        // The size is stored only when both parts are present; for example, width
                        // "1080" and height "720" become first_width 1080 and first_height 720,
                        // which are later sent with the album update.
                        if (!imageHeight.equals("")&&!imageWidth.equals("")){
                            prefHelper.editor.putInt("first_width", Integer.parseInt(imageWidth));
                            prefHelper.editor.commit();
                            prefHelper.editor.putInt("first_height", Integer.parseInt(imageHeight));
                            prefHelper.editor.commit();
                        }
                        // Marker x/y go into both the display lists and the persisted coordinate
                        // lists, which keeps all five lists aligned by index.
                        if (!imageTags.equals("")){
                            tagList.add(imageTags);
                            imageXaxisList.add(imageXaxis);
                            imageYaxisList.add(imageYaxis);
                            xCoordinateList.add(imageXaxis);
                            yCoordinateList.add(imageYaxis);
                        }
                    }
                    catch (Exception e){

                    }

                }
                albumImage.setVisibility(View.VISIBLE);
                // Glide fetches the picture as a Bitmap that is only written to disk; albumImage
                // itself is filled by showTagIcons.
                Glide.with(this).asBitmap().load(imageName).

                        into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                //load image and pass it to the save method
                                File mediaFile = getImageFile("EditImage");
                                saveImageToStorage(resource, mediaFile);

                            }

                            @Override
                            public void onLoadCleared(Drawable imagePlaceholder) {
                            }
                        });
                // The Handler is created on the main thread here, so PositionRescaleTask runs
                // there after delayMillis (1000 ms).
                new Handler().postDelayed(new PositionRescaleTask(this), delayMillis);


            }
        }
        catch (Exception e){


        }
    }


    /**
     * Returns a File named after the argument in the public Pictures/SocialMedia folder; for
     * example, "EditImage" gives .../Pictures/SocialMedia/EditImage.jpg. It creates the folder but
     * not the file. It returns null when the folder is missing and can't be made.
     */
    public static File getImageFile(String imageName) {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "SocialMedia");

        //create a new folder if it is not exist.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        File mediaFile;
        String mImageName= imageName + ".jpg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + mImageName);

        return mediaFile;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, truncating any existing file; every failure,
     * including a null file, is swallowed, so callers can't tell whether the save happened.
     */
    void saveImageToStorage(Bitmap bitmap, File mediaFile){

        FileOutputStream fileOutputStream;

        try{
            // Get the file output stream
            fileOutputStream = new FileOutputStream(mediaFile);
            // Compress the bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // Flush the output stream
            fileOutputStream.flush();
            // Close the output stream
            fileOutputStream.close();
        }catch (Exception e){
        }
    }





    //shows the Tags and Notes with position
    public final void showTagIcons() {

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so repeat
        // calls after a removal can be served from cache.
        Glide.with(Edit_Album_Image.this).load(imageName)
                .placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(albumImage);

        int childCount = imageLayout.getChildCount();
        int xListSize = imageXaxisList.size();
        // Clearing removes every child of imageLayout; the markers are then rebuilt from the
        // lists, which keeps each view's tag equal to its current index after a removal.
        if (layoutPopulated == 1) {
            imageLayout.removeAllViews();
        }
        layoutPopulated = 1;

        for (int i = 0; i < imageXaxisList.size(); i++) {

            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);

            fontview tagNoteIcon = (fontview) tagIconView.findViewById(R.id.tag_note_icon);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            String x = imageXaxisList.get(i);
            String y = imageYaxisList.get(i);
            // Coordinates become pixel margins from the layout's top-left and must be integer
            // strings; a value like "12.5" throws NumberFormatException, which this method does
            // not catch.
            params1.leftMargin = Integer.parseInt(x);
            params1.topMargin = Integer.parseInt(y);
            tagIconView.setLayoutParams(params1);
            // The index tag ties the view to its list entries; the click handler and removeTag
            // both read it.
            tagIconView.setTag(i);
            imageLayout.addView(tagIconView, params1);
            tagIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup uses the view's stored index at click time, so it sees whatever
                    // the lists hold then.
                    int position = (Integer) v.getTag();
                    String currentTag=tagList.get(position);
                    int currentX=Integer.parseInt(imageXaxisList.get(position));
                    int currentY=Integer.parseInt(imageYaxisList.get(position));
                    int roundedX=Math.round(currentX);
                    int roundedY=Math.round(currentY);

                    showUpdateTagNotePopup(Edit_Album_Image.this,v,currentTag,roundedX,roundedY);


                }
            });

        }

    }




    /**
     * Shows the save icon only while the edit text differs from currentTag; for example, editing
     * "Red" to "Red2" shows it, and changing it back to "Red" hides it again.
     */
    public final TextWatcher tagTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            String st=""+s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (currentTag.equals(s+"")){

                okIconNew.setVisibility(View.GONE);
            }
            else{

                okIconNew.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Opens the edit popup for an existing marker. The field is filled before the watcher is
     * attached, so the initial setText doesn't fire the watcher and the save icon starts hidden.
     */
    private void showUpdateTagNotePopup(final Edit_Album_Image mContext, View tagView, String currentTag, int xpos, int ypos) {
        final EditText tagEdit;

        // This must be set before the watcher is attached, because afterTextChanged compares the
        // field against it.
        mContext.currentTag=currentTag;
        // The image view's current on-screen size is captured now and handed to the save listener.
        int targetWidth=albumImage.getWidth();
        int targetHeight=albumImage.getHeight();


        popupX=Math.round(xpos);
        popupY=Math.round(ypos);
        int offsetX=Math.round(xpos);
        int offsetY=Math.round(ypos);

        RelativeLayout viewGroup = (RelativeLayout) mContext.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.edit_tag_note_popup, null);
        mContext.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);



        final PopupWindow popup = new PopupWindow(mContext);
        popup.setContentView(popupView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored with CENTER gravity and zero offsets, so the popup appears at the screen
        // centre, not at the marker.
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);


        tagEdit=(EditText)popupView.findViewById(R.id.tag_edit);
        okIconNew=(fontview)popupView.findViewById(R.id.ok_icon_new);
        okIconNew.setVisibility(View.GONE);
        removeIcon=(fontview)popupView.findViewById(R.id.remove);
        tagEdit.setText(currentTag);
        tagEdit.setFocusable(true);
        tagEdit.setEnabled(true);
        tagEdit.setOnFocusChangeListener(new FocusShowKeyboardListener2(mContext, tagEdit));
        tagEdit.requestFocus();

        tagEdit.addTextChangedListener(tagTextWatcher);

        // The save listener receives the view size, the marker view, the field and the popup.
        okIconNew.setOnClickListener(new SaveTextEditClickListener(mContext,targetWidth,targetHeight,tagView,tagEdit,popup));

        removeIcon.setOnClickListener(new ApplyAndDismissClickListener(mContext,tagView,popup));


    }

    /**
     * Opens the popup for a new marker of the given type, rounding xpos/ypos to whole pixels; for
     * example, 120.6 becomes 121 in popupX.
     */
    public static void showTagNotePopup(Edit_Album_Image mContext, Edit_Album_Image context, Point point, float xpos, float ypos, String type) {
        int targetWidth=mContext.albumImage.getWidth();
        int targetHeight=mContext.albumImage.getHeight();

        mContext.popupX=Math.round(xpos);
        mContext.popupY=Math.round(ypos);

        RelativeLayout viewGroup = (RelativeLayout) mContext.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.tag_note_insertpopup, null);
        mContext.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        final PopupWindow popup = new PopupWindow(mContext);
        popup.setContentView(popupView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        mContext.okIcon=(fontview)popupView.findViewById(R.id.ok_icon);
        EditText tagEdit=(EditText)popupView.findViewById(R.id.editText1);
        EditText noteEdit=(EditText)popupView.findViewById(R.id.write_note);
        // The first two focus requests happen before any listener is attached; the later ones fire
        // the listeners, and the last request, on noteEdit, decides where focus ends.
        tagEdit.requestFocus();
        tagEdit.setEnabled(true);
        noteEdit.requestFocus();
        noteEdit.setEnabled(true);
        tagEdit.setOnFocusChangeListener(new ShowKeyboardOnFocusListener(mContext, tagEdit));
        tagEdit.requestFocus();
        noteEdit.setOnFocusChangeListener(new FocusShowKeyboardListener(mContext, tagEdit, noteEdit));
        noteEdit.requestFocus();

        //show only the field for the chosen type
        if (type.equals("Tag")){
            tagEdit.setHint("Set Tag");
            noteEdit.setVisibility(View.GONE);
        }
        else if (type.equals("Note")){
            noteEdit.setHint("Write Note");
            tagEdit.setVisibility(View.GONE);
        }

        // The submit listener receives the type and both fields, whichever of them is visible.
        mContext.okIcon.setOnClickListener(new TagNoteSubmitListener(mContext,type,tagEdit,targetWidth,targetHeight,popup,noteEdit));
    }

    /**
     * Deletes marker i, where i is the view's tag, from all five aligned lists. It then writes
     * tags, notes and coordinates back to prefs and redraws, so the remaining views get fresh
     * indexes. Any failure is swallowed.
     */
    public static void removeTag(Edit_Album_Image context,View tagView){
        try {
            // Unboxing to a primitive int makes the remove calls below remove by index rather than
            // by value.
            int position=(int)tagView.getTag();
            context.tagList.remove(position);
            context.imageXaxisList.remove(position);
            context.imageYaxisList.remove(position);
            context.xCoordinateList.remove(position);
            context.yCoordinateList.remove(position);
            context.saveFirstTags(context.tagList);
            context.saveFirstNotes(context.noteList);
            context.saveXCoordinates();
            context.saveYCoordinates(context.yCoordinateList);
            context.showTagIcons();
        }
        catch (Exception e){

        }
    }


    /**
     * The order matters, because startAlbumUpdate sends whatever imageBase64 and imageFileName
     * hold when it runs.
     */
    public static void saveAlbumChanges(Edit_Album_Image context) {
        // As after the camera's save (onStart): the edited picture, if any, goes up with the tags.
        context.loadImageAsBase64();
        context.startAlbumUpdate();
    }

    /**
     * Sends the album update only when online. Markers come from the comma-joined strings in
     * prefs, not from the in-memory lists, so list changes reach the server only after the save
     * methods have written them.
     */
    public final void startAlbumUpdate() {
        if (NetworkUtils.isConnected(Edit_Album_Image.this)){
            savedTags=prefHelper.prefs.getString("firsttags","");
            savedNotes=prefHelper.prefs.getString("firstnotes","");
            savedXCoordinates=prefHelper.prefs.getString("x_cordinates","");
            savedYCoordinates=prefHelper.prefs.getString("y_cordinates","");
            // The size defaults to 0 when no item supplied both width and height.
            firstWidth=prefHelper.prefs.getInt("first_width",0);
            firstHeight=prefHelper.prefs.getInt("first_height",0);

            try {
                // Anything 10 characters or shorter counts as no picture and is sent as an empty
                // string.
                if (imageBase64.length()>10){
                    //keep the encoded image
                }
                else{
                    imageBase64="";
                }
            }
            catch (Exception e){

            }
            // The loader is dismissed in UpdateAlbumTask.onPostExecute.
            loader.show();


            // A new task is created each time, because an AsyncTask instance can be executed only
            // once.
            updateTask=new UpdateAlbumTask();
            updateTask.execute("");


        }
        else{
            Toast.makeText(Edit_Album_Image.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Persisted coordinate lists; they are filled and trimmed together with imageXaxisList and
     * imageYaxisList, which drive the drawing.
     */
    public ArrayList<String> xCoordinateList =new ArrayList<>();
    public ArrayList<String> yCoordinateList =new ArrayList<>();
    public ArrayList<Float> xFloats =new ArrayList<>();
    public ArrayList<Float> yFloats =new ArrayList<>();

    /**
     * Values read from prefs by startAlbumUpdate and passed to UpdateAlbumTask.
     */
    public String savedTags,savedNotes;
    public String savedXCoordinates;
    /**
     * imageXaxis and imageYaxis hold the coordinates of the item currently being read in
     * loadImagesFromJson.
     */
    public String savedYCoordinates,imageXaxis,imageYaxis;
    public int firstWidth,firstHeight;
    public UpdateAlbumTask updateTask;

    /**
     * Picks the first file from ImageFileManager's edit list, with the camera's picture appended
     * when flagged. It keeps the file's name in imageFileName and its bytes as Base64 in
     * imageBase64. With no file, both fields keep their earlier values.
     */
    public final void loadImageAsBase64() {

        try {
            // fileHelper is created here and later used by deleteAppFolders; onStart and
            // saveAlbumChanges both run this method before startAlbumUpdate.
            imageFiles=new ArrayList<>();
            fileHelper=new ImageFileManager();
            imageFiles=fileHelper.collectEditFiles();
            // Back from the camera's save (SaveEditImage), the retaken picture is its
            // Pictures/MyCameraApp/First/first_image.jpg, after any edited one.
            if (defaultPrefs.getString("SaveEditImage","").equals("yes")){
                fileHelper.collectJpgs(imageFiles,"/Pictures/MyCameraApp/First");
            }
            String imageFileList=""+imageFiles;
            String imageFilePath=""+imageFiles.get(0);
            File file=imageFiles.get(0);
            String fileWithExt=""+file;
            // The name is the text after the last "/"; for example, "/a/b/photo.jpg" gives
            // "photo.jpg". An empty list throws at get(0) and is caught, leaving the old name.
            imageFileName=(fileWithExt).substring((fileWithExt).lastIndexOf("/") + 1);

        }
        catch (Exception e){}
        if (imageFiles!=null&&imageFiles.size()>0){
            File file=imageFiles.get(0);
            String filePath=""+file;
            if (file.exists()){
                InputStream inputStream=null;
                try {
                    inputStream=new FileInputStream(filePath);
                    // Reads in 8 KB chunks into memory until read returns -1; a read error midway
                    // keeps the bytes read so far.
                    byte[] buffer=new byte[8192];
                    int bytesRead;
                    ByteArrayOutputStream output=new ByteArrayOutputStream();

                    try {
                        while ((bytesRead=inputStream.read(buffer))!=-1){
                            output.write(buffer,0,bytesRead);
                        }
                    }
                    catch (IOException e){
                        e.printStackTrace();
                    }
                    byte[] bytes=output.toByteArray();
                    // Base64.DEFAULT output includes line breaks, and the string is sent in that
                    // form.
                    imageBase64=Base64.encodeToString(bytes, Base64.DEFAULT);
                    inputStream.close();
                }
                catch (Exception e){}
            }
        }

    }
    /**
     * Joins xCoordinateList with commas and stores the result as "x_cordinates"; for example,
     * ["12","40"] becomes "12,40", and an empty list stores "". Items are not escaped, so a comma
     * inside an item would read as a separator.
     */
    public final void saveXCoordinates(){
        String xValues="";
        for (int i=0;i<xCoordinateList.size();i++){
            xValues=xValues+xCoordinateList.get(i)+",";
        }
        // Every item adds a trailing comma, so any non-empty result ends with one, which is
        // dropped here.
        if (xValues.length()>0&&xValues.contains(",")){
            xValues=xValues.substring(0,xValues.length()-1);
        }
        prefHelper.editor.putString("x_cordinates",xValues);
        prefHelper.editor.commit();

    }
    /**
     * Same join for y, but over the list passed in, stored as "y_cordinates".
     */
    public final void saveYCoordinates(ArrayList<String> yCoordinateList){
        String yValues="";
        for (int i=0;i<yCoordinateList.size();i++){
            yValues=yValues+yCoordinateList.get(i)+",";
        }
        if (yValues.length()>0&&yValues.contains(",")){
            yValues=yValues.substring(0,yValues.length()-1);
        }
        prefHelper.editor.putString("y_cordinates",yValues);
        prefHelper.editor.commit();


    }

    /**
     * Joins the notes the same way and stores them as "firstnotes".
     */
    public final void saveFirstNotes(ArrayList<String> noteList) {
        String notes="";
        for (int i=0;i<noteList.size();i++){
            notes=notes+noteList.get(i)+",";
        }
        if (notes.length()>0&&notes.contains(",")){
            notes=notes.substring(0,notes.length()-1);
        }
        prefHelper.editor.putString("firstnotes",notes);
        prefHelper.editor.commit();

    }
    /**
     * Joins the tags and stores them as "firsttags"; for example, ["Red","Blue"] becomes
     * "Red,Blue".
     */
    public final void saveFirstTags(ArrayList<String> tagList) {
        String xValues="";
        for (int i=0;i<tagList.size();i++){
            xValues=xValues+tagList.get(i)+",";
        }
        if (xValues.length()>0&&xValues.contains(",")){
            xValues=xValues.substring(0,xValues.length()-1);
        }

        prefHelper.editor.putString("firsttags",xValues);
        prefHelper.editor.commit();

    }
    /**
     * Posts the album update off the main thread and handles the reply back on it.
     */
    public class UpdateAlbumTask extends AsyncTask<String,Void,String> {
        public String result="";

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... params) {


            // Reads the activity fields at run time, in the background; startAlbumUpdate sets them
            // just before execute.
            result=  netHelper.updateAlbum ( ApiUrls.editAlbumUrl, albumId, imageFileName,imageBase64, savedTags,savedNotes,
                    savedXCoordinates, savedYCoordinates, firstHeight, firstWidth,imageType);
            return  result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loader is dismissed first, so every outcome, including the caught failures
            // below, closes it.
            loader.dialog.dismiss();
            try {
                // A reply containing "DOCTYPE" (an HTML page) or "JSONException" is treated as a
                // failure. A null reply throws here, and the outer catch skips the cleanup and
                // navigation.
                if (result.contains("DOCTYPE")){
                    Toast.makeText(Edit_Album_Image.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
                else if (result.contains("JSONException")){
                    Toast.makeText(Edit_Album_Image.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
                else{
                    try {

                        JSONObject updateSuccessResponse=new JSONObject(result);
                        updateSuccessResponse.toString();
                        // Without "success" in the reply, updateSuccess keeps its earlier value;
                        // while it is still null, equals throws into the outer catch and skips the
                        // cleanup and navigation.
                        if (updateSuccessResponse.has("success")){
                            updateSuccess=updateSuccessResponse.getString("success");
                        }

                        if (updateSuccess.equals("1")){
                            // Records the success in the default prefs under "album_update".
                            defaultPrefsEditor.putString("album_update","true");
                            defaultPrefsEditor.commit();
                            Toast.makeText(Edit_Album_Image.this,
                                    getResources().getString(R.string.album_update_success), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(Edit_Album_Image.this,
                                    getResources().getString(R.string.error_unable_to_update), Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Whatever the reply said, the local picture folders are deleted and
                // MainActivity_Company is opened; this activity is not finished.
                deleteAppFolders(Edit_Album_Image.this);
                Intent i=new Intent(Edit_Album_Image.this,MainActivity_Company.class);
                Edit_Album_Image.this.startActivity(i);

            }
            catch (Exception e){}

        }
    }


    /**
     * Removes the SocialMedia folder, which getImageFile also uses, and the EditImages folder
     * under external-storage Pictures. It relies on fileHelper, which loadImageAsBase64 creates.
     */
    public static void deleteAppFolders(Edit_Album_Image context) {

        File socialMediaFolder=new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/SocialMedia");
        context.fileHelper.deleteRecursively(socialMediaFolder);

        File editImageFolder=new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/EditImages");
        context.fileHelper.deleteRecursively(editImageFolder);


    }

    /**
     * Builds and shows the confirm-delete dialog, storing the view in exitView and the dialog in
     * deleteDialog on the activity.
     */
    public static void showDeleteDialog(Edit_Album_Image context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = context.getLayoutInflater();
                final Typeface boldface;

                // The condition amounts to diagonal > 6.5; for example, 7.0 or 10.1 inches get the
                // large layout, while 6.5 or 5.5 get the normal one.
                double fixedDiagonal=ScreenMetrics.getScreenDiagonal(context);
                //condition to identify large screens
                if ((fixedDiagonal > 6.5 && fixedDiagonal < 9) || fixedDiagonal >=9) {
                    context.exitView = inflater.inflate(R.layout.exit_from_sps_large, null);

                } else {
                    context.exitView = inflater.inflate(R.layout.exit_from_sps, null);

                }
                builder.setView(context.exitView);

                context.deleteDialog = builder.create();
                context.deleteDialog.setCanceledOnTouchOutside(true);
                // The window exists after create(), so its animation can be set before show().
                context.deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // The font is loaded from assets each time the dialog opens; a missing asset
                // throws out of this method.
                boldface=Typeface.createFromAsset(context.getAssets(), "QTDoghausLight Regular.ttf");

                TextView exitverify = (TextView) context.exitView.findViewById(R.id.exit_text);
                exitverify.setText(context.getResources().getString(R.string.want_to_delete_image));

                TextView yes = (TextView) context.exitView.findViewById(R.id.yes_txt);
                TextView no = (TextView) context.exitView.findViewById(R.id.no_txt);

                TextView titleText = (TextView) context.exitView.findViewById(R.id.title);
                titleText.setText(context.getResources().getString(R.string.delete_image));

                titleText.setTypeface(boldface,Typeface.BOLD);

                //implements the onClick function
                yes.setOnClickListener(new ClosePopupClickListener(context));
                no.setOnClickListener(new DismissPopupClickListener(context));

                context.deleteDialog.show();


    }

    /**
     * Asks the server to delete the picture when online, identified by user, album and picture
     * type.
     */
    public static void deleteImage(Edit_Album_Image context) {
        if (NetworkUtils.isConnected(context)){
            context.loader.show();
            try {
                // Only image_type is URL-encoded, while user_id and album_id go in as they are;
                // for example, the type "front view" becomes "front+view".
                context.deleteParams="user_id="+context.userSession.prefs.getString("user_id","")+"&album_id="+context.albumId
                        + "&image_type="+ URLEncoder.encode(context.imageType,StandardCharsets.UTF_8.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // context.new creates the inner task bound to this activity, so its onPostExecute can
            // use the activity's loader and prefs.
            context.deleteTask=context.new DeleteImageTask(ApiUrls.deleteImageUrl,context.deleteParams);
            context.deleteTask.execute();
        }
        else{
            Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Raw AsyncTask: the params and result are plain Objects, and the result is the reply String,
     * or null on failure.
     */
    public class DeleteImageTask  extends AsyncTask {

        public String url;
        public String postData;


        public DeleteImageTask(String url, String postData) {
            this.url = url;
            this.postData=postData;
        }



        @Override
        public Object doInBackground(Object[] params) {
            String response=null;
            try {
                JsonPostClient jsonClient = new JsonPostClient (url, postData);
                // Sends the body as a form post, matching the key=value&... format built in
                // deleteImage.
                jsonClient.headerName="content-type";
                jsonClient.headerValue="application/x-www-form-urlencoded";
                try {
                    response=jsonClient.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Null when the client could not be built or the send failed.
            return response;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The loader is dismissed first, whatever the outcome.
            loader.dialog.dismiss();
            String result =(String) o;
            try{
                // A null reply, or one missing "success" or "message", throws into the empty
                // catch, so no toast is shown and no navigation happens.
                JSONObject rootJson=new JSONObject(result);
                rootJson.toString();
                String success=rootJson.getString("success");
                String message=rootJson.getString("message");
                // Only "1" records "imageDelete" = "true"; in either case the server's message is
                // shown and MainActivity_Company opens.
                if (success.equals("1")){
                    Toast.makeText(Edit_Album_Image.this,message,Toast.LENGTH_SHORT).show();
                    defaultPrefsEditor.putString("imageDelete","true");
                    defaultPrefsEditor.commit();
                }
                else{
                    Toast.makeText(Edit_Album_Image.this,message,Toast.LENGTH_SHORT).show();
                }
                Intent i=new Intent(Edit_Album_Image.this,MainActivity_Company.class);
                Edit_Album_Image.this.startActivity(i);
            }
            catch (Exception e){

            }
        }
    }

}
