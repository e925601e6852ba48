package com.facebook.feed.ui.attachments.angora;

/** How an attachment's call-to-action link shows: as a text button, as an icon, or not at all. */
public enum CallToActionButtonView$ButtonType {
  TEXT,
  ICON,
  NONE
}
