/*
 * Stateless static helpers in groups: HTTP client shutdown, string joining and trimming, fresh
 * lists, request bodies built in a StringBuilder, dialog and popup window setup, view text, colour
 * and image, bitmap compression and decoding, and image-slot paths. Most public names are aliases
 * that forward unchanged to one method of their group, such as trimEnd, setupWindow or
 * firstImagePath. Behaviour changes therefore belong in that method, and they reach every alias.
 * Several names are overloaded across groups (configure, setup, inflate, a, showPopup, decodeFile,
 * loadBitmap, newBuilder, buildQuery), and the argument types decide which one runs.
 */
package app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.image.ImageSaver;
import app.model.SingleValue;
import app.ui.dialog.LoadingDialog;

/**
 * Small pieces of code that the screens and clients share. Several screens call the same piece
 * under different names; each such name hands on to the one method that does the work.
 */
public final class PopupHelper {

    /**
     * Only static members; the private constructor keeps code outside this class from making an
     * instance.
     */
    private PopupHelper() {
    }

    /* ---------------------------------------------------------------- HTTP clients */

    /**
     * Releases the client's connections once its request is done.
     */
    public static void closeClient(DefaultHttpClient client) {
        // Shutting down the manager closes its connections, so the reply must be fully read before
        // this call, and the client cannot send again afterwards.
        client.getConnectionManager().shutdown();
    }

    /**
     * Alias of closeClient.
     */
    public static void shutdownClient(DefaultHttpClient client) {
        closeClient(client);
    }

    /* ---------------------------------------------------------------- text */

    /** Appends a value and a separator, as in building "a,b,c," before the last comma is cut. */
    public static String concat(String text, Object value, String separator) {
        // Both values go through string conversion, so a null text or value becomes "null";
        // concat("1,2,", 3, ",") gives "1,2,3,".
        return text + value + separator;
    }

    /**
     * No separator is inserted, so an extension needs its own dot and a URL part its own slash:
     * withExtension("photo", ".jpg") is "photo.jpg".
     */
    public static String concat(String name, String suffix) {
        return name + suffix;
    }

    /**
     * Alias of the three-part concat; joinWithSeparator below forwards the same way.
     */
    public static String joinWith(String text, Object value, String separator) {
        return concat(text, value, separator);
    }

    public static String joinWithSeparator(String text, Object value, String separator) {
        return concat(text, value, separator);
    }

    /**
     * Alias of the two-part concat, as are fileNameWithExtension and appendUrlParts.
     */
    public static String withExtension(String name, String extension) {
        return concat(name, extension);
    }

    public static String fileNameWithExtension(String name, String extension) {
        return concat(name, extension);
    }

    public static String appendUrlParts(String url, String part) {
        return concat(url, part);
    }

    /** The text from start to its end moved by endOffset: trimEnd("a,b,", -1, 0) is "a,b". */
    public static String trimEnd(String text, int endOffset, int start) {
        // endOffset is added to the length, so it is zero or negative. trimEnd("a,b,c,", -1, 2)
        // takes substring(2, 5), which is "b,c". An empty text with -1, or a start past the new
        // end, throws StringIndexOutOfBoundsException.
        return text.substring(start, text.length() + endOffset);
    }

    /**
     * Alias of trimEnd; trimTail, trimString and substring forward the same way.
     */
    public static String cutEnd(String text, int endOffset, int start) {
        return trimEnd(text, endOffset, start);
    }

    public static String trimTail(String text, int endOffset, int start) {
        return trimEnd(text, endOffset, start);
    }

    public static String trimString(String text, int endOffset, int start) {
        return trimEnd(text, endOffset, start);
    }

    /**
     * Unlike String.substring, the second argument here is the end offset and the third is the
     * start.
     */
    public static String substring(String text, int endOffset, int start) {
        return trimEnd(text, endOffset, start);
    }

