package com.facebook.composer.ui.audience;

import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.SimpleFriendlistToken;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The user's friend lists as a section of the audience typeahead: a few lists first, and every
 * list once expanded.
 */
public class FriendlistOptionsSection extends ExpandableSectionedListSection<SimpleFriendlistToken> {
  private final ImmutableList<SimpleFriendlistToken> friendlists;

  public FriendlistOptionsSection(
      List<SimpleFriendlistToken> friendlists, List<SimpleFriendlistToken> mainFriendlists) {
    super(friendlists, mainFriendlists, null);
    this.friendlists = ImmutableList.copyOf(friendlists);
  }

  /**
   * The token of the friend list with this id, whether shown or not; null when the section has no
   * such list.
   */
  @Nullable
  public SimpleFriendlistToken findFriendlistToken(String friendlistId) {
    for (SimpleFriendlistToken token : friendlists) {
      if (Objects.equal(token.getFriendlistId(), friendlistId)) {
        return token;
      }
    }
    return null;
  }
}
