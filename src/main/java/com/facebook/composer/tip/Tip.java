package com.facebook.composer.tip;

/** The tips the composer can show, one at a time. */
public enum Tip {
  INTERSTITIAL_NUX,
  TAG_PEOPLE_FOR_CHECKIN,
  TAG_PLACE_AFTER_PHOTO
}