    /** Whether the field holds exactly the given text; with "" it tells an empty field. */
    public static boolean textEquals(TextView field, String text) {
        // Compares the exact text with no trimming, so a field holding only spaces does not equal
        // "".
        return field.getText().toString().equals(text);
    }

    /**
     * Despite the name, this tests for equality with the given text, as isBlank and a below do;
     * isEmpty(field, "x") is true when the field holds exactly "x".
     */
    public static boolean isEmpty(TextView field, String text) {
        return textEquals(field, text);
    }

    public static boolean isBlank(TextView field, String text) {
        return textEquals(field, text);
    }

    public static boolean a(TextView field, String text) {
        return textEquals(field, text);
    }

    /** Adds value + suffix, as text, to the list. */
    public static void joinValues(StringBuilder builder, int value, String suffix, List<String> values) {
        // The builder is appended to, not cleared: starting from "w", joinValues(b, 3, "px", list)
        // adds "w3px" and leaves the builder holding "w3px" for the next call.
        values.add(builder.append(value).append(suffix).toString());
    }

    /**
     * Appends one new SingleValue made from the text at the end of the list.
     */
    public static void addLanguageItem(String language, List<SingleValue> items) {
        items.add(new SingleValue(language));
    }

    /* ---------------------------------------------------------------- lists */

    public static ArrayList<String> newStringList() {
        // Each call returns a new empty list, so callers never share one.
        return new ArrayList<>();
    }

    /**
     * The element type is inferred from the target; newArrayList, createFileList and newFileList
     * all come here.
     */
    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newArrayList() {
        return newList();
    }

    public static ArrayList<File> createFileList() {
        return newList();
    }

    public static ArrayList<File> newFileList() {
        return newList();
    }

    /* ---------------------------------------------------------------- request bodies */

    /** A builder that starts with the first "name=" of a request body. */
    public static StringBuilder buildQuery(String start) {
        // The start text becomes the builder's first content as it is, with no encoding.
        return new StringBuilder(start);
    }

    /**
     * Alias of buildQuery(String), as are createBuilder, newBuilder and startBuilder.
     */
    public static StringBuilder builder(String start) {
        return buildQuery(start);
    }

    public static StringBuilder createBuilder(String start) {
        return buildQuery(start);
    }

    public static StringBuilder newBuilder(String start) {
        return buildQuery(start);
    }

    public static StringBuilder startBuilder(String start) {
        return buildQuery(start);
    }

    /**
     * Shows the loading dialog while the request that the builder starts runs; the request's task
     * dismisses it when the reply is in.
     */
    public static StringBuilder buildQuery(LoadingDialog loading, String start) {
        // The dialog is shown as soon as the builder is made, before any request is sent; nothing
        // in this class hides it again.
        loading.show();
        return buildQuery(start);
    }

    /**
     * Alias of the two-argument buildQuery; newBuilder is overloaded with the one-argument form
     * above, and the LoadingDialog argument picks this group.
     */
    public static StringBuilder showDialogAndBuild(LoadingDialog loading, String start) {
        return buildQuery(loading, start);
    }

    public static StringBuilder buildParams(LoadingDialog loading, String start) {
        return buildQuery(loading, start);
    }

    public static StringBuilder newBuilder(LoadingDialog loading, String start) {
        return buildQuery(loading, start);
    }

    public static StringBuilder paramsBuilder(LoadingDialog loading, String start) {
        return buildQuery(loading, start);
    }

    public static StringBuilder newQueryBuilder(LoadingDialog loading, String start) {
        return buildQuery(loading, start);
    }

    /** Appends value, then the next name, its value and the name after it. */
    public static StringBuilder appendQuery(StringBuilder builder, Object value, String name, Object nextValue, String nextName) {
        // Values are appended as their text, unchanged. From "a=", appendQuery(b, 1, "&b=", 2,
        // "&c=") leaves "a=1&b=2&c=". The same builder is returned for chaining.
        return builder.append(value).append(name).append(nextValue).append(nextName);
    }

