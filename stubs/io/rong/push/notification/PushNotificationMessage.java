// Stand-in for RongCloud push (not served): a push notification of a private conversation.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only a target id, push title and push content through a Parcel, in that fixed order; the
 * RongCloud class carries more, such as the conversation type and the sender.
 */
public class PushNotificationMessage implements Parcelable {
    private String targetId;
    private String pushTitle;
    private String pushContent;

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            PushNotificationMessage message = new PushNotificationMessage();
            message.targetId = source.readString();
            message.pushTitle = source.readString();
            message.pushContent = source.readString();
            return message;
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
    }
}
