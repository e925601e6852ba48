package com.facebook.photos.consumptiongallery.snowflake;

import javax.annotation.Nullable;

/**
 * Told by a {@link ConsumptionSnowflakeFragment} when the user shares its story and when the
 * snowflake goes away.
 */
public interface ConsumptionSnowflakeFragment$ConsumptionSnowflakeFragmentListener {
  void onShareClicked();

  void onGalleryDismissed(@Nullable String id);
}
