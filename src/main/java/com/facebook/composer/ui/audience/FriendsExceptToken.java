package com.facebook.composer.ui.audience;

import com.facebook.privacy.model.PrivacyToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * The "friends except ..." audience as a token: friends, without the people and lists the user
 * picked to leave out. Its privacy is made from those exclusions when the post goes out, so the
 * token carries no privacy params of its own and stands at no option position.
 */
public class FriendsExceptToken extends PrivacyToken {
  public FriendsExceptToken(String displayName, int tokenIconResId, int rowIconResId) {
    super(BaseToken.Type.PRIVACY, -1, tokenIconResId, rowIconResId, null, displayName);
  }
}
