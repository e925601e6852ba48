/*
 * Turns each add or remove request from a collection button into a call to the timeline post
 * service and reports the outcome back to the button that asked. Both public methods rebuild the
 * request with their own action and pass it to submit. submit hands the service's future and a
 * callback to the thread util. A success calls onCollectionUpdated and a service exception calls
 * onCollectionUpdateFailed, each with the collection and the rebuilt request's action.
 */
package com.facebook.feed.ui.attachments.angora.util;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.feed.ui.attachments.CollectionUpdateRequestListener;
import com.facebook.feed.ui.attachments.CollectionUpdateResultListener;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

import javax.inject.Inject;

/**
 * Sends the collection updates of the angora attachments' collection buttons to the server, and
 * tells the button on the UI thread how each ended.
 */
public class AngoraCollectionUpdateRequestListener implements CollectionUpdateRequestListener {
  private final TimelineGraphPostService postService;
  private final AndroidThreadUtil threadUtil;

  @Inject
  public AngoraCollectionUpdateRequestListener(
      TimelineGraphPostService postService, AndroidThreadUtil threadUtil) {
    this.postService = postService;
    this.threadUtil = threadUtil;
  }

  /**
   * Builds a new listener on each call from the injector's post service and default thread util;
   * no instance is kept or shared.
   */
  public static AngoraCollectionUpdateRequestListener getInstance(InjectorLike injector) {
    return new AngoraCollectionUpdateRequestListener(
        TimelineGraphPostService.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Override
  public void addToCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request) {
    // The action is set to ADD whatever the incoming request held, so the action reported back to
    // the listener matches this method.
    submit(listener, collection, new UpdateTimelineAppCollectionParams.Builder(request)
        .setAction(UpdateTimelineAppCollectionParams$Action.ADD)
        .build());
  }

  @Override
  public void removeFromCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request) {
    // Works like addToCollection but with REMOVE, so a failure is reported with REMOVE.
    submit(listener, collection, new UpdateTimelineAppCollectionParams.Builder(request)
        .setAction(UpdateTimelineAppCollectionParams$Action.REMOVE)
        .build());
  }

  private void submit(
      final CollectionUpdateResultListener listener,
      final GraphQLTimelineAppCollection collection,
      final UpdateTimelineAppCollectionParams request) {
    // The callback holds this rebuilt request, so request.getAction() below gives the action that
    // submit's caller set.
    threadUtil.addUiThreadCallback(
        postService.updateAppCollection(request),
        new OperationResultFutureCallback() {
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            listener.onCollectionUpdated(collection, request.getAction());
          }

          @Override
          protected void onServiceException(ServiceException error) {
            // TimelineCollectionPlusButtonView reverts on this call: a failed ADD sets
            // inCollection to false and a failed REMOVE sets it to true, restoring what it showed
            // before the tap.
            listener.onCollectionUpdateFailed(collection, request.getAction());
          }
        });
  }
}
