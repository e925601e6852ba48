/*
 * Loads a place's latest food photos through a GraphQL query and hands them to the horizontal
 * strip view, with each photo's tap opening that photo's link. bind builds the query from the page
 * id, the fixed count and the view's photo size. It runs the query as a task keyed by page and, on
 * success, filters the returned edges into a photo list. One shared instance, built lazily from
 * the application injector, serves every strip.
 */
package com.facebook.localcontent.menus;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.protocol.graphql.FetchFoodPhotosGraphQL;
import com.facebook.localcontent.protocol.graphql.FetchFoodPhotosGraphQL$FoodPhotosDataString;
import com.facebook.localcontent.protocol.graphql.FetchFoodPhotosGraphQLModels$FoodPhotosDataModel;
import com.facebook.localcontent.protocol.graphql.FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel;
import com.facebook.ui.futures.TasksManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fills the food photos strip of a place: loads the place's latest food photos and shows them; a
 * tap on one opens it.
 */
@Singleton
public class FoodPhotosHScrollController {
  /** How many of the latest food photos the strip shows. */
  private static final int PHOTO_COUNT = 10;

  /**
   * Lazily set singleton; volatile so the unsynchronized first check in getInstance sees a fully
   * constructed object.
   */
  private static volatile FoodPhotosHScrollController instance;
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final TasksManager<String> tasksManager;
  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public FoodPhotosHScrollController(
      GraphQLQueryExecutor graphQLQueryExecutor,
      TasksManager tasksManager,
      FbUriIntentHandler uriIntentHandler) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.tasksManager = tasksManager;
    this.uriIntentHandler = uriIntentHandler;
  }

  /**
   * Double-checked creation. Dependencies come from the application injector on the first call
   * only, so later calls return the same instance whatever injector they pass.
   */
  public static FoodPhotosHScrollController getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FoodPhotosHScrollController.class) {
        if (instance == null) {
          InjectorLike app = injector.getApplicationInjector();
          instance = new FoodPhotosHScrollController(
              GraphQLQueryExecutor.getInstance(app),
              TasksManager.getInstance(app),
              FbUriIntentHandler.getInstance(app));
        }
      }
    }
    return instance;
  }

  public void bind(final FoodPhotosHscrollView view, String pageId) {
    FetchFoodPhotosGraphQL$FoodPhotosDataString query =
        FetchFoodPhotosGraphQL.createFoodPhotosDataString();
    // The requested image width equals the view's photo size in pixels, so images are asked for at
    // the width the strip's square cells are drawn at.
    query.setParam("page_id", pageId)
        .setParam("photo_count", Integer.valueOf(PHOTO_COUNT))
        .setParam("image_width", Integer.valueOf(view.getPhotoSize()));
    // The task key joins a fixed prefix with the page id, so page 123 gives
    // task_key_load_food_photos123 and loads for different pages get different keys.
    tasksManager.startTask(
        "task_key_load_food_photos" + pageId,
        graphQLQueryExecutor.execute(GraphQLRequest.create(query)),
        new AbstractDisposableFutureCallback<GraphQLResult<FetchFoodPhotosGraphQLModels$FoodPhotosDataModel>>() {
          @Override
          protected void onSuccessfulResult(
              GraphQLResult<FetchFoodPhotosGraphQLModels$FoodPhotosDataModel> result) {
            // A null result or null data still reaches setPhotos, as an empty list, which leaves
            // the strip hidden.
            view.setPhotos(
                getPhotos(result == null ? null : result.getData()),
                new FoodPhotosHscrollView.OnPhotoClickListener() {
                  @Override
                  public void onPhotoClick(GraphQLPhoto photo) {
                    // The link is the shared photo URL template filled with the tapped photo's id,
                    // opened in the view's context.
                    uriIntentHandler.open(
                        view.getContext(), String.format(FBLinks.photoUrlTemplate, photo.getId()));
                  }
                });
          }

          /**
           * Without its photos the strip stays hidden; the menu below still shows.
           */
          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
          }
        });
  }

  /**
   * Collects photo nodes from the query's edges in order. It returns an empty list rather than
   * null when the data or its photo connection is missing.
   */
  private static List<GraphQLPhoto> getPhotos(
      @Nullable FetchFoodPhotosGraphQLModels$FoodPhotosDataModel data) {
    List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();
    if (data == null || data.getFoodPhotos() == null) {
      return photos;
    }
    for (FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel edge
        : data.getFoodPhotos().getEdges()) {
      // Edges whose node or node id is null are dropped, since the tap handler builds its link
      // from the id.
      if (edge.getNode() != null && edge.getNode().getId() != null) {
        photos.add(edge.getNode());
      }
    }
    return photos;
  }
}
