/*
 * Carries a follow notification between clients as a Rong message. encode turns the six string
 * fields into a UTF-8 JSON object. The byte[] constructor reads either that flat shape or one with
 * most fields nested under "extra". The Parcel constructor and writeToParcel copy the same six
 * fields in one fixed order. All fields are plain strings with no checks, so any of them may be
 * null after decoding.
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
 * The tag value is the type name the SDK matches to pick this class when decoding, and the flags
 * make such messages count as unread and be stored.
 */
@MessageTag(value = "userFollow", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeMessage extends MessageContent {
    private String nickname;//对方用户的用户昵称
    private String avatar;//对方用户的用户头像
    private String followTime;//被关注时间
    private String userId;//对方用户的用户uuid
    private String content;//文字内容
    private String followStatus;//是否是相互关注的消息

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds the payload from the getters; putOpt skips a null value, so a field never set is left
     * out of the JSON rather than written as null.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("nickname", getNickname());
            jsonObj.putOpt("content", getContent());
            jsonObj.putOpt("avatar", getAvatar());
            jsonObj.putOpt("followTime", getFollowTime());
            jsonObj.putOpt("userId", getUserId());
            jsonObj.putOpt("followStatus", getFollowStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public CustomizeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        // "content" is read from the top level and every other field from the JSON string under
        // "extra". If "extra" is missing, every field is read from the top level, as encode writes it.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("extra")) {
                // Without a default, optString gives an empty string when "content" is absent,
                // unlike the flat branch below, which leaves it null.
                setContent(jsonObject.optString("content"));
                // optString also returns a nested object as its JSON text, so "extra" may hold
                // either a string or an object.
                String extra = jsonObject.optString("extra");
                JSONObject jsonExtra = new JSONObject(extra);
                // Only keys present in "extra" are set, so a missing one keeps its field null.
                if (jsonExtra.has("nickname")) {
                    setNickname(jsonExtra.optString("nickname"));
                }
                if (jsonExtra.has("avatar")) {
                    setAvatar(jsonExtra.optString("avatar"));
                }
                if (jsonExtra.has("followTime")) {
                    setFollowTime(jsonExtra.optString("followTime"));
                }
                if (jsonExtra.has("userId")) {
                    setUserId(jsonExtra.optString("userId"));
                }
                if (jsonExtra.has("followStatus")) {
                    setFollowStatus(jsonExtra.optString("followStatus"));
                }
            } else {
                // Given {"content":"hi","userId":"7"}, content becomes "hi", userId becomes "7",
                // and the other four stay null through the null default.
                setContent(jsonObject.optString("content", null));
                setNickname(jsonObject.optString("nickname", null));
                setAvatar(jsonObject.optString("avatar", null));
                setFollowTime(jsonObject.optString("followTime", null));
                setUserId(jsonObject.optString("userId", null));
                setFollowStatus(jsonObject.optString("followStatus", null));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray only allocates the
     * array.
     */
    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    /**
     * Must read the six fields in exactly the order writeToParcel writes them; reordering either
     * side shifts every value into the wrong field.
     */
    public CustomizeMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setFollowTime(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setFollowStatus(ParcelUtils.readFromParcel(in));
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getNickname());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getFollowTime());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getFollowStatus());
    }

    public int describeContents() {
        return 0;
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

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }
}
