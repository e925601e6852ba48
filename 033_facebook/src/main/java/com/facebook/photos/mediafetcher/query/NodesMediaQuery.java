/*
 * Fetches media for an explicit list of ids in one request and returns them as a single page.
 * createRequest sends every id from the query parameter and ignores the batch size and cursor.
 * toPageResult keeps only media nodes that carry an image, puts them back into the order of the
 * requested ids, and reports that there is no next page, so one request and one conversion give
 * the complete result.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchByIdsString;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesModels$MediaPageInfoModel$Builder;
import com.facebook.photos.mediafetcher.query.param.MultiIdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A media query used to query Media by a list of media ids.
 */
public class NodesMediaQuery extends
    PaginatedMediaQuery<PhotosMetadataGraphQLInterfaces$MediaMetadata, MultiIdQueryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata> {

  /**
   * Adds the shared media parameters to the id parameter set before the request is built.
   */
  private final MediaMetadataUtil mediaMetadataUtil;

  @Inject
  public NodesMediaQuery(@Assisted MultiIdQueryParam queryParam, MediaMetadataUtil mediaMetadataUtil) {
    super(queryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
  }

  /**
   * batchSize and startCursor are unused because all ids go out in one request, which is why
   * toPageResult always reports no next page.
   */
  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    return GraphQLRequest.create(MediaFetchQueries.getMediaFetchByIdsString())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchByIdsString()
            .setIds(getQueryParam().mediaIds)
            .getParamSet()));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(GraphQLResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> graphQLResult) {
    Preconditions.checkNotNull(graphQLResult);

    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();
    // The data collection is walked as plain Objects, so null entries and entries of any type
    // other than MediaMetadata are skipped rather than cast.
    for (Object node : graphQLResult.getDataCollection()) {
      if (node == null || !(node instanceof PhotosMetadataGraphQLInterfaces$MediaMetadata)) {
        continue;
      }

      PhotosMetadataGraphQLInterfaces$MediaMetadata mediaNode = (PhotosMetadataGraphQLInterfaces$MediaMetadata) node;
      // Nodes without an image are dropped, so the page can hold fewer items than ids were
      // requested.
      if (mediaNode.getImage() == null) {
        continue;
      }

      mediaList.add(mediaNode);
    }

    // Sort the media into the same order as the requested list of media ids
    Collections.sort(
        mediaList,
        new Comparator<PhotosMetadataGraphQLInterfaces$MediaMetadata>() {
          @Override
          public int compare(PhotosMetadataGraphQLInterfaces$MediaMetadata lhs, PhotosMetadataGraphQLInterfaces$MediaMetadata rhs) {
            return compareByIndex(lhs, rhs);
          }

          // Orders nodes by each id's position in mediaIds: with ids ["a","b","c"], comparing a
          // "c" node against an "a" node gives 2 - 0 = 2, so "a" comes first. An id missing from
          // the list gets index -1 and sorts ahead of every listed id. Collections.sort is stable,
          // so nodes with equal indices keep their response order.
          private int compareByIndex(PhotosMetadataGraphQLInterfaces$MediaMetadata lhs, PhotosMetadataGraphQLInterfaces$MediaMetadata rhs) {
            return getQueryParam().mediaIds.indexOf(lhs.getId())
                - getQueryParam().mediaIds.indexOf(rhs.getId());
          }
        });

    // A hasNextPage value of false marks this page as the last one.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        new MediaFetchQueriesModels$MediaPageInfoModel$Builder()
            .setHasNextPage(false)
            .build());
  }
}
