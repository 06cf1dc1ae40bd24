/*
 * Lets the user review up to eight captured camera pictures, create a remote album for them,
 * upload them one at a time, or hand them to another app through a share chooser. prepareImageData
 * fills a set of parallel lists (encoded bytes, names, positions, tags, notes, x and y).
 * createAlbum then posts the album form through AlbumCreateTask. When that reply reports success,
 * its album_id is stored and uploadNextImage starts a chain: each call copies the entry at
 * currentIndex into the per-image fields that ImageUploadTask posts, and each successful reply
 * marks a slot done, advances currentIndex and calls uploadNextImage again. When currentIndex
 * reaches the size of encodedImages, the image preferences are cleared and a feed screen is
 * opened. So prepareImageData must have filled encodedImages before the album reply arrives; if it
 * is empty, the chain finishes at once without uploading.
 */
package com.synerio.app.synerio.share_services;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.camera.storage.ImageFileManager;
import app.share.handlers.ShareConfirmDialogClick;
import app.share.handlers.ShareCancelClick;
import app.share.handlers.ShareActivityClick;
import app.share.handlers.ShareActivityClickAlt;
import app.share.handlers.ShareSubmitClick;
import app.share.handlers.ShareLinkClick;
import app.share.handlers.ShareStaticClick;
import app.share.handlers.ShareMapClick;
import app.share.handlers.ShareBackClick;
import app.share.handlers.ShareListScrollListener;
import app.share.handlers.ShareCancelDialogDismiss;
import app.share.handlers.ShareDialogDismissClick;
import app.share.handlers.ShareDialogDismissClickAlt;
import app.share.handlers.ShareImagesLoader;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.ui.dialog.LoadingDialog;
import app.api.ApiClient;
import app.database.ContactsDatabase;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public, and several are read or written by the static helpers below through the
 * self parameter, so they act as state shared across the whole share flow.
 */
