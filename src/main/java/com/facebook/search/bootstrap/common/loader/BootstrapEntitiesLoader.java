/*
 * Builds the bootstrap entities query, sends it through the GraphQL executor and turns the answer
 * into a flat list of entity edges. Both whole-bootstrap methods send the same request, with no
 * ids and a limit of BOOTSTRAP_LIMIT. The id method sends the ids, with their count as the limit.
 * load walks the answer model down to its edges, and a missing model, connection or edge list
 * gives an empty list rather than null.
 */
package com.facebook.search.bootstrap.common.loader;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQL;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches bootstrap entities from the server: the viewer's whole bootstrap, or the entities with
 * the given ids. The future holds the entity edges, empty when the answer has none.
 */
public class BootstrapEntitiesLoader {
  /** The most entities one download of the whole bootstrap asks for. */
  static final int BOOTSTRAP_LIMIT = 1000;

  private final GraphQLQueryExecutor queryExecutor;
  private final Resources resources;

  /**
   * Makes a new loader on each call, with the executor and resources taken from the injector;
   * nothing is cached here.
   */
  public static BootstrapEntitiesLoader getInstance(InjectorLike injector) {
    return new BootstrapEntitiesLoader(
        GraphQLQueryExecutor.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public BootstrapEntitiesLoader(GraphQLQueryExecutor queryExecutor, Resources resources) {
    this.queryExecutor = queryExecutor;
    this.resources = resources;
  }

  /** The whole bootstrap, for the in-memory index. */
  public ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> loadEntities() {
    return load(ImmutableList.<String>of(), BOOTSTRAP_LIMIT);
  }

  /** The whole bootstrap, for the database. */
  public ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> loadBootstrapEntities() {
    return load(ImmutableList.<String>of(), BOOTSTRAP_LIMIT);
  }

  /** The entities with these ids. */
  public ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> loadEntities(List<String> ids) {
    // With ids [a, b, c] the query gets limit "3"; an empty id list sends limit "0".
    return load(ids, ids.size());
  }

  private ListenableFuture<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> load(
      List<String> ids, int limit) {
    // The query takes the limit and the thumbnail size as strings. The thumbnail size is the pixel
    // size of the medium content-view thumbnail dimension, read from resources on every call.
    FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString query =
        FetchBootstrapEntitiesGraphQL.createFetchBootstrapEntitiesString()
            .setIds(ids)
            .setLimit(String.valueOf(limit))
            .setThumbnailSize(String.valueOf(
                resources.getDimensionPixelSize(R.dimen.fbui_content_view_thumbnail_medium)));
    // unwrapResult gives a future of the answer model alone; if the request fails, the transformed
    // future fails with the same error.
    ListenableFuture<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel> answer =
        GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(GraphQLRequest.create(query)));
    // directExecutor runs the function on whichever thread completes the answer, so the function
    // does only cheap null checks and one copy.
    return Futures.transform(answer, new Function<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel, ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>>() {
      @Override
      public ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> apply(
          @Nullable FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel model) {
        FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel entities =
            model == null ? null : model.getBootstrapEntities();
        // The model is checked first, then its connection, then the edge list, so no getter is
        // called on null.
        if (entities == null || entities.getEdges() == null) {
          return ImmutableList.of();
        }
        // copyOf turns the list of EdgesModel into a list of the Edges interface type. It throws
        // NullPointerException on a null element, and that would fail the returned future.
        return ImmutableList.<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>copyOf(entities.getEdges());
      }
    }, MoreExecutors.directExecutor());
  }
}
