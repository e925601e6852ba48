/*
 * Connects Reaction dialog units to the review composer. It builds the composer intent for a page,
 * handles the composer's activity result, and listens on the review event bus; in each case it
 * refetches one unit and pushes the first returned node into the ReactionDialogFragment. A single
 * instance is kept in a static field and created lazily under the singleton scopes by getInstance.
 * The subscriber list manager is shared mutable state: the constructor obtains one,
 * subscribeToReviewEvents unregisters it and swaps in a fresh one, and unsubscribeFromReviewEvents
 * detaches whichever manager is current.
 */
package com.facebook.reaction.intent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.reaction.ReactionUtil;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionQueryFragmentModel;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.event.ReviewEvents$ViewerReviewEventSubscriber;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Launches the review composer for reaction units and refreshes the unit once a review is posted.
 */
@Singleton
public class ReactionReviewUpdateHandler {

  ReactionUtil reactionUtil;
  Resources resources;
  private ReviewComposerLauncherAndHandler composerLauncher;
  private ReviewEventBus eventBus;
  private FbEventSubscriberListManager subscriberListManager;
  /**
   * Factory for subscriber list managers; subscribeToReviewEvents pulls a new manager from it each
   * time it replaces the current one.
   */
  private Provider<FbEventSubscriberListManager> subscriberListManagerProvider;
  Toaster toaster;
  /**
   * Shared singleton, written only inside the class-synchronized block of getInstance.
   */
  private static ReactionReviewUpdateHandler instance;

