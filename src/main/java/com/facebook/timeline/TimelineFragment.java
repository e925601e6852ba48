package com.facebook.timeline;

import android.app.Activity;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.feed.rows.adapter.BasicMultiRowAdapterFactory;
import com.facebook.feed.ui.GenericNotificationBanner;
import com.facebook.feed.util.FeedNetworkConnectivityReceiver;
import com.facebook.feed.util.composer.ComposerActivityReceiver;
import com.facebook.feed.util.composer.launch.SproutLauncherFactory;
import com.facebook.feed.util.composer.launch.SproutSpec;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.reaction.ReactionSessionManager;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher$ViewCallback;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcherProvider;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.feed.parts.TimelineFeedUnitRootPartDefinition;
import com.facebook.timeline.header.ClassicHeaderAdapter;
import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.facebook.timeline.header.TimelineEditPhotoHelperFactory;
import com.facebook.timeline.header.TimelineHeaderData;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.header.TimelineLoggingViewportListenerProvider;
import com.facebook.timeline.header.controllers.TimelineCoverPhotoControllerProvider;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesControllerProvider;
import com.facebook.timeline.header.controllers.TimelineProfileImageControllerProvider;
import com.facebook.timeline.header.menus.TimelineFriendingClient$ViewCallback;
import com.facebook.timeline.header.menus.TimelineFriendingClientProvider;
import com.facebook.timeline.header.menus.TimelineFriendingControllerProvider;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;
import com.facebook.timeline.protocol.FetchTimelineHeaderParams;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.publish.TimelinePublishControllerProvider;
import com.facebook.timeline.rows.TimelineFeedType;
import com.facebook.timeline.ui.TimelineFragmentView;
import com.facebook.timeline.ui.TimelineSectionAdapter;
import com.facebook.timeline.ui.TimelineStoriesListView;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.timeline.units.model.TimelineContent;
import com.facebook.widget.LazyView;
import com.google.common.base.Supplier;

import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * A profile's timeline: its header and its stories, section by section, in one list. The
 * listener classes (TimelineFragment$1 to $19) reload it and tell it when its data changed. When
 * the view is made the data fetcher loads the header (on the timeline header queue), then the
 * first section of stories (on the section queue); pulling the list down loads both again past
 * the caches, and a failed header fetch shows the error banner.
 */
