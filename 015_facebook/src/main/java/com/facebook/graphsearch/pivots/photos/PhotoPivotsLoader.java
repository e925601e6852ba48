/*
 * Fetches photo pivots for a story through a GraphQL query and turns the response into a flat list
 * of pivots. The request asks for two pivots with IMAGES_PER_PIVOT images each, at the pivot card
 * image-set height read from resources at construction. The executor's future is transformed on
 * its completing thread, unwrapping each edge's node into an immutable list. The list is returned
 * unfiltered, and callers trim it to displayable pivots.
 */
package com.facebook.graphsearch.pivots.photos;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQL;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

public class PhotoPivotsLoader {
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * A pixel size read once from resources, so screen density is already applied. It is sent as the
   * image height parameter.
   */
  private final int imageSetHeight;

  @Inject
  public PhotoPivotsLoader(Resources resources, GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
    this.imageSetHeight = resources.getDimensionPixelSize(R.dimen.pivot_card_image_set_height);
  }

  public ListenableFuture<ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot>>
      fetchPivots(String storyId) {
    // Every parameter is sent as a string; for example, the pivot count 2 becomes "2". Two pivots
    // are requested to match the two cards, though filtering may still drop them.
    FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams params =
        new FetchPhotoPivotsGraphQL$FetchPhotoPivotsParams()
            .setPivotCount(String.valueOf(2))
            .setImageCount(String.valueOf(PhotoPivotsConstants.IMAGES_PER_PIVOT))
            .setImageHeight(String.valueOf(imageSetHeight))
            .setStoryId(storyId);

    // The request allows cached responses under the FULLY_CACHED policy, with a maximum cache age
    // of 3600.
    GraphQLRequest<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> request =
        GraphQLRequest
            .create(FetchPhotoPivotsGraphQL.createQuery())
            .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
            .setMaxCacheAge(3600L)
            .setParams(params);

    // Nothing blocks here; the returned future completes only after the executor's future does.
    ListenableFuture future = queryExecutor.execute(request);
    // A failed query, or an exception thrown while extracting, fails the transformed future and
    // reaches the caller's failure callback.
    return Futures.transform(future,
        new Function<
            GraphQLResult<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel>,
            ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot>>() {

          @Override
          public ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot>
              apply(GraphQLResult<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> result) {
            return extractPivots(result);
          }

          // Keeps the server's edge order. With no edges the result is an empty list, which the
          // footer treats as nothing to show.
          private ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> extractPivots(
              GraphQLResult<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> result) {
            ImmutableList.Builder<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> builder =
                ImmutableList.builder();

            for (FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel edge :
                result.getData().getSearchPivots().getEdges()) {
              builder.add(edge.getNode());
            }
            return builder.build();
          }
        },
        MoreExecutors.directExecutor());
  }
}
