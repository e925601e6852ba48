package com.facebook.feed.permalink;

/**
 * The kinds of row a permalink's interstitial list shows; the ordinal is the row's view type.
 */
enum PermalinkInterstitialAdapter$InterstitialRowType {
  UNKNOWN,
  PRIVACY_EDUCATION
}
