/*
 * One-shot handler for the stream-publish-complete broadcast. It first unregisters the receiver
 * and clears the helper's field, so a later registerPublishReceiver call can arm a new one. It
 * starts the check-in history sync service only when the result extra names SUCCESS.
 */
package com.facebook.places.checkin;

import android.content.Context;
import android.content.Intent;

import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class CheckinHistorySyncHelper$1 implements ActionReceiver {
    final CheckinHistorySyncHelper helper;

    CheckinHistorySyncHelper$1(CheckinHistorySyncHelper helper) {
        this.helper = helper;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike cb) {
        this.helper.receiver.unregister();
        this.helper.receiver = null;
        if (ComposerActivityBroadcaster.Result.valueOf(intent.getStringExtra("extra_result")) == ComposerActivityBroadcaster.Result.SUCCESS) {
            context.startService(new Intent(context, CheckinHistorySyncService.class));
        }
    }
}