    /** Appends the stored preference (or its default) and then the next name. */
    public static StringBuilder appendPref(SharedPreferences prefs, String key, String defValue, StringBuilder builder, String nextName) {
        // getString returns defValue when the key is absent. A null default appends "null", and a
        // non-string value stored under the key throws ClassCastException.
        return builder.append(prefs.getString(key, defValue)).append(nextName);
    }

    /**
     * Alias of appendPref.
     */
    public static StringBuilder appendPreference(SharedPreferences prefs, String key, String defValue, StringBuilder builder, String nextName) {
        return appendPref(prefs, key, defValue, builder, nextName);
    }

    /** Appends the last values and returns the whole body. */
    public static String appendParam(StringBuilder builder, Object value, String name, Object lastValue) {
        // Ends a chain: continuing from "a=1&b=2&c=", appendParam(b, 3, "&d=", 4) returns
        // "a=1&b=2&c=3&d=4", and the builder keeps that text too.
        return builder.append(value).append(name).append(lastValue).toString();
    }

    /* ---------------------------------------------------------------- dialogs */

    /** Sets the dialog's size and gravity and returns its attributes for further settings. */
    public static WindowManager.LayoutParams setupWindow(Dialog dialog, int width, int height, int gravity) {
        // Width and height are pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants; gravity
        // is a Gravity value such as CENTER.
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        window.setGravity(gravity);
        return window.getAttributes();
    }

