/*
 * Supplies named GraphQL query fragments for cover photos. Each method returns a new
 * GraphQlFragmentString that pairs a fragment name with its query text. Fragments pull in other
 * fragments by name with @. The portrait fields fragment includes the portrait resolution, and the
 * combined convertible fragment includes the low- and high-resolution ones.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class CoverPhotoGraphQL {
  public static final GraphQlFragmentString portraitCoverPhotoResolution() {
    return new GraphQlFragmentString(
        "PortraitCoverPhotoResolution",
        "QueryFragment PortraitCoverPhotoResolution : Photo {image" +
    ".size(<cover_image_portrait_size>).media_type(<media_type>) as image_portrait{" +
    "@DefaultImageFields}}") ;
  }
  public static final GraphQlFragmentString defaultPortraitCoverPhotoFields() {
    return new GraphQlFragmentString(
        "DefaultPortraitCoverPhotoFields",
        "QueryFragment DefaultPortraitCoverPhotoFields : FocusedPhoto {photo{id,@Por" +
    "traitCoverPhotoResolution},focus{@DefaultVect2Fields}}") ;
  }
  /**
   * Other fragments refer to the name string, not the method name, and
   * convertibleCoverPhotoResolutions spells it exactly this way.
   */
  public static final GraphQlFragmentString convertibleHighResCoverPhotoResolution() {
    return new GraphQlFragmentString(
        "ConvertibleHightResCoverPhotoPhotoResolution",
        "QueryFragment ConvertibleHightResCoverPhotoPhotoResolution : Photo {image.size" +
    "(<cover_image_high_res_size>).media_type(<media_type>) as image_high_res{@Conv" +
    "ertibleImageFields}}") ;
  }
  public static final GraphQlFragmentString convertibleLowResCoverPhotoResolution() {
    return new GraphQlFragmentString(
        "ConvertibleLowResCoverPhotoPhotoResolution",
        "QueryFragment ConvertibleLowResCoverPhotoPhotoResolution : Photo {image.size" +
    "(<low_res_size>).media_type(<media_type>) as image_lowres{@ConvertibleImageFie" +
    "lds}}") ;
  }
  /**
   * Only spreads the two resolution fragments and requests no fields of its own.
   */
  public static final GraphQlFragmentString convertibleCoverPhotoResolutions() {
    return new GraphQlFragmentString(
        "ConvertibleCoverPhotoResolutions",
        "QueryFragment ConvertibleCoverPhotoResolutions : Photo {@ConvertibleLowResCov" +
    "erPhotoPhotoResolution,@ConvertibleHightResCoverPhotoPhotoResolution}") ;
  }
}
