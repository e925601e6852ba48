/*
 * Bridges photo view callbacks to the adapter's client: each of the six callbacks forwards its
 * arguments unchanged to the adapter's listener and drops the event when no listener is set. The
 * listener field is read at event time, so a listener set or replaced through setListener after
 * rows were created still receives later events.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.view.View;

import com.facebook.photos.consumptiongallery.Feedback;

class ConsumptionSnowflakeListAdapter$SnowflakePhotoViewListener implements ConsumptionSnowflakePhotoView$SnowflakePhotoViewListener {
    /**
     * Holds the adapter rather than its listener, so the null check and lookup happen on every
     * event.
     */
    final ConsumptionSnowflakeListAdapter adapter;

    ConsumptionSnowflakeListAdapter$SnowflakePhotoViewListener(ConsumptionSnowflakeListAdapter consumptionSnowflakeListAdapter) {
        this.adapter = consumptionSnowflakeListAdapter;
    }

    @Override
    public void onPhotoTapped(long photoId) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPhotoTapped(photoId);
        }
    }

    @Override
    public void onFeedbackLikeToggled(Feedback feedback, boolean isLikedAfterToggle) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFeedbackLikeToggled(feedback, isLikedAfterToggle);
        }
    }

    @Override
    public void onFeedbackViewRequested(Feedback feedback, View viewAnchor) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFeedbackViewRequested(feedback, viewAnchor);
        }
    }

    @Override
    public void onPhotoShown(long photoId) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPhotoShown(photoId);
        }
    }

    @Override
    public void onPhotoDismissed(long photoId) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPhotoDismissed(photoId);
        }
    }

    @Override
    public void onPhotoLongPressed(long photoId) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPhotoLongPressed(photoId);
        }
    }
}
