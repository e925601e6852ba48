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

  /**
   * A photo or video with its images at the sizes the feed asks for and its focus point: read
   * into SizeAwareMediaModel.
   */
  public static final GraphQlFragmentString sizeAwareMediaFragment() {
    return new GraphQlFragmentString("SizeAwareMedia", "QueryFragment SizeAwareMedia : Media {__type__{name},id,focus{@ConvertibleVect2Fields},image.size(<image_tiny_width>,<image_tiny_height>).media_type(<media_type>) as image_tiny{@ConvertibleImageFields},image.size(<image_low_width>,<image_low_height>).media_type(<media_type>) as image_low{@ConvertibleImageFields},image.size(<image_medium_width>,<image_medium_height>).media_type(<media_type>) as image_medium{@ConvertibleImageFields},image.size(<image_high_width>,<image_high_height>).media_type(<media_type>) as image_high{@ConvertibleImageFields},image{@ConvertibleImageFields}}");
  }
}
