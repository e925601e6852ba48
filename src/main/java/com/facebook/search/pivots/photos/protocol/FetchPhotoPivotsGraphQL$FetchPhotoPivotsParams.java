/*
 * Fills the placeholders of the FetchPhotoPivots query text. The keys match <story_id>,
 * <pivot_count>, <image_count> and <image_height> there, and all four are added as strings.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

/**
 * The values of the photo pivots query's placeholders; each setter returns this.
 */
public final class FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams extends GraphQlQueryParamSet {
  public FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams setStoryId(String value) {
    addStringParam("story_id", value);
    return this;
  }

  /**
   * Numbers go in as text: setPivotCount("3") fills first(<pivot_count>), which asks for up to 3
   * pivots.
   */
  public FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams setPivotCount(String value) {
    addStringParam("pivot_count", value);
    return this;
  }

  public FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams setImageCount(String value) {
    addStringParam("image_count", value);
    return this;
  }

  public FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams setImageHeight(String value) {
    addStringParam("image_height", value);
    return this;
  }
}
