/*
 * Caches a notification row's child views; createRowView fills it once and keeps it as the row's
 * tag, so populateRow needs no repeated lookups.
 */
package com.facebook.notifications.widget;

import android.widget.TextView;

import com.facebook.widget.images.UrlImage;
import com.facebook.widget.ratingbar.FractionalRatingBar;

class DefaultNotificationsRenderer$ViewHolder {
    UrlImage userImage;
    TextView titleText;
    TextView timeText;
    UrlImage appIconImage;
    FractionalRatingBar ratingBar;
    UrlImage notificationImage;

    DefaultNotificationsRenderer$ViewHolder() {
    }
}
