/*
 * Pages through the media of a media set addressed by one id. createRequest sends the set id, the
 * page size as a string and the resume cursor. toPageResult drops null nodes and nodes without an
 * image, then returns the response's own page info, so the server decides where the next page
 * starts and whether one exists.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchFromMediaSetIdString;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A media query used to query Media from a media set id.
 */
public class SetIdMediaQuery extends PaginatedMediaQuery<
    MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId, IdQueryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata> {

  /**
   * Adds the shared media parameters to the id, count and cursor parameter set before the request
   * is built.
   */
  private final MediaMetadataUtil mediaMetadataUtil;

  @Inject
  public SetIdMediaQuery(
      @Assisted IdQueryParam queryParam,
      MediaMetadataUtil mediaMetadataUtil) {
    super(queryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    // The count goes out as a decimal string, so a batchSize of 25 is sent as "25". The cursor is
    // passed through as given, including null.
    return GraphQLRequest.create(MediaFetchQueries.fetchFromMediaSetIdQuery())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchFromMediaSetIdString()
            .setCursor(startCursor)
            .setCount(Integer.toString(batchSize))
            .setId(getQueryParam().id)
            .getParamSet()));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(
      GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId> graphQLResult) {
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();
    // The media block and its node list must be non-null. Unlike SetTokenMediaQuery, there is no
    // fallback here, so a response without media throws NullPointerException.
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata node : graphQLResult.getData().getMedia().getNodes()) {
      if (node == null || node.getImage() == null) {
        continue;
      }

      mediaList.add(node);
    }

    // Filtering does not change the page info. For example, if 25 nodes come back and 3 have no
    // image, the page holds 22 items, while the cursor and hasNextPage still come from the server.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        graphQLResult.getData().getMedia().getPageInfo());
  }
}
