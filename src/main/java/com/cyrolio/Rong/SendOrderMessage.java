/*
 * Carries a training order through the chat library in two encodings that must stay in step.
 * encode() writes the fields as UTF-8 JSON, and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor copy the fields in a fixed order. A sender fills a new
 * instance through the setters, and a receiver gets one from the byte or Parcel constructor.
 * Adding a field means changing encode, the byte[] constructor, writeToParcel and the Parcel
 * constructor together.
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

/**
 * A trainer's booking quote under the tag "training_order": training, place, date and hours,
 * unit price and the order id. It is also Serializable so that the item provider can pass it as
 * an Intent extra.
 */
@MessageTag(value = "training_order", flag = 3)
public class SendOrderMessage extends MessageContent implements Serializable {
    /**
     * Every field but number is a string and may be null; encode leaves nulls out, and the decoder
     * leaves absent keys null.
     */
    private String trainingId;
    private String trainingCategory;
    private String price;
    private String lon;
    private String lat;
    private String city;
    private String area;
    private String address;
    private String startTime;
    private String endTime;
    private String date;
    private String icon;
    private String remark;
    private String orderId;
    /**
     * Unlike the strings, number is always written and defaults to 0 when absent.
     */
    private int number;

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public void setTrainingCategory(String trainingCategory) {
        this.trainingCategory = trainingCategory;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Empty instance for a sender to fill through the setters before sending.
     */
    public SendOrderMessage() {
    }

    /**
     * Returns null only if the UTF-8 conversion fails; after a JSON error it still returns the
     * fields written before that error.
     */
    @Override
    public byte[] encode() {
        // putOpt skips null values, so an unset field is left out of the JSON and not written as
        // null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("trainingId", getTrainingId());
            jsonObject.putOpt("trainingCategory", getTrainingCategory());
            jsonObject.putOpt("price", getPrice());
            jsonObject.putOpt("lon", getLon());
            jsonObject.putOpt("lat", getLat());
            jsonObject.putOpt("city", getCity());
            jsonObject.putOpt("area", getArea());
            jsonObject.putOpt("address", getAddress());
            jsonObject.putOpt("startTime", getStartTime());
            jsonObject.putOpt("endTime", getEndTime());
            jsonObject.putOpt("date", getDate());
            jsonObject.putOpt("icon", getIcon());
            jsonObject.putOpt("remark", getRemark());
            jsonObject.putOpt("orderId", getOrderId());
            // put and not putOpt, since an int can't be null; 0 is written too.
            jsonObject.put("number", getNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The byte[] constructor decodes these bytes with the same charset.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a JSON string under "content" or a flat object like the one encode() writes.
     */
    public SendOrderMessage(byte[] data) {
        try {
            // Any failure here or below is caught at the end, leaving the fields set so far and
            // number at 0, since number is set last.
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            // E.g. when content holds the text {"price":"80"}, price becomes "80"; a content value
            // that isn't a JSON object throws and leaves every field unset.
            if (jsonObject.has("content")) {
                jsonObject = new JSONObject(jsonObject.optString("content"));
            }
            // Each key is read only if present, so an absent key keeps its field null, matching
            // what encode leaves out.
            if (jsonObject.has("trainingId")) {
                setTrainingId(jsonObject.optString("trainingId"));
            }
            if (jsonObject.has("trainingCategory")) {
                setTrainingCategory(jsonObject.optString("trainingCategory"));
            }
            if (jsonObject.has("price")) {
                setPrice(jsonObject.optString("price"));
            }
            if (jsonObject.has("lon")) {
                setLon(jsonObject.optString("lon"));
            }
            if (jsonObject.has("lat")) {
                setLat(jsonObject.optString("lat"));
            }
            if (jsonObject.has("city")) {
                setCity(jsonObject.optString("city"));
            }
            if (jsonObject.has("area")) {
                setArea(jsonObject.optString("area"));
            }
            if (jsonObject.has("address")) {
                setAddress(jsonObject.optString("address"));
            }
            if (jsonObject.has("startTime")) {
                setStartTime(jsonObject.optString("startTime"));
            }
            if (jsonObject.has("endTime")) {
                setEndTime(jsonObject.optString("endTime"));
            }
            if (jsonObject.has("date")) {
                setDate(jsonObject.optString("date"));
            }
            if (jsonObject.has("icon")) {
                setIcon(jsonObject.optString("icon"));
            }
            if (jsonObject.has("remark")) {
                setRemark(jsonObject.optString("remark"));
            }
            if (jsonObject.has("orderId")) {
                setOrderId(jsonObject.optString("orderId"));
            }
            // optInt gives 0 when the key is missing, so number needs no has check.
            setNumber(jsonObject.optInt("number"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by Parcelable to rebuild the message from a Parcel; one method delegates to the
     * Parcel constructor and the other makes a plain array.
     */
    public static final Parcelable.Creator<SendOrderMessage> CREATOR = new Parcelable.Creator<SendOrderMessage>() {

        @Override
        public SendOrderMessage createFromParcel(Parcel source) {
            return new SendOrderMessage(source);
        }

        @Override
        public SendOrderMessage[] newArray(int size) {
            return new SendOrderMessage[size];
        }
    };

    /**
     * Read order must match writeToParcel exactly.
     */
    public SendOrderMessage(Parcel in) {
        // Fourteen strings from trainingId through orderId, then one int; swapping two string
        // lines here or in writeToParcel would silently exchange those values.
        setTrainingId(ParcelUtils.readFromParcel(in));
        setTrainingCategory(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setLon(ParcelUtils.readFromParcel(in));
        setLat(ParcelUtils.readFromParcel(in));
        setCity(ParcelUtils.readFromParcel(in));
        setArea(ParcelUtils.readFromParcel(in));
        setAddress(ParcelUtils.readFromParcel(in));
        setStartTime(ParcelUtils.readFromParcel(in));
        setEndTime(ParcelUtils.readFromParcel(in));
        setDate(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setNumber(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        ParcelUtils.writeToParcel(dest, getTrainingId());
        ParcelUtils.writeToParcel(dest, getTrainingCategory());
        ParcelUtils.writeToParcel(dest, getPrice());
        ParcelUtils.writeToParcel(dest, getLon());
        ParcelUtils.writeToParcel(dest, getLat());
        ParcelUtils.writeToParcel(dest, getCity());
        ParcelUtils.writeToParcel(dest, getArea());
        ParcelUtils.writeToParcel(dest, getAddress());
        ParcelUtils.writeToParcel(dest, getStartTime());
        ParcelUtils.writeToParcel(dest, getEndTime());
        ParcelUtils.writeToParcel(dest, getDate());
        ParcelUtils.writeToParcel(dest, getIcon());
        ParcelUtils.writeToParcel(dest, getRemark());
        ParcelUtils.writeToParcel(dest, getOrderId());
        // The int goes last, matching readIntFromParcel at the end of the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getNumber());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }
}
