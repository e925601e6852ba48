package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces.MediaMetadata;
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
    PaginatedMediaQuery<MediaMetadata, MultiIdQueryParam, MediaMetadata> {

  private final MediaMetadataUtil mediaMetadataUtil;

  @Inject
  public NodesMediaQuery(@Assisted MultiIdQueryParam queryParam, MediaMetadataUtil mediaMetadataUtil) {
    super(queryParam, MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    return GraphQLRequest.create(MediaFetchQueries.fetchByIdsQuery())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchByIdsString()
            .setIds(getQueryParam().mediaIds)
            .getParams()));
  }

  @Override
  public PageResult<MediaMetadata> toPageResult(GraphQLResult<MediaMetadata> graphQLResult) {
    Preconditions.checkNotNull(graphQLResult);

    List<MediaMetadata> mediaList = Lists.newArrayList();
    // Entries that are null, of another type, or have no image are dropped.
    for (Object node : graphQLResult.getDataCollection()) {
      if (node == null || !(node instanceof MediaMetadata)) {
        continue;
      }

      MediaMetadata mediaNode = (MediaMetadata) node;
      if (mediaNode.getImage() == null) {
        continue;
      }

      mediaList.add(mediaNode);
    }

    // Sort the media into the same order as the requested list of media ids
    Collections.sort(
        mediaList,
        new Comparator<MediaMetadata>() {
          @Override
          public int compare(MediaMetadata lhs, MediaMetadata rhs) {
            return compareByIndex(lhs, rhs);
          }

          private int compareByIndex(MediaMetadata lhs, MediaMetadata rhs) {
            return getQueryParam().mediaIds.indexOf(lhs.getId())
                - getQueryParam().mediaIds.indexOf(rhs.getId());
          }
        });

    // One request returns everything, so hasNextPage is always false.
    return new PageResult<MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        new MediaFetchQueriesModels$MediaPageInfoModel$Builder()
            .setHasNextPage(false)
            .build());
  }
}
