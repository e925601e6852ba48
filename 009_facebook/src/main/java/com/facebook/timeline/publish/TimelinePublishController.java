/*
 * Connects one timeline fragment's publish events to the composer and to the profile service
 * screens. registerEventSubscribers first tries to reopen a saved composer draft, then adds five
 * subscribers, each built with the fragment's UUID. Each handler logs the click together with a
 * relationship type, which it works out at event time from the viewer flag and the header's
 * friendship and subscribe status. It then records the navigation source and starts an activity
 * through the host Activity. The status paths go through launchComposer and the ComposerLauncher.
 * The photo, check-in and life-event paths go through ComposerIntentLauncher with intents from
 * ProfileServicesIntentBuilder.
 */
package com.facebook.timeline.publish;

import android.app.Activity;
import com.facebook.timeline.actionbar.TimelineActionBarEvents$PublishStatusEventSubscriber;
import com.facebook.timeline.actionbar.TimelineActionBarEvents$PublishStatusEvent;
import android.content.Intent;

import com.facebook.analytics.NavigationLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftStore;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.launch.ComposerIntentLauncher;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.TimelineRefreshUnitsController;
import com.facebook.timeline.actionbar.TimelineActionBarEvents;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.services.ProfileServicesIntentBuilder;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;
import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Listens for publish events and launches the matching composer.
 * Also reopens a saved composer draft when subscribing.
 */
public class TimelinePublishController implements TimelineController {

  final Activity activity;
  final TimelineAnalyticsLogger analyticsLogger;
  final TimelineContext timelineContext;
  final TimelineHeaderUserData headerUserData;
  final TimelineRefreshUnitsController refreshUnitsController;
  /**
   * The Provider and Lazy wrappers delay fetching these services until an event or a draft restore
   * needs them.
   */
  private final Provider<ComposerDraftStore> draftStoreProvider;
  final Lazy<ComposerIntentLauncher> intentLauncher;
  private final Lazy<ComposerLauncher> composerLauncher;
  private final Provider<FbErrorReporter> errorReporterProvider;
  final Provider<NavigationLogger> navigationLoggerProvider;
  final Provider<ProfileServicesIntentBuilder> intentBuilderProvider;

