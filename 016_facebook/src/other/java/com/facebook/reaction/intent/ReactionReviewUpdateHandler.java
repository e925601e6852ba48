/*
 * Connects the reaction dialog to the review composer and to review events.
 * getReviewComposerIntent builds the intent that opens the composer for a page.
 * handleActivityResult hands the composer's result to a callback that shows progress and, on
 * success, re-fetches the reaction query. registerSubscribers listens for later review updates,
 * which also trigger a re-fetch. Both paths end in showFirstReactionUnit, which adds the first
 * fetched unit to the fragment. One instance is shared, built through the injector's singleton
 * scope.
 */
package com.facebook.reaction.intent;

import android.content.Intent;
import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.reaction.ReactionUtil;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactionReviewUpdateHandler {
    /**
     * Guarded by the class lock in getInstance and set at most once there.
     */
    private static ReactionReviewUpdateHandler instance;
    ReactionUtil reactionUtil;
    Resources resources;
    private ReviewComposerLauncherAndHandler reviewComposerLauncherAndHandler;
    private ReviewEventBus reviewEventBus;
    Toaster toaster;

    // Creates the singleton once, inside the singleton scope, when an injector is given.
    public static ReactionReviewUpdateHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ReactionReviewUpdateHandler.class) {
            // With a null injector and no instance built yet, this returns null instead of
            // creating one.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The scopes are entered outer then inner and exited in reverse order in the
                // finally blocks, so they are restored even if create throws.
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = create(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }
        return instance;
    }

    private static ReactionReviewUpdateHandler create(InjectorLike injectorLike) {
        return new ReactionReviewUpdateHandler(ReactionUtil.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike), ReviewComposerLauncherAndHandler.getInstance(injectorLike), ReviewEventBus.getInstance(injectorLike), Toaster.getInstance(injectorLike));
    }

    public Intent getReviewComposerIntent(String pageId, String pageName) {
        // The page id must be a decimal number; Long.parseLong throws NumberFormatException for
        // text such as "abc" or an empty id.
        return reviewComposerLauncherAndHandler.getComposerIntent(ComposerSourceType.REACTION, Long.parseLong(pageId), pageName, "AFTER_PARTY", "REVIEW_BUTTON");
    }

    public void handleActivityResult(int resultCode, Intent intent, String sessionId, ReactionDialogFragment reactionDialogFragment) {
        // A new post callback is made for each result and bound to this fragment and session, so
        // its progress dialog and re-fetch belong to that dialog.
        reviewComposerLauncherAndHandler.handleComposerResult(resultCode, intent, Optional.of(new ReactionReviewUpdateHandler$1(this, reactionDialogFragment, sessionId)));
    }

    @Inject
    public ReactionReviewUpdateHandler(ReactionUtil reactionUtil, Resources resources, ReviewComposerLauncherAndHandler reviewComposerLauncherAndHandler, ReviewEventBus reviewEventBus, Toaster toaster) {
        this.reactionUtil = reactionUtil;
        this.resources = resources;
        this.reviewComposerLauncherAndHandler = reviewComposerLauncherAndHandler;
        this.reviewEventBus = reviewEventBus;
        this.toaster = toaster;
    }

    public static Lazy<ReactionReviewUpdateHandler> getLazy(InjectorLike injectorLike) {
        // Returns a lazy holder that resolves the handler through the injector when first used,
        // not on this call.
        return new Provider_ReactionReviewUpdateHandler__com_facebook_reaction_intent_ReactionReviewUpdateHandler__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    /**
     * The subscriber and the review event bus are both handed to the manager, and the subscriber's
     * updates trigger re-fetches for this session and fragment.
     */
    public void registerSubscribers(FbEventSubscriberListManager fbEventSubscriberListManager, ReactionDialogFragment reactionDialogFragment, String sessionId) {
        fbEventSubscriberListManager.addSubscriber(new ReactionReviewUpdateHandler$2(this, sessionId, reactionDialogFragment));
        fbEventSubscriberListManager.addEventBus(reviewEventBus);
    }

    /**
     * Static entry point used by the nested callbacks to reach the private showFirstReactionUnit.
     */
    static void handleReactionResult(ReactionReviewUpdateHandler handler, ReactionDialogFragment reactionDialogFragment, GraphQLResult graphQLResult) {
        handler.showFirstReactionUnit(reactionDialogFragment, graphQLResult);
    }

    // Passes the first unit of the fetched reaction query, if any, to the fragment.
    private void showFirstReactionUnit(ReactionDialogFragment reactionDialogFragment, GraphQLResult<FetchReactionGraphQLModels.ReactionQueryFragmentModel> graphQLResult) {
        // Each link is checked for null in order (result, data, units), and the edge list must not
        // be empty. The edge list itself is assumed non-null.
        if (graphQLResult != null && graphQLResult.getData() != null && ((FetchReactionGraphQLModels.ReactionQueryFragmentModel) graphQLResult.getData()).getReactionUnits() != null && !((FetchReactionGraphQLModels.ReactionQueryFragmentModel) graphQLResult.getData()).getReactionUnits().getEdges().isEmpty()) {
            // Only the first edge is used: with three fetched units, only the first one's node is
            // added to the fragment.
            reactionDialogFragment.addReactionUnit(((FetchReactionGraphQLModels.ReactionQueryFragmentModel.ReactionUnitsModel.EdgesModel) ((FetchReactionGraphQLModels.ReactionQueryFragmentModel) graphQLResult.getData()).getReactionUnits().getEdges().get(0)).getNode());
        }
    }
}
