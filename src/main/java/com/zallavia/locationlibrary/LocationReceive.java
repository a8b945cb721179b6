/*
 * Turns location broadcasts into Handler messages. Only intents whose action is
 * LocationManager.LOCATION_ACTION are handled. Their "isSave" flag and "location" parcelable are
 * copied into a Bundle and sent as a Message with what = LOCATION_CODE to the Handler passed in at
 * construction.
 */
package com.zallavia.locationlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class LocationReceive extends BroadcastReceiver {

    private Handler mHandler;

    public LocationReceive(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(LocationManager.LOCATION_ACTION)) {

            // A missing extra reads as false.
            boolean isSave = intent.getBooleanExtra("isSave", false);

            //1.创建message
            Message message = new Message();

            //2.通过bundle传值
            Bundle bundle = new Bundle();

            bundle.putBoolean("isSave", isSave);
            // getParcelableExtra returns null when the extra is absent, so the bundle then holds a
            // null location.
            bundle.putParcelable("location", intent.getParcelableExtra("location"));

            //3.将bundle设置给message
            message.what = LocationManager.LOCATION_CODE;
            message.setData(bundle);

            //4.发送message
            mHandler.sendMessage(message);
        }

    }
}
