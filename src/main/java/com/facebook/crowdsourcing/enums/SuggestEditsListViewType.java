package com.facebook.crowdsourcing.enums;

/**
 * The kinds of row the suggest-edits list shows; each view factory makes and binds one kind.
 */
public enum SuggestEditsListViewType {
  PAGE_HEADER,
  NO_SECTION_HEADER,
  SECTION_TITLE,
  TEXT_FIELD,
  MULTI_VALUE_FIELD,
  LOCATION,
  HOURS_FIELD
}
