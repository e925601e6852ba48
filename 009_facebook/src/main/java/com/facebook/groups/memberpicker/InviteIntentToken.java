package com.facebook.groups.memberpicker;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * Token of type INVITE with no display name, value or picture. Its resource ids are -1, and it
 * can never be picked.
 */
public class InviteIntentToken extends BaseToken {

  public InviteIntentToken() {
    super(BaseToken.Type.INVITE);
  }

  @Override
  public final Object getValue() {
    return null;
  }

  @Override
  public final String getDisplayName() {
    return null;
  }

  public final int getPosition() {
    return -1;
  }

  @Override
  public final int getIconResId() {
    return -1;
  }

  @Override
  public final int getBadgeResId() {
    return -1;
  }

  @Override
  public final int getGlyphColorResId() {
    return -1;
  }

  @Override
  public final String getImageUrl() {
    return null;
  }

  @Override
  public final boolean isPickable() {
    return false;
  }
}
