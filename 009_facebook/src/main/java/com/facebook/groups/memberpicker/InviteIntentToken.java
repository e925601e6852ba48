package com.facebook.groups.memberpicker;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * Token of type INVITE with no title, text or position. Its indices and length are -1, and it can
 * never be selected.
 */
public class InviteIntentToken extends BaseToken {

  public InviteIntentToken() {
    super(BaseToken.Type.INVITE);
  }

  @Override
  public final Object getExtra() {
    return null;
  }

  @Override
  public final String getTitle() {
    return null;
  }

  public final int getPosition() {
    return -1;
  }

  @Override
  public final int getStartIndex() {
    return -1;
  }

  @Override
  public final int getEndIndex() {
    return -1;
  }

  @Override
  public final int getLength() {
    return -1;
  }

  @Override
  public final String getSearchText() {
    return null;
  }

  @Override
  public final boolean isSelectable() {
    return false;
  }
}
