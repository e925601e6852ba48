package com.facebook.tagging.conversion;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Helpers of {@link FriendSuggestionsAndSelectorFragment}.
 */
public final class FriendSuggestionsAndSelectorUtil {

  private FriendSuggestionsAndSelectorUtil() {
  }

  /**
   * The shown tokens that stand for the same user as the token just added, other than that token
   * itself: once the added token is picked, these are unpicked, so the user is picked once.
   */
  public static List<BaseToken> getTokensToUnselect(
      SimpleUserToken addedToken, List<? extends BaseToken> shownTokens) {
    ImmutableList.Builder<BaseToken> toUnselect = ImmutableList.builder();
    for (BaseToken token : shownTokens) {
      if (token != addedToken && addedToken.equals(token)) {
        toUnselect.add(token);
      }
    }
    return toUnselect.build();
  }
}
