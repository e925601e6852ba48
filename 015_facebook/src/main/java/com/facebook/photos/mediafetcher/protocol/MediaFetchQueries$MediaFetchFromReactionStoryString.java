/*
 * Describes a typed query that reads one page of a reaction story's attachments and the photo
 * inside each one. The photo is read through MediaMetadata, and the page's cursors are read
 * through MediaPageInfo. Callers fill the <id>, <after_cursor> and <first_count> placeholders
 * through the three chained setters, then the response is decoded into
 * MediaFetchFromReactionStoryModel. The media sits one level deeper here than in the album query:
 * under nodes, inside photo.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.google.common.collect.ImmutableSet;

public class MediaFetchQueries$MediaFetchFromReactionStoryString
  extends TypedGraphQlQueryString<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel>
{
  public MediaFetchQueries$MediaFetchFromReactionStoryString()
  {
    // The fragment list must cover every fragment named in the text. MediaPageInfo is needed for
    // the page_info selection, and the rest are needed for @MediaMetadata on each attachment's
    // photo.
    super(MediaFetchQueriesModels.getMediaFetchFromReactionStoryModelClass(), false, "MediaFetchFromReactionStory", "Query MediaFetchFromReactionStory {node(<id>){__type__{name},reaction_attachments.after(<after_cursor>).first(<first_count>){nodes{__type__{name},photo{__type__{name},@MediaMetadata}},page_info{@MediaPageInfo}}}}", "0614878b46d8b7405e57468a53b42fc1", "10152823278761729", new GraphQlFragmentString[] { 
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
  public MediaFetchQueries$MediaFetchFromReactionStoryString setId(String value) {
    // Each setter writes to the placeholder that shares the name of its string key. Setting the
    // same key twice keeps only what setParam holds for that key.
    setParam("id", value);
    return this;
  }

  /** Sets the query's {@code <after_cursor>} parameter. */
  public MediaFetchQueries$MediaFetchFromReactionStoryString setCursor(String value) {
    // The method name differs from the placeholder. The value is passed to
    // reaction_attachments.after, and it fits an end_cursor read from an earlier page's page_info.
    setParam("after_cursor", value);
    return this;
  }

  /** Sets the query's {@code <first_count>} parameter. */
  public MediaFetchQueries$MediaFetchFromReactionStoryString setCount(String value) {
    // The page size is a string, so a count of 10 is passed as "10".
    setParam("first_count", value);
    return this;
  }
}
