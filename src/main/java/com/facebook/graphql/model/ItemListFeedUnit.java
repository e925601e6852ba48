package com.facebook.graphql.model;

import java.util.List;

/**
 * A feed unit that shows a titled list of items, with an optional "see all" row under them.
 */
public interface ItemListFeedUnit extends FeedUnit, FeedTrackable {
  GraphQLTextWithEntities getTitle();

  /**
   * The items of the list, in the order they are shown.
   */
  List<?> getItems();

  /**
   * When the unit was made, in seconds; 0 or less when unknown.
   */
  long getCreationTime();

  /**
   * The row that leads to the whole list; null when the unit shows none.
   */
  ItemListSeeAllModel getSeeAllModel();

  /**
   * The text and target of a "see all" row.
   */
  class ItemListSeeAllModel {
    public final String title;
    public final String url;

    public ItemListSeeAllModel(String title, String url) {
      this.title = title;
      this.url = url;
    }
  }
}
