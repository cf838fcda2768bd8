package com.peldaren.app.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The file-system path of a picked gallery image (read for its Exif orientation).
 */
public class ImageFilePath {

    public static String getPath(Context context, Uri uri) {
        return FilePath.getPath(context, uri);
    }
}
