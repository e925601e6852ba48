/*
 * Lists the three thread settings kinds: canonical, contact and group.
 */
package com.facebook.orca.threadview;

public enum MessengerThreadSettingsExtras$ThreadSettingsType {
  CANONICAL,
  CONTACT,
  GROUP;
}
