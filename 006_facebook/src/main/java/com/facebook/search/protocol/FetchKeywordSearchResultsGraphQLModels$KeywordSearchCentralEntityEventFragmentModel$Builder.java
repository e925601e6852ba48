/*
 * Mutable holder with public nullable fields for an event fragment's id, name, description, cover
 * photo and event place. Each field stays null until assigned, and nothing here checks the values.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$Builder
{
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String description;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel coverPhoto;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel eventPlace;
}
