/*
 * Builds paged requests for the media in one album and turns each response page into a PageResult
 * of media metadata. A caller asks createRequest for a page of count items after endCursor, runs
 * the request, then passes the result to toPageResult, whose page info carries the cursor for the
 * next call. The album id comes from the assisted IdQueryParam held by the superclass.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchFromAlbumParams;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromAlbum;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AlbumMediaQuery extends PaginatedMediaQuery<MediaFetchQueriesInterfaces$MediaFetchFromAlbum, IdQueryParam,
    PhotosMetadataGraphQLInterfaces$MediaMetadata> {
  private final MediaMetadataUtil metadataUtil;

  @Inject
  public AlbumMediaQuery(@Assisted IdQueryParam params, MediaMetadataUtil metadataUtil) {
    // The metadata class token is passed up to the superclass alongside the params.
    super(params, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.metadataUtil = metadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int count, @Nullable String endCursor) {
    // The count is sent as its decimal string, so 25 becomes "25"; a null endCursor is passed
    // through as the after cursor for the first page.
    return GraphQLRequest.create(MediaFetchQueries.getMediaFetchFromAlbumString())
                         .setParams(
                             metadataUtil.addMediaParams(
                                 new MediaFetchQueries$MediaFetchFromAlbumParams()
                                                      .setAfterCursor(endCursor)
                                                      .setFirstCount(Integer.toString(count))
                                                      .setId(getQueryParam().id)));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(
      GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromAlbum> result) {
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();

    // getData() and getMedia() are dereferenced without checks, so a response lacking either
    // throws here.
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata metadata:result.getData().getMedia().getNodes()) {
      // Null nodes and nodes with no image are dropped, so a page may hold fewer items than were
      // requested.
      if (metadata != null && metadata.getImage() != null) {
        metadataList.add(metadata);
      }
    }

    // Page info is taken from the response unchanged, so paging continues even when every node on
    // the page was filtered out.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(metadataList), result.getData().getMedia().getPageInfo());
  }
}
