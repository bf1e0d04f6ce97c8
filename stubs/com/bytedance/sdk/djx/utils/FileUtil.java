// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.utils.FileUtil (not served): the video
// cache folder under the app's cache dir.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static File getVideoCache(Context context) {
        return new File(context.getCacheDir(), "video");
    }
}
