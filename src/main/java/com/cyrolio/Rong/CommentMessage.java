/*
 * Carries a comment notification as a Rong IM message, holding who commented, the comment text,
 * its reply count and the target it refers to. encode writes the fields as a UTF-8 JSON object.
 * The byte[] constructor reads them back, either from the top level or from a string-valued
 * "content" member. writeToParcel and the Parcel constructor, reached through CREATOR, move the
 * same ten fields through a Parcel in one shared order.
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
@MessageTag(value = "comment", flag = 3)
public class CommentMessage extends MessageContent {
    private String commentId;

    /**
     * A plain string, not an Android Context. The item provider shows it as the row's body text.
     */
    private String context;

    private String nickname;

    private String avatar;

    private String createTime;

    /**
     * Defaults to 0 and always appears in the encoded JSON, since putOpt skips only null values.
     */
    private int replyNum;

    /**
     * A String rather than a boolean, stored and passed on as given. Its accessors are getAuthor
     * and setAuthor.
     */
    private String isAuthor;

    private String userId;

    private String targetId;

    /**
     * The item provider matches this against "dynamic", "teach", "equipment" and "strategy". Any
     * other value gets an empty label and no tap action.
     */
    private String commentType;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getAuthor() {
        return isAuthor;
    }

    public void setAuthor(String author) {
        isAuthor = author;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /**
     * Null string fields are left out by putOpt, while replyNum always appears. isAuthor is read
     * from the field directly, the same value getAuthor returns. A JSONException is printed and
     * skips the puts after it.
     */
    @Override
    public byte[] encode() {
        /**
         * 这里需要封装成json格式，将消息中所有字段封装，在接受方能通过一个字段获取消息中所有内容。
         * 这里我把字段封装一个JSONObject对象，然后调用toString()方法变成字符串，再调用getBytes()把字符串变成byte[]
         */
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("commentId", getCommentId());
            jsonObj.putOpt("context", getContext());
            jsonObj.putOpt("nickname", getNickname());
            jsonObj.putOpt("avatar", getAvatar());
            jsonObj.putOpt("createTime", getCreateTime());
            jsonObj.putOpt("replyNum", getReplyNum());
            jsonObj.putOpt("isAuthor", isAuthor);
            jsonObj.putOpt("userId", getUserId());
            jsonObj.putOpt("targetId", getTargetId());
            jsonObj.putOpt("commentType", getCommentType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Encoded as UTF-8 to match the decoding in the byte[] constructor. null is returned
            // only if that charset is reported unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fields come from a "content" member holding a JSON string that is parsed again. Without
     * "content", they are read from the top-level object as written by encode().
     */
    public CommentMessage(byte[] data) {
        /**
         *  将byte[]转成成json格式，然后一个个获取字段内容
         */
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONObject obj = jsonObj;
            // Only a present "content" value is parsed as a second JSON object. If that parse
            // fails, the exception skips every field.
            if (jsonObj.has("content")) {
                String json = jsonObj.optString("content");
                obj = new JSONObject(json);
            }
                // Each field is set only if its key exists, so absent keys leave null or 0. optInt
                // yields 0 for a replyNum that cannot be read as a number.
                if (obj.has("nickname")) {
                    setNickname(obj.optString("nickname"));
                }
                if (obj.has("commentId")) {
                    setCommentId(obj.optString("commentId"));
                }
                if (obj.has("context")) {
                    setContext(obj.optString("context"));
                }
                if (obj.has("avatar")) {
                    setAvatar(obj.optString("avatar"));
                }
                if (obj.has("createTime")) {
                    setCreateTime(obj.optString("createTime"));
                }
                if (obj.has("replyNum")) {
                    setReplyNum(obj.optInt("replyNum"));
                }

                if (obj.has("isAuthor")) {
                    setAuthor(obj.optString("isAuthor"));
                }
                if (obj.has("userId")) {
                    setUserId(obj.optString("userId"));
                }
                if (obj.has("targetId")) {
                    setTargetId(obj.optString("targetId"));
                }
                if (obj.has("commentType")) {
                    setCommentType(obj.optString("commentType"));
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must read in the order writeToParcel writes: commentId, context, nickname, avatar,
     * createTime, replyNum, isAuthor, userId, targetId, commentType. Any mismatch moves values
     * onto the wrong fields.
     */
    public CommentMessage(Parcel in) {
        setCommentId(ParcelUtils.readFromParcel(in));
        setContext(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setCreateTime(ParcelUtils.readFromParcel(in));
        setReplyNum(ParcelUtils.readIntFromParcel(in));
        setAuthor(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setCommentType(ParcelUtils.readFromParcel(in));
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CommentMessage> CREATOR = new Parcelable.Creator<CommentMessage>() {
        @Override
        public CommentMessage createFromParcel(Parcel source) {
            return new CommentMessage(source);
        }

        @Override
        public CommentMessage[] newArray(int size) {
            return new CommentMessage[size];
        }
    };

    @Override
    public String toString() {
        return "CommentMessage{" +
                "commentId=" + commentId +
                ", context='" + context + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createTime=" + createTime +
                ", replyNum=" + replyNum +
                ", isAuthor=" + isAuthor +
                ", userId=" + userId +
                ", targetId=" + targetId +
                ", commentType='" + commentType + '\'' +
                '}';
    }

    /**
     * 0 because only ints and strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的Parcel中
     *
     * @param dest  对象被写入的Parcel
     * @param flags 对象如何被写入的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // replyNum is the only int written; every other value is a string. This matches the
        // readIntFromParcel and readFromParcel calls in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getCommentId());
        ParcelUtils.writeToParcel(dest, getContext());
        ParcelUtils.writeToParcel(dest, getNickname());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getCreateTime());
        ParcelUtils.writeToParcel(dest, getReplyNum());
        ParcelUtils.writeToParcel(dest, getAuthor());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getCommentType());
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

    public String getUserId() {
        return userId;
    }

}
