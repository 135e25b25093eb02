// Stand-in for UMeng share SDK (not served): common share content, handed to the platform app as text.
package com.umeng.socialize.media;

import android.content.Intent;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected String description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** A text share carries no picture. */
    public void setThumb(UMImage thumb) {
    }

    /** The share as the platform app receives it: the title as subject, the description and the link as text. */
    public Intent toIntent() {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description == null ? url : description + "\n" + url);
    }
}
