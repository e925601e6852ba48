/*
 * Deletes a Page review through a blue service operation run by the tasks manager, with a
 * non-cancelable progress dialog shown while it runs. DeleteCallback receives the result. On
 * success it reloads the overall rating through the page review loader; when that load finishes,
 * the dialog is dismissed and a feedback event with no review is posted, followed by a rating
 * event if a rating was loaded. On a service exception it dismisses the dialog and shows a failure
 * toast.
 */
package com.facebook.reviews.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.pagesprotocol.DeletePageReviewParams;
import com.facebook.common.pagesprotocol.PagesReviewServiceHandler;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.event.ReviewEvents;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.util.PageReviewLoader;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Deletes the current viewer's review of a Page.
 * Takes care of showing a progress dialog.
 * Forces a refresh of a page's overall rating after a review has been successfully deleted
 */
public class DeleteReviewHandler {

  /**
   * Prefix for task keys; appending the review id gives one key per review, for example the prefix
   * plus "42".
   */
  private static final String DELETE_REVIEW_TASK_KEY = "delete_review_task_key";

  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final PageReviewLoader pageReviewLoader;
  final ReviewEventBus reviewEventBus;
  private final TasksManager<String> tasksManager;
  private final Toaster toaster;

  /**
   * Builds a new handler on every call; it is not cached.
   */
  public static DeleteReviewHandler getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static DeleteReviewHandler createFromInjector(InjectorLike injector) {
    return new DeleteReviewHandler(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        PageReviewLoader.getInstance(injector),
        ReviewEventBus.getInstance(injector),
        TasksManager.getInstance(injector),
        Toaster.getInstance(injector));
  }

  /**
   * Returns a wrapper that builds the handler only when it is first requested.
   */
  public static Lazy<DeleteReviewHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeleteReviewHandler__com_facebook_reviews_handler_DeleteReviewHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeleteReviewHandler(
      BlueServiceOperationFactory blueServiceOperationFactory,
      PageReviewLoader pageReviewLoader,
      ReviewEventBus reviewEventBus,
      TasksManager tasksManager,
      Toaster toaster) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.pageReviewLoader = pageReviewLoader;
    this.reviewEventBus = reviewEventBus;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
  }

  /**
   * The dialog is indeterminate and not cancelable, so only DeleteCallback's paths close it.
   */
  public void deleteReview(Context context, DeletePageReviewParams params) {
    ProgressDialog progressDialog = ProgressDialog.show(
        context,
        context.getString(R.string.review_progress_title),
        context.getString(R.string.review_delete_progress_message),
        true,
        false);

    DeleteCallback callback = new DeleteCallback(progressDialog, context, params);
    tasksManager.startTask(DELETE_REVIEW_TASK_KEY + params.getReviewId(), deleteReviewOperation(params), callback);
  }

  /**
   * Puts the params in a Bundle under "deleteReviewParams" and starts the delete operation, with
   * errors propagated by error code.
   */
  private ListenableFuture<OperationResult> deleteReviewOperation(DeletePageReviewParams params) {
    Bundle b = new Bundle();
    b.putParcelable("deleteReviewParams", params);
    return blueServiceOperationFactory
        .newOperation(
          PagesReviewServiceHandler.DELETE_REVIEW,
          b,
          ErrorPropagation.BY_ERROR_CODE,
          new CallerContext(getClass()))
        .start();
  }

  /**
   * Both branches dismiss the dialog and post the feedback event. The rating event follows only
   * when a non-null rating was loaded.
   */
  private void refreshOverallRating(final ProgressDialog progressDialog, String pageId) {
    pageReviewLoader.load(pageId, new PageReviewLoader.LoadPageOverallStarRatingCallback() {
      @Override
      public void onRatingLoaded(PageReviewsFragmentsInterfaces$PageOverallStarRating rating) {
        progressDialog.dismiss();
        publishReviewEvent();
        if (rating != null) {
          reviewEventBus.post(new ReviewEvents.PageOverallRatingUpdatedEvent(rating));
        }
      }

      @Override
      public void onRatingLoadFailed(Throwable t) {
        progressDialog.dismiss();
        publishReviewEvent();
      }
    });
  }

  final void publishReviewEvent() {
    // Posts a feedback event with a null review so that listeners reload their lists.
    reviewEventBus.post(ReviewEvents.createFeedbackEvent(null));
  }

  private void showDeleteFailureToast(Context context) {
    toaster.show(new ToastBuilder(context.getResources().getString(R.string.review_delete_failure)));
  }

  /**
   * Keeps the dialog, context and params so that the asynchronous result can close the dialog and
   * report to the right context.
   */
  class DeleteCallback extends OperationResultFutureCallback {
    final ProgressDialog progressDialog;
    final Context context;
    final DeletePageReviewParams params;

    DeleteCallback(ProgressDialog progressDialog, Context context, DeletePageReviewParams params) {
      this.progressDialog = progressDialog;
      this.context = context;
      this.params = params;
    }

    @Override
    protected void onSuccessfulResult(OperationResult operationResult) {
      // On success the dialog stays open until refreshOverallRating's load completes.
      refreshOverallRating(progressDialog, params.getReviewId());
    }

    @Override
    protected void onServiceException(ServiceException serviceException) {
      // Closes the dialog and shows a failure toast; no review event is posted on this path.
      progressDialog.dismiss();
      showDeleteFailureToast(context);
    }
  }
}
