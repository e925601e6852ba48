package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * Pages through the media of a media set, found by its token. The query id is the MD5 of the
 * query text; the query has no persisted id.
 */
public class MediaFetchQueries$MediaFetchFromMediaSetTokenString
  extends TypedGraphQlQueryString<MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel>
{
  public MediaFetchQueries$MediaFetchFromMediaSetTokenString()
  {
    // Includes MediaPageInfo because page_info spreads it.
    super(MediaFetchQueriesModels.getMediaFetchFromMediaSetTokenModelClass(), false, "MediaFetchFromMediaSetToken", "Query MediaFetchFromMediaSetToken {node(<id>){__type__{name},media.after(<after_cursor>).first(<first_count>){nodes{__type__{name},@MediaMetadata},page_info{@MediaPageInfo}}}}", "3576870cc7cdfea18662c4b618c0687c", null, new GraphQlFragmentString[] { 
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
  public MediaFetchQueries$MediaFetchFromMediaSetTokenString setId(String value) {
    setParam("id", value);
    return this;
  }

  /** Sets the query's {@code <after_cursor>} parameter. */
  public MediaFetchQueries$MediaFetchFromMediaSetTokenString setCursor(String value) {
    setParam("after_cursor", value);
    return this;
  }

  /** Sets the query's {@code <first_count>} parameter. */
  public MediaFetchQueries$MediaFetchFromMediaSetTokenString setCount(String value) {
    setParam("first_count", value);
    return this;
  }
}
