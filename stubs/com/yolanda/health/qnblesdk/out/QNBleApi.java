// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): a scan finds one scale; a measurement is reported when a run has put someone on it (setWeight).
package com.yolanda.health.qnblesdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.listener.QNScaleDataListener;

import java.util.Date;

public class QNBleApi {
    // Scale states reported through onScaleStateChange.
    private static final int STATE_START_MEASURE = 5;
    private static final int STATE_REAL_TIME = 6;
    private static final int STATE_BODYFAT = 7;
    private static final int STATE_MEASURE_COMPLETED = 9;

    private static QNBleApi instance;
    private static double weight;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final QNBleDevice scale = new QNBleDevice();
    private QNBleDeviceDiscoveryListener discoveryListener;
    private QNBleConnectionChangeListener connectionListener;
    private QNScaleDataListener dataListener;

    /** Kilograms shown by the scale at the next connection; 0 (the default) means nobody stands on it. */
    public static void setWeight(double kg) {
        weight = kg;
    }

    public static synchronized QNBleApi getInstance(Context context) {
        if (instance == null) {
            instance = new QNBleApi();
        }
        return instance;
    }

    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        discoveryListener = listener;
    }

    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        connectionListener = listener;
    }

    public void setDataListener(QNScaleDataListener listener) {
        dataListener = listener;
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthday, int athleteType,
                            UserShape shape, UserGoal goal, double clothesWeight, QNResultCallback callback) {
        QNUser user = new QNUser(height, gender, birthday, clothesWeight);
        callback.onResult(CheckStatus.OK.getCode(), "创建用户成功");
        return user;
    }

    public void startBleDeviceDiscovery(QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "开始扫描");
        main.post(() -> {
            if (discoveryListener == null) {
                return;
            }
            discoveryListener.onStartScan();
            // The same single scale is reported on every scan, with no Bluetooth search behind it;
            // the real SDK reports only the scales its scan actually finds, which may be none.
            discoveryListener.onDeviceDiscover(scale);
        });
    }

    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "停止扫描");
    }

    public void disconnectDevice(QNBleDevice device, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "断开连接");
        if (connectionListener != null) {
            connectionListener.onDisconnected(device);
        }
    }

    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "开始连接");
        final double reading = weight;
        main.post(() -> {
            if (connectionListener == null) {
                return;
            }
            discoveryListener.onStopScan();
            connectionListener.onConnecting(device);
            connectionListener.onConnected(device);
            connectionListener.onServiceSearchComplete(device);
        });
        // A measurement comes only from a weight set before this call, and it is reported right
        // after connecting; the real SDK reports one when someone steps on the connected scale.
        if (reading <= 0) {
            return;
        }
        main.post(() -> {
            if (dataListener == null) {
                return;
            }
            dataListener.onScaleStateChange(device, STATE_START_MEASURE);
            dataListener.onScaleStateChange(device, STATE_REAL_TIME);
            dataListener.onGetUnsteadyWeight(device, reading);
            dataListener.onScaleStateChange(device, STATE_BODYFAT);
            dataListener.onScaleStateChange(device, STATE_MEASURE_COMPLETED);
            dataListener.onGetScaleData(device, new QNScaleData(user, reading, new Date()));
        });
    }
}
