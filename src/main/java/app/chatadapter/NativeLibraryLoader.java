/*
 * Loads the native library chat.4 once per process by trying sources in order. First comes the
 * installed library under the app's native library directory, then an earlier extracted copy under
 * files/lib. Next the library is extracted fresh from the APK folder matching the CPU ABI, and
 * last System.loadLibrary is called by name. Any successful load sets the volatile loaded flag,
 * which makes later calls return at once. loadLibrary is synchronized, so concurrent callers
 * cannot extract at the same time; findLibraryDir and extractLibrary serve its first and third
 * steps.
 */
package app.chatadapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibraryLoader {

    public volatile static boolean loaded;

    public static File findLibraryDir(Context context) {
        File dir = null;

        if (context != null) {
            try {
                // nativeLibraryDir is read via reflection; any failure is printed and the path
                // falls back to dataDir/lib.
                Field field = ApplicationInfo.class.getField("nativeLibraryDir");
                dir = new File((String) field.get(context.getApplicationInfo()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (dir == null) {
            dir = new File(context.getApplicationInfo().dataDir, "lib");
        }

        // A path that is not an existing directory gives null, which makes loadLibrary skip
        // straight to the extracted copy.
        if (dir.isDirectory()) {
            return dir;
        }

        return null;
    }

    public static boolean extractLibrary(Context context, File folder, File soFile, String folderName) {
        try {
            // Every file in folder is deleted first; if folder is missing, listFiles gives null
            // and the resulting exception is ignored.
            final File[] libraries = folder.listFiles();
            for (File library : libraries) {
                library.delete();
            }
        } catch (Exception e) {

        }
        InputStream stream = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            // The entry path depends on folderName, e.g. lib/armeabi-v7a/libchat.4.so for an
            // armeabi-v7a device.
            ZipEntry entry = zipFile.getEntry("lib/" + folderName + "/libchat.4.so");
            if (entry == null) {
                throw new Exception("Unable to find file in apk:" + "lib/" + folderName + "/chat.4");
            }
            stream = zipFile.getInputStream(entry);

            OutputStream out = new FileOutputStream(soFile);
            byte[] buf = new byte[4096];
            int len;
            // Copies in 4096-byte chunks, yielding the thread after each read.
            while ((len = stream.read(buf)) > 0) {
                Thread.yield();
                out.write(buf, 0, len);
            }
            out.close();
            // Readable and executable by all users, writable by the owner only.
            soFile.setReadable(true, false);
            soFile.setExecutable(true, false);
            soFile.setWritable(true);
            try {
                System.load(soFile.getAbsolutePath());
                loaded = true;
            } catch (Error e) {
                e.getMessage();
            }
            // True is returned once the copy is written, even if System.load above threw, so
            // loadLibrary then returns without its final attempt.
            return true;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    public static synchronized void loadLibrary(final Context context) {
        if (loaded) {
            return;
        }
        try {
            // armeabi stays the default when CPU_ABI matches none of the names below.
            String folder = "armeabi";
            try {
                if (Build.CPU_ABI.equalsIgnoreCase("armeabi-v7a")) {
                    folder = "armeabi-v7a";
                } else if (Build.CPU_ABI.equalsIgnoreCase("armeabi")) {
                    folder = "armeabi";
                } else if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
                    folder = "x86";
                } else if (Build.CPU_ABI.equalsIgnoreCase("mips")) {
                    folder = "mips";
                }
            } catch (Exception e) {
                e.getMessage();
            }
            String javaArch = System.getProperty("os.arch");
            // An os.arch containing 686, such as i686, forces x86 whatever CPU_ABI reported.
            if (javaArch != null && javaArch.contains("686")) {
                folder = "x86";
            }

            File codeCacheLibraryDir = findLibraryDir(context);
            if (codeCacheLibraryDir != null) {
                File unfFile = new File(codeCacheLibraryDir, "libchat.4.so");
                if (unfFile.exists()) {
                    try {
                        System.loadLibrary("chat.4");
                        loaded = true;
                        return;
                    } catch (Error e) {
                        e.getMessage();
                    }
                }
            }
            final File destFile = new File(context.getFilesDir(), "lib");
            destFile.mkdirs();
            // The extracted copy takes a separate name, libchat.4loc.so, inside files/lib.
            final File destLocalFile = new File(destFile, "libchat.4loc.so");
            if (destLocalFile.exists()) {
                try {
                    System.load(destLocalFile.getAbsolutePath());
                    loaded = true;
                    return;
                } catch (Error e) {
                    e.getMessage();
                    // A copy that fails to load is deleted so the extraction below writes a fresh
                    // one.
                    destLocalFile.delete();
                }
            }
            if (extractLibrary(context, destFile, destLocalFile, folder)) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when extraction returns false or an earlier step throws; if this also fails,
        // loaded stays false and a later call retries.
        try {
            System.loadLibrary("chat.4");
            loaded = true;
        } catch (Error e) {
            e.getMessage();
        }
    }
}
