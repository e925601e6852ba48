/*
 * Builds, on each call, one named GraphQL fragment string for a part of a media node's metadata.
 * MediaMetadata is the top fragment and refers to the others by @ name: MediaAlbum,
 * MediaCreationStory, FaceBox, MediaFeedback, MediaImageSizes, MediaOwner, MediaPrivacyScope and
 * MediaTag. FaceBox and MediaTag refer one level deeper, to FaceBoxPosition and TagPosition, and
 * MediaImageSizes to PhotosDefaultImageFields. Each method returns a new object, so callers can
 * combine them freely without sharing state.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The fragments that make up @MediaMetadata, the fields of PhotosMetadataGraphQLModels'
 * MediaMetadataModel and the models it holds. A query that names @MediaMetadata sends all of them
 * (with ConvertibleGraphQL's text fragments and PhotosDefaultsGraphQL's image fields).
 */
public final class PhotosMetadataGraphQL {
  private PhotosMetadataGraphQL() {
  }

  public static final GraphQlFragmentString getMediaMetadataFragment() {
    return new GraphQlFragmentString("MediaMetadata", "QueryFragment MediaMetadata : Media {__type__{name},id,album{@MediaAlbum},attribution_app{id,name},attribution_app_metadata,can_viewer_add_tags,can_viewer_delete,can_viewer_edit,can_viewer_export,can_viewer_make_cover_photo,can_viewer_make_profile_picture,can_viewer_report,can_viewer_untag,container_story{cache_id,id,legacy_api_story_id,privacy_scope{@MediaPrivacyScope}},created_time,creation_story{@MediaCreationStory},explicit_place{__type__{name},id,name},face_boxes{nodes{@FaceBox}},feedback{@MediaFeedback},focus{x,y},has_stickers,@MediaImageSizes,message{@ConvertibleTextWithEntitiesFields},owner{@MediaOwner},privacy_scope{@MediaPrivacyScope},tags{@MediaTag},with_tags{nodes{__type__{name},id,name}}}");
  }

  /**
   * Six image fields, each with uri, width and height from PhotosDefaultImageFields and none with
   * size arguments; image_high_orig appears here but not in SizeAwareMedia.
   */
  public static final GraphQlFragmentString getImageFragment() {
    return new GraphQlFragmentString("MediaImageSizes", "QueryFragment MediaImageSizes : Media {image{@PhotosDefaultImageFields},image_high{@PhotosDefaultImageFields},image_high_orig{@PhotosDefaultImageFields},image_low{@PhotosDefaultImageFields},image_medium{@PhotosDefaultImageFields},image_tiny{@PhotosDefaultImageFields}}");
  }

  public static final GraphQlFragmentString getAlbumFragment() {
    return new GraphQlFragmentString("MediaAlbum", "QueryFragment MediaAlbum : Album {id}");
  }

  public static final GraphQlFragmentString getCreationStoryFragment() {
    // Selects only the story id and the id of sponsored_data's user.
    return new GraphQlFragmentString("MediaCreationStory", "QueryFragment MediaCreationStory : Story {id,sponsored_data{user{id}}}");
  }

  public static final GraphQlFragmentString getFeedbackFragment() {
    // Counts come from three separate connections, likers, comments and top_level_comments, each
    // reduced to its count.
    return new GraphQlFragmentString("MediaFeedback", "QueryFragment MediaFeedback : Feedback {id,can_viewer_like,does_viewer_like,can_viewer_comment,likers{count},comments{count},top_level_comments{count},post_id,target_id}");
  }

  public static final GraphQlFragmentString getOwnerFragment() {
    return new GraphQlFragmentString("MediaOwner", "QueryFragment MediaOwner : Actor {__type__{name},id,name}");
  }

  public static final GraphQlFragmentString getPrivacyScopeFragment() {
    return new GraphQlFragmentString("MediaPrivacyScope", "QueryFragment MediaPrivacyScope : PrivacyScope {can_viewer_edit,icon_image{uri}}");
  }

  /**
   * Adds only an id and spreads FaceBoxPosition, which holds the center and the size as x,y pairs.
   */
  public static final GraphQlFragmentString getFaceBoxFragment() {
    return new GraphQlFragmentString("FaceBox", "QueryFragment FaceBox : FaceBox {id,@FaceBoxPosition}");
  }

  public static final GraphQlFragmentString getFaceBoxPositionFragment() {
    return new GraphQlFragmentString("FaceBoxPosition", "QueryFragment FaceBoxPosition : FaceBox {facebox_center{x,y},facebox_size{x,y}}");
  }

  /**
   * Each tag edge carries a cursor, the tagged node's type, id and name, and the tag's position
   * through TagPosition.
   */
  public static final GraphQlFragmentString getTagFragment() {
    return new GraphQlFragmentString("MediaTag", "QueryFragment MediaTag : PhotoTagsConnection {edges{cursor,node{__type__{name},id,name},tag{@TagPosition}}}");
  }

  public static final GraphQlFragmentString getTagPositionFragment() {
    return new GraphQlFragmentString("TagPosition", "QueryFragment TagPosition : PhotoTag {location{x,y}}");
  }
}
