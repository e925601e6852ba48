/*
 * Describes a typed query that reads every media item attached to a story. It follows attachments,
 * then subattachments, then media, and reads each item through MediaMetadata. The query has no
 * cursor or count placeholders, so only <id> is set and the response arrives in one piece. It is
 * decoded into MediaFetchFromStoryModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.google.common.collect.ImmutableSet;

public class MediaFetchQueries$MediaFetchFromStoryString
  extends TypedGraphQlQueryString<MediaFetchQueriesModels$MediaFetchFromStoryModel>
{
  public MediaFetchQueries$MediaFetchFromStoryString()
  {
    // There is no page_info in the query text, so MediaPageInfo is left out of the list. The
    // remaining fragments are the ones MediaMetadata relies on, and each must stay in the list
    // while that fragment references it.
    super(MediaFetchQueriesModels.getMediaFetchFromStoryModelClass(), false, "MediaFetchFromStory", "Query MediaFetchFromStory {node(<id>){__type__{name},attachments{subattachments{media{__type__{name},@MediaMetadata}}}}}", "834709813e43226fdd11dcadc00af10a", "10152823278766729", new GraphQlFragmentString[] { 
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
      PhotosMetadataGraphQL.getOwnerFragment(), 
      PhotosMetadataGraphQL.getPrivacyScopeFragment(), 
      PhotosDefaultsGraphQL.getPhotosDefaultsFragment(), 
      PhotosMetadataGraphQL.getTagFragment(), 
      PhotosMetadataGraphQL.getTagPositionFragment() }, 
      ImmutableSet.of());
  }

  /** Sets the query's {@code <id>} parameter. */
  public MediaFetchQueries$MediaFetchFromStoryString setId(String value) {
    // The placeholder name "id" must match the <id> in the query text, or the node lookup gets no
    // value.
    setParam("id", value);
    return this;
  }
}
