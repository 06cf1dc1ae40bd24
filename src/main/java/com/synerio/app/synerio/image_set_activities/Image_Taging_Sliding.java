/*
 * Lets the user step through up to eight images of one set, each with a pager page and a thumbnail
 * slot, and add more from a picker or the gallery. onCreate picks a layout by screen diagonal,
 * loads files from the edit or camera collection depending on the "from" extra, wires the
 * listeners and calls setupPager. Picker results and the edit return in onStart both rebuild
 * thumbnails from imagepaths, which is shared with NetworkUtils.imagePaths. Leaving needs
 * exit_flag set to "true" through the dialog, after which "editing" becomes "zooms".
 */
package com.synerio.app.synerio.image_set_activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.TabPagerAdapter2;
import app.tagnote.TagNoteFragment4;
import app.sps.prefs.ImageSettingPrefs;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.BitmapLoader;
import app.sliding.listeners.PageOneClickListener;
import app.sliding.listeners.PageTwoClickListener;
import app.sliding.listeners.PageThreeClickListener;
import app.sliding.listeners.PageFourClickListener;
import app.sliding.listeners.PageFiveClickListener;
import app.sliding.listeners.PageSixClickListener;
import app.sliding.listeners.PageSevenClickListener;
import app.sliding.listeners.ImageSourceDialogListener;
import app.sliding.listeners.NextPageListener;
import app.sliding.listeners.PreviousPageListener;
import app.sliding.listeners.ImageSourceChooserListener;
import app.sliding.listeners.SaveTagsListener;
import app.sliding.listeners.OpenEditorListener;
import app.sliding.listeners.OpenCompanyProfileListener;
import app.sliding.listeners.PageChangeListener;
import app.sliding.listeners.FirstPageListener;
import app.database.Contact;
import app.database.ContactsDatabase;
import app.company.clicks.PageTransitionListener;
import app.dialog.prefs.TutorialDialogs;
import app.image.ImageSaver;
import app.camera.storage.ImageFileManager;
import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;
import imagepicker.model.MediaItem;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Image_Taging_Sliding extends AppCompatActivity implements TagNoteFragment4.LogoutListener {
    public ImageView addImage;
    /**
     * Number of page dots, equal to the adapter's tab count when setupDots ran.
     */
    public int dotsCount;
    public LinearLayout dotsLayout;
    public AlertDialog exit_dialog;
    /**
     * A string, not a boolean: only the exact text "true", set by the dialog's Yes button, lets
     * onBackPressed finish.
     */
    public String exit_flag = "false";
    public View exit_view;
    public ImageFileManager fileManager;
    public ImageSaver fileManagerTaging;
    public ContactsDatabase fileHelper;
    public String gallery_image_uri;
    /**
     * Paths shown in the thumbnail slots after a reload; reload hands this same list object to
     * NetworkUtils.imagePaths, and onStart takes it back from there.
     */
    public ArrayList<String> imagepaths;
    /**
     * Files behind the pager and thumbnails, replaced in onCreate by the edit or camera
     * collection; only the first eight get a thumbnail.
     */
    public ArrayList<File> imagesFiles = new ArrayList<>();
    /**
     * Static, so the reference is shared by every instance of this activity and stays set until
     * the next onCreate overwrites it.
     */
    public static HorizontalScrollView imagesView;
    public ImageView image_1;
    public ImageView image_2;
    public ImageView image_3;
    public ImageView image_4;
    public ImageView image_5;
    public ImageView image_6;
    public ImageView image_7;
    public ImageView image_8;
    public String img_pos;
    public List<Contact> selectedImages;
    public String last_image_path;
    public String pendingName;
    public RelativeLayout nextLayout;
    public ImageView nxt;
    public CustomViewPager pager;
    public String pendingLabel;
    public ArrayList<String> pathList;
    public TabPagerAdapter2 pgTabPagerAdapter;
    public ImageView pic_take_img;
    public RelativeLayout previousLayout;
    public SharedPreferences.Editor preferenceditor;
    public AlertDialog dialog;
    /**
     * Holds whichever bitmap showImage or setInitalImage_With_Path decoded last.
     */
    public Bitmap photoBitmap;
    public SharedPreferences prefss;
    public DemoScreenPrefs ptt;
    /**
     * Direction labels; setupPager inserts eight of them at the front on every call.
     */
    public ArrayList<String> rar_temp = new ArrayList<>();
    public ImageView save_back;
    /**
     * One entry per thumbnail actually loaded by setInitalImage_With_Path, cleared before each
     * full reload.
     */
    public ArrayList<String> savedPath = new ArrayList<>();
    /**
     * Grows with every picker or gallery result and is never cleared here, so each result adds to
     * the earlier ones.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageView selfAction;
    /**
     * Overwritten by the "from" extra in onCreate and may become null; only the value "edit"
     * changes behaviour.
     */
    public String sent_Data_from = "";
    public JSONArray tagArray;
    /**
     * One bullet TextView per page, index-aligned with the pager pages.
     */
    public TextView[] dots;
    public int dotIndex;
    public TutorialDialogs tutorialHelper;

    public final void setupPager() {
        // Slots fill by position, from file 0 in image_1 to file 7 in image_8; files past the
        // eighth get no thumbnail, and a file missing on disk leaves its slot unchanged.
        for (int i = 0; i < this.imagesFiles.size(); i++) {
            if (i == 0) {
                showImage(this.image_1, this.imagesFiles.get(i));
            } else if (i == 1) {
                showImage(this.image_2, this.imagesFiles.get(i));
            } else if (i == 2) {
                showImage(this.image_3, this.imagesFiles.get(i));
            } else if (i == 3) {
                showImage(this.image_4, this.imagesFiles.get(i));
            } else if (i == 4) {
                showImage(this.image_5, this.imagesFiles.get(i));
            } else if (i == 5) {
                showImage(this.image_6, this.imagesFiles.get(i));
            } else if (i == 6) {
                showImage(this.image_7, this.imagesFiles.get(i));
            } else if (i == 7) {
                showImage(this.image_8, this.imagesFiles.get(i));
            }
        }
        // The page count comes from imagesFiles, so the pager has one page per collected file
        // however many thumbnails loaded.
        this.pgTabPagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), this.imagesFiles.size());
        this.pager.setAdapter(this.pgTabPagerAdapter);
        this.pager.setPageTransformer(true, new PageTransitionListener(PageTransitionListener.PageTransition.ZOOM));
        // Swiping starts locked; the dots' touch listener in setupDots is the only shown code that
        // unlocks it.
        this.pager.setPagingEnabled(false);
        try {
            // With one page there is nothing to step to, so the next control is hidden and no dots
            // are made; with three files, next shows and three dots are built.
            if (this.pgTabPagerAdapter.tabCount > 1) {
                this.nextLayout.setVisibility(View.VISIBLE);
                setupDots();
            } else {
                this.nextLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
        // add(index, value) inserts rather than replaces, so a second call leaves sixteen entries
        // whose first eight are the fresh labels in the same order, front through front right.
        this.rar_temp.add(0, getString(R.string.front));
        this.rar_temp.add(1, getString(R.string.front_left));
        this.rar_temp.add(2, getString(R.string.left));
        this.rar_temp.add(3, getString(R.string.back_left));
        this.rar_temp.add(4, getString(R.string.back));
        this.rar_temp.add(5, getString(R.string.back_right));
        this.rar_temp.add(6, getString(R.string.right));
        this.rar_temp.add(7, getString(R.string.front_right));
    }

    public final void setupDots() {
        this.dotsLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        // Touching the dots unlocks swiping between the pages.
        this.dotsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int count = Image_Taging_Sliding.this.dotsCount;
                Image_Taging_Sliding.this.pager.setPagingEnabled(true);
                return true;
            }
        });
        // Must run after the adapter exists; setupPager calls this only when tabCount is above
        // one, so dots[0] below always exists.
        this.dotsCount = this.pgTabPagerAdapter.tabCount;
        this.dots = new TextView[this.dotsCount];
        for (int i = 0; i < this.dotsCount; i++) {
            this.dots[i] = new TextView(this);
            this.dots[i].setText(Html.fromHtml("&#8226;"));
            this.dots[i].setTextSize(30.0f);
            this.dots[i].setTextColor(getResources().getColor(17170444));
            this.dotsLayout.addView(this.dots[i]);
        }
        // Marks page 0, where the pager opens, as the current one.
        this.dots[0].setTextColor(getResources().getColor(R.color.theamred));
    }

    @Override
    public void onBackPressed() {
        // Any exception while deciding or showing the dialog is swallowed, and Back then does
        // nothing.
        try {
            // Leaves only after the exit dialog was confirmed; otherwise asks first.
            if (this.exit_flag.equals("true")) {
                // The parent finishes the activity first; the "editing" value is then committed
                // synchronously before this method returns.
                super.onBackPressed();
                this.preferenceditor.putString("editing", "zooms");
                this.preferenceditor.commit();
                return;
            }
            showExitDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity mActivity = this;
        // configureLayout calls setContentView, so it must run before any findViewById below.
        configureLayout(mActivity);
        // Sets the enter animation used as this activity arrives.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        configureLayout(mActivity);
        try {
            // A missing extra gives null; the literal-first equals below then treats it like any
            // value other than "edit".
            this.sent_Data_from = getIntent().getStringExtra("from");
            this.img_pos = getIntent().getStringExtra("tag_image_pos");
        } catch (Exception e) {
        }
        this.imagepaths = PopupHelper.newStringList();
        this.fileManagerTaging = new ImageSaver();
        this.fileManager = new ImageFileManager();
        new ImageSettingPrefs(this);
        this.prefss = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferenceditor = this.prefss.edit();
        this.fileHelper = new ContactsDatabase(this);
        // Edit mode loads the edit collection and records "edit" under "from_sps"; any other
        // origin loads camera files and records "main", committed before the views are bound.
        if ("edit".equals(this.sent_Data_from)) {
            this.imagesFiles = this.fileManager.collectEditFiles();
            this.preferenceditor.putString("from_sps", "edit");
            this.preferenceditor.commit();
        } else {
            this.imagesFiles = this.fileManager.collectCameraFiles();
            this.preferenceditor.putString("from_sps", "main");
            this.preferenceditor.commit();
        }
        AnimationUtils.loadAnimation(this, R.anim.slide_down_layout);
        AnimationUtils.loadAnimation(this, R.anim.slide_up_layout);
        this.pager = (CustomViewPager) findViewById(R.id.pager);
        this.pic_take_img = (ImageView) findViewById(R.id.pictakeoption);
        this.save_back = (ImageView) findViewById(R.id.submit);
        this.nxt = (ImageView) findViewById(R.id.next);
        this.selfAction = (ImageView) findViewById(R.id.home);
        imagesView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        this.ptt = new DemoScreenPrefs(this);
        // An absent key reads as "" and so counts as not yet seen.
        String ptt_pnu_img_tuto = this.ptt.prefs.getString("tag_image_tutorial", "");
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // The tutorial is shown only on phone-sized screens and until it has been seen.
        if (!ptt_pnu_img_tuto.equals("true") && (!(screenSize >= 6.5d) || !(screenSize < 9.0d)) && !(screenSize >= 9.0d)) {
            // The size test reduces to a diagonal below 6.5: at 7.0 the first bracket is false,
            // and at 10.0 the last test is false.
            this.tutorialHelper = new TutorialDialogs(this);
            this.tutorialHelper.showTutorial("tag_image_screen");
        }
        this.image_1 = (ImageView) findViewById(R.id.image1);
        this.image_2 = (ImageView) findViewById(R.id.image2);
        this.image_3 = (ImageView) findViewById(R.id.image3);
        this.image_4 = (ImageView) findViewById(R.id.image4);
        this.image_5 = (ImageView) findViewById(R.id.image5);
        this.image_6 = (ImageView) findViewById(R.id.image6);
        this.image_7 = (ImageView) findViewById(R.id.image7);
        this.image_8 = (ImageView) findViewById(R.id.image8);
        this.addImage = (ImageView) findViewById(R.id.imageadd);
        // Each listener is given this activity; thumbnails are wired in slot order, image_1 to
        // FirstPageListener and image_2 through image_8 to PageOneClickListener through
        // PageSevenClickListener.
        this.pic_take_img.setOnClickListener(new ImageSourceChooserListener(this));
        this.save_back.setOnClickListener(new SaveTagsListener(this));
        this.nxt.setOnClickListener(new OpenEditorListener(this));
        this.selfAction.setOnClickListener(new OpenCompanyProfileListener(this));
        this.image_1.setOnClickListener(new FirstPageListener(this));
        this.image_2.setOnClickListener(new PageOneClickListener(this));
        this.image_3.setOnClickListener(new PageTwoClickListener(this));
        this.image_4.setOnClickListener(new PageThreeClickListener(this));
        this.image_5.setOnClickListener(new PageFourClickListener(this));
        this.image_6.setOnClickListener(new PageFiveClickListener(this));
        this.image_7.setOnClickListener(new PageSixClickListener(this));
        this.image_8.setOnClickListener(new PageSevenClickListener(this));
        this.addImage.setOnClickListener(new ImageSourceDialogListener(this));
        this.pager.setOnPageChangeListener(new PageChangeListener(this));
        this.nextLayout = (RelativeLayout) findViewById(R.id.next_layout);
        this.previousLayout = (RelativeLayout) findViewById(R.id.previous_layout);
        // The pager opens on page 0, so there is no previous page to offer.
        this.previousLayout.setVisibility(View.INVISIBLE);
        this.nextLayout.setOnClickListener(new NextPageListener(this));
        this.previousLayout.setOnClickListener(new PreviousPageListener(this));
        // setupPager reads the pager, the thumbnails and nextLayout, so it must run after all of
        // them are bound.
        setupPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // An "edit" value in default preferences marks a return that needs the thumbnails
            // rebuilt; without it, onStart does nothing extra.
            if (this.prefss.getString("edit", "").equals("edit")) {
                setupPager();
                // setupPager already set an adapter; this replaces it with another of the same
                // size.
                this.pgTabPagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), this.imagesFiles.size());
                this.pager.setAdapter(this.pgTabPagerAdapter);
                // Takes the list last published by reload, so the thumbnails show those paths
                // rather than imagesFiles.
                this.imagepaths = NetworkUtils.imagePaths;
                this.imagepaths.size();
                try {
                    this.savedPath.clear();
                } catch (Exception e) {
                }
                // Position i fills slot i + 1; paths past the eighth are ignored by
                // setInitalImage_With_Path.
                for (int i = 0; i < this.imagepaths.size(); i++) {
                    setInitalImage_With_Path(this.imagepaths.get(i), i);
                }
                // Removing the key makes the rebuild happen once; if anything above throws, the
                // catch skips this removal and the rebuild runs again on the next start.
                this.preferenceditor.remove("edit");
                this.preferenceditor.commit();
            }
        } catch (Exception e2) {
        }
    }

    public final void configureLayout(Activity activity) {
        int layoutResId;
        double screenSize = ScreenMetrics.getScreenDiagonal(activity);
        // Picks the layout by diagonal: 7.0 falls in [6.5, 9) and gets the large layout, 10.1 gets
        // xlarge, and 5.5 gets the default; both branches request the same orientation.
        if (screenSize >= 6.5d && screenSize < 9.0d) {
            activity.setRequestedOrientation(1);
            layoutResId = R.layout.image_taging_sliding_large;
        } else {
            activity.setRequestedOrientation(1);
            layoutResId = screenSize >= 9.0d ? R.layout.image_taging_sliding_xlarge : R.layout.image_taging_sliding;
        }
        setContentView(layoutResId);
    }

    public final void showImage(ImageView imgview, File filepath) {
        // A missing file leaves the slot hidden or still showing its earlier image.
        if (!filepath.exists()) {
            return;
        }
        // Decodes through BitmapLoader.decodeSampled with the values 500 and 250 rather than
        // reading the full file.
        Bitmap myBitmap = BitmapLoader.decodeSampled(filepath.getAbsolutePath(), 500, 250);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        this.photoBitmap = myBitmap;
        PopupHelper.compressBitmap(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream);
        imgview.setVisibility(View.VISIBLE);
        imgview.setImageBitmap(myBitmap);
    }

    public final void setInitalImage_With_Path(String path, int position) {
        // Each branch handles one slot, from position 0 in image_1 to position 7 in image_8, and
        // any other position does nothing. A missing file returns before savedPath grows, so its
        // indexes can shift: if path 1 is missing, path 2's entry sits at index 1.
        if (position == 0) {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            // Unlike showImage, this decodes the full-size file with no sampling.
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            this.image_1.setVisibility(View.VISIBLE);
            this.image_1.setImageBitmap(myBitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap;
            // The compressed result is recorded so savedPath holds one entry per loaded slot, in
            // load order.
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream));
        } else if (position == 1) {
            File file2 = new File(path);
            if (!file2.exists()) {
                return;
            }
            Bitmap myBitmap1 = BitmapFactory.decodeFile(file2.getAbsolutePath());
            this.image_2.setVisibility(View.VISIBLE);
            this.image_2.setImageBitmap(myBitmap1);
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap1;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream2));
        } else if (position == 2) {
            File file3 = new File(path);
            if (!file3.exists()) {
                return;
            }
            Bitmap myBitmap2 = BitmapFactory.decodeFile(file3.getAbsolutePath());
            this.image_3.setVisibility(View.VISIBLE);
            this.image_3.setImageBitmap(myBitmap2);
            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap2;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream3));
        } else if (position == 3) {
            File file4 = new File(path);
            if (!file4.exists()) {
                return;
            }
            Bitmap myBitmap3 = BitmapFactory.decodeFile(file4.getAbsolutePath());
            this.image_4.setVisibility(View.VISIBLE);
            this.image_4.setImageBitmap(myBitmap3);
            ByteArrayOutputStream stream4 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap3;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream4));
        } else if (position == 4) {
            File file5 = new File(path);
            if (!file5.exists()) {
                return;
            }
            Bitmap myBitmap4 = BitmapFactory.decodeFile(file5.getAbsolutePath());
            this.image_5.setVisibility(View.VISIBLE);
            this.image_5.setImageBitmap(myBitmap4);
            ByteArrayOutputStream stream5 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap4;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream5));
        } else if (position == 5) {
            File file6 = new File(path);
            if (!file6.exists()) {
                return;
            }
            Bitmap myBitmap5 = BitmapFactory.decodeFile(file6.getAbsolutePath());
            this.image_6.setVisibility(View.VISIBLE);
            this.image_6.setImageBitmap(myBitmap5);
            ByteArrayOutputStream stream6 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap5;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream6));
        } else if (position == 6) {
            File file7 = new File(path);
            if (!file7.exists()) {
                return;
            }
            Bitmap myBitmap6 = BitmapFactory.decodeFile(file7.getAbsolutePath());
            this.image_7.setVisibility(View.VISIBLE);
            this.image_7.setImageBitmap(myBitmap6);
            ByteArrayOutputStream stream7 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap6;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream7));
        } else if (position == 7) {
            File file8 = new File(path);
            if (!file8.exists()) {
                return;
            }
            Bitmap myBitmap7 = BitmapFactory.decodeFile(file8.getAbsolutePath());
            this.image_8.setVisibility(View.VISIBLE);
            this.image_8.setImageBitmap(myBitmap7);
            ByteArrayOutputStream stream8 = new ByteArrayOutputStream();
            this.photoBitmap = myBitmap7;
            this.savedPath.add(PopupHelper.compressToString(this.photoBitmap, Bitmap.CompressFormat.JPEG, 50, stream8));
            // All eight slots are filled, so no more images can be added.
            this.addImage.setVisibility(View.GONE);
        }
    }

    public final void showExitDialog() {
        
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater mLayoutInflater = getLayoutInflater();
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // The test reduces to a diagonal above 6.5; unlike configureLayout the bound is strict, so
        // exactly 6.5 gets the small dialog while the screen uses the large layout.
        if ((screenSize > 6.5d && screenSize < 9.0d) || screenSize >= 9.0d) {
            this.exit_view = mLayoutInflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            this.exit_view = mLayoutInflater.inflate(R.layout.exit_from_sps, null);
        }
        dialog.setView(this.exit_view);
        this.exit_dialog = dialog.create();
        this.exit_dialog.setCanceledOnTouchOutside(true);
        // The animation style is set on the created dialog's window attributes before show, so it
        // applies when the dialog opens.
        WindowManager.LayoutParams wmlp = this.exit_dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        // The typeface is read from the app's assets each time the dialog is built.
        Typeface font_titel = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        TextView Exit_txt = (TextView) this.exit_view.findViewById(R.id.exit_text);
        Exit_txt.setText(getResources().getString(R.string.done_with_taging));
        TextView Yes_txt = (TextView) this.exit_view.findViewById(R.id.yes_txt);
        TextView No_txt = (TextView) this.exit_view.findViewById(R.id.no_txt);
        ((TextView) this.exit_view.findViewById(R.id.title)).setTypeface(font_titel, 1);
        Yes_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Image_Taging_Sliding.this.exit_dialog.dismiss();
                // Setting the flag before calling onBackPressed makes that call take the finishing
                // branch instead of reopening this dialog.
                Image_Taging_Sliding.this.exit_flag = "true";
                Image_Taging_Sliding.this.onBackPressed();
            }
        });
        No_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No leaves exit_flag at "false", so the next Back asks again.
                Image_Taging_Sliding.this.exit_dialog.dismiss();
            }
        });
        this.exit_dialog.show();
    }

    public final void reload() {
        // Publishes the same list object, not a copy, so later changes to imagepaths show through
        // NetworkUtils.imagePaths and the reverse.
        NetworkUtils.imagePaths = this.imagepaths;
        this.imagepaths.size();
        try {
            // Cleared first so savedPath reflects only this pass; slots beyond the current list
            // are not hidden and keep what they showed.
            this.savedPath.clear();
        } catch (Exception e) {
        }
        for (int i = 0; i < this.imagepaths.size(); i++) {
            setInitalImage_With_Path(this.imagepaths.get(i), i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 carries picker results as an "images" parcelable list; the result code must
        // equal -1 and data must be present.
        if (requestCode == 2000 && resultCode == -1 && data != null) {
            ArrayList<MediaItem> mMedia = data.getParcelableArrayListExtra("images");
            for (int i = 0; i < mMedia.size(); i++) {
                // Picked paths are appended, so selectedPaths also keeps those from earlier picks
                // and gallery results.
                this.selectedPaths.add(mMedia.get(i).path);
            }
            NetworkUtils.selectedImages = this.selectedPaths;
            // The adapter is rebuilt with the size of imagesFiles, which these results do not
            // change.
            this.pgTabPagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), this.imagesFiles.size());
            this.pager.setAdapter(this.pgTabPagerAdapter);
            NetworkUtils.selectedImages.size();
            mMedia.size();
            // Requires at least one returned item, since element 0 is read.
            String firstPath = mMedia.get(0).path;
            String firstName = mMedia.get(0).name;
            long firstId = mMedia.get(0).id;
            // imagepaths is rebuilt from all of selectedPaths, each entry being what
            // saveTimestampedImage returns for that path, so the thumbnail list grows with every
            // result.
            this.imagepaths.clear();
            for (int j = 0; j < this.selectedPaths.size(); j++) {
                this.imagepaths.add(this.fileManagerTaging.saveTimestampedImage("" + this.selectedPaths.get(j)));
            }
        } else {
            // Only request 400 with result -1 continues; any other combination returns before
            // reload.
            if (requestCode != 400 || resultCode != -1) {
                return;
            }
            // Takes the most recently added image from the media store.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_added", "orientation"}, "date_added", null, "date_added ASC");
            // A null cursor or no rows adds nothing and skips reload.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            do {
                // Rows are sorted by date_added ascending, so after the loop gallery_image_uri
                // holds the last row's path.
                this.gallery_image_uri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data"))).toString();
            } while (cursor.moveToNext());
            cursor.close();
            this.last_image_path = this.gallery_image_uri;
            this.selectedPaths.add(this.last_image_path);
            NetworkUtils.selectedImages = this.selectedPaths;
            this.pgTabPagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), this.imagesFiles.size());
            this.pager.setAdapter(this.pgTabPagerAdapter);
            this.imagepaths.clear();
            for (int j = 0; j < this.selectedPaths.size(); j++) {
                this.imagepaths.add(this.fileManagerTaging.saveTimestampedImage("" + this.selectedPaths.get(j)));
            }
        }
        // Both accepted branches end here, redrawing the thumbnails from the rebuilt imagepaths.
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the transition animation used as this activity leaves the foreground.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
