package com.facebook.reviews.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.pages.composer.ipc.PagesManagerComposerIntentBuilder;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Opens the composer on a review of a page (a recommendation, starting at the given stars) and
 * posts the review that the composer returns, through the composer's publish path, telling the
 * caller's callback of each step.
 */
public class ReviewComposerLauncherAndHandler {
  private final ComposerLauncher composerLauncher;
  private final ComposerIntentBuilder composerIntentBuilder;
  private final ComposerPublishServiceHelper publishServiceHelper;
  private final Executor uiThreadExecutor;

  @Inject
  public ReviewComposerLauncherAndHandler(
      ComposerLauncher composerLauncher,
      ComposerIntentBuilder composerIntentBuilder,
      ComposerPublishServiceHelper publishServiceHelper,
      @ForUiThread Executor uiThreadExecutor) {
    this.composerLauncher = composerLauncher;
    this.composerIntentBuilder = composerIntentBuilder;
    this.publishServiceHelper = publishServiceHelper;
    this.uiThreadExecutor = uiThreadExecutor;
  }

  public static ReviewComposerLauncherAndHandler getInstance(InjectorLike injector) {
    return new ReviewComposerLauncherAndHandler(
        ComposerLauncherImpl.getInstance(injector),
        PagesManagerComposerIntentBuilder.getInstance(injector),
        ComposerPublishServiceHelper.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public static Lazy<ReviewComposerLauncherAndHandler> getLazy(final InjectorLike injector) {
    return new Lazy<ReviewComposerLauncherAndHandler>() {
      private ReviewComposerLauncherAndHandler value;

      @Override
      public synchronized ReviewComposerLauncherAndHandler get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  /**
   * Opens the composer on a review of the page, for a result under requestCode. The curation
   * surface and mechanism tell where and how the user asked for it. reviewText, privacyOption and storyCacheId are those of
   * the review being edited, null for a new review. Returns true once the composer is started.
   */
  public boolean launchComposer(
      int requestCode,
      Activity activity,
      ComposerSourceType sourceType,
      @Nullable String curationSurface,
      @Nullable String curationMechanism,
      int rating,
      long pageId,
      @Nullable String pageName,
      @Nullable String reviewText,
      @Nullable GraphQLPrivacyOption privacyOption,
      @Nullable String storyCacheId) {
    ComposerConfiguration$Builder builder = reviewConfiguration(sourceType, rating, pageId, pageName);
    if (reviewText != null) {
      builder.setInitialText(GraphQLHelper.createTextWithEntities(reviewText));
    }
    if (privacyOption != null) {
      builder.setInitialPrivacyOption(privacyOption);
    }
    if (storyCacheId != null) {
      builder.setCacheId(storyCacheId);
    }
    composerLauncher.launchComposer(null, builder.build(), requestCode, activity);
    return true;
  }

  /**
   * The intent that opens the composer on the page as its target, for a review from a reaction
   * unit; the caller starts it for a result.
   */
  public Intent createComposerIntent(
      ComposerSourceType sourceType,
      long pageId,
      @Nullable String unitId,
      CurationSurface curationSurface,
      CurationMechanism curationMechanism) {
    return composerIntentBuilder.createIntent(
        null, sourceType, new ComposerTargetData.Builder(pageId, TargetType.PAGE).build());
  }

  public void handleActivityResult(
      int requestCode,
      @Nullable Intent result,
      Optional<? extends ReviewComposerLauncherAndHandler$PostReviewCallbackBase> callback) {
    handleActivityResult(requestCode, result, null, callback);
  }

  /**
   * Posts the review of a composer result. A null result (the composer was closed) only tells the
   * callback onComplete; else onStart, then onSuccess or onFailure when the post finishes, on the
   * UI thread.
   */
  public void handleActivityResult(
      int requestCode,
      @Nullable Intent result,
      @Nullable AnalyticsTag analyticsTag,
      final Optional<? extends ReviewComposerLauncherAndHandler$PostReviewCallbackBase> callback) {
    if (result == null) {
      if (callback.isPresent()) {
        callback.get().onComplete();
      }
      return;
    }
    if (callback.isPresent()) {
      callback.get().onStart();
    }
    ListenableFuture<OperationResult> post = publishServiceHelper.publish(result);
    Futures.addCallback(post, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult operationResult) {
        if (callback.isPresent()) {
          callback.get().onSuccess(operationResult);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (callback.isPresent()) {
          callback.get().onFailure(
              throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
        }
      }
    }, uiThreadExecutor);
  }

  private static ComposerConfiguration$Builder reviewConfiguration(
      ComposerSourceType sourceType, int rating, long pageId, @Nullable String pageName) {
    return new ComposerConfiguration$Builder()
        .setComposerType(ComposerType.RECOMMENDATION)
        .setSourceType(sourceType)
        .setInitialRating(rating)
        .setInitialTargetData(
            new ComposerTargetData.Builder(pageId, TargetType.PAGE).setTargetName(pageName).build())
        .lockTargetData();
  }
}