public class TimelineFragment extends FbFragment
    implements TimelineStoriesDataFetcher$ViewCallback {
  static final Class<?> TAG = TimelineFragment.class;
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(TimelineFragment.class, AnalyticsTag.TIMELINE);
  /** The profile a profile link opens (a long extra), as TimelineUriIntentBuilder puts it. */
  static final String EXTRA_PROFILE_ID = "com.facebook.katana.profile.id";

  TimelineContext timelineContext;
  @Nullable TimelineDataFetcher dataFetcher;
  @Nullable TimelineHeaderData headerData;
  @Nullable TimelineAllSectionsData sectionData;
  @Nullable DataFreshnessResult headerFreshness;
  @Nullable DataFreshnessResult sectionsFreshness;
  boolean fetchInProgress;
  Object headerFetchState;

  TimelinePerformanceLogger perfLogger;
  TimelineAnalyticsLogger analyticsLogger;
  FbErrorReporter errorReporter;
  Lazy<TimelineStoryEventBus> storyEventBus;
  Lazy<ReactionSessionManager> reactionSessionManager;
  Lazy<FbNetworkManager> networkManager;
  Lazy<TimelineActivityBroadcaster> activityBroadcaster;
  Lazy<TimelineFragmentHeaderFetchCallbackDelegate> headerFetchCallbackDelegate;
  @Nullable TimelineFragmentHeaderFetchDelegate headerFetchDelegate;
  Provider<ViewerContextManager> viewerContextManager;
  TimelineLoggingViewportListenerProvider viewportListenerFactory;
  TimelineEditPhotoHelperFactory editPhotoHelperFactory;
  SproutLauncherFactory sproutLauncherFactory;
  SproutSpec sproutSpec;
  @Nullable FeedNetworkConnectivityReceiver networkReceiver;
  /** The header's controllers and subscribers, on the header and friending buses while shown. */
  @Nullable FbEventSubscriberListManager headerSubscribers;
  @Nullable ComposerActivityReceiver composerActivityReceiver;
  final FbEventSubscriberListManager publishSubscribers = new FbEventSubscriberListManager();
  /** Like and Like Page of its stories, heard on the feed's bus while shown. */
  final FbEventSubscriberListManager storySubscribers = new FbEventSubscriberListManager()
      .addSubscribers(new TimelineFragment$LikeClickSubscriber(this),
          new TimelineFragment$PageLikeClickSubscriber(this));
  /**
   * Changes and hides of its stories, heard on the feed's bus from the timeline's creation on: a
   * story changed or hidden on a screen opened over the timeline (its permalink) shows so here
   * once back.
   */
  final TimelineFragment$FeedUnitMutatedEventSubscriber storyChangeSubscriber =
      new TimelineFragment$FeedUnitMutatedEventSubscriber(this);
  final TimelineFragment$StoryVisibilitySubscriber storyVisibilitySubscriber =
      new TimelineFragment$StoryVisibilitySubscriber(this);
  final TimelineFragment$DeleteStorySubscriber deleteStorySubscriber =
      new TimelineFragment$DeleteStorySubscriber(this);

  TimelineFragmentView fragmentView;
  @Nullable TimelineStoriesListView storiesListView;
  @Nullable TimelineSectionAdapter sectionAdapter;
  @Nullable ClassicTimelineAdapter adapter;
  @Nullable SwipeRefreshLayout swipeRefreshLayout;
  @Nullable View errorView;
  @Nullable LazyView<GenericNotificationBanner> errorBanner;
  @Nullable View stickyHeader;
  boolean hasStickyHeader;

  /** The timeline is the profile of the arguments, seen by the signed-in viewer. */
  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    Bundle arguments = getArguments();
    Object profileId = arguments == null ? null : arguments.get(EXTRA_PROFILE_ID);
    ViewerContext viewer =
        LoggedInUserSessionManager.getInstance(FbInjector.get(getContext())).getViewerContext();
    long viewerId = viewer == null ? 0 : Long.parseLong(viewer.getUserId());
    timelineContext = new TimelineUserContext(
        viewerId,
        profileId == null ? viewerId : Long.parseLong(String.valueOf(profileId)),
        TimelineContext$TimelineType.USER,
        new ParcelUuid(UUID.randomUUID()),
        UUID.randomUUID().toString());
    headerData = new TimelineHeaderUserData(timelineContext);
    sectionData = new TimelineAllSectionsData();
    FbInjector injector = getInjector();
    headerFetchDelegate = TimelineFragmentHeaderFetchDelegate.getInstance(injector);
    perfLogger = TimelinePerformanceLogger.getInstance(injector);
    analyticsLogger = TimelineAnalyticsLogger.getInstance(injector);
    errorReporter = FbErrorReporterImpl.getInstance(injector);
    networkManager = injector.getLazy(FbNetworkManager.class);
    activityBroadcaster = injector.getLazy(TimelineActivityBroadcaster.class);
    viewerContextManager = injector.getProvider(ViewerContextManager.class);
    editPhotoHelperFactory = TimelineEditPhotoHelperFactory.getInstance(injector);
    TimelineStoriesDataFetcher storiesLoader =
        injector.getOnDemandAssistedProviderForStaticDi(TimelineStoriesDataFetcherProvider.class)
            .createDataFetcher(this, timelineContext, sectionData, CALLER_CONTEXT);
    dataFetcher = new TimelineDataFetcher(
        timelineContext,
        TimelineFragmentHeaderFetcher.create(this, headerFetchDelegate, injector),
        storiesLoader,
        GraphQLQueryExecutor.getInstance(injector));
    // The publisher bar's taps open the composer on this profile; how its posts end comes back.
    injector.getOnDemandAssistedProviderForStaticDi(TimelinePublishControllerProvider.class)
        .createController(getActivity(), analyticsLogger, timelineContext,
            (TimelineHeaderUserData) headerData, dataFetcher::fetchNewStories)
        .registerEventSubscribers(publishSubscribers);
    composerActivityReceiver = new ComposerActivityReceiver(
        LocalFbBroadcastManager.getInstance(injector), new TimelineFragment$17(this));
    FeedEventBus.getInstance(injector).register(storyChangeSubscriber);
    FeedEventBus.getInstance(injector).register(storyVisibilitySubscriber);
  }

  @Override
  public void onDestroy() {
    FeedEventBus.getInstance(getInjector()).unregister(storyChangeSubscriber);
    FeedEventBus.getInstance(getInjector()).unregister(storyVisibilitySubscriber);
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    fragmentView = (TimelineFragmentView) inflater.inflate(R.layout.timeline_fragment, container, false);
    errorBanner = TimelineFragmentErrorBannerDelegate.createBanner(fragmentView);
    fragmentView.setDispatchDrawListener(new TimelineFragment$12(this));
    swipeRefreshLayout =
        (SwipeRefreshLayout) fragmentView.findViewById(R.id.timeline_swipe_refresh);
    swipeRefreshLayout.setOnRefreshListener(new TimelineFragment$10(this));
    storiesListView = (TimelineStoriesListView) fragmentView.findViewById(R.id.timeline_list);
    FbInjector injector = getInjector();
    // No profile tiles are fetched (see TimelineFragmentHeaderFetcher), so the publisher bar and
    // the sections are the only rows under the header.
    TimelineContent content = new TimelineContent(null, sectionData, (TimelineHeaderUserData) headerData);
    adapter = new ClassicTimelineAdapter(
        (TimelineHeaderUserData) headerData,
        content,
        new ClassicHeaderAdapter(timelineContext, headerData, TimelineConfig.getInstance(injector)),
        BasicMultiRowAdapterFactory.getInstance(injector).create(
            TimelineFeedUnitRootPartDefinition.getLazyInstance(injector),
            content,
            new TimelineFeedType(timelineContext)));
    storiesListView.setAdapter(adapter);
    createHeaderControllers(injector, content);
    dataFetcher.fetchHeader(false);
    return fragmentView;
  }

  /**
   * The controllers of the header's profile picture, cover photo, their galleries and friend
   * request, and the subscriber that redraws the header when its data changes, hear the header's
   * events for this timeline; the network receiver reloads it when the phone is back online.
   */
  private void createHeaderControllers(FbInjector injector, TimelineContent content) {
    Activity activity = getActivity();
    TimelineHeaderUserData userData = (TimelineHeaderUserData) headerData;
    Supplier<TimelineEditPhotoHelper> photoHelper = new TimelineFragment$5(this);
    UploadProfilePicListener uploadListener = new TimelineFragment$1(this);
    TimelineFriendingClient$ViewCallback redraw = this::notifyDataChanged;
    headerSubscribers = new FbEventSubscriberListManager();
    injector.getOnDemandAssistedProviderForStaticDi(TimelineProfileImageControllerProvider.class)
        .createController(
            activity, analyticsLogger, timelineContext, photoHelper, userData, uploadListener)
        .registerEventSubscribers(headerSubscribers);
    injector.getOnDemandAssistedProviderForStaticDi(TimelineHeaderImagesControllerProvider.class)
        .createHeaderImagesController(activity, timelineContext)
        .registerEventSubscribers(headerSubscribers);
    TimelineCoverPhotoControllerProvider.createCoverPhotoController(
            activity, analyticsLogger, timelineContext, photoHelper, userData, uploadListener)
        .registerEventSubscribers(headerSubscribers);
    injector.getOnDemandAssistedProviderForStaticDi(TimelineFriendingControllerProvider.class)
        .create(
            (TimelineUserContext) timelineContext,
            dataFetcher,
            redraw,
            userData,
            injector.getOnDemandAssistedProviderForStaticDi(TimelineFriendingClientProvider.class)
                .create(timelineContext, userData, dataFetcher, redraw),
            content)
        .registerEventSubscribers(headerSubscribers);
    headerSubscribers.add(new TimelineFragment$18(this, timelineContext.getFragmentUuid()));
    networkReceiver = new TimelineFragment$13(this, getContext());
  }

  /**
   * While shown, the timeline hears its header's events, its publisher bar, the results of posts
   * to it, and Like, Like Page and Delete of its stories.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (headerSubscribers != null) {
      headerSubscribers.register(TimelineHeaderEventBus.getInstance(getInjector()));
      headerSubscribers.register(FriendingEventBus.getInstance(getInjector()));
      networkReceiver.register();
    }
    publishSubscribers.register(TimelineHeaderEventBus.getInstance(getInjector()));
    composerActivityReceiver.register();
    storySubscribers.register(FeedEventBus.getInstance(getInjector()));
    TimelineStoryEventBus.getInstance(getInjector()).register(deleteStorySubscriber);
  }

  @Override
  public void onPause() {
    if (headerSubscribers != null) {
      headerSubscribers.unregister(TimelineHeaderEventBus.getInstance(getInjector()));
      headerSubscribers.unregister(FriendingEventBus.getInstance(getInjector()));
      networkReceiver.unregister();
    }
    composerActivityReceiver.unregister();
    publishSubscribers.unregister(TimelineHeaderEventBus.getInstance(getInjector()));
    storySubscribers.unregister(FeedEventBus.getInstance(getInjector()));
    TimelineStoryEventBus.getInstance(getInjector()).unregister(deleteStorySubscriber);
    super.onPause();
  }

  // Entry points for the listener classes.

  /** Shows what a profile already known to the caller gives, before the header is fetched. */
  static void bindProfile(TimelineFragment fragment, GraphQLProfile profile) {
    if (fragment.headerData instanceof TimelineHeaderUserData) {
      ((TimelineHeaderUserData) fragment.headerData).setPreliminaryData(
          profile.getId(),
          profile.getName(),
          profile.getProfilePicture(),
          profile.getCoverPhoto(),
          GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
      fragment.notifyDataChanged();
    }
  }

  static void fetchHeader(
      TimelineFragment fragment,
      FetchTimelineHeaderParams.QueryType queryType,
      @Nullable GraphQLProfile profile,
      long profileId) {
    // A profile the caller already has is shown until the header arrives.
    if (profile != null) {
      bindProfile(fragment, profile);
    }
    if (fragment.dataFetcher != null) {
      fragment.dataFetcher.fetchHeader(false);
    } else if (fragment.headerFetchDelegate != null) {
      fragment.headerFetchDelegate.fetchHeader(fragment, false);
    }
  }

  /** Hides the error view and banner before the timeline is loaded again. */
  static void clearErrorState(TimelineFragment fragment) {
    if (fragment.errorView != null) {
      fragment.errorView.setVisibility(View.GONE);
    }
    TimelineFragmentErrorBannerDelegate.dismissNullableBanner(fragment.errorBanner);
  }

  static void reportSoftError(TimelineFragment fragment, String category, String message) {
    fragment.errorReporter.softReport(category, message);
  }

  /**
   * A story belongs on this timeline when it was posted to this profile; one posted undirected
   * (no target id) is on the viewer's own timeline.
   */
  static boolean isStoryForTarget(TimelineFragment fragment, long targetId, GraphQLStory story) {
    return targetId == fragment.timelineContext.getProfileId()
        || (targetId <= 0 && fragment.timelineContext.isViewerSelf());
  }

  // Data.

  @Override
  public void notifyDataChanged() {
    if (sectionAdapter != null) {
      sectionAdapter.notifyDataSetChanged();
    }
    if (adapter != null) {
      // The row adapter brings its rows in line with the sections; the list hears of it.
      adapter.getRowAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onSectionFetchStarted(TimelineSectionFetchParams params) {
  }

  @Override
  public void onSectionFetched(
      TimelineSectionFetchParams params,
      DataFreshnessResult freshness,
      ResultSource resultSource,
      long clientTimeMs) {
    sectionsFreshness = freshness;
    notifyDataChanged();
  }

  /** A fetch of the header or its first section ended: the pull-to-refresh spinner stops. */
  void onFetchEnded() {
    fetchInProgress = false;
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  void reloadTimeline() {
    if (dataFetcher != null) {
      fetchInProgress = true;
      dataFetcher.reloadTimeline();
    }
  }

  void reloadOptimisticStories() {
    if (dataFetcher != null) {
      dataFetcher.getStoriesLoader().reset();
    }
    notifyDataChanged();
  }

  /** Posts from the timeline's composer are tagged as coming from the timeline. */
  ComposerSourceType getComposerSource() {
    return ComposerSourceType.TIMELINE;
  }

  /** The composer opens on the profile this timeline shows: your own posts undirected. */
  ComposerTargetData getComposerContext() {
    return new ComposerTargetData.Builder(
        timelineContext.getProfileId(),
        timelineContext.isViewerSelf() ? TargetType.UNDIRECTED : TargetType.USER).build();
  }
}
