package com.cyrolio.Venues.empty;

/**
 * One uploaded file sent in the "photos" list of venue/photo/upload. Media type 0 video, 1 image.
 */
public class UploadPhoto {
    private int mediaType;
    private String url;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
