/*
 * Deletes the viewer's review of a page through a background service operation, with a progress
 * dialog up until the work finishes. deleteReview shows the dialog and starts the delete via
 * startDeleteReview under a per-page task key. On failure the dialog is dismissed, the failure is
 * logged and a toast is shown. On success the page's overall rating is reloaded before the dialog
 * closes; then success is logged and events are posted on the review event bus. createInstance and
 * getInstance build a fresh handler from the injector on every call, and getLazy defers that build
 * to a wrapper.
 */
package com.facebook.reviews.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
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
import com.facebook.reviews.analytics.ReviewsLogger;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.event.ReviewEvents;
import com.facebook.reviews.event.ReviewEvents$PageOverallRatingUpdatedEvent;
import com.facebook.reviews.util.PageReviewLoader;
import com.facebook.reviews.util.PageReviewLoader.LoadPageOverallStarRatingCallback;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;

public class DeleteReviewHandler {
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    private final PageReviewLoader pageReviewLoader;
    /**
     * Not private, so the anonymous rating callback in refreshOverallRating can post to it
     * directly.
     */
    final ReviewEventBus reviewEventBus;
    private final ReviewsLogger reviewsLogger;
    private final TasksManager<String> tasksManager;
    private final Toaster toaster;

    /**
     * Builds a new handler on each call; getInstance only delegates here, so no instance is shared
     * between callers.
     */
    private static DeleteReviewHandler createInstance(InjectorLike injectorLike) {
        return new DeleteReviewHandler(DefaultBlueServiceOperationFactory.getInstance(injectorLike), PageReviewLoader.getInstance(injectorLike), ReviewEventBus.getInstance(injectorLike), ReviewsLogger.getInstance(injectorLike), TasksManager.getInstance(injectorLike), Toaster.getInstance(injectorLike));
    }

    @Inject
    public DeleteReviewHandler(BlueServiceOperationFactory blueServiceOperationFactory, PageReviewLoader pageReviewLoader, ReviewEventBus reviewEventBus, ReviewsLogger reviewsLogger, TasksManager tasksManager, Toaster toaster) {
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.pageReviewLoader = pageReviewLoader;
        this.reviewEventBus = reviewEventBus;
        this.reviewsLogger = reviewsLogger;
        this.tasksManager = tasksManager;
        this.toaster = toaster;
    }

    public void deleteReview(final Context context, final DeletePageReviewParams deletePageReviewParams, final AnalyticsTag analyticsTag) {
        // Indeterminate and not cancelable, so the user cannot close it; every outcome must
        // dismiss it: the service failure below and both callbacks in refreshOverallRating.
        final ProgressDialog progressDialog = ProgressDialog.show(context, context.getString(R.string.review_progress_title), context.getString(R.string.review_delete_progress_message), true, false);
        // The key joins a fixed prefix and the page id, e.g. page "123" gives
        // "delete_review_task_key123", so deletes for different pages run under distinct keys.
        this.tasksManager.startTask("delete_review_task_key" + deletePageReviewParams.getPageId(), startDeleteReview(deletePageReviewParams), new OperationResultFutureCallback() {
            protected void onServiceException(ServiceException serviceException) {
                progressDialog.dismiss();
                onDeleteFailed(context, deletePageReviewParams.getPageId(), analyticsTag);
            }

            protected void onSuccessfulResult(OperationResult operationResult) {
                // The dialog is left open here on purpose; refreshOverallRating closes it once the
                // rating reload ends, so it covers both the delete and the reload.
                refreshOverallRating(progressDialog, deletePageReviewParams.getPageId(), analyticsTag);
            }
        });
    }

    private ListenableFuture<OperationResult> startDeleteReview(DeletePageReviewParams deletePageReviewParams) {
        Bundle bundle = new Bundle();
        // The params travel as a Parcelable under the key "deleteReviewParams".
        bundle.putParcelable("deleteReviewParams", deletePageReviewParams);
        // The operation starts at once and reports errors by error code; the returned future
        // drives the callback set up in deleteReview.
        return this.blueServiceOperationFactory.newInstance(PagesReviewServiceHandler.DELETE_PAGE_REVIEW, bundle, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start();
    }

    // Reloads the page's overall rating; the deletion is reported whether or not the reload succeeds.
    private void refreshOverallRating(final ProgressDialog progressDialog, final String str, final AnalyticsTag analyticsTag) {
        this.pageReviewLoader.loadOverallRating(str, new PageReviewLoader.LoadPageOverallStarRatingCallback() {
            @Override
            public void onRatingLoaded(PageReviewsFragmentsInterfaces$PageOverallStarRating pageOverallStarRating) {
                progressDialog.dismiss();
                onReviewDeleted(str, analyticsTag);
                // With a null rating, only the deletion events from onReviewDeleted are posted and
                // no rating update goes out.
                if (pageOverallStarRating != null) {
                    reviewEventBus.post(new ReviewEvents$PageOverallRatingUpdatedEvent(pageOverallStarRating));
                }
            }

            @Override
            public void onRatingLoadFailed(Throwable exception) {
                progressDialog.dismiss();
                onReviewDeleted(str, analyticsTag);
            }
        });
    }

    /**
     * Logs the failure with the same tag and page id as the success path, then shows the failure
     * string as a toast.
     */
    private void onDeleteFailed(Context context, String pageId, AnalyticsTag analyticsTag) {
        this.reviewsLogger.logDeleteReviewFailure(analyticsTag, pageId);
        this.toaster.show(new ToastBuilder(context.getResources().getString(R.string.review_delete_failure)));
    }

    /**
     * Package-visible so the anonymous rating callback can call it. Posts a feedback event that
     * carries a null review, so the viewer's review is cleared.
     */
    final void onReviewDeleted(String pageId, AnalyticsTag analyticsTag) {
        this.reviewsLogger.logDeleteReviewSuccess(analyticsTag, pageId);
        this.reviewEventBus.post(ReviewEvents.createFeedbackEvent(null));
    }

    /**
     * The returned wrapper builds the handler only when its get is first called.
     */
    public static Lazy<DeleteReviewHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeleteReviewHandler__com_facebook_reviews_handler_DeleteReviewHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }

    /**
     * Returns a new handler each time, through createInstance.
     */
    public static DeleteReviewHandler getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