  public static ReactionReviewUpdateHandler getInstance(@Nullable final InjectorLike injector) {
    synchronized (ReactionReviewUpdateHandler.class) {
      // A null injector never builds the instance, so callers that pass null, such as the
      // generated provider's first check, get the existing singleton or null.
      if (instance == null && injector != null) {
        // The singleton is created inside the singleton scope.
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are entered before construction and exited in reverse order in finally
        // blocks, so a failing constructor still restores the previous scope state.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static ReactionReviewUpdateHandler createInstance(final InjectorLike injector) {
    return new ReactionReviewUpdateHandler(
        FbEventSubscriberListManager.getProvider(injector),
        ReactionUtil.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        ReviewComposerLauncherAndHandler.getInstance(injector),
        ReviewEventBus.getInstance(injector),
        Toaster.getInstance(injector));
  }

  @Inject
  public ReactionReviewUpdateHandler(
      Provider<FbEventSubscriberListManager> subscriberListManagerProvider,
      ReactionUtil reactionUtil,
      Resources resources,
      ReviewComposerLauncherAndHandler composerLauncher,
      ReviewEventBus eventBus,
      Toaster toaster) {
    this.subscriberListManagerProvider = subscriberListManagerProvider;
    this.reactionUtil = reactionUtil;
    this.resources = resources;
    this.composerLauncher = composerLauncher;
    this.eventBus = eventBus;
    // Takes an initial manager right away so the unregister at the start of
    // subscribeToReviewEvents has a target on the first call.
    this.subscriberListManager = subscriberListManagerProvider.get();
    this.toaster = toaster;
  }

  public Intent buildComposerIntent(String pageId, final String unitId) {
    // Long.parseLong requires pageId to be a decimal long: for example "123" becomes 123L, while a
    // non-numeric or null id throws NumberFormatException before the composer is involved.
    return composerLauncher.createComposerIntent(
        ComposerSourceType.REACTION,
        Long.parseLong(pageId),
        unitId,
        CurationSurface.AFTER_PARTY,
        CurationMechanism.REVIEW_BUTTON);
  }

  public void handleComposerResult(
      final int requestCode,
      @Nullable final Intent resultIntent,
      AnalyticsTag analyticsTag,
      final String unitId,
      final ReactionDialogFragment fragment) {
    // Hands the activity result to the review launcher together with a callback. The callback
    // shows a progress dialog while the review posts and, once posting succeeds, refetches this
    // unit so it shows the new review.
    composerLauncher.handleActivityResult(requestCode, resultIntent, analyticsTag,
        Optional.of(new ReviewComposerLauncherAndHandler$PostReviewCallbackBase() {
          ProgressDialog progressDialog;

          @Override
          public void onStart() {
            // Shows an indeterminate, non-cancelable dialog, so the user cannot close it; only the
            // later callback paths dismiss it.
            progressDialog = ProgressDialog.show(
                fragment.getContext(),
                resources.getString(R.string.review_progress_title),
                resources.getString(R.string.review_post_progress),
                true,
                false);
          }

          @Override
          public void onFailure(Exception exception) {
            if (progressDialog != null) {
              progressDialog.dismiss();
            }
          }

          @Override
          public void onComplete() {
            // The null check covers a completion or failure that arrives without onStart having
            // created the dialog.
            if (progressDialog != null) {
              progressDialog.dismiss();
            }
          }

          @Override
          public void onSuccess(OperationResult result) {
            // The dialog stays up across this refetch and is dismissed only when the fetch
            // resolves, whether it succeeds or fails.
            reactionUtil.fetchSingleUnit(
                fragment.getSessionId(), ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER,
                unitId, new AbstractDisposableFutureCallback() {
                  @Override
                  protected void onSuccessfulResult(Object result) {
                    // The callback is untyped, so the fetched Object is cast to the GraphQL result
                    // type the binder expects.
                    @SuppressWarnings("unchecked")
                    GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel> graphQLResult =
                        (GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel>) result;
                    bindReactionResult(fragment, graphQLResult);
                    progressDialog.dismiss();
                    toaster.show(new ToastBuilder(R.string.review_post_success));
                  }

                  @Override
                  protected void onNonCancellationFailure(Throwable t) {
                    progressDialog.dismiss();
                    toaster.show(new ToastBuilder(R.string.review_post_success));
                  }
                });
          }
        }));
  }

  /**
   * Returns the generated provider in lazy mode, so the handler is not looked up or built until
   * get() is first called, and then within the captured scope.
   */
  public static Lazy<ReactionReviewUpdateHandler> getLazy(final InjectorLike injector) {
    return new Provider_ReactionReviewUpdateHandler__com_facebook_reaction_intent_ReactionReviewUpdateHandler__INJECTED_BY_TemplateInjector(injector, true);
  }

  public void subscribeToReviewEvents(final ReactionDialogFragment fragment, final String unitId) {
    // Unregister the current manager first so its subscriber stops receiving bus events before a
    // new manager from the provider takes its place.
    subscriberListManager.unregister(eventBus);
    subscriberListManager = subscriberListManagerProvider.get();
    subscriberListManager.add(new ReviewEvents$ViewerReviewEventSubscriber() {
      @Override
      public void onReviewWithFeedback(ReviewFragmentsInterfaces$ReviewWithFeedback modifiedReviewWithFeedback) {
        // Each review change triggers a refetch of the same unit for the fragment's session; a
        // failed fetch is ignored and the unit keeps its old content.
        reactionUtil.fetchSingleUnit(
            fragment.getSessionId(), ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER,
            unitId, new AbstractDisposableFutureCallback() {
              @Override
              protected void onSuccessfulResult(Object result) {
                @SuppressWarnings("unchecked")
                GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel> graphQLResult =
                  (GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel>) result;
                bindReactionResult(fragment, graphQLResult);
              }

              @Override
              protected void onNonCancellationFailure(Throwable t) {
              }
            });
      }

      @Override
      public void onViewerReviewCleared() {
      }
    });
    // Registration comes after add, so the new subscriber is already in the list once the manager
    // is on the bus.
    subscriberListManager.register(eventBus);
  }

  public void unsubscribeFromReviewEvents() {
    // Detaches only the current manager; managers replaced earlier were already unregistered in
    // subscribeToReviewEvents.
    subscriberListManager.unregister(eventBus);
  }

  private void bindReactionResult(ReactionDialogFragment fragment,
      GraphQLResult<FetchReactionGraphQLModels$ReactionQueryFragmentModel> result) {
    // Each link of the result chain is checked for null and the edge list for emptiness: a result
    // with zero edges leaves the fragment's unit unchanged, and with several edges only the first
    // node is used.
    if (result != null && result.getData() != null && result.getData().getReactionUnits() != null &&
        !result.getData().getReactionUnits().getEdges().isEmpty()) {
      fragment.updateUnit(result.getData().getReactionUnits().getEdges().get(0).getNode());
    }
  }
}
