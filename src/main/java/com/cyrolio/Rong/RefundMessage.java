/*
 * Defines a chat message payload for an order refund, made of six string fields: user id, order
 * number, source, nickname, avatar and price. encode and the byte-array constructor convert it to
 * and from a flat UTF-8 JSON object. writeToParcel and the Parcel constructor, reached through
 * CREATOR, carry the same fields between Android components. Each writer and its reader must
 * agree, on key names for JSON and on field order for the Parcel.
 */
package com.cyrolio.Rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the payload under the tag "training_order_refund", so messages carrying that tag map
 * to this class.
 */
@MessageTag(value = "training_order_refund", flag = 3)
public class RefundMessage extends MessageContent {
    private String userId;
    private String orderNo;
    private String source;
    private String nickname;
    private String avatar;
    /**
     * Price is kept as text and passes unchanged through both serialisation paths.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public byte[] encode() {
        // putOpt skips a pair whose value is null, so unset fields are left out of the JSON
        // instead of being written as null. A reader then finds no key and leaves that field null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", getUserId());
            jsonObject.putOpt("orderNo", getOrderNo());
            jsonObject.putOpt("source", getSource());
            jsonObject.putOpt("nickname", getNickname());
            jsonObject.putOpt("avatar", getAvatar());
            jsonObject.putOpt("price", getPrice());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // UTF-8 matches the charset the byte-array constructor decodes with. Null is returned
            // only if that charset is reported unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fields are read from a JSON string nested under "content". If that key is absent, they are
     * read from the top-level object, as written by encode.
     */
    public RefundMessage(byte[] data) {
        try {
            // Null or malformed data throws here or at the parse below. The catch at the end
            // swallows the error, and every field not yet set stays null.
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Any payload with a "content" key is treated as a wrapper, even one that also has the
            // fields at top level. optString yields that value as text, which is parsed again
            // below.
            String content = jsonObject.has("content") ? jsonObject.optString("content") : jsonStr;
            {
                JSONObject jsonObject1 = new JSONObject(content);
                // Each key is read only when present. An absent key therefore leaves its field
                // null, not the empty string optString would return.
                if (jsonObject1.has("userId")) {
                    setUserId(jsonObject1.optString("userId"));
                }
                if (jsonObject1.has("orderNo")) {
                    setOrderNo(jsonObject1.optString("orderNo"));
                }

                if (jsonObject1.has("source")) {
                    setSource(jsonObject1.optString("source"));
                }

                if (jsonObject1.has("nickname")) {
                    setNickname(jsonObject1.optString("nickname"));
                }

                if (jsonObject1.has("avatar")) {
                    setAvatar(jsonObject1.optString("avatar"));
                }

                if (jsonObject1.has("price")) {
                    setPrice(jsonObject1.optString("price"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets Android rebuild the message from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<RefundMessage> CREATOR = new Creator<RefundMessage>() {

        @Override
        public RefundMessage createFromParcel(Parcel source) {
            return new RefundMessage(source);
        }

        @Override
        public RefundMessage[] newArray(int size) {
            return new RefundMessage[size];
        }
    };

    /**
     * Reads must follow the exact order writeToParcel writes: userId, orderNo, source, nickname,
     * avatar, price. Swapping two lines would put values into the wrong fields.
     */
    public RefundMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setOrderNo(ParcelUtils.readFromParcel(in));
        setSource(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getOrderNo());
        ParcelUtils.writeToParcel(dest, getSource());
        ParcelUtils.writeToParcel(dest, getNickname());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getPrice());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
