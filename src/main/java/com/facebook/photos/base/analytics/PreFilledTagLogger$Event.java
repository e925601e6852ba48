package com.facebook.photos.base.analytics;

import java.util.Locale;

/**
 * What happened to a tag the composer filled in for the user; the event name is the constant's
 * name in lower case, e.g. "prefilled_tag_created".
 */
public enum PreFilledTagLogger$Event {
  PREFILLED_TAG_CREATED,
  PREFILLED_TAG_SKIPPED,
  PREFILLED_TAG_DELETED;

  @Override
  public String toString() {
    return name().toLowerCase(Locale.US);
  }
}
