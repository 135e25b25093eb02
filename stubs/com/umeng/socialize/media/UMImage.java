// Stand-in for UMeng share SDK (not served): image to share, by URL (a text share carries no picture).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
