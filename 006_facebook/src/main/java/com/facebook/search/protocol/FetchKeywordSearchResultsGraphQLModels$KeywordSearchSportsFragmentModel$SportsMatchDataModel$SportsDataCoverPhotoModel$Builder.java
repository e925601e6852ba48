/*
 * Mutable holder of the three values the cover photo model copies in its builder constructor; each
 * field starts null and stays null unless a caller sets it.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$Builder {
  @Nullable
  public String coverId;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel
      coverImage;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel coverFocus;
}
