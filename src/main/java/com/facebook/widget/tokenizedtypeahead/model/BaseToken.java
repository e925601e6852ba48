package com.facebook.widget.tokenizedtypeahead.model;

import android.graphics.Bitmap;

/**
 * A token of the tokenized typeahead: a picked user, friend list, suggestion and so on. Rows show
 * its display name, an optional subtitle, and an icon: a resource when getIconResId() is
 * positive, else the picture at getImageUrl(), else the token's bitmap.
 */
public abstract class BaseToken<T> {

  public enum Type {
    USER,
    FRIENDLIST,
    PRIVACY,
    LOADING,
    SUGGESTION,
    INVITE,
    TAG_EXPANSION
  }

  public final Type type;

  protected BaseToken(Type type) {
    this.type = type;
  }

  /** The object the token stands for (a user key, a user, a face box...). */
  public abstract T getValue();

  public abstract String getDisplayName();

  /** A drawable resource for the icon, or a value of 0 or less for none. */
  public abstract int getIconResId();

  /** The picture shown as the icon when there is no icon resource, or null. */
  public abstract String getImageUrl();

  /** A drawable resource shown over the picture, or -1 for none. */
  public int getBadgeResId() {
    return -1;
  }

  /** A colour resource for the glyph, or -1 to leave its colour. */
  public int getGlyphColorResId() {
    return -1;
  }

  /** A second line under the display name, or null. */
  public String getSubtitle() {
    return null;
  }

  /** The icon when the token has neither an icon resource nor a picture. */
  public Bitmap getBitmap() {
    return null;
  }

  public boolean isPickable() {
    return true;
  }

  public boolean isEnabled() {
    return true;
  }

  public boolean isEditable() {
    return false;
  }
}
