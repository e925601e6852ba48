package com.facebook.maps;

/**
 * How a message's map shows: at once, or only after the user taps a button (when loading it
 * costs data).
 */
public enum MapImage$VisibilityMode {
  VISIBLE,
  GUARDED_BY_BUTTON
}