  @Inject
  public TimelinePublishController(@Assisted Activity activity,
                                   @Assisted TimelineAnalyticsLogger analyticsLogger,
                                   @Assisted TimelineContext timelineContext,
                                   @Assisted TimelineHeaderUserData headerUserData,
                                   @Assisted TimelineRefreshUnitsController refreshUnitsController,
                                   Provider<ComposerDraftStore> draftStoreProvider,
                                   Lazy<ComposerIntentLauncher> intentLauncher,
                                   Lazy<ComposerLauncher> composerLauncher,
                                   Provider<FbErrorReporter> errorReporterProvider,
                                   Provider<NavigationLogger> navigationLoggerProvider,
                                   Provider<ProfileServicesIntentBuilder> intentBuilderProvider) {
    this.activity = activity;
    this.analyticsLogger = analyticsLogger;
    this.timelineContext = timelineContext;
    this.headerUserData = headerUserData;
    this.refreshUnitsController = refreshUnitsController;
    this.draftStoreProvider = draftStoreProvider;
    this.intentLauncher = intentLauncher;
    this.composerLauncher = composerLauncher;
    this.errorReporterProvider = errorReporterProvider;
    this.navigationLoggerProvider = navigationLoggerProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  /**
   * Draft restore runs before any subscriber is added. A failure is reported under its own error
   * key and does not stop the subscribers from being registered.
   */
  @Override
  public final void registerEventSubscribers(FbEventSubscriberListManager subscriberListManager) {
    try {
      restoreDraft();
    } catch (Exception e) {
      errorReporterProvider.get().reportError("composer_draft_load_from_timeline_failed", e);
    }
    subscriberListManager.add(
        new TimelinePublishEvents.PublishStatusEventSubscriber(timelineContext.getFragmentUuid()) {
          @Override
          public void handleEvent(TimelinePublishEvents.PublishStatusEvent event) {
            // The relationship type is computed again for each click, so changes in friendship or
            // subscribe status after load are reflected.
            analyticsLogger.logPublisherBarItemClick(timelineContext.getProfileId(),
                event.getActionItem(),
                RelationshipType.getRelationshipType(
                    timelineContext.isViewerSelf(),
                    headerUserData.getFriendshipStatus(),
                    headerUserData.getSubscribeStatus()));
            // Unlike the handlers below, this one does not set the navigation source itself,
            // because launchComposer does that first.
            launchComposer(event.getNavigationSource());
          }
        }
    );
    subscriberListManager.add(
        new TimelinePublishEvents.PublishPhotoEventSubscriber(timelineContext.getFragmentUuid()) {
          @Override
          public void handleEvent(TimelinePublishEvents.PublishPhotoEvent event) {
            navigationLoggerProvider.get().setNavigationSource(event.getNavigationSource());
            analyticsLogger.logPublisherBarItemClick(timelineContext.getProfileId(),
                event.getActionItem(),
                RelationshipType.getRelationshipType(
                    timelineContext.isViewerSelf(),
                    headerUserData.getFriendshipStatus(),
                    headerUserData.getSubscribeStatus()));
            // Photo, check-in and the status composer all use request code 1756, while the
            // life-event launch uses 1760.
            intentLauncher.get().launch(
                buildServicesIntent(),
                1756,
                activity);
          }
        });
    subscriberListManager.add(
        new TimelinePublishEvents.PublishCheckinEventSubscriber(timelineContext.getFragmentUuid()) {
          @Override
          public void handleEvent(TimelinePublishEvents.PublishCheckinEvent event) {
            navigationLoggerProvider.get().setNavigationSource(event.getNavigationSource());
            analyticsLogger.logPublisherBarItemClick(timelineContext.getProfileId(),
                event.getActionItem(),
                RelationshipType.getRelationshipType(
                    timelineContext.isViewerSelf(),
                    headerUserData.getFriendshipStatus(),
                    headerUserData.getSubscribeStatus()));
            // The check-in intent needs only the profile id, passed as a decimal string, so it
            // avoids the profile-picture lookup that the photo path does.
            intentLauncher.get().launch(
                intentBuilderProvider.get().createCheckinIntent(
                    String.valueOf(timelineContext.getProfileId())),
                1756,
                activity);
          }
        });
    subscriberListManager.add(
        new TimelinePublishEvents.PublishLifeEventEventSubscriber(timelineContext.getFragmentUuid()) {
          @Override
          public void handleEvent(TimelinePublishEvents.PublishLifeEventEvent event) {
            navigationLoggerProvider.get().setNavigationSource(event.getNavigationSource());
            analyticsLogger.logPublisherBarItemClick(timelineContext.getProfileId(),
                event.getActionItem(),
                RelationshipType.getRelationshipType(
                    timelineContext.isViewerSelf(),
                    headerUserData.getFriendshipStatus(),
                    headerUserData.getSubscribeStatus()));
            // The units refresh is requested before the life-event screen is launched, not after
            // it returns.
            refreshUnitsController.refreshUnits();
            ComposerIntentLauncher launcher = intentLauncher.get();
            ProfileServicesIntentBuilder intentBuilder = intentBuilderProvider.get();
            // These values are read but the life event intent takes no arguments
            String.valueOf(timelineContext.getProfileId());
            headerUserData.getName();
            headerUserData.getProfilePictureUri();
            launcher.launch(
                intentBuilder.createLifeEventIntent(),
                1760,
                activity);
          }
        });
    subscriberListManager.add(
        new TimelineActionBarEvents$PublishStatusEventSubscriber(timelineContext.getFragmentUuid()) {
          @Override
          public void handleEvent(TimelineActionBarEvents$PublishStatusEvent event) {
            // This action bar event logs through logActionBarItemClick with the UPDATE_STATUS
            // constant, rather than through the publisher-bar logger with the event's own item.
            analyticsLogger.logActionBarItemClick(timelineContext.getProfileId(),
                PersonActionBarItems.UPDATE_STATUS,
                RelationshipType.getRelationshipType(
                    timelineContext.isViewerSelf(),
                    headerUserData.getFriendshipStatus(),
                    headerUserData.getSubscribeStatus()));
            launchComposer(event.getStatusText());
          }
        });
  }

  /**
   * Sets the navigation source first and then opens the composer with a null first argument. It
   * builds the composer from the profile id string, the header's name, the profile picture URI and
   * the privacy scope, using request code 1756.
   */
  private void launchComposer(String source) {
    navigationLoggerProvider.get().setNavigationSource(source);
    composerLauncher.get().launchComposer(
        null,
        intentBuilderProvider.get().createComposerBuilder(String.valueOf(timelineContext.getProfileId()),
            headerUserData.getName(),
            headerUserData.getProfilePicture().getUri().toString(),
            headerUserData.getPostedItemPrivacyScope())
            .build(),
        1756,
        activity);
  }

  /**
   * Shared by the photo handler. It carries the same target details that launchComposer puts into
   * the composer builder.
   */
  final Intent buildServicesIntent() {
    return intentBuilderProvider.get().createServicesIntent(
        activity,
        String.valueOf(timelineContext.getProfileId()),
        headerUserData.getName(),
        headerUserData.getProfilePicture().getUri().toString(),
        headerUserData.getPostedItemPrivacyScope());
  }

  /**
   * Does nothing when the timeline context or the header data is null. Otherwise it relaunches the
   * composer from a stored draft when one is present. Any exception is caught and reported by
   * registerEventSubscribers.
   */
  private void restoreDraft() {
    if (timelineContext == null || headerUserData == null) {
      return;
    }

    ComposerDraftStore draftStore = draftStoreProvider.get();
    Optional<ComposerDraft> optionalDraft = draftStore.getDraft();
    if (optionalDraft.isPresent()) {
      ComposerDraft draft = optionalDraft.get();
      composerLauncher.get().launchFromDraft(draft, activity);
    }
  }
}
