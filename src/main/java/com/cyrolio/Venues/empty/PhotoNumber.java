package com.cyrolio.Venues.empty;

/**
 * Image and video counts of a venue album (venue/photo/details).
 */
public class PhotoNumber {
    private int imageNum;
    private int videoNum;

    public int getImageNum() {
        return imageNum;
    }

    public int getVideoNum() {
        return videoNum;
    }
}
