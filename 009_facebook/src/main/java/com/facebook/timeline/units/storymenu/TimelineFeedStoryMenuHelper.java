/*
 * Timeline version of the feed story menu helper. It supplies menu options for GraphQLStory units
 * only, and routes edit and delete through the timeline event bus; delete goes through a
 * confirmation dialog first. It filters the server's negative feedback actions through two
 * abstract hooks that subclasses implement: isNegativeActionSupported and canHideFromTimeline. The
 * same filter drives which actions are listed, whether the feedback entry shows, and which action
 * types the base reports as supported. timelineContext and storyEventBus are set once in the
 * constructor and shared by every options object this helper creates.
 */
package com.facebook.timeline.units.storymenu;

import android.content.Context;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.timeline.event.StoryMenuEvents$DeleteStoryClickedEvent;
import com.facebook.timeline.event.StoryMenuEvents$EditStoryEvent;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.ui.toaster.Toaster;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nonnull;
import javax.inject.Provider;

public abstract class TimelineFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {
    /**
     * The three negative feedback types the timeline deals with, held in a fixed immutable set
     * that subclasses can read.
     */
    protected static final ImmutableSet<GraphQLNegativeFeedbackActionType> negativeFeedbackActions = ImmutableSet.of(GraphQLNegativeFeedbackActionType.UNTAG, GraphQLNegativeFeedbackActionType.DONT_LIKE, GraphQLNegativeFeedbackActionType.HIDE_FROM_TIMELINE);
    protected final TimelineContext timelineContext;
    protected final TimelineStoryEventBus storyEventBus;

    public TimelineFeedStoryMenuHelper(TimelineContext timelineContext, Provider<SecureContextHelper> secureContextHelperProvider, Provider<IFeedIntentBuilder> feedIntentBuilderProvider, Provider<Boolean> faceWebStoryView, Provider<Boolean> swipeToShareStoryMenuOptionEnabled, Provider<Boolean> postEditingEnabledProvider, Provider<GraphPostService> graphPostServiceProvider, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, TimelineStoryEventBus timelineStoryEventBus, Provider<TriState> sponsoredReportEndpointExperimentProvider, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<Toaster> toaster, Clock clock, FeedEventBus feedEventBus, AndroidThreadUtil androidThreadUtil, Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider, Provider<Boolean> showFeedbackEntryPointsProvider, QuickExperimentController quickExperimentController, ReviewStoryRedesignQE reviewStoryRedesignQE, Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherAndHandlerProvider, FeedStoryUtil feedStoryUtil, StoryMenuIconUtil storyMenuIconUtil, StoryIdNotifySubscriptionQuickExperiment notifyMeQuickExperiment) {
        super(secureContextHelperProvider, feedIntentBuilderProvider, objectMapper, saveButtonUtils, saveAnalyticsLogger, graphPostServiceProvider, androidThreadUtil, feedEventBus, faceWebStoryView, swipeToShareStoryMenuOptionEnabled, postEditingEnabledProvider, analyticsLogger, newsFeedAnalyticsEventBuilder, sponsoredReportEndpointExperimentProvider, toaster, clock, editPrivacyIntentBuilderProvider, showFeedbackEntryPointsProvider, quickExperimentController, reviewStoryRedesignQE, storyReviewComposerLauncherAndHandlerProvider, feedStoryUtil, storyMenuIconUtil, notifyMeQuickExperiment);
        // The timeline shows the viewer's posts: they are deleted and edited from its menu.
        isNativeNewsFeed = true;
        this.timelineContext = timelineContext;
        this.storyEventBus = timelineStoryEventBus;
    }

    /**
     * How the filter decides: first ask the subclass whether the type is supported. Only for
     * HIDE_FROM_TIMELINE is a second check made, on the story itself. Example: if
     * HIDE_FROM_TIMELINE is supported but canHideFromTimeline returns false, the result is false.
     * UNTAG returns whatever isNegativeActionSupported says. For the hide case the unit must be a
     * GraphQLStory, or the cast throws.
     */
    public final boolean isNegativeFeedbackActionAvailable(NegativeFeedbackActionsUnit negativeFeedbackActionsUnit, GraphQLNegativeFeedbackActionType action) {
        // The primitive result of the abstract hook is boxed here and unboxed again below, so it
        // cannot be null.
        Boolean isSupported = isNegativeActionSupported(action);
        if (isSupported.booleanValue() && action.equals(GraphQLNegativeFeedbackActionType.HIDE_FROM_TIMELINE)) {
            return canHideFromTimeline((GraphQLStory) negativeFeedbackActionsUnit);
        }
        return isSupported.booleanValue();
    }

    /**
     * The story's negative feedback actions that this timeline offers, in the server's order; each
     * one sent takes the story off the timeline.
     */
    @Override
    protected void addNegativeFeedbackActions(PopoverMenu menu, NegativeFeedbackActionsUnit unit, View parentView) {
        // Edges are walked in the server's order. An edge with a null node is skipped instead of
        // dereferenced. Each edge that passes the filter becomes one menu entry.
        for (GraphQLNegativeFeedbackActionsEdge edge : unit.getNegativeFeedbackActions().getEdges()) {
            if (edge.getNode() != null && isNegativeFeedbackActionAvailable(unit, edge.getNode().getNegativeFeedbackActionType())) {
                addNegativeFeedbackAction(menu, unit, edge, parentView);
            }
        }
    }

