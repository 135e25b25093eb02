/*
 * Carries one order number as RongIM message content under the pay_push tag, counted toward
 * unread. Incoming bytes are read as UTF-8 JSON, and the order number comes from the "content"
 * field. Parcel round trips write and read that single string through ParcelUtils, with CREATOR
 * rebuilding instances.
 */
package com.cyrolio.Rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

@MessageTag(value = "pay_push", flag = MessageTag.ISCOUNTED)
public class OrderMessage extends MessageContent {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public OrderMessage(byte[] data) {
        try {
            String strJson = new String(data,"UTF-8");
            JSONObject jsonObject = new JSONObject(strJson);
            // A missing "content" field leaves orderNo null. Bad bytes or bad JSON are caught and
            // logged, which also gives a message with a null orderNo.
            if (jsonObject.has("content")) {
                setOrderNo(jsonObject.optString("content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 给消息赋值。
     *
     * @param in 实现了Parcelable 接口的对象
     */
    public OrderMessage(Parcel in) {
        // Reads the single value that writeToParcel writes. Any added field must be written and
        // read in the same order.
        setOrderNo(ParcelUtils.readFromParcel(in));
    }

    /**
     * Parcel uses this to rebuild messages through the Parcel constructor.
     */
    public static final Parcelable.Creator<OrderMessage> CREATOR = new Parcelable.Creator<OrderMessage>() {

        /**
         * 在此调用刚才重写的Parcel参数的构造方法返回实例化的Message。
         */
        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };
    /**
     * 描述如何序列化实现了Parcelable 接口的对象。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOrderNo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
