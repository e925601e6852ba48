package com.facebook.feed.rows.sections.header.ui;

/**
 * Whether a header title belongs to a sponsored unit.
 */
public enum CanShowHeaderTitle$Sponsored {
  NOT_SPONSORED
}
