/*
 * Describes a typed query that fetches many media nodes at once by their ids. Each returned node
 * is read through the MediaMetadata fragment, and the result is typed as a map whose values are
 * MediaMetadataModel. The <ids> placeholder in the query text is filled by setIds before the query
 * is sent.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQL;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;

public class MediaFetchQueries$MediaFetchByIdsString
  extends TypedGraphQlQueryString<Map<String, PhotosMetadataGraphQLModels$MediaMetadataModel>>
{
  public MediaFetchQueries$MediaFetchByIdsString()
  {
    // The fragment list must define every fragment the query text names, whether named directly or
    // through another fragment; @MediaMetadata pulls in the image, album, owner, tag and other
    // pieces listed here. Dropping one leaves a reference that the query cannot resolve. Unlike
    // the paged queries, this query has no page_info selection, so MediaPageInfo is absent from
    // the list.
    super(MediaFetchQueriesModels.getMediaMetadataMapType(),
      true, "MediaFetchByIds", 
      "Query MediaFetchByIds {nodes(<ids>){__type__{name},@MediaMetadata}}", 
      "20c5cf671608678b79df106f19f936fb", 
      "10152823278776729", new GraphQlFragmentString[] { 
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

  /** Sets the query's {@code <ids>} parameter. */
  public MediaFetchQueries$MediaFetchByIdsString setIds(List<String> value) {
    // The value is stored under the same name as the <ids> placeholder, and the method returns
    // this, as in getMediaFetchByIdsString().setIds(ids).
    setParam("ids", value);
    return this;
  }
}
