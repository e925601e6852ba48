package com.facebook.photos.data.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments shared by the photo queries.
 */
public final class PhotosDefaultsGraphQL {
  private PhotosDefaultsGraphQL() {
  }

  /**
   * One image size: read into ConvertibleImageFieldsModel.
   */
  public static final GraphQlFragmentString getPhotosDefaultsFragment() {
    return new GraphQlFragmentString("PhotosDefaultImageFields", "QueryFragment PhotosDefaultImageFields : Image {uri,width,height}");
  }
}
