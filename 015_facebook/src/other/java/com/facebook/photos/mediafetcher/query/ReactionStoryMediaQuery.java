/*
 * Pages through the media attached to one reaction story. createRequest asks for count attachments
 * after endCursor for the story id in the assisted IdQueryParam. parseResult unwraps each
 * attachment node to its media, keeps those with an image, and returns them with the response's
 * page info, so the next call can continue from its cursor.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromReactionStory;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ReactionStoryMediaQuery extends PaginatedMediaQuery<MediaFetchQueriesInterfaces$MediaFetchFromReactionStory, IdQueryParam> {
  private final MediaMetadataUtil metadataUtil;

  @Inject
  public ReactionStoryMediaQuery(@Assisted IdQueryParam params, MediaMetadataUtil metadataUtil) {
    super(params);
    this.metadataUtil = metadataUtil;
  }

  @Override
  public GraphQLRequest createRequest(int count, @Nullable String endCursor) {
    // count is sent as its decimal string, so 10 becomes "10"; a null endCursor is passed through
    // for the first page.
    return GraphQLRequest.create(MediaFetchQueries.mediaFetchFromReactionStoryString())
                         .setParams(
                             metadataUtil.addMetadataParams(
                                 new MediaFetchQueries.MediaFetchFromReactionStoryParams()
                                                      .setAfterCursor(endCursor)
                                                      .setFirstCount(Integer.toString(count))
                                                      .setId(getQueryParam().id)));
  }

  @Override
  public PageResult parseResult(GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromReactionStory> result) {
    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> metadataList = Lists.newArrayList();

    // The result, its reaction attachments and their node list are dereferenced without checks, so
    // a response missing any of them throws.
    for (MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes node: result.getResult().getReactionAttachments().getNodes()) {
      // A node is dropped when it, its media or that media's image is null, so a page can be
      // shorter than count.
      if (node != null && node.getMedia() != null && node.getMedia().getImage() != null) {
        metadataList.add(node.getMedia());
      }
    }

    // Page info comes from the server, not from how many nodes survived filtering.
    return new PageResult(
        ImmutableList.copyOf(metadataList), result.getResult().getReactionAttachments().getPageInfo());
  }
}
