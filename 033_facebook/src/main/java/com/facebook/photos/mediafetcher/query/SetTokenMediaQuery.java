/*
 * Pages through a media set's media using the same id, count and cursor parameters as
 * SetIdMediaQuery, but built from a different query string. toPageResult handles a response with
 * no media block by sending a soft error that names the class and the set id. In that case it
 * returns an empty page marked as the last one instead of throwing. Otherwise it drops null nodes
 * and nodes without an image, and passes the server's page info through.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueries$MediaFetchFromMediaSetTokenString;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken$Media;
import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesModels$MediaPageInfoModel$Builder;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A media query used to query Media from a media set token.
 */
public class SetTokenMediaQuery extends PaginatedMediaQuery<
    MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken, IdQueryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata> {

  /**
   * Adds the shared media parameters to the id, count and cursor parameter set before the request
   * is built.
   */
  private final MediaMetadataUtil mediaMetadataUtil;
  /**
   * Receives the soft report when a response has no media block.
   */
  private final FbErrorReporter errorReporter;
  /**
   * Holds the query parameter's id, read once in the constructor and used only in the soft error
   * message.
   */
  private final String setId;

  @Inject
  public SetTokenMediaQuery(
      @Assisted IdQueryParam queryParam,
      MediaMetadataUtil mediaMetadataUtil,
      FbErrorReporter errorReporter) {
    super(queryParam, PhotosMetadataGraphQLInterfaces$MediaMetadata.class);
    this.mediaMetadataUtil = mediaMetadataUtil;
    this.errorReporter = errorReporter;
    this.setId = queryParam.id;
  }

  /**
   * The count goes out as a decimal string, so a batchSize of 10 is sent as "10". The cursor is
   * passed through as given, including null.
   */
  @Override
  public GraphQLRequest createRequest(int batchSize, @Nullable String startCursor) {
    return GraphQLRequest.create(MediaFetchQueries.fetchFromMediaSetTokenQuery())
        .setParams(mediaMetadataUtil.addMediaParams(new MediaFetchQueries$MediaFetchFromMediaSetTokenString()
            .setCursor(startCursor)
            .setCount(Integer.toString(batchSize))
            .setId(getQueryParam().id)
            .getParamSet()));
  }

  @Override
  public PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata> toPageResult(
      GraphQLResult<MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken> graphQLResult) {

    List<PhotosMetadataGraphQLInterfaces$MediaMetadata> mediaList = Lists.newArrayList();
    MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken$Media mediaResult =
        graphQLResult.getData().getMedia();
    // The error tag comes from getSimpleName, so for this class it reads
    // "MediaGallery:SetTokenMediaQuery". Returning an empty page with hasNextPage false ends
    // paging instead of failing on the null.
    if (mediaResult == null) {
      String clz = "MediaGallery:" + getClass().getSimpleName();
      errorReporter.softReport(SoftError.create(clz, "null media in response, set id: " + setId));
      return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
          ImmutableList.copyOf(mediaList),
          new MediaFetchQueriesModels$MediaPageInfoModel$Builder().setHasNextPage(false).build());
    }

    // The node list itself must be non-null; only individual null entries and nodes without an
    // image are skipped.
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata node : mediaResult.getNodes()) {
      if (node == null || (node.getImage() == null)) {
        continue;
      }

      mediaList.add(node);
    }

    // Page info is taken from the response, so nodes dropped for having no image do not change the
    // cursor or hasNextPage.
    return new PageResult<PhotosMetadataGraphQLInterfaces$MediaMetadata>(
        ImmutableList.copyOf(mediaList),
        graphQLResult.getData().getMedia().getPageInfo());
  }
}
