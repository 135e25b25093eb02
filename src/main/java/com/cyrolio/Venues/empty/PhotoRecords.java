/*
 * Holds one day's uploads: an upload time string and its media items, each naming the uploader by
 * nickname and avatar and carrying an integer media type with a list of URLs.
 */
package com.cyrolio.Venues.empty;

import java.util.List;

/**
 * Uploads of one day (club/photo/upload/list, team/photo/upload/list).
 */
public class PhotoRecords {
    private String uploadTime;
    private List<MediasBean> medias;

    public String getUploadTime() {
        return uploadTime;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public static class MediasBean {
        private String nickname;
        private String avatar;
        private int mediaType;
        private List<String> urls;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getMediaType() {
            return mediaType;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
