/*
 * Callback contract for users of the snowflake adapter: photo taps, long presses, shows and
 * dismissals keyed by photo id, plus feedback like toggles and feedback view requests anchored to
 * a view.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.view.View;

import com.facebook.photos.consumptiongallery.Feedback;

public interface ConsumptionSnowflakeListAdapter$SnowflakeListAdapterListener {
    void onFeedbackLikeToggled(Feedback feedback, boolean isLikedAfterToggle);

    void onFeedbackViewRequested(Feedback feedback, View viewAnchor);

    void onPhotoDismissed(long photoId);

    void onPhotoLongPressed(long photoId);

    void onPhotoShown(long photoId);

    void onPhotoTapped(long photoId);
}
