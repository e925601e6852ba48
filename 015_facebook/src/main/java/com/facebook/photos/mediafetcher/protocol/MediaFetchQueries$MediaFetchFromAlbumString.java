/*
 * Describes a typed query that reads one page of an album node's media. The <after_cursor> and
 * <first_count> placeholders choose where the page starts and how many items it holds. Each node
 * is read through MediaMetadata, and page_info is read through MediaPageInfo, which carries the
 * cursors for the next page. The response is decoded into MediaFetchFromAlbumModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.google.common.collect.ImmutableSet;

public class MediaFetchQueries$MediaFetchFromAlbumString
  extends TypedGraphQlQueryString<MediaFetchQueriesModels$MediaFetchFromAlbumModel>
{
  public MediaFetchQueries$MediaFetchFromAlbumString()
  {
    // Compared with the by-ids query, this list also holds MediaPageInfo, because the query text
    // selects page_info{@MediaPageInfo}. Every fragment the text references must appear here,
    // either directly or through MediaMetadata.
    super(MediaFetchQueriesModels.getMediaFetchFromAlbumModelClass(), false, "MediaFetchFromAlbum", "Query MediaFetchFromAlbum {node(<id>){__type__{name},media.after(<after_cursor>).first(<first_count>){nodes{__type__{name},@MediaMetadata},page_info{@MediaPageInfo}}}}", "b6baa8fafdb505229712dfae8fd6363d", "10152823278756729", new GraphQlFragmentString[] { 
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
}
