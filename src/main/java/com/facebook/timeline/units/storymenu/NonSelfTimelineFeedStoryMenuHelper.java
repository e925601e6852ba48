/*
 * Builds a story menu helper for a timeline the viewer does not own. Every collaborator comes from
 * the given injector, and the shared menu behaviour stays in TimelineFeedStoryMenuHelper. Three
 * hooks narrow that behaviour. canHideFromTimeline refuses every story. isNegativeActionSupported
 * accepts only types already in the inherited negativeFeedbackActions set, minus
 * HIDE_FROM_TIMELINE. The feedback location is reported as TIMELINE, the same as the self-timeline
 * helper, so the two differ only in hiding.
 */
package com.facebook.timeline.units.storymenu;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.auth.module.TriState_IsMeUserAnEmployeeMethodAutoProvider;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPostEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.ui.toaster.Toaster;

/**
 * The menu of a story on another person's timeline: the viewer may untag or say that they don't
 * like one, but hides nothing from a timeline that is not theirs. Its other options and their
 * settings are the news feed menu's.
 */
public class NonSelfTimelineFeedStoryMenuHelper extends TimelineFeedStoryMenuHelper {

  /**
   * Package-private, so NonSelfTimelineFeedStoryMenuHelperProvider is the way to build one. It
   * passes itself as the injector.
   */
  NonSelfTimelineFeedStoryMenuHelper(TimelineContext timelineContext, InjectorLike injector) {
    // The arguments must follow the superclass constructor's parameter order.
    // SelfTimelineFeedStoryMenuHelper passes the same list in the same order. Where a getProvider
    // or provider-with-annotation call is used, a Provider is passed rather than an instance, so
    // the object is fetched when the superclass asks for it. The three annotated Boolean providers
    // carry the spam-reporting, privacy-editing and post-editing switches shared with the news
    // feed menu.
    super(timelineContext, DefaultSecureContextHelper.getProvider(injector),
        PagesManagerFeedIntentBuilder.getProvider(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsfeedSpamReportingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPrivacyEditingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPostEditingEnabled.class),
        GraphPostService.getProvider(injector), DefaultAnalyticsLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        TimelineStoryEventBus.getInstance(injector),
        TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
        FbObjectMapper.getInstance(injector), SaveButtonUtils.getInstance(injector),
        SaveAnalyticsLogger.getInstance(injector), Toaster.getProvider(injector),
        SystemClockMethodAutoProvider.getInstance(injector), FeedEventBus.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector), EditPrivacyIntentBuilder.getProvider(injector),
        Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.createProvider(injector),
        injector.getInstance(QuickExperimentController.class),
        ReviewStoryRedesignQE.getInstance(injector),
        StoryReviewComposerLauncherAndHandler.getProvider(injector),
        FeedStoryUtil.getInstance(injector), StoryMenuIconUtil.getInstance(injector),
        StoryIdNotifySubscriptionQuickExperiment.getInstance(injector));
  }

  /**
   * Ignores the story: hiding is refused for every story on this timeline.
   */
  @Override
  protected boolean canHideFromTimeline(GraphQLStory story) {
    return false;
  }

  @Override
  protected boolean isNegativeActionSupported(GraphQLNegativeFeedbackActionType type) {
    // Both conditions must hold. If the inherited set held HIDE_FROM_TIMELINE and one other type,
    // only that other type would be accepted here. A type absent from the set is refused either
    // way.
    return type != GraphQLNegativeFeedbackActionType.HIDE_FROM_TIMELINE
        && negativeFeedbackActions.contains(type);
  }

  /**
   * The location stays TIMELINE even though hiding is unavailable, so negative feedback here is
   * reported the same way as on the viewer's own timeline.
   */
  @Override
  public NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
    return NegativeFeedbackExperienceLocation.TIMELINE;
  }
}
