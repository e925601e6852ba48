package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * Pages through the media of a media set, found by its id. The query id is the MD5 of the
 * query text; the query has no persisted id.
 */
public class MediaFetchQueries$MediaFetchFromMediaSetIdString
  extends TypedGraphQlQueryString<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel>
{
  public MediaFetchQueries$MediaFetchFromMediaSetIdString()
  {
    // Includes MediaPageInfo because page_info spreads it.
    super(MediaFetchQueriesModels.getMediaFetchFromMediaSetIdModelClass(), false, "MediaFetchFromMediaSetId", "Query MediaFetchFromMediaSetId {node(<id>){__type__{name},media.after(<after_cursor>).first(<first_count>){nodes{__type__{name},@MediaMetadata},page_info{@MediaPageInfo}}}}", "e8a0a61cf9aa5394cbcc03e6e9d14013", null, new GraphQlFragmentString[] { 
      ConvertibleGraphQL.getTextWithEntitiesFragment(), 
      ConvertibleGraphQL.getEntityRangeFragment(), 
      ConvertibleGraphQL.getEntityFragment(), 
      PhotosMetadataGraphQL.getFaceBoxPositionFragment(), 
      PhotosMetadataGraphQL.getFaceBoxFragment(), 
      PhotosMetadataGraphQL.getImageFragment(), 
      PhotosMetadataGraphQL.getAlbumFragment(), 
      PhotosMetadataGraphQL.getCreationStoryFragment(), 
      PhotosMetadataGraphQL.getFeedbackFragment(), 
      PhotosMetadataGraphQL.getMediaMetadataFragment(), 
      MediaFetchQueries.getMediaPageInfoFragment(), 
      PhotosMetadataGraphQL.getOwnerFragment(), 
      PhotosMetadataGraphQL.getPrivacyScopeFragment(), 
      PhotosDefaultsGraphQL.getPhotosDefaultsFragment(), 
      PhotosMetadataGraphQL.getTagFragment(), 
      PhotosMetadataGraphQL.getTagPositionFragment() }, 
      ImmutableSet.of());
  }

  /** Sets the query's {@code <id>} parameter. */
  public MediaFetchQueries$MediaFetchFromMediaSetIdString setId(String value) {
    setParam("id", value);
    return this;
  }

  /** Sets the query's {@code <after_cursor>} parameter. */
  public MediaFetchQueries$MediaFetchFromMediaSetIdString setCursor(String value) {
    setParam("after_cursor", value);
    return this;
  }

  /** Sets the query's {@code <first_count>} parameter. */
  public MediaFetchQueries$MediaFetchFromMediaSetIdString setCount(String value) {
    setParam("first_count", value);
    return this;
  }
}
