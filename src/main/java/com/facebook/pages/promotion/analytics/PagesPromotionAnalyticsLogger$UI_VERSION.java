package com.facebook.pages.promotion.analytics;

/**
 * The promotion screens an event comes from: the story promotion flyout (OLD_UI) or the ad
 * interfaces screens (NEW_UI).
 */
public enum PagesPromotionAnalyticsLogger$UI_VERSION {
  OLD_UI,
  NEW_UI
}
