package com.facebook.privacy.ui;

/**
 * Where a privacy icon is shown, which picks the icon set it comes from.
 */
public enum PrivacyIcons$Size {
  TOKEN,
  LIST,
  COMPOSER_FOOTER
}
