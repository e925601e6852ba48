package com.facebook.widget.tokenizedtypeahead.model;

import com.facebook.privacy.model.PrivacyToken;

/**
 * A friend list as a token of the audience typeahead: the privacy option that shares with that
 * one list.
 */
public class SimpleFriendlistToken extends PrivacyToken {
  private final String friendlistId;

  public SimpleFriendlistToken(String friendlistId, int tokenIconResId, int rowIconResId,
      String privacyParams, String name) {
    super(BaseToken.Type.FRIENDLIST, -1, tokenIconResId, rowIconResId, privacyParams, name);
    this.friendlistId = friendlistId;
  }

  public String getFriendlistId() {
    return friendlistId;
  }
}
