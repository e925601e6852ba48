/*
 * Fetches a fixed set of media nodes by id in one request and returns them as a single page.
 * createRequest sends every id from the assisted MultiIdQueryParam at once, regardless of count
 * and endCursor. parseResult keeps the image-bearing metadata, reorders it to follow the requested
 * id list, and reports that there is no further page.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesModels;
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

public class NodesMediaQuery extends PaginatedMediaQuery<PhotosMetadataGraphQLInterfaces$MediaMetadata, MultiIdQueryParam> {
  private final MediaMetadataUtil metadataUtil;

  @Inject
  public NodesMediaQuery(@Assisted MultiIdQueryParam params, MediaMetadataUtil metadataUtil) {
    super(params);
    this.metadataUtil = metadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int count, @Nullable String endCursor) {
    return GraphQLRequest.create(MediaFetchQueries.mediaFetchByIdsString())
                         .setParams(
                             metadataUtil.addMetadataParams(new MediaFetchQueries.MediaFetchByIdsParams()
                                                             .setIds(getQueryParam().ids)));
  }

  @Override
  public PageResult parseResult(GraphQLResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> result) {
    // A null result fails fast with a NullPointerException.
    Preconditions.checkNotNull(result);
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();

    for (Object o: result.getResults()) {
      // Results that are not media metadata are skipped, and so are those without an image.
      if (o != null && o instanceof PhotosMetadataGraphQLInterfaces$MediaMetadata) {
        PhotosMetadataGraphQLInterfaces$MediaMetadata metadata = (PhotosMetadataGraphQLInterfaces$MediaMetadata)o;
        if (metadata.getImage() != null) {
          metadataList.add(metadata);
        }
      }
    }

    // Keeps the results in the order of the requested ids
    Collections.sort(metadataList, new Comparator<PhotosMetadataGraphQLInterfaces$MediaMetadata>() {
      @Override
      public int compare(PhotosMetadataGraphQLInterfaces$MediaMetadata o1, PhotosMetadataGraphQLInterfaces$MediaMetadata o2) {
        // Subtracting list positions orders the items by request order: with ids [a, b, c] and
        // results c then a, positions 2 and 0 put a before c. An id that is not in the list yields
        // -1 and sorts ahead of the matched ones.
        return getQueryParam().ids.indexOf(o1.getId()) - getQueryParam().ids.indexOf(o2.getId());
      }
    });

    // hasNextPage is false, so a pager stops after this one page.
    return new PageResult(ImmutableList.copyOf(metadataList),
        new MediaFetchQueriesModels.MediaPageInfoModel.Builder().setHasNextPage(false).build());
  }
}
