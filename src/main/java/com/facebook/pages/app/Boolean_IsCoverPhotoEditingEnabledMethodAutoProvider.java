package com.facebook.pages.app;

/**
 * The app's {@code @IsCoverPhotoEditingEnabled} flag, read once by the timeline header views that
 * use it: this app lets the owner of a timeline edit its pictures.
 */
public final class Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider {
  private Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider() {
  }

  public static Boolean provide() {
    return Boolean.TRUE;
  }

  public static Boolean get() {
    return provide();
  }
}
