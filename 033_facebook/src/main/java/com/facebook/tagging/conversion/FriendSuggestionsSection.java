/*
 * A list section whose visible items are the suggested tokens, with a second token list kept
 * alongside for subclass or package code. The section starts collapsed. Both lists are kept by
 * reference, so later changes made by their owner show through.
 */
package com.facebook.tagging.conversion;

import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;

import java.util.List;

public class FriendSuggestionsSection extends ExpandableSectionedListSection<SimpleUserToken> {
  private final List<SimpleUserToken> suggestedTokens;
  private final List<SimpleUserToken> secondaryTokens;

  public FriendSuggestionsSection(
      final String title,
      final List<SimpleUserToken> suggestedTokens,
      final List<SimpleUserToken> secondaryTokens) {
    super(title);
    this.suggestedTokens = suggestedTokens;
    this.secondaryTokens = secondaryTokens;
    setExpanded(false);
  }

  @Override
  public List<SimpleUserToken> getItems() {
    return suggestedTokens;
  }

  protected List<SimpleUserToken> getSecondaryTokens() {
    return secondaryTokens;
  }
}
