package com.facebook.composer;

/**
 * Adding or reordering constants shifts the ordinals of the later ones.
 */
public enum ComposerEvent {
  ON_DATASET_CHANGE,
  ON_CREATE_VIEW,
  ON_RESUME,
  ON_FIXED_PRIVACY_CLICK,
  ON_TAG_EXPANSION_DISABLED,
  ON_USER_INTERACTION,
  ON_STATUS_TEXT_CHANGED,
  ON_AAA_TUX_COMPLETED,
  ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED,
  ON_SET_TARGET,
  ON_UPDATE_ATTACHMENT_VIEWS
}