public class Activity_Share_Services extends AppCompatActivity {
    public TextView headerTitle;
    public fontview backImage,rightFirst,rightSecond,rightThird,rightFourth,
            rightFifth,rightSixth,rightSeven,rightEight;
    public LinearLayout rightIconLayout,shareIconLayout,shareIconOnLayout,imagesLayout,locationLayout,blurLayout,
            secondLayout,thirdLayout  ;
    public ImageView imageFirst,imageSecond,imageThird,imageFourth,imageFifth,
            imageSixth,imageSeven,imageEight;
    public ProgressBar progressFirst,progressSecond,progressThird,progressFourth,progressFifth,
            progressSixth,progressSeven,progressEight  ;
    public AlbumCreateTask albumTask;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Pixel size read from image preferences in onCreate; 0 means unknown, and then empty strings
     * are sent as image_size and image_height.
     */
    public int firstWidth = 0, firstHeight = 0;
    public GridLayoutManager gridLayoutManager;
    public GcmSettingPrefs gcmSettings;
    public LoadingDialog loadingDialog;
    public View dialogView;
    public AlertDialog exitDialog,cancelDialog;
    /**
     * 0 makes onBackPressed show the discard dialog; any other value makes it go straight to the
     * feed screen.
     */
    public int exitStep = 0;
    /**
     * Asked for with request code 1 in AlbumCreateTask; onRequestPermissionsResult answers only
     * that code.
     */
    public String [] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Parallel lists read at the same index by uploadNextImage, so each needs an entry for every
     * index below encodedImages.size(). loadImageMeta appends to imagePositions and the four
     * metadata lists only for file names it recognises, and encodeImage appends only for files it
     * can open. So every file needs a known marker in its path and must be readable, or the
     * indexes drift apart.
     */
    public ArrayList<String> imagePositions = new ArrayList<>(),
            tagsList = new ArrayList<>(),
            notesList = new ArrayList<>(),
            xList = new ArrayList<>(),
            yList = new ArrayList<>(),
            encodedImages = new ArrayList<>(),
            imageNames = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageSettingPrefs imageSettings;
    public ApiClient apiClient;
    public ImageFileManager imageManager;
    public ArrayList<File> imageFiles = new ArrayList<>();
    public String toUserId,category,userId,albumUrl,albumId,userType;
    /**
     * Zero-based index of the image now being uploaded; it is sent as image_no and advanced only
     * after a reply with success "1".
     */
    public int currentIndex = 0;
    public EditText noteEdit,captionEdit;
    public String postNote,postCaption;
    /**
     * Per-image values copied from the lists by uploadNextImage (and also overwritten by
     * loadImageMeta) and read by ImageUploadTask on its worker thread when the post is built.
     */
    public String imageSize,imageHeight,imageName,imageType,imageNotes,imageTags,imageX,imageY,imageBase
           ,successFlag;
    public ImageUploadTask uploadTask;
    public ImageFileManager shareImageManager;
    /**
     * refreshImages only appends file Uris here, while shareImages clears it and refills it with
     * FileProvider content Uris.
     */
    public ArrayList<Uri> shareUris = new ArrayList<>();
    public ArrayList<File> shareFiles = new ArrayList<>();
    public boolean firstRun = true;
    public String fromSpCon;
    public int spareIndex,spareCount1 ,spareCount2,spareCount3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Picks the layout by physical screen diagonal: below 6.5 gives the default layout,
            // 6.5 up to but not including 9 gives the large one, and 9 or more gives the xlarge
            // one. For example, 7.0 selects activity_share_services_large. Portrait is forced in
            // every case.
            int contentView;
        // Keeps the display on while the user reviews or uploads; onPause and onStop clear the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            double double_val = ScreenMetrics.getScreenDiagonal(this);
            if (double_val >= 6.5 && double_val < 9) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                contentView = R.layout.activity_share_services_large;
            }
            else if (double_val >= 9) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                contentView = R.layout.activity_share_services_xlarge;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                contentView = R.layout.activity_share_services;
            }
        setContentView(contentView);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        apiClient = new ApiClient();
        imageManager = new ImageFileManager();
        imageFiles.clear();
        imageFiles = imageManager.collectCameraFiles();
        imageSettings = new ImageSettingPrefs(Activity_Share_Services.this);
        gcmSettings = new GcmSettingPrefs(Activity_Share_Services.this);
        userType = gcmSettings.prefs.getString("userType","");
        AnimationUtils.loadAnimation(Activity_Share_Services.this, R.anim.pulse);
        new ContactsDatabase(Activity_Share_Services.this);
        loadingDialog = new LoadingDialog(Activity_Share_Services.this);
        imagesLayout = (LinearLayout)findViewById(R.id.images_layout);
        imagesLayout.setOnClickListener(new ShareActivityClick(this));
        blurLayout = (LinearLayout)findViewById(R.id.blurr_layout);
        blurLayout.setOnClickListener(new ShareActivityClickAlt(this));
        noteEdit = (EditText) findViewById(R.id.note_edt);
        captionEdit = (EditText) findViewById(R.id.caption_edt);

        // add the captured .jpg files to the manager's list
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // Scans Pictures/MyCameraApp under external storage. listFiles returns null when that
        // directory is missing or is not a directory, which the null check covers. The ".jpg" test
        // is case-sensitive, so a name ending ".JPG" is skipped.
        File[] cameraFiles = new File(Environment.getExternalStorageDirectory()
                + File.separator + "/Pictures/MyCameraApp").listFiles();
        if (cameraFiles != null && cameraFiles.length > 0) {
            for (int i = 0; i < cameraFiles.length; i++) {
                if (cameraFiles[i].getName().endsWith(".jpg")) {
                    File file = cameraFiles[i];
                    imageManager.cameraFiles.add(file);
                }
            }
        }
        // From here on imageFiles is the same list object as the manager's cameraFiles, so later
        // changes to either are seen through both.
        imageFiles = imageManager.cameraFiles;

        rightIconLayout = (LinearLayout)findViewById(R.id.right_icon);
        shareIconLayout = (LinearLayout)findViewById(R.id.share_icon);
        shareIconOnLayout = (LinearLayout)findViewById(R.id.share_icon_on);
        locationLayout = (LinearLayout)findViewById(R.id.location_layout);
        rightIconLayout.setOnClickListener(new ShareSubmitClick(this));
        shareIconLayout.setOnClickListener(new ShareLinkClick(this));
        shareIconOnLayout.setOnClickListener(new ShareStaticClick(this));
        locationLayout.setOnClickListener(new ShareMapClick(this));
        TextView companyName = (TextView) findViewById(R.id.company_name);
        TextView locationName = (TextView) findViewById(R.id.location_name);
        // Example: a stored first_width of 1080 with a first_height of 1920 gives imageSize "1080"
        // and imageHeight "1920"; a missing width gives 0 and both become empty.
        firstWidth = imageSettings.prefs.getInt("first_width",0);
        firstHeight = imageSettings.prefs.getInt("first_height",0);

        if (firstWidth == 0){
            imageSize = "";
            imageHeight = "";
        }else {
            imageSize = String.valueOf(firstWidth);
            imageHeight = String.valueOf(firstHeight);
        }
        headerTitle = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);
        Typeface headerFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(headerFont,Typeface.BOLD);

        backImage.setOnClickListener(new ShareBackClick(this));
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // Three equal columns laid out top to bottom.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new ShareListScrollListener(this));

        secondLayout = (LinearLayout)findViewById(R.id.second_layout);
        thirdLayout = (LinearLayout)findViewById(R.id.third_layout);

        imageFiles.size();

        // Shows only as many thumbnail rows as the file count needs: fewer than 4 files hide rows
        // two and three, and 4 to 6 files show row two only. With 7 or more files both keep the
        // visibility set in the layout. For example, 5 files leave row two visible and row three
        // gone.
        if (imageFiles.size() < 4){
            secondLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        }else if (imageFiles.size()>3 && imageFiles.size()<7){
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.GONE);
        }

        // image views
        imageFirst = (ImageView) findViewById(R.id.image_first);
        imageSecond = (ImageView) findViewById(R.id.image_second);

        imageThird = (ImageView) findViewById(R.id.image_third);
        imageFourth = (ImageView) findViewById(R.id.image_fourth);

        imageFifth = (ImageView) findViewById(R.id.image_fifth);
        imageSixth = (ImageView) findViewById(R.id.image_sixth);

        imageSeven = (ImageView) findViewById(R.id.image_seven);
        imageEight = (ImageView) findViewById(R.id.image_eight);
        imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSeven.setScaleType(ImageView.ScaleType.FIT_XY);
        imageEight.setScaleType(ImageView.ScaleType.FIT_XY);

        progressFirst = (ProgressBar)findViewById(R.id.progress_first);
        progressSecond = (ProgressBar)findViewById(R.id.progress_second);
        progressThird = (ProgressBar)findViewById(R.id.progress_third);
        progressFourth = (ProgressBar)findViewById(R.id.progress_fourth);
        progressFifth = (ProgressBar)findViewById(R.id.progress_fifth);
        progressSixth = (ProgressBar)findViewById(R.id.progress_sixth);
        progressSeven = (ProgressBar)findViewById(R.id.progress_seven);
        progressEight = (ProgressBar)findViewById(R.id.progress_eight);
        // Every slot starts with its spinner and its check mark hidden. uploadNextImage shows the
        // spinners, and showUploadDone swaps one spinner for its check mark.
        progressFirst.setVisibility(View.GONE);
        progressSecond.setVisibility(View.GONE);
        progressThird.setVisibility(View.GONE);
        progressFourth.setVisibility(View.GONE);
        progressFifth.setVisibility(View.GONE);
        progressSixth.setVisibility(View.GONE);
        progressSeven.setVisibility(View.GONE);
        progressEight.setVisibility(View.GONE);

        rightFirst = (fontview) findViewById(R.id.right_first);
        rightSecond = (fontview) findViewById(R.id.right_second);
        rightThird = (fontview) findViewById(R.id.right_third);
        rightFourth = (fontview) findViewById(R.id.right_fourth);
        rightFifth = (fontview) findViewById(R.id.right_fifth);
        rightSixth = (fontview) findViewById(R.id.right_sixth);
        rightSeven = (fontview) findViewById(R.id.right_seven);
        rightEight = (fontview) findViewById(R.id.right_eight);
        rightFirst.setVisibility(View.GONE);
        rightSecond.setVisibility(View.GONE);
        rightThird.setVisibility(View.GONE);
        rightFourth.setVisibility(View.GONE);
        rightFifth.setVisibility(View.GONE);
        rightSixth.setVisibility(View.GONE);
        rightSeven.setVisibility(View.GONE);
        rightEight.setVisibility(View.GONE);
        // The Handler is bound to the main thread's looper here, so the loader runs on the UI
        // thread at least 500 ms after onCreate returns. The preference reads below therefore
        // always happen before it runs.
        new Handler().postDelayed(new ShareImagesLoader(this), 500);

        // toUserId may later be replaced in createAlbum, depending on fromSpCon and userType.
        toUserId = prefs.getString("to_id","");
        category = prefs.getString("category","");
        fromSpCon = prefs.getString("from_sp_con","");
        userId = gcmSettings.prefs.getString("user_id","");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
       // With exitStep 0, a confirm dialog is built each time back is pressed instead of leaving;
       // the yes and no views get the cancel and dismiss handlers.
       if (exitStep == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Share_Services.this);
            LayoutInflater inflater = getLayoutInflater();
        double double_val = ScreenMetrics.getScreenDiagonal(this);
           int dialogLayout;
        // Uses a strict "> 6.5", unlike onCreate, so a diagonal of exactly 6.5 gets the default
        // dialog layout here.
        if (double_val > 6.5 && double_val < 9) {
            dialogLayout = R.layout.exit_from_sps_large;
        }
        else if (double_val >= 9) {
            dialogLayout = R.layout.exit_from_sps_xlarge;
        } else {
            dialogLayout = R.layout.exit_from_sps;
        }
            View dialogView = inflater.inflate(dialogLayout, null);
            // Kept on the activity so the view of the most recent dialog stays reachable after
            // this method returns; each press replaces it.
            this.dialogView = dialogView;
            builder.setView(dialogView);
            exitDialog = builder.create();
            exitDialog.setCanceledOnTouchOutside(true);
            exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            Typeface regularFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

            TextView yesTxt = (TextView) dialogView.findViewById(R.id.yes_txt);
            TextView noTxt = (TextView) dialogView.findViewById(R.id.no_txt);
            TextView exitText = (TextView) dialogView.findViewById(R.id.exit_text);

            exitText.setText(getResources().getString(R.string.discard_sps));
            TextView commentTxt = (TextView) dialogView.findViewById(R.id.title);
            commentTxt.setTypeface(regularFont, Typeface.BOLD);

            yesTxt.setOnClickListener(new ShareCancelClick(this));
            noTxt.setOnClickListener(new ShareCancelDialogDismiss(this));
            exitDialog.show();
        }else {
           Intent intent;
           // userType "1" leads to MyCustomer_Activity and any other value, empty included, leads
           // to MainActivity_Company. The same rule is used when all uploads finish.
           String userType = gcmSettings.prefs.getString("userType","");
           if (userType.equals("1")){
               intent = new Intent(Activity_Share_Services.this,MyCustomer_Activity.class);
           }else {
               intent = new Intent(Activity_Share_Services.this,MainActivity_Company.class);
           }
           // addNextIntentWithParentStack puts the target's declared parent activities under it,
           // so back from the feed screen walks that chain instead of returning here.
           TaskStackBuilder.create(Activity_Share_Services.this)
                   .addNextIntentWithParentStack(intent)
                   .startActivities();
       }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the closing animation pair used when this screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        try {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
        }
    }

    @Override
    public void onStop () {
        super.onStop();
        try {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
        }
    }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // check for permissions
            switch (requestCode) {
                // Code 1 is the one AlbumCreateTask uses. Only the first result is checked, which
                // matches the single permission asked for; if it is denied, refreshImages is
                // skipped but the uploads already started still go on.
                case 1:
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        refreshImages();
                    }
                    break;
            }
        }

    /**
     * Builds file-scheme Uris from a fresh collection of camera files and appends them to
     * shareUris without clearing it, so repeated calls collect duplicates. It then passes the
     * camera app directory to deleteRecursively.
     */
    public final void refreshImages() {
        shareImageManager = new ImageFileManager();
        shareFiles = shareImageManager.collectCameraFiles();
        for (int i= 0; i<shareFiles.size();i++){
            // Concatenating with "" turns the File into its path string, so the new File names the
            // same path.
            File imgFile = new File(shareFiles.get(i) + "");
            Uri uri = Uri.fromFile(imgFile);
            shareUris.add(uri);

        }
        File dir = shareImageManager.getCameraAppDir();
        shareImageManager.deleteRecursively(dir);
    }

    /**
     * Posts the album form off the main thread and, on success, starts the per-image upload chain
     * on the main thread.
     */
    public class AlbumCreateTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String body;

        @Override
        public String doInBackground(Void... params) {
            String result = null;
            JsonPostClient client;
            try {
                client = new JsonPostClient(url, body);
                // The body is an already-joined key=value string from createAlbum, so the form
                // content type is set before send.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                result = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception em){
            em.printStackTrace();
        }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loading dialog shown in createAlbum is dismissed first, whatever the result.
            loadingDialog.dialog.dismiss();
            try {
                // A null result or an HTML page is a failure: the three action buttons hidden in
                // createAlbum come back so the user can retry, and a toast is shown.
                if (result == null || result.contains("DOCTYPE")){
                    rightIconLayout.setVisibility(View.VISIBLE);
                    shareIconLayout.setVisibility(View.VISIBLE);
                    shareIconOnLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(Activity_Share_Services.this,getResources().
                            getString(R.string.something_went),
                            Toast.LENGTH_SHORT).show();
                }else {
                    JSONObject jsonResponse = new JSONObject(result);
                    jsonResponse.toString();
                    // getString throws JSONException when "success" or, later, "album_id" is
                    // missing. The empty catch at the end swallows it, so the buttons stay hidden
                    // and no toast appears.
                    String success = jsonResponse.getString("success");
                    if (success.equals("1")) {

                        // requestPermissions is asynchronous, so uploadNextImage below runs before
                        // the user answers; refreshImages then runs later from
                        // onRequestPermissionsResult, and only if the permission is granted.
                        if (!NetworkUtils.hasPermissions(Activity_Share_Services.this, permissions)) {

                            ActivityCompat.requestPermissions(Activity_Share_Services.this, permissions, 1);

                        } else {
                            refreshImages();

                        }
                        // albumId is read before the chain starts because every image post carries
                        // it.
                        albumId = jsonResponse.getString("album_id");
                        uploadNextImage();
                    }else {
                        // success other than "1" restores the buttons and shows the same generic
                        // toast as a transport failure.
                        rightIconLayout.setVisibility(View.VISIBLE);
                        shareIconLayout.setVisibility(View.VISIBLE);
                        shareIconOnLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(Activity_Share_Services.this,
                                getResources().getString(R.string.something_went)
                                ,Toast.LENGTH_SHORT).show();
                    }
                }


            } catch (Exception e) {
            }
        }

        public AlbumCreateTask(String url,String body) {
            this.url = url;
            this.body = body;
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void uploadNextImage() {
        if (currentIndex < encodedImages.size()) {
            // Without a connection nothing happens: no task starts, currentIndex stays put, and
            // the chain stops with no message.
            if (NetworkUtils.isConnected(Activity_Share_Services.this)) {
                // Reads all seven lists at the same index. A list shorter than encodedImages
                // throws IndexOutOfBoundsException here.
                imageName =imageNames.get(currentIndex);
                imageBase = encodedImages.get(currentIndex);
                imageType = imagePositions.get(currentIndex);
                imageTags = tagsList.get(currentIndex);
                imageNotes = notesList.get(currentIndex);
                imageX = xList.get(currentIndex);
                imageY = yList.get(currentIndex);
                // Shows the first N spinners, where N is the number of files from 1 to 8. For
                // example, 3 files show the first three; with more than 8 files none are shown.
                if (imageFiles.size() == 1){
                    progressFirst.setVisibility(View.VISIBLE);
                }else if (imageFiles.size() == 2){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);}
                else if (imageFiles.size() == 3){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);}
                else if (imageFiles.size() == 4){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);
                    progressFourth.setVisibility(View.VISIBLE);
                }
                else if (imageFiles.size() == 5){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);
                    progressFourth.setVisibility(View.VISIBLE);
                    progressFifth.setVisibility(View.VISIBLE);
                }
                else if (imageFiles.size() == 6){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);
                    progressFourth.setVisibility(View.VISIBLE);
                    progressFifth.setVisibility(View.VISIBLE);
                    progressSixth.setVisibility(View.VISIBLE);
                }
                else if (imageFiles.size() == 7){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);
                    progressFourth.setVisibility(View.VISIBLE);
                    progressFifth.setVisibility(View.VISIBLE);
                    progressSixth.setVisibility(View.VISIBLE);
                    progressSeven.setVisibility(View.VISIBLE);
                }
                else if (imageFiles.size() == 8){
                    progressFirst.setVisibility(View.VISIBLE);
                    progressSecond.setVisibility(View.VISIBLE);
                    progressThird.setVisibility(View.VISIBLE);
                    progressFourth.setVisibility(View.VISIBLE);
                    progressFifth.setVisibility(View.VISIBLE);
                    progressSixth.setVisibility(View.VISIBLE);
                    progressSeven.setVisibility(View.VISIBLE);
                    progressEight.setVisibility(View.VISIBLE);
                }
                // A new task is made for every image because an AsyncTask instance can be executed
                // only once. The parameter passed is ignored by doInBackground.
                uploadTask = new ImageUploadTask();
                uploadTask.execute("");
            }
        }else {
            // all images uploaded
            Intent intent;
            // The stored image preferences are cleared on both paths before leaving, so a later
            // visit starts without this post's tags, notes or sizes.
            String userType = gcmSettings.prefs.getString("userType","");
            if (userType.equals("1")){
                imageSettings.clearAll();
                 intent = new Intent(Activity_Share_Services.this,MyCustomer_Activity.class);
            }else {
                imageSettings.clearAll();
                 intent = new Intent(Activity_Share_Services.this,MainActivity_Company.class);
            }
            TaskStackBuilder.create(Activity_Share_Services.this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        }
    }

    /**
     * Finds the image's slot from a marker in its full path and appends a position label and that
     * slot's tags, notes and coordinates from image preferences. The markers are checked in a
     * fixed order, and the first one contained in the path wins. For example,
     * ".../second_image.jpg" gives "Front Left" with the Secondtags, Secondnotes and second_x/y
     * keys. Missing keys give empty strings.
     */
    public final void loadImageMeta(File image) {
        String imagePath = ""+image;
        if (image.toString().contains("first_image")){
            imagePositions.add("Front");
            String imagePath_ = ""+image;
            imageTags = imageSettings.prefs.getString("firsttags","");
            imageNotes = imageSettings.prefs.getString("firstnotes","");
            imageX = imageSettings.prefs.getString("x_cordinates","");
            imageY = imageSettings.prefs.getString("y_cordinates","");
            tagsList.add(imageTags);
        }else  if (image.toString().contains("second_image"))
        {
            imagePositions.add("Front Left");
            imageTags = imageSettings.prefs.getString("Secondtags","");
            imageNotes = imageSettings.prefs.getString("Secondnotes","");
            imageX = imageSettings.prefs.getString("second_x_cordinates","");
            imageY = imageSettings.prefs.getString("second_y_cordinates","");
            tagsList.add(imageTags);
        }
        else if (image.toString().contains("third_image")){
            imagePositions.add("Left");
            String imagePath_ = ""+image;
            imageTags = imageSettings.prefs.getString("Thirdtags","");
            imageNotes = imageSettings.prefs.getString("Thirdnotes","");
            imageX = imageSettings.prefs.getString("third_x_cordinates","");
            imageY = imageSettings.prefs.getString("third_y_cordinates","");
            tagsList.add(imageTags);
        }

        else if (image.toString().contains("fourth_image"))
        {
            imagePositions.add("Back Left");
            imageTags = imageSettings.prefs.getString("Fourthtags","");
            imageNotes = imageSettings.prefs.getString("Fourthnotes","");
            imageX = imageSettings.prefs.getString("fourth_x_cordinates","");
            imageY = imageSettings.prefs.getString("fourth_y_cordinates","");
            tagsList.add(imageTags);
        }
        else if (image.toString().contains("fifth_image"))
        {
            imagePositions.add("Back");
            imageTags = imageSettings.prefs.getString("Fifthtags","");
            imageNotes = imageSettings.prefs.getString("Fifthnotes","");
            imageX = imageSettings.prefs.getString("fifth_x_cordinates","");
            imageY = imageSettings.prefs.getString("fifth_y_cordinates","");
            tagsList.add(imageTags);
        }
        else if (image.toString().contains("sixth_image"))
        {
            imagePositions.add("Back Right");
            imageTags = imageSettings.prefs.getString("Sixthtags","");
            imageNotes = imageSettings.prefs.getString("Sixthnotes","");
            imageX = imageSettings.prefs.getString("sixth_x_cordinates","");
            imageY = imageSettings.prefs.getString("sixth_y_cordinates","");
            tagsList.add(imageTags);
        }
        else if (image.toString().contains("seven_image"))
        {
            imagePositions.add("Right");
            imageTags = imageSettings.prefs.getString("Seventhtags","");
            imageNotes = imageSettings.prefs.getString("Seventhnotes","");
            imageX = imageSettings.prefs.getString("seventh_x_cordinates","");
            imageY = imageSettings.prefs.getString("seventh_y_cordinates","");
            tagsList.add(imageTags);
        }
        else if (image.toString().contains("eight_image"))
        {
            imagePositions.add("Front Right");
            imageTags = imageSettings.prefs.getString("Eighttags","");
            imageNotes = imageSettings.prefs.getString("Eightnotes","");
            imageX = imageSettings.prefs.getString("eight_x_cordinates","");
            imageY = imageSettings.prefs.getString("eight_y_cordinates","");
            tagsList.add(imageTags);
        }
        else {
            // A path with no known marker appends nothing to any of the five lists, so it leaves
            // no metadata entry for that file.
            return;
        }
        // Notes and coordinates are appended once here for every matched branch, keeping these
        // three lists in step with tagsList.
        notesList.add(imageNotes);
        xList.add(imageX);
        yList.add(imageY);
    }

    /**
     * Sends one image and its metadata as a URL-encoded form post, then decides whether the chain
     * goes on.
     */
    public class ImageUploadTask extends AsyncTask<String, Void, String> {
        public String result = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // The response stays "" if execute or reading throws IOException, and onPostExecute
            // treats that as failure.
            String response = "";
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(ApiUrls.imageUpdateUrl);
            try {
                ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>(10);
                // Each value is joined with "", so a null field is sent as the text "null", and an
                // unknown size is sent as an empty value. image_no is zero-based, so the first
                // image goes as 0.
                nameValuePairs.add(new BasicNameValuePair("album_id", "" + albumId));
                nameValuePairs.add(new BasicNameValuePair("image_name", "" + imageName));
                nameValuePairs.add(new BasicNameValuePair("image_base", "" + imageBase));
                nameValuePairs.add(new BasicNameValuePair("image_size", "" + imageSize));
                nameValuePairs.add(new BasicNameValuePair("image_x_axis", "" + imageX));
                nameValuePairs.add(new BasicNameValuePair("image_y_axis", "" + imageY));
                nameValuePairs.add(new BasicNameValuePair("image_tags", "" + imageTags));
                nameValuePairs.add(new BasicNameValuePair("image_notes", "" + imageNotes));
                nameValuePairs.add(new BasicNameValuePair("image_type", "" + imageType));
                nameValuePairs.add(new BasicNameValuePair("image_height", "" + imageHeight));
                nameValuePairs.add(new BasicNameValuePair("image_no", "" + currentIndex));
                try {
                    // UTF-8 is built into every JVM, so this UnsupportedEncodingException is not
                    // expected in practice.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = httpClient.execute(httpPost).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content,
                        StandardCharsets.UTF_8));
                response = "";
                String line;
                // Lines are joined with no separator, because readLine drops the line endings.
                while ((line = reader.readLine()) != null) {
                    response = response + line;
                }
                reader.close();
                response.equalsIgnoreCase("");
            } catch (IOException e) {
                e.getMessage();
            } finally {
                // Shut down in finally so the client's connections are released whether the post
                // succeeds or fails.
                httpClient.getConnectionManager().shutdown();
            }
            result = response;
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            String jsonResponse = result;
            // An empty reply, an HTML page (contains "DOCTYPE") or a reply mentioning JSONException
            // counts as failure. Only a toast is shown and no further image is sent.
            if (jsonResponse.isEmpty() || jsonResponse.contains("DOCTYPE") || jsonResponse.contains("JSONException")){
                Toast.makeText(Activity_Share_Services.this,
                        getResources().getString(R.string.something_went),
                        Toast.LENGTH_SHORT).show();
            } else {
                // A reply that is not JSON fails to parse here.
                // The exception is swallowed, which also ends the chain.
                try {
                    JSONObject postResponse = new JSONObject(jsonResponse);
                    if (postResponse.has("success")){
                        // successFlag is an activity field, so a reply without a success key keeps
                        // the value left by the previous reply.
                        successFlag = postResponse.getString("success");
                    }
                    if ("1".equals(successFlag)){
                        // Marks the slot of the image just sent before currentIndex moves on. For
                        // example, when index 0 succeeds, the first slot shows its check mark,
                        // then index 1 starts.
                        showUploadDone(Activity_Share_Services.this);
                        currentIndex++;
                        uploadNextImage();
                    }else {
                        // Any other success value ends the chain here with no message and no
                        // retry, and currentIndex stays on the failed image.
                        String message = "jsonResponse: " + postResponse;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With inJustDecodeBounds set, decodeFile returns null and only writes the image size into the
     * options object. That object is local, so callers get null and no size.
     */
    public final Bitmap decodeBounds(File file){
        BitmapFactory.Options bitmapOptions= new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds=true;
        bitmapOptions.inPreferredConfig= Bitmap.Config.RGB_565;
        bitmapOptions.inDither=true;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and appends its Base64 text to
     * encodedImages. Base64 grows the data by about a third, so a 3 MB picture becomes roughly 4
     * MB of text. Base64.DEFAULT also breaks lines every 76 characters.
     */
    public final void encodeImage(File file) {
        try {

            InputStream inputStream = new FileInputStream("" + file);
            byte[] bytes;
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                // If a read fails partway, the bytes read so far are still encoded and appended
                // below.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bytes = output.toByteArray();
            String encodedString = Base64.encodeToString(bytes, Base64.DEFAULT);
            encodedImages.add(encodedString);
            inputStream.close();
        }catch (Exception mx){
        }

    }
    /**
     * Builds the upload lists from imageFiles in file order, one pass per file.
     */
    public static void prepareImageData(final Activity_Share_Services self){
        try {
            // Only these three lists are cleared. imageNames and the tag, note and coordinate
            // lists keep entries from any earlier call, so a second call adds to them.
            self.encodedImages.clear();
            self.bitmaps.clear();
            self.imagePositions.clear();
            for (int k = 0; k < self.imageFiles.size(); k++) {
                String testing = "" + self.imageFiles.get(k);
                File image = self.imageFiles.get(k);
                self.encodeImage(image);
                // Names come from the position in imageFiles, not from the file name. For example,
                // the third file becomes "Image2.png".
                self.imageNames.add("Image" + k + ".png");
                self.loadImageMeta(image);
            }
        }catch (Exception e){
        }
    }

    /**
     * Offers every collected camera file in one ACTION_SEND_MULTIPLE chooser, as content links
     * of the app's FileProvider. shareUris is cleared first, so a second share offers each file
     * once.
     */
    public static void shareImages(final Activity_Share_Services self) {
        self.shareImageManager = new ImageFileManager();
        self.shareFiles = self.shareImageManager.collectCameraFiles();
        self.shareUris.clear();
        for (int i= 0; i<self.shareFiles.size();i++){
            File imgFile = new  File(self.shareFiles.get(i) + "");
            // The authority must equal the one declared for the app's FileProvider. getUriForFile
            // throws IllegalArgumentException for a file outside the paths that provider is set up
            // to serve.
            Uri uri = FileProvider.getUriForFile(self, self.getPackageName() + ".fileprovider", imgFile);
            self.shareUris.add(uri);

        }
        int bundleCount = self.shareUris.size();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_SUBJECT, "From SyneRio App");
        intent.setType("image/jpeg");
        // Lets the receiving app read the content Uris without needing storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, self.shareUris);
        // Start the intent with the action chooser
        self.startActivity(Intent.createChooser(intent, "Share SPPS"));
    }

    /**
     * Starts the upload flow: with a connection it hides the action buttons, shows the loading
     * dialog and posts the album form. Without one, it only shows a toast.
     */
    public static void createAlbum(final Activity_Share_Services self) {
        //check for network connection
        if (NetworkUtils.isConnected(self)) {
            self.rightIconLayout.setVisibility(View.GONE);
            self.shareIconLayout.setVisibility(View.INVISIBLE);
            self.shareIconOnLayout.setVisibility(View.INVISIBLE);
            // When fromSpCon is "true", the stored from_sp_con flag is removed (commit writes it
            // synchronously) and toUserId keeps its stored value. Otherwise, userType "0" posts
            // the album to the user's own id; for example, with userId "42" both from_user_id and
            // to_user_id become 42.
            if (self.fromSpCon.equals("true")){
                self.prefsEditor.remove("from_sp_con");
                self.prefsEditor.commit();
            }else if (self.userType.equals("0")){
                self.toUserId = self.userId;
            }
            self.loadingDialog.dialog.show();
            // Caption and note are percent-encoded; the other fields are joined as they are;
            // post_status carries the user type.
            self.albumUrl = "from_user_id=" +self.userId
                    + "&to_user_id=" + self.toUserId
                    + "&post_caption=" + Uri.encode(self.postCaption)
                    + "&post_note=" + Uri.encode(self.postNote)
                    + "&category=" + self.category
                    + "&post_status=" + self.userType;

            // The joined string is given as the request body and ApiUrls.imageUploadUrl as the
            // address; the task can run only once, so each call makes a new one.
            self.albumTask = self.new AlbumCreateTask(ApiUrls.imageUploadUrl,
                    self.albumUrl);
            self.albumTask.execute();

        } else {
            Toast.makeText(self, self.getResources().
                            getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds and shows the cancel dialog with the same screen-size layout rule as onBackPressed.
     * The message parameter is not read, and the text is always the fixed question. Three layouts
     * get the confirm, dismiss and alternate-dismiss handlers.
     */
    public static void showCancelDialog(final Activity_Share_Services self,String message) {
        int dialogLayout;
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        LayoutInflater inflater = self.getLayoutInflater();
        double double_val = ScreenMetrics.getScreenDiagonal(self);
        if (double_val > 6.5 && double_val < 9) {
            dialogLayout = R.layout.cancel_post_dialog_large;
        }
        else if (double_val >= 9) {
            dialogLayout = R.layout.cancel_post_dialog_xlarge;
        } else {
            dialogLayout = R.layout.cancel_post_dialog;
        }
        View dialogView = inflater.inflate(dialogLayout, null);
        self.dialogView = dialogView;
        builder.setView(dialogView);
        // Stored in cancelDialog, replacing any dialog kept there before.
        self.cancelDialog = builder.create();
        self.cancelDialog.setCanceledOnTouchOutside(true);
        self.cancelDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface regularFont = Typeface.createFromAsset(self.getAssets(), "QTDoghausLight Regular.ttf");

        LinearLayout notRemind = (LinearLayout) dialogView.findViewById(R.id.login_layout);
        LinearLayout remindMe = (LinearLayout) dialogView.findViewById(R.id.change_layout);
        LinearLayout discardPost = (LinearLayout) dialogView.findViewById(R.id.cancel_layout);
        TextView signUpTxt = (TextView) dialogView.findViewById(R.id.message_id);
        signUpTxt.setText("Do you want to cancel this post?");
        TextView commentTxt = (TextView) dialogView.findViewById(R.id.title);
        commentTxt.setTypeface(regularFont, Typeface.BOLD);
        notRemind.setOnClickListener(new ShareConfirmDialogClick(self));
        remindMe.setOnClickListener(new ShareDialogDismissClick(self));
        discardPost.setOnClickListener(new ShareDialogDismissClickAlt(self));
        self.cancelDialog.show();
    }

    /**
     * Swaps the spinner of slot currentIndex for its check mark: 0 is the first slot and 7 the
     * eighth. For example, with currentIndex 2 the third slot shows done, and values above 7
     * change nothing.
     */
    public static void showUploadDone(final Activity_Share_Services self) {
        int i = self.currentIndex;
        if (i != 0){
            if (i == 1){
                self.progressSecond.setVisibility(View.GONE);
                self.rightSecond.setVisibility(View.VISIBLE);
            }
            else if (i == 2){
                self.progressThird.setVisibility(View.GONE);
                self.rightThird.setVisibility(View.VISIBLE);
            }
            else if (i == 3){
                self.progressFourth.setVisibility(View.GONE);
                self.rightFourth.setVisibility(View.VISIBLE);
            }
            else if (i == 4){
                self.progressFifth.setVisibility(View.GONE);
                self.rightFifth.setVisibility(View.VISIBLE);
            }
            else if (i == 5){
                self.progressSixth.setVisibility(View.GONE);
                self.rightSixth.setVisibility(View.VISIBLE);
            }
            else if (i == 6){
                self.progressSeven.setVisibility(View.GONE);
                self.rightSeven.setVisibility(View.VISIBLE);
            }
            else if (i == 7){
                self.progressEight.setVisibility(View.GONE);
                self.rightEight.setVisibility(View.VISIBLE);
            }
        }else {
            self.progressFirst.setVisibility(View.GONE);
            self.rightFirst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a view with focus, because getCurrentFocus returns null otherwise and this call then
     * throws NullPointerException.
     */
    public static void hideKeyboard(Activity self) {
        InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
    }
}
