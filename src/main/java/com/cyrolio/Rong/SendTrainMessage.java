/*
 * Defines a chat message payload that offers a training session, holding its id, price, category
 * and icon as strings. encode writes the four fields as a flat UTF-8 JSON object. The byte-array
 * constructor reads either that object or one wrapped under a "content" key. writeToParcel and the
 * Parcel constructor carry the same fields between Android components via CREATOR. The class also
 * implements Serializable, which lets the item provider put the whole message into an Intent
 * extra.
 */
package com.cyrolio.Rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "train", flag = 3)
public class SendTrainMessage extends MessageContent implements Serializable {
    private String trainingId;
    /**
     * Price stays text, and the train card shows it as is.
     */
    private String price;
    private String trainingCategory;
    private String icon;

    @Override
    public String toString() {
        return "SendTrainMessage{" +
                "trainingId='" + trainingId + '\'' +
                ", price='" + price + '\'' +
                ", trainingCategory='" + trainingCategory + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public void setTrainingCategory(String trainingCategory) {
        this.trainingCategory = trainingCategory;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The no-argument constructor leaves every field null until the setters fill it.
     */
    public SendTrainMessage() {
    }

    @Override
    public byte[] encode() {
        // putOpt drops null values, so unset fields are absent from the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("trainingId", getTrainingId());
            jsonObject.putOpt("price", getPrice());
            jsonObject.putOpt("trainingCategory", getTrainingCategory());
            jsonObject.putOpt("icon", getIcon());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Null is returned only if UTF-8 is reported unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public SendTrainMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // With the "content" wrapper, each field is set only if its key exists, so missing
            // keys leave fields null.
            if (jsonObject.has("content")) {
                String content = jsonObject.optString("content");
                JSONObject jsonObject1 = new JSONObject(content);
                if (jsonObject1.has("trainingId")) {
                    setTrainingId(jsonObject1.optString("trainingId"));
                }
                if (jsonObject1.has("price")) {
                    setPrice(jsonObject1.optString("price"));
                }

                if (jsonObject1.has("trainingCategory")) {
                    setTrainingCategory(jsonObject1.optString("trainingCategory"));
                }

                if (jsonObject1.has("icon")) {
                    setIcon(jsonObject1.optString("icon"));
                }

            } else {
                // Without the wrapper, optString runs for every key and returns an empty string
                // when a key is missing. The same absent field therefore decodes differently by
                // branch: a payload without "icon" gives icon "" when unwrapped but null when
                // wrapped.
                setTrainingId(jsonObject.optString("trainingId"));
                setPrice(jsonObject.optString("price"));
                setTrainingCategory(jsonObject.optString("trainingCategory"));
                setIcon(jsonObject.optString("icon"));
            }
        } catch (Exception e) {
            // Malformed or null data lands here. Fields set before the failure keep their values,
            // and the rest stay null.
            e.printStackTrace();
        }
    }

    public static final Creator<SendTrainMessage> CREATOR = new Creator<SendTrainMessage>() {

        @Override
        public SendTrainMessage createFromParcel(Parcel source) {
            return new SendTrainMessage(source);
        }

        @Override
        public SendTrainMessage[] newArray(int size) {
            return new SendTrainMessage[size];
        }
    };

    /**
     * Read order must mirror writeToParcel: trainingId, price, trainingCategory, icon.
     */
    public SendTrainMessage(Parcel in) {
        setTrainingId(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setTrainingCategory(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTrainingId());
        ParcelUtils.writeToParcel(dest, getPrice());
        ParcelUtils.writeToParcel(dest, getTrainingCategory());
        ParcelUtils.writeToParcel(dest, getIcon());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