    /**
     * Only the actions that this timeline offers count: a story with none of them gets the menu of
     * a story without actions.
     */
    @Override
    public boolean canShowNegativeFeedback(FeedUnit feedUnit) {
        // If the base check fails, this returns false without looking at the edges. Otherwise it
        // stops at the first available action. Example: edges [null node, UNTAG unsupported,
        // DONT_LIKE supported] give true on the third edge.
        if (super.canShowNegativeFeedback(feedUnit)) {
            NegativeFeedbackActionsUnit unit = (NegativeFeedbackActionsUnit) feedUnit;
            for (GraphQLNegativeFeedbackActionsEdge edge : unit.getNegativeFeedbackActions().getEdges()) {
                if (edge.getNode() != null && isNegativeFeedbackActionAvailable(unit, edge.getNode().getNegativeFeedbackActionType())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isActionTypeSupported(NegativeFeedbackActionsUnit unit, GraphQLNegativeFeedbackActionType type) {
        // Sends the base class's support check through the same filter used to build the menu, so
        // the two agree on which actions exist.
        return isNegativeFeedbackActionAvailable(unit, type);
    }

    /**
     * Fixed curation surface that tags this helper's curation actions as coming from the native
     * timeline.
     */
    @Nonnull
    protected final CurationSurface getCurationSurface() {
        return CurationSurface.NATIVE_STORY_TIMELINE;
    }

    /**
     * Fixed analytics module tag for events logged by this helper.
     */
    protected final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_TIMELINE;
    }

    /**
     * A new options object is made on each call; all of them share this helper. Any other unit
     * type gets null, meaning no timeline options.
     */
    protected FeedMenuHelper$IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit) {
        if (feedUnit instanceof GraphQLStory) {
            return new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions(this);
        }
        return null;
    }

    /**
     * Returns the actor only when the story has exactly one actor and it is non-null. Example: [a]
     * gives a, while [a, b], an empty list, a null list or a null story give null. Any exception
     * thrown while reading the actors also yields null rather than propagating.
     */
    protected static GraphQLActor getSingleActor(GraphQLStory story) {
        try {
            if (story != null && story.getActors() != null && story.getActors().size() == 1 && story.getActors().get(0) != null) {
                return story.getActors().get(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nothing is deleted until the user presses the delete button, whose listener calls
     * deleteStory. The cancel button has no listener.
     */
    final void showDeleteConfirmDialog(FeedUnit feedUnit, View view) {
        Context context = view.getContext();
        new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.timeline_confirm_delete)).setPositiveButton(R.string.timeline_delete, new TimelineFeedStoryMenuHelper$1(this, feedUnit, view)).setNegativeButton(R.string.timeline_cancel, null).show();
    }

    /**
     * Subclass hook that decides whether a given story may be hidden from this timeline. It is
     * consulted only once HIDE_FROM_TIMELINE is already supported.
     */
    protected abstract boolean canHideFromTimeline(GraphQLStory graphQLStory);

    /**
     * Subclass hook that decides which negative feedback types this timeline offers at all.
     */
    protected abstract boolean isNegativeActionSupported(GraphQLNegativeFeedbackActionType graphQLNegativeFeedbackActionType);

    @Override
    public final void editStory(GraphQLStory feedUnit, Context context) {
        this.timelineContext.getProfileId();
        // Timeline subscribers get the edit event, keyed by the story's cache id, before the base
        // editStory starts editing.
        this.storyEventBus.post(new StoryMenuEvents$EditStoryEvent(feedUnit.getCacheId()));
        super.editStory(feedUnit, context);
    }

    protected final void handleStoryClick(FeedUnit feedUnit, Context context) {
        // Entry point for the view history item's listener. It only forwards to the base
        // viewEditHistory.
        this.viewEditHistory(feedUnit, context);
    }

    @Override
    public final FeedMenuHelper$IFeedUnitMenuOptions getFeedUnitMenuOptions(FeedUnit feedUnit) {
        // Declared final so subclasses keep the base lookup; it adds nothing to it.
        return super.getFeedUnitMenuOptions(feedUnit);
    }

    protected final void deleteStory(GraphQLStory story, View view) {
        this.timelineContext.getProfileId();
        // The delete itself is not done here. The legacy API id, cache id, graph id and view are
        // posted on the timeline bus, and whatever subscribes to that event acts on them.
        this.storyEventBus.post(new StoryMenuEvents$DeleteStoryClickedEvent(story.getLegacyApiStoryId(), story.getCacheId(), story.getId(), view));
    }

    /**
     * Always true: the timeline menu is never switched off by this class.
     */
    protected final boolean isTimelineMenuEnabled() {
        return true;
    }
}
