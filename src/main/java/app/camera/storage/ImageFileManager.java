/*
 * Scans fixed folders under the Pictures directory of external storage for .jpg files and gathers
 * them into three lists that live as long as the instance. The camera list is filled from eight
 * slot subfolders of MyCameraApp in slot order. RBS and EditImages are flat folders read in name
 * order. No collector clears its list first, so a second call appends the same files again. Path
 * helpers return File objects for these folders, and two delete helpers empty or remove folder
 * trees.
 */
package app.camera.storage;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ImageFileManager {
    /**
     * Filled by loadJpgFiles and collectCameraFiles, which both append to it.
     */
    public ArrayList<File> cameraFiles;
    public ArrayList<File> editFiles;
    public ArrayList<File> rbsFiles;

    public ImageFileManager() {
        this.cameraFiles = new ArrayList<>();
        this.editFiles = new ArrayList<>();
        this.rbsFiles = new ArrayList<>();
    }

    /**
     * Returns folderName itself, not the matching entry's path, when any entry in Pictures
     * contains it as a substring. Example: an entry "MyCameraApp_old" still yields "MyCameraApp".
     * With no match, or with Pictures empty or unreadable, it returns the literal "xyz".
     */
    private String findSubFolder(String folderName) {
        String name;
        String basePath = Environment.getExternalStorageDirectory() + File.separator + "/Pictures";
        File baseDir = new File(basePath);
        File[] cameraList = baseDir.listFiles();
        if (cameraList != null && cameraList.length > 0) {

            for (int filterCount = 0; filterCount < cameraList.length; ++filterCount) {
                name = cameraList[filterCount].getName();
                if (name.contains(folderName)) {
                    String folderPath = cameraList[filterCount] + "";
                    return folderName;
                }
            }
        }
        return "xyz";
    }

    /**
     * Adds each .jpg directly inside the storage-relative path to cameraFiles. Subfolders are not
     * searched, and the suffix check is case-sensitive, so .JPG is skipped. It then returns the
     * list's first element, which can come from an earlier scan rather than this folder.
     */
    public File loadJpgFiles(String path) {
        String extPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fullPath = Environment.getExternalStorageDirectory() + File.separator + path;
        File folder = new File(fullPath);

        File[] allFiles = folder.listFiles();

        if (allFiles != null && allFiles.length > 0) {
            for (int x = 0; x < allFiles.length; x++) {
                String filename = allFiles[x].getName();
                if (filename.endsWith(".jpg")) {
                    File file = allFiles[x];
                    String filePath = file + "";
                    cameraFiles.add(file);
                }
            }
        }
        // Returns null when cameraFiles is still empty after the scan.
        if (cameraFiles.isEmpty()) {
            return null;
        }
        // The scan above only appends, so index 0 is the oldest entry in the list, not the first
        // file of this folder.
        return cameraFiles.get(0);
    }

    public String findCameraAppFolder() {
        return findSubFolder("MyCameraApp");
    }

    public String findRbsFolder() {
        return findSubFolder("RBS");
    }

    /**
     * Appends to the list it is given and returns that same list. Files keep listFiles order,
     * which the platform does not define.
     */
    public final ArrayList<File> collectJpgs(ArrayList<File> arrayList, String str) {
        File[] fileArray = new File(Environment.getExternalStorageDirectory() + File.separator + str).listFiles();
        if (fileArray != null && fileArray.length > 0) {
            for (int i = 0; i < fileArray.length; i++) {
                if (fileArray[i].getName().endsWith(".jpg")) {
                    File file = fileArray[i];
                    String filePath = "" + file;
                    arrayList.add(file);
                }
            }
        }

        return arrayList;
    }

    /**
     * Only folders whose names contain a slot word are read. Each is read from its fixed path, not
     * from the matched File.
     */
    public ArrayList<File> collectCameraFiles() {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/MyCameraApp");
        File[] filterArray = dir.listFiles();
        if (filterArray != null && filterArray.length > 0) {
            // listFiles() has no order: the slot folders are taken First to Eight, so that position
            // N of the list is slot N.
            List<String> slots = Arrays.asList("First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seven", "Eight");
            // Names missing from the slot list get index -1 and sort ahead of every slot folder.
            Arrays.sort(filterArray, Comparator.comparingInt(folder -> slots.indexOf(folder.getName())));
            for (int k = 0; k < filterArray.length; k++) {
                // Each test uses contains, so a folder whose name holds several slot words is read
                // once per match.
                if (filterArray[k].getName().contains("First")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    // collectJpgs returns the list it was passed, so this assignment keeps
                    // cameraFiles pointing at the same object.
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/First");
                }
                if (filterArray[k].getName().contains("Second")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Second");
                }
                if (filterArray[k].getName().contains("Third")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Third");
                }
                if (filterArray[k].getName().contains("Fourth")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Fourth");
                }
                if (filterArray[k].getName().contains("Fifth")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Fifth");

                }
                if (filterArray[k].getName().contains("Sixth")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Sixth");
                }
                if (filterArray[k].getName().contains("Seven")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Seven");
                }
                if (filterArray[k].getName().contains("Eight")) {

                    File file = filterArray[k];
                    ArrayList<File> arrayList = this.cameraFiles;
                    cameraFiles = collectJpgs(arrayList, "/Pictures/MyCameraApp/Eight");
                }

            }
        }

        return cameraFiles;
    }

    public ArrayList<File> collectRbsFiles() {
        File[] fileArray = new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/RBS").listFiles();
        if (fileArray != null && fileArray.length > 0) {
            // EditImage0 to EditImage7 in name order, so that position N of the list is slot N.
            Arrays.sort(fileArray);
            for (int i = 0; i < fileArray.length; i++) {
                String filename = fileArray[i].getName();
                if (filename.endsWith(".jpg")) {
                    File file = fileArray[i];
                    String filePath = file + "";
                    // Only files directly in RBS are taken; subfolders and non-.jpg entries are
                    // skipped.
                    rbsFiles.add(file);
                }
            }
        }

        return rbsFiles;
    }

    /**
     * Works like collectRbsFiles but reads EditImages into editFiles, again appending on every
     * call.
     */
    public ArrayList<File> collectEditFiles() {
        File[] fileArray = new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/EditImages").listFiles();
        if (fileArray != null && fileArray.length > 0) {
            // EditImage0 to EditImage7 in name order, so that position N of the list is slot N.
            Arrays.sort(fileArray);
            for (int i = 0; i < fileArray.length; i++) {
                String filename = fileArray[i].getName();
                if (filename.endsWith(".jpg")) {
                    File file = fileArray[i];
                    String filePath = file + "";
                    editFiles.add(file);
                }
            }
        }

        return editFiles;
    }

    /**
     * Like the other folder getters, builds the path on each call and does not create or check the
     * folder.
     */
    public File getCameraAppDir() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/MyCameraApp");
    }

    public File getRbsDir() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/RBS");
    }

    public File getEditImagesDir() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/EditImages");
    }

    public File getSocialMediaDir() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures/SocialMedia");
    }

    /**
     * Depth-first: children are removed before their parent because File.delete only removes empty
     * directories. Delete results are ignored.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Deletes only the direct entries of dir. File.delete fails on a non-empty subdirectory and
     * each result is ignored, so true only means dir was a directory, not that it is now empty.
     */
    public boolean clearDirectory(File dir) {
        String[] children;
        int i;
        if (dir.isDirectory()) {
            children = dir.list();
        } else {
            return false;

        }
        int m = children.length;
        if (children.length > 0) {
            for (i = 0; i < children.length; i++) {
                boolean success = new File(dir, children[i]).delete();
            }
            return true;
        }
        return true;
    }

    /**
     * Joins a storage-relative path onto the external storage root without checking that it
     * exists.
     */
    public File resolveStorageFile(String str) {
        return new File(Environment.getExternalStorageDirectory() + File.separator + str);
    }

}
