/*
 * Holds one product review: who wrote it, when, the text, a rating and attached image paths. The
 * reviewer's avatar, nickname and time can be read but not set, while product id, text, rating and
 * images are set from outside.
 */
package com.cyrolio.Model;

import java.util.List;

/**
 * A review of a product.
 */
public class GoodsComment {
    private String productId;
    private String avatar;
    private String nickname;
    private String createTime;
    private String context;
    /**
     * A plain int with no range check, so any bound on the rating is kept by the caller.
     */
    private int rating;
    private List<String> images;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
