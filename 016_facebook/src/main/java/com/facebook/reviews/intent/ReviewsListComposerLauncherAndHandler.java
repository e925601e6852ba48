/*
 * Launches the review composer for a new or edited Page review and handles the composer's activity
 * result, posting events on the review event bus so review lists and ratings refresh. Both launch
 * methods delegate to the shared composer launcher. The caller later passes the activity result to
 * handleComposerResult, whose callback shows a progress dialog when posting starts. On success it
 * reloads the page's overall rating before dismissing the dialog, showing a toast and posting the
 * converted review. A single instance is built lazily from the injector and reused.
 */
package com.facebook.reviews.intent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.event.ReviewEvents;
import com.facebook.reviews.event.ReviewEvents$PageOverallRatingUpdatedEvent;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.facebook.reviews.util.PageReviewLoader;
import com.facebook.reviews.util.helper.ReviewsGraphQLHelper;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Optional;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewsListComposerLauncherAndHandler {
  /**
   * Tag passed to the error reporter when converting a posted review fails.
   */
  private static final String logTag = ReviewsListComposerLauncherAndHandler.class.getSimpleName();
  private final PageReviewLoader pageReviewLoader;
  private final ReviewComposerLauncherAndHandler composerLauncher;
  private final FbErrorReporter errorReporter;
  /**
   * Package-private because the anonymous callback in handleComposerResult reads it for the
   * progress dialog strings.
   */
  final Resources resources;
  private final Toaster toaster;
  private final ReviewsGraphQLHelper graphQLHelper;
  /**
   * Package-private because the anonymous rating callback in refreshRatingThenFinish posts to it.
   */
  final ReviewEventBus eventBus;
  private final FbObjectMapper objectMapper;

  /**
   * Lazily created shared instance, read and written only under the class lock in getInstance.
   */
  private static ReviewsListComposerLauncherAndHandler instance;

  private static ReviewsListComposerLauncherAndHandler createFromInjector(InjectorLike injector) {
    return new ReviewsListComposerLauncherAndHandler(
        PageReviewLoader.getInstance(injector),
        ReviewComposerLauncherAndHandler.getInstance(injector),
        injector.getInstance(FbErrorReporter.class),
        ResourcesMethodAutoProvider.getInstance(injector),
        Toaster.getInstance(injector),
        ReviewsGraphQLHelper.getInstance(injector),
        ReviewEventBus.getInstance(injector),
        FbObjectMapper.getInstance(injector));
  }

  /**
   * If no instance exists and the injector is null, this returns null. Otherwise the first call
   * that has an injector builds the instance, and every later call returns that same object
   * whatever injector it passes.
   */
  public static ReviewsListComposerLauncherAndHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewsListComposerLauncherAndHandler.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saves the current scope so that the outer finally restores it even if construction
        // throws.
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // Construction runs inside the singleton scope, and the inner finally leaves that scope
          // before the outer scope is restored.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createFromInjector(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public ReviewsListComposerLauncherAndHandler(
      PageReviewLoader pageReviewLoader,
      ReviewComposerLauncherAndHandler composerLauncher,
      FbErrorReporter errorReporter,
      Resources resources,
      Toaster toaster,
      ReviewsGraphQLHelper graphQLHelper,
      ReviewEventBus eventBus,
      FbObjectMapper objectMapper) {
    this.pageReviewLoader = pageReviewLoader;
    this.composerLauncher = composerLauncher;
    this.errorReporter = errorReporter;
    this.resources = resources;
    this.toaster = toaster;
    this.graphQLHelper = graphQLHelper;
    this.eventBus = eventBus;
    this.objectMapper = objectMapper;
  }

  /**
   * Prefills the composer with the existing review's rating, text and privacy; a null review
   * starts at rating 0. pageId must be a decimal long, so "12345" becomes 12345L and non-numeric
   * text makes Long.valueOf throw NumberFormatException. The result is whatever the shared
   * launcher returns.
   */
  public boolean launchEditReviewComposer(
      ReviewFragmentsInterfaces$ReviewWithFeedback review,
      String pageId,
      String pageName,
      int requestCode,
      Activity caller,
      ComposerSourceType source,
      String entryPointName,
      String secondaryEntryPointName) {
    return composerLauncher.launchComposer(
        requestCode,
        caller,
        source,
        entryPointName,
        secondaryEntryPointName,
        review == null ? 0 : review.getPageRating(),
        Long.valueOf(pageId).longValue(),
        pageName,
        graphQLHelper.getReviewText(review),
        graphQLHelper.getPrivacyOption(review),
        null);
  }

  /**
   * Same launch path as an edit, but it starts from the given rating with no text, privacy or last
   * argument, so the composer opens empty apart from the stars.
   */
  public boolean launchNewReviewComposer(
      int startRating,
      String pageId,
      String pageName,
      int requestCode,
      Activity caller,
      ComposerSourceType sourceType,
      String entryPointName,
      String secondaryEntryPointName) {
    return composerLauncher.launchComposer(
        requestCode,
        caller,
        sourceType,
        entryPointName,
        secondaryEntryPointName,
        startRating,
        Long.valueOf(pageId).longValue(),
        pageName,
        null,
        null,
        null);
  }

  /**
   * Wraps a post-review callback in an Optional and hands it, with the request code and result, to
   * the shared launcher, which decides whether and when the callback's methods run.
   */
  public void handleComposerResult(final Context context, int requestCode, Intent result, final String pageId) {
    Optional postCallback =
        Optional.of(new ReviewComposerLauncherAndHandler$PostReviewCallbackBase() {
          // Created in onStart and dereferenced in onFailure and onSuccess, so those two require
          // onStart to have run first.
          private ProgressDialog progressDialog;

          @Override
          public void onStart() {
            this.progressDialog = ProgressDialog.show(context, resources.getString(R.string.review_progress_title), resources.getString(R.string.review_post_progress), true, false);
          }

          @Override
          public void onComplete() {
            // Only asks listeners to refresh; the progress dialog is left to onFailure or
            // onSuccess.
            publishReviewsRefresh();
          }

          @Override
          public void onFailure(Exception e) {
            // On failure the dialog is closed and lists are still refreshed, but no toast is
            // shown.
            this.progressDialog.dismiss();
            publishReviewsRefresh();
          }

          @Override
          public void onSuccess(OperationResult result) {
            // Hands the open dialog on, so it stays visible until the overall rating load
            // finishes.
            refreshRatingThenFinish(result, this.progressDialog, pageId);
          }
        });

    composerLauncher.handleActivityResult(requestCode, result, postCallback);
  }

  /**
   * Both outcomes of the rating load end in onReviewPosted, so the dialog is dismissed and the
   * success toast shown even when the load fails. A rating event is posted only for a non-null
   * rating, and always before the review event.
   */
  final void refreshRatingThenFinish(final OperationResult result, final ProgressDialog progressDialog, String pageId) {
    this.pageReviewLoader.loadOverallRating(pageId, new PageReviewLoader.LoadPageOverallStarRatingCallback() {
      @Override
      public void onRatingLoaded(PageReviewsFragmentsInterfaces$PageOverallStarRating rating) {
        if (rating != null) {
          eventBus.post(new ReviewEvents$PageOverallRatingUpdatedEvent(rating));
        }
        onReviewPosted(result, progressDialog);
      }

      @Override
      public void onRatingLoadFailed(Throwable t) {
        onReviewPosted(result, progressDialog);
      }
    });
  }

  /**
   * Posts an event that carries no review, which prompts listeners to reload.
   */
  final void publishReviewsRefresh() {
    eventBus.post(ReviewEvents.createNoReviewEvent());
  }

  /**
   * Dismisses the dialog and shows success first, then converts the operation's result into a
   * review model and posts it as a feedback event.
   */
  final void onReviewPosted(OperationResult result, ProgressDialog progressDialog) {
    progressDialog.dismiss();
    toaster.show(new ToastBuilder(R.string.review_post_success));

    try {
      // The operation result is expected to carry a GraphQLContactRecommendationField, which is
      // converted through the object mapper into the review model class.
      GraphQLContactRecommendationField recommendation =
          (GraphQLContactRecommendationField) result.getResultData();
      ReviewFragmentsInterfaces$ReviewWithFeedback review =
          ModelHelper.convertToModel(objectMapper,
              recommendation,
              ReviewFragmentsModels$ReviewWithFeedbackModel.class);
      eventBus.post(ReviewEvents.createFeedbackEvent(review));
    } catch (IOException e) {
      errorReporter.softReport(logTag, "Error when converting review: " + e.getMessage());
    }
  }
}
