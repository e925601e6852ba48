/*
 * Holds one titled section of user tokens for a sectioned list. It keeps the tokens in their order
 * and adds a map from each token's key id for lookup. The section is never collapsed.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

public class UserSectionedListSection implements SectionedListSection<SimpleUserToken> {
  private final List<SimpleUserToken> tokens;
  private final String title;
  /**
   * Keyed by the id string alone, not the key's type. When two tokens share an id, the later one
   * wins here, but both stay in the item list.
   */
  private final HashMap<String, SimpleUserToken> tokensByKey = Maps.newHashMap();

  public UserSectionedListSection() {
    // Gives a null title and no items.
    this(null, ImmutableList.of());
  }

  public UserSectionedListSection(String title, ImmutableList<SimpleUserToken> prototypeItems) {
    for (SimpleUserToken token : prototypeItems) {
      this.tokensByKey.put(token.getUserKey().getId(), token);
    }
    this.title = title;
    this.tokens = prototypeItems;
  }

  /**
   * Returns null for an id that no token has.
   */
  public SimpleUserToken getTokenByKey(String userKey) {
    return this.tokensByKey.get(userKey);
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  @Nonnull
  public List<SimpleUserToken> getItems() {
    // Returns an immutable list, so callers cannot change the section's items.
    return ImmutableList.copyOf(this.tokens);
  }

  @Override
  public boolean isCollapsed() {
    return false;
  }

  /**
   * Does nothing, so isCollapsed stays false.
   */
  @Override
  public void setCollapsed(boolean isCollapsed) {
  }
}
