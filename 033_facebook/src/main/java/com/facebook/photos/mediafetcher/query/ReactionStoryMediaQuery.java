/*
 * Pages through the photos attached to a reaction story identified by one id. createRequest sends
 * the story id, the page size and the cursor to resume from. toPageResult keeps only attachment
 * nodes whose photo has an image and returns the server's page info unchanged, so the response
 * decides whether another page exists and where it starts.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchFromReactionStoryString;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromReactionStory;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A media query used to query Media from a reaction story.
 */
public class ReactionStoryMediaQuery extends PaginatedMediaQuery<
    MediaFetchQueriesInterfaces$MediaFetchFromReactionStory, IdQueryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata> {

  /**
   * Adds the shared media parameters to the id, count and cursor parameter set before the request
   * is built.
   */
  private final MediaMetadataUtil mediaMetadataUtil;

  @Inject
  public ReactionStoryMediaQuery(
      @Assisted IdQueryParam queryParam,
      MediaMetadataUtil mediaMetadataUtil) {
    super(queryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    // The count goes out as a decimal string, so a batchSize of 25 is sent as "25". The cursor is
    // passed through as given, including null.
    return GraphQLRequest.create(MediaFetchQueries.getMediaFetchFromReactionStoryString())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchFromReactionStoryString()
            .setCursor(startCursor)
            .setCount(Integer.toString(batchSize))
            .setId(getQueryParam().id)
            .getParamSet()));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(
      GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromReactionStory> graphQLResult) {

    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();

    // The reaction attachments and their node list must be present in the response; a null at
    // either level throws NullPointerException here.
    for (MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes node
        : graphQLResult.getData().getReactionAttachments().getNodes()) {
      // Each check guards the call after it. A null node, a node with no photo, and a photo with
      // no image are all skipped.
      if (node != null && node.getPhoto() != null && node.getPhoto().getImage() != null) {
        mediaList.add(node.getPhoto());
      }
    }

    // Page info comes straight from the response, so filtered-out nodes do not change the cursor
    // or the hasNextPage value.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        graphQLResult.getData().getReactionAttachments().getPageInfo());
  }
}
