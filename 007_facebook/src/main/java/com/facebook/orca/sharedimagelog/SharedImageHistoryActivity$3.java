/*
 * Opens the full photo viewer when a grid thumbnail is tapped, passing the adapter's shared-image
 * list and the tapped position, starts it through the activity's secureContextHelper, then logs
 * the tap.
 */
package com.facebook.orca.sharedimagelog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.orca.photos.view.PhotoViewActivity;

class SharedImageHistoryActivity$3 implements AdapterView.OnItemClickListener {
    final SharedImageHistoryActivity activity;

    SharedImageHistoryActivity$3(SharedImageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = PhotoViewActivity.createIntent(activity.getApplicationContext(), activity.adapter.getSharedImageList(), pos);
        activity.secureContextHelper.startFacebookActivity(intent, activity);
        activity.logThumbnailTap();
    }
}
