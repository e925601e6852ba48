/*
 * Broadcast action receiver that reloads the activity's shared-image grid by emptying the
 * adapter's list and fetching the first page again; it does nothing while there is no adapter.
 */
package com.facebook.orca.sharedimagelog;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class SharedImageHistoryActivity$2 implements ActionReceiver {
    final SharedImageHistoryActivity activity;

    SharedImageHistoryActivity$2(SharedImageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent,
                                BroadcastReceiverLike broadcastReceiver) {
        if (activity.adapter != null) {
            // Clearing comes first because fetched pages are appended, so otherwise the new first
            // page would follow the old images.
            activity.adapter.clearImages();
            activity.adapter.loadFirstPage();
        }
    }
}
