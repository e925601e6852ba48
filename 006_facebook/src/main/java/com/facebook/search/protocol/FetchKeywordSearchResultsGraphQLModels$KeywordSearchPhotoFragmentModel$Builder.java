/*
 * Mutable holder for the image of a photo fragment model. The model's builder constructor copies
 * this field, and a fresh builder leaves it null.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$Builder {
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel image;

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$Builder() {
    super();
  }
}
