/*
 * Collects the media found in the subattachments of one story's attachments and returns them as a
 * single page. createRequest sends only the story id from the assisted IdQueryParam, so count and
 * endCursor do not shape the request. parseResult walks the attachments and then their
 * subattachments in response order, and reports that no further page exists.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesModels;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class StoryMediaQuery extends PaginatedMediaQuery<MediaFetchQueriesInterfaces$MediaFetchFromStory, IdQueryParam> {
  private final MediaMetadataUtil metadataUtil;

  @Inject
  public StoryMediaQuery(@Assisted IdQueryParam params, MediaMetadataUtil metadataUtil) {
    super(params);
    this.metadataUtil = metadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int count, @Nullable String endCursor) {
    return GraphQLRequest.create(MediaFetchQueries.mediaFetchFromStoryString())
                         .setParams(
                             metadataUtil.addMetadataParams(
                                 new MediaFetchQueries.MediaFetchFromStoryParams()
                                                      .setId(getQueryParam().id)));
  }

  @Override
  public PageResult parseResult(GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromStory> result) {
    // A null result fails immediately with a NullPointerException rather than deeper in the loop.
    Preconditions.checkNotNull(result);
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();

    // Null attachments are skipped, but the attachments list itself and each subattachments list
    // are iterated directly.
    for (MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments attachments: result.getResult().getAttachments()) {
      if (attachments != null) {
        for (MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments subattachments : attachments.getSubattachments()) {
          // Any media that is present is kept; unlike the other media queries, a missing image
          // does not exclude it.
          if (subattachments.getMedia() != null) {
            metadataList.add(subattachments.getMedia());
          }
        }
      }
    }

    // Items follow attachment order, then subattachment order: two attachments holding [m1, m2]
    // and [m3] give m1, m2, m3. hasNextPage false ends paging after this page.
    return new PageResult(
        ImmutableList.copyOf(metadataList),
        new MediaFetchQueriesModels.MediaPageInfoModel.Builder().setHasNextPage(false).build());
  }
}
