/*
 * Runs the photo menus GraphQL query for a page and reports to a callback either the photos of the
 * page's first photo menu or an error. The query carries the page id and the image width the
 * caller gives. The task is started under a key built from the page id, and the success path
 * reduces the result to the first menu's photos, null when there is none. One shared instance,
 * created lazily from the application injector, serves all callers.
 */
package com.facebook.localcontent.menus;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQL;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQL$PhotoMenusDataString;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQLModels$PagePhotoMenusModel;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQLModels$PhotoMenusDataModel;
import com.facebook.ui.futures.TasksManager;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the photo menu of a page: the photos of its first photo menu, as wide as the screen. One
 * load per page runs at a time.
 */
@Singleton
public class PagePhotoMenuDataLoader {
  /**
   * Lazily set singleton; volatile so the unsynchronized first check sees a fully built object.
   */
  private static volatile PagePhotoMenuDataLoader instance;
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final TasksManager<String> tasksManager;

  /**
   * Told how a load ended: the menu's photos (null when the page has no photo menu), or a failure.
   */
  public interface LoadPhotoMenusCallback {
    void onPhotoMenusLoaded(
        @Nullable FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos result);

    void onLoadError();
  }

  @Inject
  public PagePhotoMenuDataLoader(
      GraphQLQueryExecutor graphQLQueryExecutor, TasksManager tasksManager) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.tasksManager = tasksManager;
  }

  /**
   * Double-checked creation. Dependencies come from the application injector on the first call,
   * and later calls ignore the injector passed.
   */
  public static PagePhotoMenuDataLoader getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PagePhotoMenuDataLoader.class) {
        if (instance == null) {
          InjectorLike app = injector.getApplicationInjector();
          instance = new PagePhotoMenuDataLoader(
              GraphQLQueryExecutor.getInstance(app), TasksManager.getInstance(app));
        }
      }
    }
    return instance;
  }

  public final void loadPhotoMenus(
      String pageId, int imageWidth, final LoadPhotoMenusCallback callback) {
    FetchPhotoMenusGraphQL$PhotoMenusDataString query =
        FetchPhotoMenusGraphQL.createPhotoMenusDataString();
    // image_width is taken as given from the caller; the loader does not compute it.
    query.setParam("page_id", pageId).setParam("image_width", Integer.valueOf(imageWidth));
    // The key is the fixed prefix plus the page id, so page 42 gives task_key_load_photo_menus42.
    tasksManager.startTask(
        "task_key_load_photo_menus" + pageId,
        graphQLQueryExecutor.execute(GraphQLRequest.create(query)),
        new AbstractDisposableFutureCallback<GraphQLResult<FetchPhotoMenusGraphQLModels$PhotoMenusDataModel>>() {
          @Override
          protected void onSuccessfulResult(
              GraphQLResult<FetchPhotoMenusGraphQLModels$PhotoMenusDataModel> result) {
            // A null result, null data or a page without menus reaches the callback as null, not
            // as an error.
            callback.onPhotoMenusLoaded(firstMenuPhotos(result == null ? null : result.getData()));
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            // Any other failure of the query is reported without its cause.
            callback.onLoadError();
          }
        });
  }

  /**
   * Picks node 0 of the page's photo menus and ignores any later ones. A page with two menus
   * yields the first menu's photos; an empty node list yields null.
   */
  @Nullable
  private static FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos
      firstMenuPhotos(@Nullable FetchPhotoMenusGraphQLModels$PhotoMenusDataModel data) {
    if (data == null || data.getPagePhotoMenus() == null) {
      return null;
    }
    FetchPhotoMenusGraphQLModels$PagePhotoMenusModel menus = data.getPagePhotoMenus();
    return menus.getNodes().isEmpty() ? null : menus.getNodes().get(0).getPagePhotoMenuPhotos();
  }
}
