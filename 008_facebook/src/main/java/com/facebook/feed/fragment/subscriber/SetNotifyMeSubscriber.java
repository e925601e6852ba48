/*
 * Reacts to notify-me events on the news feed by changing the story's notify-me flag locally first
 * and then sending the change to the UFI service. handleSetNotifyMe finds the affected stories in
 * the current FeedUnitCollection. updateStoryNotifyMe mutates each story, stores it back, posts a
 * data-set update and starts the request through the TasksManager, and SetNotifyMeCallback undoes
 * the change on failure. setFeedUnits must be called before any event arrives, and activate
 * decides whether failures are acted on; the callback reads the package-private fields directly.
 */
package com.facebook.feed.fragment.subscriber;

import android.content.res.Resources;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.util.event.DataSetEvents;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.ufiservices.UFIService;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.ui.errordialog.ErrorDialogs;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber {
    /**
     * Error category used here and by SetNotifyMeCallback when the mutator returns no feed unit.
     */
    public static final String TAG = SetNotifyMeSubscriber.class.getSimpleName();
    /**
     * Only read by SetNotifyMeCallback; it is false until activate is called, so failures before
     * then are not rolled back.
     */
    boolean isActive;
    FeedUnitCollection feedUnits;
    final FeedStoryMutator feedStoryMutator;
    final AnalyticsLogger analyticsLogger;
    final FbErrorReporter errorReporter;
    final ErrorMessageGenerator errorMessageGenerator;
    final Resources resources;
    final Toaster toaster;
    private final TasksManager tasksManager;
    private final Lazy<UFIService> ufiService;
    final ErrorDialogs errorDialogs;
    final CommonEventsBuilder commonEventsBuilder;
    final FeedEventBus feedEventBus;

    @Inject
    public SetNotifyMeSubscriber(@Assisted TasksManager tasksManager, FeedEventBus feedEventBus, Lazy<UFIService> lazy, FeedStoryMutator feedStoryMutator, AnalyticsLogger analyticsLogger, FbErrorReporter fbErrorReporter, ErrorMessageGenerator errorMessageGenerator, Resources resources, ErrorDialogs errorDialogs, CommonEventsBuilder commonEventsBuilder, Toaster toaster) {
        this.tasksManager = tasksManager;
        this.feedStoryMutator = feedStoryMutator;
        this.analyticsLogger = analyticsLogger;
        this.errorReporter = fbErrorReporter;
        this.errorMessageGenerator = errorMessageGenerator;
        this.resources = resources;
        this.toaster = toaster;
        this.ufiService = lazy;
        this.errorDialogs = errorDialogs;
        this.commonEventsBuilder = commonEventsBuilder;
        this.feedEventBus = feedEventBus;
    }

    public final void activate() {
        this.isActive = true;
    }

    public final void deactivate() {
        this.isActive = false;
    }

    public final void setFeedUnits(FeedUnitCollection units) {
        this.feedUnits = units;
    }

    @Override
    public final void onEvent(UfiEvents.SetNotifyMeEvent event) {
        handleSetNotifyMe(event);
    }

    private void handleSetNotifyMe(UfiEvents.SetNotifyMeEvent event) {
        String targetId = event.getTargetId();
        // Without a target id, the event names a top-level story, which is found directly by its
        // story id.
        if (targetId == null) {
            updateStoryNotifyMe(this.feedUnits.getStoryById(event.getStoryId()), event);
            return;
        }
        // Edges are looked up by the source id when present, otherwise by the target id
        String sourceId = event.getSourceId() != null ? event.getSourceId() : targetId;
        // Every edge under that id is checked, so one event can update several matching stories
        // and send a request for each. The double cast only retypes the returned list.
        Iterator<FeedEdge> iterator = ((List<FeedEdge>) (List) this.feedUnits.getEdgesById(sourceId)).iterator();
        while (iterator.hasNext()) {
            FeedUnit feedUnit = iterator.next().getFeedUnit();
            // A story set is searched for the target first. findStory on the resulting story then
            // matches the target itself or a story nested in it, and a null result is skipped.
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).findStory(targetId);
            }
            if (feedUnit instanceof GraphQLStory) {
                GraphQLStory story = ((GraphQLStory) feedUnit).findStory(targetId);
                if (story != null) {
                    updateStoryNotifyMe(story, event);
                }
            }
        }
    }

    private void updateStoryNotifyMe(GraphQLStory story, UfiEvents.SetNotifyMeEvent event) {
        boolean newValue = event.isNotifyMe();
        // The mutator result carries both the updated story and its feed unit; the feed unit
        // replaces the entry in the collection, and the event bus post lets views redraw.
        FeedStoryMutator.Result result = this.feedStoryMutator.setNotifyMe(story, newValue);
        FeedUnit updatedFeedUnit = result.getFeedUnit();
        if (updatedFeedUnit == null) {
            this.errorReporter.reportError(TAG, "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
        } else {
            this.feedUnits.updateFeedUnit(updatedFeedUnit);
            this.feedEventBus.post(new DataSetEvents.DataSetUpdatedEvent());
        }
        this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) CommonEventsBuilder.createStoryEvent("newsfeed_story_notify_me", event.getStoryId(), String.valueOf(event.isNotifyMe()), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
        GraphQLStory newStory = result.getUpdatedStory();
        // Example: an event with notifyMe true sends setNotifyMe(true) along with the event's
        // node, story and cache ids.
        SetNotifyMeParams params = SetNotifyMeParams.newBuilder().setNotifyMe(newValue).setNodeId(event.getNodeId()).setStoryId(event.getStoryId()).setCacheId(event.getCacheId()).build();
        // The task key ends with the event's unique key, e.g. key 42 gives
        // task_key_newsfeed_set_notify_me_42. ufiService is resolved from its Lazy only here, when
        // a request is sent. The callback keeps the updated story and value so a failure can
        // revert from them.
        this.tasksManager.runTask("task_key_newsfeed_set_notify_me_" + event.getUniqueKey(), this.ufiService.get().setNotifyMe(params), new SetNotifyMeCallback(this, newStory, newValue, event));
    }
}
