package com.facebook.crowdsourcing.enums;

/**
 * How the user edits a suggest-edits field.
 */
public enum SuggestEditsInputType {
  PHOTO_PICKER
}
