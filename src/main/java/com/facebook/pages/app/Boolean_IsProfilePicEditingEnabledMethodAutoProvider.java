package com.facebook.pages.app;

/**
 * The app's {@code @IsProfilePicEditingEnabled} flag, read once by the timeline header views that
 * use it: this app lets the owner of a timeline edit its pictures.
 */
public final class Boolean_IsProfilePicEditingEnabledMethodAutoProvider {
  private Boolean_IsProfilePicEditingEnabledMethodAutoProvider() {
  }

  public static Boolean get() {
    return Boolean.TRUE;
  }
}
