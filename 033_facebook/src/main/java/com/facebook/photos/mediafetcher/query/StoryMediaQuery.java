/*
 * Gathers all media from a story's attachments and their subattachments in one request and returns
 * them as a single final page. createRequest sends only the story id and ignores the page size and
 * cursor. toPageResult flattens each attachment's subattachments into their media, in response
 * order, and reports that there is no next page.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchFromStoryString;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesModels$MediaPageInfoModel$Builder;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A media query used to query Media from Story.
 */
public class StoryMediaQuery extends
    PaginatedMediaQuery<MediaFetchQueriesInterfaces$MediaFetchFromStory, IdQueryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata> {

  /**
   * Adds the shared media parameters to the story id parameter set before the request is built.
   */
  private final MediaMetadataUtil mediaMetadataUtil;

  @Inject
  public StoryMediaQuery(@Assisted IdQueryParam queryParam, MediaMetadataUtil mediaMetadataUtil) {
    super(queryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
  }

  /**
   * batchSize and startCursor are unused because the whole story is fetched at once.
   */
  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    return GraphQLRequest.create(MediaFetchQueries.getMediaFetchFromStoryString())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchFromStoryString()
                .setId(getQueryParam().id)
                .getParamSet()));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromStory> graphQLResult) {
    // A null result fails here at once with NullPointerException rather than later in the loop.
    Preconditions.checkNotNull(graphQLResult);

    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();
    // Null attachments are skipped, but the attachments list itself must be present.
    for (MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments attachment : graphQLResult.getData().getAttachments()) {
      if (attachment == null) {
        continue;
      }

      // Subattachment entries are not null-checked, and media here are not filtered by image as
      // the other queries do; only a subattachment with no media is skipped.
      for (MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments subattachment : attachment.getSubattachments()) {
        if (subattachment.getMedia() == null) {
          continue;
        }
        mediaList.add(subattachment.getMedia());
      }
    }

    // For example, two attachments with 3 and 2 subattachments, one of which has no media, give a
    // page of 4 items.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        new MediaFetchQueriesModels$MediaPageInfoModel$Builder()
            .setHasNextPage(false)
            .build());
  }
}
