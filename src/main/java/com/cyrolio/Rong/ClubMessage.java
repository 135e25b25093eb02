/*
 * Carries a club join request as a Rong IM message so it can be sent, stored and passed between
 * Android components. encode turns the fields into a UTF-8 JSON object. The byte[] constructor
 * reads that JSON back, and also accepts the fields wrapped in a string-valued "content" member.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move the same eleven fields
 * through a Parcel in one fixed order that both sides must share.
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
 * The tag value names this message type on the wire, and encode and the byte[] constructor define
 * its payload.
 */
@MessageTag(value = "join_club", flag = 3)
public class ClubMessage extends MessageContent {

    /**
     * Int fields default to 0 and string fields to null. The byte[] constructor leaves a field at
     * that default whenever its key is absent from the payload.
     */
    private int agreeStatus;
    private String avatar;
    private String createTime;
    private String id;
    private int liveness;
    private String nickname;
    private int role;
    private String roleDesc;
    private int status;
    private String userId;
    private String clubId;

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int  liveness) {
        this.liveness = liveness;
    }

    public int  getRole() {
        return role;
    }

    public void setRole(int  role) {
        this.role = role;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public int  getStatus() {
        return status;
    }

    public void setStatus(int  status) {
        this.status = status;
    }



    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * clubId is not part of this text, so two messages that differ only in their club print the
     * same.
     */
    @Override
    public String toString() {
        return "ClubMessage{" +
                "agreeStatus=" + agreeStatus +
                ", avatar='" + avatar + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", liveness=" + liveness +
                ", nickname='" + nickname + '\'' +
                ", role=" + role +
                ", roleDesc='" + roleDesc + '\'' +
                ", status=" + status +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * putOpt skips a null value, so a null string field is left out of the JSON rather than
     * written as null, while the four int fields always appear. For example, a message with only
     * nickname "Tom" set encodes agreeStatus, liveness, role and status as 0, plus
     * "nickname":"Tom".
     */
    @Override
    public byte[] encode() {
        /**
         * 这里需要封装成json格式，将消息中所有字段封装，在接受方能通过一个字段获取消息中所有内容。
         * 这里我把字段封装一个JSONObject对象，然后调用toString()方法变成字符串，再调用getBytes()把字符串变成byte[]
         */
        JSONObject jsonObj = new JSONObject();
        // A JSONException here is only printed, and the remaining puts in this block are skipped.
        // Encoding still goes on with the keys already added.
        try {
            jsonObj.putOpt("agreeStatus", getAgreeStatus());
            jsonObj.putOpt("avatar", getAvatar());
            jsonObj.putOpt("createTime", getCreateTime());
            jsonObj.putOpt("id", getId());
            jsonObj.putOpt("createTime", getCreateTime());
            jsonObj.putOpt("liveness", getLiveness());
            jsonObj.putOpt("nickname", getNickname());
            jsonObj.putOpt("role", getRole());
            jsonObj.putOpt("roleDesc", getRoleDesc());
            jsonObj.putOpt("status", getStatus());
            jsonObj.putOpt("userId", getUserId());
            jsonObj.putOpt("clubId", getClubId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // UTF-8 matches the charset the byte[] constructor decodes with, so non-ASCII
            // nicknames round-trip. null is returned only if that charset is reported unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fields are read from a "content" member whose value is itself a JSON string, so it is
     * parsed a second time. If "content" is missing, the fields are read from the top level, as
     * encode writes them.
     */
    public ClubMessage(byte[] data) {
        /**
         *  将byte[]转成成json格式，然后一个个获取字段内容
         */
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            {
                // optString falls back to the whole decoded string, so a missing "content" key
                // turns into a second parse of the same top-level JSON.
                String json = jsonObj.optString("content", jsonStr);
                JSONObject obj = new JSONObject(json);
                // Each key is copied only when present. optInt gives 0 for a value that cannot be
                // read as a number, and optString turns any value into its string form.
                if (obj.has("agreeStatus")) {
                    setAgreeStatus(obj.optInt("agreeStatus"));
                }
                if (obj.has("avatar")) {
                    setAvatar(obj.optString("avatar"));
                }
                if (obj.has("createTime")) {
                    setCreateTime(obj.optString("createTime"));
                }
                if (obj.has("id")) {
                    setId(obj.optString("id"));
                }
                if (obj.has("liveness")) {
                    setLiveness(obj.optInt("liveness"));
                }
                if (obj.has("nickname")) {
                    setNickname(obj.optString("nickname"));
                }

                if (obj.has("role")) {
                    setRole(obj.optInt("role"));
                }
                if (obj.has("roleDesc")) {
                    setRoleDesc(obj.optString("roleDesc"));
                }
                if (obj.has("status")) {
                    setStatus(obj.optInt("status"));
                }
                if (obj.has("userId")) {
                    setUserId(obj.optString("userId"));
                }
                if (obj.has("clubId")) {
                    setClubId(obj.optString("clubId"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them, ints via readIntFromParcel
     * and strings via readFromParcel. Adding, removing or reordering a field on only one side
     * shifts every later value onto the wrong field.
     */
    public ClubMessage(Parcel in) {
        setAgreeStatus( ParcelUtils.readIntFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setCreateTime(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setLiveness( ParcelUtils.readIntFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setRole( ParcelUtils.readIntFromParcel(in));
        setRoleDesc(ParcelUtils.readFromParcel(in));
        setStatus( ParcelUtils.readIntFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setClubId(ParcelUtils.readFromParcel(in));
    }

    /**
     * 将类的数据写入外部提供的Parcel中
     * @param dest  对象被写入的Parcel
     * @param flags 对象如何被写入的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest,int flags) {
        // This write order is the contract with the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getAgreeStatus());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getCreateTime());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getLiveness());
        ParcelUtils.writeToParcel(dest, getNickname());
        ParcelUtils.writeToParcel(dest, getRole());
        ParcelUtils.writeToParcel(dest, getRoleDesc());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getClubId());
    }

    /**
     * 0 means the parcelled form holds no file descriptors; only ints and strings are written.
     */
    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Android requires this static CREATOR for Parcelable types. It rebuilds messages through the
     * Parcel constructor and allocates typed arrays in newArray.
     */
    public static final Parcelable.Creator<ClubMessage> CREATOR = new Parcelable.Creator<ClubMessage>() {
        @Override
        public ClubMessage createFromParcel(Parcel source) {
            return new ClubMessage(source);
        }

        @Override
        public ClubMessage[] newArray(int size) {
            return new ClubMessage[size];
        }
    };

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

    public String getUserId() {
        return userId;
    }

}
