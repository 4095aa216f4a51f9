package com.livedetect.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the livedetect SDK's resource and file helper: resource ids by type and name, and
 * pictures saved as JPEG files.
 */
public class FileUtils {
    private static Context context;
    private static int tmpIndex;

    public interface FileCallback {
    }

    public static void setTmpIndex(int index) {
        tmpIndex = index;
    }

    /** Saves the picture at path; size is the SDK's size setting, which this stand-in does not apply. */
    public static boolean savePicBySizeAndPath(Bitmap bitmap, int size, String path) {
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static int getResIdByTypeAndName(Context ctx, String type, String name) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
