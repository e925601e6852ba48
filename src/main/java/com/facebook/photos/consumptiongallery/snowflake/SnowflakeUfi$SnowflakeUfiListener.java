package com.facebook.photos.consumptiongallery.snowflake;

import android.view.View;

import com.facebook.photos.consumptiongallery.Feedback;

/**
 * Hears the buttons of a snowflake's UFI bar (tag, share, menu, like, and the feedback counts).
 */
public interface SnowflakeUfi$SnowflakeUfiListener {
  void onTagClicked();

  void onShareClicked();

  void onMenuClicked();

  void onLikeToggled(Feedback feedback, boolean newValue);

  void onFeedbackClicked(Feedback feedback, View anchor);
}
