package com.facebook.composer.privacy;

/** Why a post's audience is fixed: the place it goes decides who sees it. */
public enum ComposerFixedPrivacyData$FixedPrivacyType {
  NONE,
  ALBUM,
  CLOSED_GROUP,
  PUBLIC_GROUP,
  PUBLIC_EVENT,
  PRIVATE_EVENT,
  PUBLIC_CHILD_EVENT,
  PUBLIC_CHILD_GROUP,
  GUEST_FRIENDS_EVENT,
  TIMELINE,
  PAGE
}
