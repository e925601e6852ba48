package com.facebook.photos.base.analytics.constants;

/**
 * Values the media logger reports about photos people look at.
 */
public class ConsumptionLoggingConstants {

  /** The screen a photo was looked at on. */
  public enum ContentViewingSurface {
    SNOWFLAKE
  }

  /** How a photo came into view: the user tapped it, or it was loaded into the list. */
  public enum UserAction {
    CLICK,
    LOAD
  }
}
