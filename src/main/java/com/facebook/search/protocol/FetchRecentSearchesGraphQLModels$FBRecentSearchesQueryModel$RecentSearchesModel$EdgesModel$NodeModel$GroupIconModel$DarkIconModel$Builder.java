package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder {
  @Nullable
  public String uri;

  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel$Builder setUri(@Nullable String uri) {
    this.uri = uri;
    return this;
  }

  public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel build() {
    return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel(this, (byte) 0);
  }
}
