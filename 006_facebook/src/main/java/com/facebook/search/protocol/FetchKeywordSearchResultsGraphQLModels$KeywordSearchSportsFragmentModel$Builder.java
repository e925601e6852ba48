/*
 * Mutable holder for the values of a sports fragment model: a name, a status, and two nested
 * models for posted photos and match data. Every field starts null.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$Builder {
  @Nullable
  public String name;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel postedPhotos;
  @Nullable
  public String status;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel matchData;

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$Builder() {
    super();
  }
}
