package com.facebook.graphql.model;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A hideable feed unit that suggests pages to like, one item shown at a time.
 */
public interface PagesYouMayLikeFeedUnit extends HideableUnit {
  /**
   * The suggested pages, in the order they are shown; null when the unit has none.
   */
  @Nullable
  List<? extends SuggestedPageUnitItemViewModel> getItems();

  /**
   * The item on screen now; null when there is none.
   */
  @Nullable
  SuggestedPageUnitItemViewModel getCurrentItem();

  /**
   * True once the unit's impression was logged.
   */
  boolean isImpressionLogged();

  /**
   * The page browser category the unit's suggestions come from (its pyml_page_browser_category);
   * null when it names none. Each item takes it once linkified.
   */
  @Nullable
  GraphQLPageBrowserCategoryInfo getAssociation();

  void markImpressionLogged();
}
