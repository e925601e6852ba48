/*
 * Enumerates the suggestion group kinds, each with a title string resource, an action text
 * resource, an action image resource and an action-enabled flag. A resource field holds 0 wherever
 * no resource is set. Only RECENT_SEARCHES supplies all three resources and enables its action.
 * TRENDING_SEARCHES has a title only, and every other constant has none.
 */
package com.facebook.search.model;

import com.facebook.R;

public enum SuggestionGroup$GroupType {
  DEFAULT(0, 0, 0, false),
  F2F_FRIENDING_PROMO(0, 0, 0, false),
  QRCODE_PROMO(0, 0, 0, false),
  RECENT_SEARCHES(
      R.string.graph_search_recently_searched,
      R.string.dialog_edit,
      R.drawable.graph_search_edit_gear,
      true),
  TRENDING_SEARCHES(R.string.graph_search_trending, 0, 0, false),
  KEYWORD_SUGGESTIONS(0, 0, 0, false),
  TYPEAHEAD_SUGGESTIONS(0, 0, 0, false),
  NEEDLE_SEARCH(0, 0, 0, false),
  DIVIDER(0, 0, 0, false);

  public final int titleResourceId;
  public final int actionTextResourceId;
  public final int actionImageResourceId;
  public final boolean isActionEnabled;

  /**
   * Values are fixed per constant and exposed as public final fields, with no getters.
   */
  private SuggestionGroup$GroupType(
      int titleResourceId,
      int actionTextResourceId,
      int actionImageResourceId,
      boolean isActionEnabled) {
    this.titleResourceId = titleResourceId;
    this.actionTextResourceId = actionTextResourceId;
    this.actionImageResourceId = actionImageResourceId;
    this.isActionEnabled = isActionEnabled;
  }
}