    /**
     * Alias of setupWindow; every name down to setDialogLayout returns the same attributes.
     */
    public static WindowManager.LayoutParams setWindowLayout(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    public static WindowManager.LayoutParams setWindowParams(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    /**
     * A setter despite the get name: like every alias here, it sets size and gravity before
     * returning the attributes.
     */
    public static WindowManager.LayoutParams getWindowParams(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    public static WindowManager.LayoutParams getDialogLayoutParams(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    public static WindowManager.LayoutParams windowParams(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    public static WindowManager.LayoutParams setDialogLayout(Dialog dialog, int width, int height, int gravity) {
        return setupWindow(dialog, width, height, gravity);
    }

    /**
     * Adds the window flags (2 is FLAG_DIM_BEHIND, which makes dimAmount count) and asks for the
     * window feature (1 is FEATURE_NO_TITLE). Runs before the content view is set.
     */
    public static void configure(Dialog dialog, int flags, int feature) {
        // requestWindowFeature throws once the dialog's content is set, so call this before the
        // inflate below, which sets that content.
        dialog.getWindow().addFlags(flags);
        dialog.requestWindowFeature(feature);
    }

    public static void setup(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    public static void prepareWindow(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    public static void configureWindow(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    public static void setWindowFlags(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    public static void setDialogFlags(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    /**
     * Like every alias in this group, this sets only the given flags and feature and nothing else.
     */
    public static void setDialogWindowType(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    public static void applyDialogLayout(Dialog dialog, int flags, int feature) {
        configure(dialog, flags, feature);
    }

    /** Inflates the layout as the dialog's content and returns its view with the given id. */
    public static View inflate(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        // With a null root, the layout's own top view becomes the content. With a root, inflate
        // attaches the layout to it and returns the root, which is then set as the content.
        // findViewById returns null when the id is not in that tree.
        View content = inflater.inflate(layout, root);
        dialog.setContentView(content);
        return content.findViewById(id);
    }

    /**
     * Alias of this inflate, as are the names down to inflateView; the four-argument inflate below
     * is a different method.
     */
    public static View inflateAndFind(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateContent(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateContentView(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateDialogView(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateInto(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateLayout(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    public static View inflateView(LayoutInflater inflater, int layout, ViewGroup root, Dialog dialog, int id) {
        return inflate(inflater, layout, root, dialog, id);
    }

    /** Inflates a list row with the inflater of the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row comes back unattached, as list adapters need; with
        // true, it is attached and root is returned instead.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /* ---------------------------------------------------------------- popup windows */

    /** Gives the popup its content, size (-2 is WRAP_CONTENT) and focus. */
    public static void configure(PopupWindow popup, View content, int width, int height, boolean focusable) {
        // Focus set here takes effect when the popup is next shown or updated, so call this before
        // showing it.
        popup.setContentView(content);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setFocusable(focusable);
    }

    /**
     * Overloads the Dialog setup above; the PopupWindow argument picks this one.
     */
    public static void setup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    public static void setupPopup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    public static void setUpPopup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    public static void initPopup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    public static void configurePopup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    /**
     * Despite its name, this does not show the popup; like the other aliases here, it only
     * configures it.
     */
    public static void showPopup(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    /**
     * a is also overloaded for a TextView and for the popup-showing form; the argument types
     * choose.
     */
    public static void a(PopupWindow popup, View content, int width, int height, boolean focusable) {
        configure(popup, content, width, height, focusable);
    }

    /**
     * Shows the popup at x and y + yOffset of the window (the offset takes a point of the image
     * below the screen's header to window coordinates) and returns its view with the given id.
     */
    public static View findTextView(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        // content serves both as the parent passed to showAtLocation and as the tree searched for
        // id. With y 300 and yOffset 120 the popup's y is 420. Returns null if the id is absent.
        popup.showAtLocation(content, gravity, x, y + yOffset);
        return content.findViewById(id);
    }

    public static View showAndFindView(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        return findTextView(y, yOffset, popup, content, gravity, x, id);
    }

    public static View showAtAndFind(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        return findTextView(y, yOffset, popup, content, gravity, x, id);
    }

    public static View showPopupAndFindView(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        return findTextView(y, yOffset, popup, content, gravity, x, id);
    }

    /**
     * Shows the popup too, as every alias in this group does.
     */
    public static View addPopupOption(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        return findTextView(y, yOffset, popup, content, gravity, x, id);
    }

    public static View a(int y, int yOffset, PopupWindow popup, View content, int gravity, int x, int id) {
        return findTextView(y, yOffset, popup, content, gravity, x, id);
    }

    /* ---------------------------------------------------------------- views */

    public static void setText(Context context, int stringId, TextView view) {
        // Looks the string up in the context's resources, so it follows the current locale.
        view.setText(context.getResources().getString(stringId));
    }

    public static void applyText(Context context, int stringId, TextView view) {
        setText(context, stringId, view);
    }

    public static void applyColor(Context context, int colorId, View view) {
        // colorId is a resource id, not a colour value; an unknown id throws
        // Resources.NotFoundException.
        view.setBackgroundColor(context.getResources().getColor(colorId));
    }

    public static void setTabColor(Context context, int colorId, View view) {
        applyColor(context, colorId, view);
    }

    /** Shows the image file on the given background colour (0 is transparent). */
    public static void loadImage(ImageView view, int backgroundColor, String path) {
        // backgroundColor is a colour value, unlike applyColor's resource id. decodeFile returns
        // null when the file is missing or cannot be decoded, which clears the image. The file is
        // decoded at full size on the calling thread.
        view.setBackgroundColor(backgroundColor);
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /**
     * Alias of loadImage, as are setImage and showImage.
     */
    public static void applyImage(ImageView view, int backgroundColor, String path) {
        loadImage(view, backgroundColor, path);
    }

    public static void setImage(ImageView view, int backgroundColor, String path) {
        loadImage(view, backgroundColor, path);
    }

    public static void showImage(ImageView view, int backgroundColor, String path) {
        loadImage(view, backgroundColor, path);
    }

    /**
     * Starts a Glide request on the screen for the image at index in the list; the text of that
     * entry is also appended to the builder.
     */
    public static RequestManager requestFor(List<?> paths, int index, StringBuilder builder, String suffix, Activity activity) {
        // paths.get(index) throws when index is outside the list. Glide.with(activity) ties the
        // request to the activity's lifecycle; the caller loads into the returned manager, and the
        // text collected in the builder is not passed to Glide here.
        builder.append(paths.get(index)).append(suffix);
        return Glide.with(activity);
    }

    /* ---------------------------------------------------------------- bitmaps */

    public static boolean compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, OutputStream out) {
        // Returns false when compression fails; quality runs from 0 to 100, and lossless formats
        // such as PNG ignore it.
        return bitmap.compress(format, quality, out);
    }

    /**
     * Alias of compressBitmap.
     */
    public static boolean compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality, OutputStream out) {
        return compressBitmap(bitmap, format, quality, out);
    }

    /** Compresses the bitmap into the stream and returns the bytes as Base64 text for upload. */
    public static String encodeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, ByteArrayOutputStream out) {
        // The result of compress is not checked, and whatever out already held stays in front of
        // the new bytes, so pass a fresh stream. Base64.DEFAULT breaks lines every 76 characters
        // and ends with a newline.
        bitmap.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Alias of encodeBitmap.
     */
    public static String compressToString(Bitmap bitmap, Bitmap.CompressFormat format, int quality, ByteArrayOutputStream out) {
        return encodeBitmap(bitmap, format, quality, out);
    }

    /** Decodes the file named by file + suffix (a File or a path). */
    public static Bitmap decodeBitmap(Object file, String suffix, BitmapFactory.Options options) {
        // A File becomes its path through toString. With options.inJustDecodeBounds set, this
        // returns null and only fills outWidth and outHeight.
        return BitmapFactory.decodeFile(file + suffix, options);
    }

    /**
     * Alias of decodeBitmap, as is the three-argument loadBitmap.
     */
    public static Bitmap decodeFile(Object file, String suffix, BitmapFactory.Options options) {
        return decodeBitmap(file, suffix, options);
    }

    public static Bitmap loadBitmap(Object file, String suffix, BitmapFactory.Options options) {
        return decodeBitmap(file, suffix, options);
    }

    public static Bitmap decodeFile(Object file, String suffix) {
        // With no options, the file is decoded at full size, and null is returned if it is missing
        // or unreadable.
        return BitmapFactory.decodeFile(file + suffix);
    }

    public static Bitmap loadBitmap(Object file, String suffix) {
        // Alias of the two-argument decodeFile.
        return decodeFile(file, suffix);
    }

    /** The path of file + suffix as text. */
    public static String showPopup(File file, String suffix) {
        // Shows nothing despite its name; it only joins the path and suffix, and a null file gives
        // "null" followed by the suffix.
        return file + suffix;
    }

    /* ---------------------------------------------------------------- image slots */

    /**
     * The path of the small copy that the saver makes of an image slot's file; the slot screens
     * show that copy.
     */
    public static String firstImagePath(String path, String suffix, ImageSaver saver) {
        // The joined path is the saver's only input, and its return value is passed back as it is.
        return saver.saveTimestampedImage(path + suffix);
    }

    /**
     * The slot number in this name and in every later one changes nothing: all of them forward to
     * firstImagePath.
     */
    public static String secondImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String thirdImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String fourthImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String fifthImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String sixthImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String seventhImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String eighthImagePath(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    /**
     * The ImageSource names forward to firstImagePath the same way.
     */
    public static String firstImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String secondImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String thirdImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String fourthImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String fifthImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String sixthImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String seventhImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String eighthImageSource(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    /**
     * The load names also forward there, so a change for one slot has to go into firstImagePath
     * and then reaches all of them.
     */
    public static String loadFirstImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadSecondImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadThirdImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadFourthImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadFifthImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadSixthImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    public static String loadSeventhImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }

    /**
     * Last alias of firstImagePath.
     */
    public static String loadEighthImage(String path, String suffix, ImageSaver saver) {
        return firstImagePath(path, suffix, saver);
    }
}
