/*
 * Copies an existing view model's item and action links, lets setActionLinks replace the links,
 * and build makes a new model from them, leaving the source model unchanged. The item itself
 * cannot be replaced.
 */
package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Makes a copy of a saved collection item view model with other action links.
 */
public class SavedCollectionFeedUnitItemViewModel$Builder {

  private final GraphQLSavedCollectionFeedUnitItem item;
  @Nullable private ImmutableList<GraphQLStoryActionLink> actionLinks;

  public SavedCollectionFeedUnitItemViewModel$Builder(SavedCollectionFeedUnitItemViewModel model) {
    this.item = model.getItem();
    this.actionLinks = model.getActionLinks();
  }

  public SavedCollectionFeedUnitItemViewModel$Builder setActionLinks(
      @Nullable ImmutableList<GraphQLStoryActionLink> actionLinks) {
    this.actionLinks = actionLinks;
    return this;
  }

  /**
   * A null link list becomes an empty list in the model's constructor.
   */
  public SavedCollectionFeedUnitItemViewModel build() {
    return new SavedCollectionFeedUnitItemViewModel(item, actionLinks);
  }
}
