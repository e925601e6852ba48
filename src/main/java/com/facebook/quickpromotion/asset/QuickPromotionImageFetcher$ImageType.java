package com.facebook.quickpromotion.asset;

/**
 * Which image of a creative is asked for: the static one, the animated one, or any (the animated
 * one when there is one).
 */
public enum QuickPromotionImageFetcher$ImageType {
  ANY,
  STATIC,
  ANIMATED
}
