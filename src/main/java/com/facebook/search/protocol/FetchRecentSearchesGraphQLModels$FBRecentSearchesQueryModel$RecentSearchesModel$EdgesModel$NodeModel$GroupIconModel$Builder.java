/*
 * Collects the dark icon for a group icon model through a chained setter and passes itself to the
 * model's constructor when build is called.
 */
package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder {
  @Nullable
  public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIcon;

  /**
   * Keeps the given reference, which may be null, and returns this builder for chaining.
   */
  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder setDarkIcon(@Nullable FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIcon) {
    this.darkIcon = darkIcon;
    return this;
  }

  /**
   * Every call yields a new model built from the current darkIcon; if setDarkIcon was never
   * called, the field is still null.
   */
  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel build() {
    return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel(this, (byte) 0);
  }
}
