/*
 * Reacts to ProtilesActionEvent objects on an EventsStream. Header and footer clicks on photo or
 * friend sections open a profile link, and each of the four handled event types is logged along
 * with the viewer's relationship to the profile. startListening subscribes once, and
 * stopListening, which must come after it, unsubscribes; events are handled only in between. The
 * anonymous Action reads the user data, timeline context, logger and URI handler that were given
 * at construction.
 */
package com.facebook.timeline.feed.events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.Assisted;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.profile.api.FriendListType;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Handles actions that take place in the Protiles view.
 */
public class ProtilesActionEventProcessor {

  private final EventsStream eventsStream;
  final Context context;
  /**
   * Non-null exactly while the processor is listening.
   */
  private Subscription<ProtilesActionEvent, String> actionSubscription;

  final TimelineHeaderUserData userData;
  final TimelineContext timelineContext;
  final TimelineAnalyticsLogger analyticsLogger;
  final FbUriIntentHandler uriIntentHandler;

  @Inject
  public ProtilesActionEventProcessor(
      @Assisted TimelineHeaderUserData userData,
      @Assisted TimelineContext timelineContext,
      @Assisted TimelineAnalyticsLogger analyticsLogger,
      FbUriIntentHandler uriIntentHandler,
      EventsStream eventsStream,
      Context context) {
    // Only userData is checked eagerly, since every dispatch reads it; the other arguments are
    // stored as given.
    this.userData = Preconditions.checkNotNull(userData);
    this.timelineContext = timelineContext;
    this.analyticsLogger = analyticsLogger;
    this.uriIntentHandler = uriIntentHandler;
    this.eventsStream = eventsStream;
    this.context = context;
  }

  /**
   * This needs to be called in order to attach and enable this processor to start listening.
   * Otherwise it won't react to events sent to the passed in EventsStream.
   * <p/>
   * If this called more than once, it will only attach a single Subscription, and it will
   * be equivalent to calling it once.
   */
  public final void startListening() {
    // The null check makes repeated calls no-ops, so only one subscription ever exists per
    // processor.
    if (actionSubscription == null) {
      actionSubscription = eventsStream.subscribe(ProtilesActionEvent.class, createAction());
    }
  }

  /**
   * This needs to be called in order to detach and disable this processor from reacting to
   * events that are sent to the EventsStream. Call this method only if the
   * {@link #startListening()} method was called for this object.
   */
  public final void stopListening() {
    // Throws IllegalStateException if called while not listening, including a second call in a
    // row.
    Preconditions.checkState(
        actionSubscription != null,
        "Trying to stop TimelineScrubberClickEventProcessor that was not started");
    eventsStream.unsubscribe(actionSubscription);
    // Clearing the field lets a later startListening subscribe again.
    actionSubscription = null;
  }

  private Action<ProtilesActionEvent> createAction() {
    return new Action<ProtilesActionEvent>() {
      @Override
      public void dispatch(ProtilesActionEvent event) {
        GraphQLProfileTileSectionType sectionType = event.getModel().getSectionType();

        // Only header and footer clicks navigate; item clicks and views are logged but open
        // nothing.
        if (event.getType() == ProtilesActionEvent$Type.CLICK_HEADER ||
            event.getType() == ProtilesActionEvent$Type.CLICK_FOOTER) {
          String uri = getSectionTitle(sectionType);
          // The value is null when the user id is absent or the section is neither PHOTOS nor
          // FRIENDS; for example, a header click on another section type is still logged but opens
          // no link.
          if (uri != null) {
            uriIntentHandler.open(context, uri, buildExtras(sectionType));
          }
        }

        // Computed on each event, so the log reflects the current friendship and subscribe status
        // rather than the status at construction.
        RelationshipType relationshipType = RelationshipType.getRelationshipType(
            timelineContext.isViewerSelf(),
            userData.getFriendshipStatus(),
            userData.getSubscribeStatus());

        // There is no default branch, so event types other than these four are not logged.
        switch (event.getType()) {
          case CLICK_HEADER:
            analyticsLogger.logProtilesHeaderClick(
                timelineContext.getProfileId(),
                relationshipType,
                sectionType);
            break;
          case CLICK_FOOTER:
            analyticsLogger.logProtilesFooterClick(
                timelineContext.getProfileId(),
                relationshipType,
                sectionType);
            break;
          case CLICK_ITEM:
            analyticsLogger.logProtilesItemClick(
                timelineContext.getProfileId(),
                relationshipType,
                sectionType);
            break;
          case PROTILE_VIEW:
            analyticsLogger.logProtilesView(
                timelineContext.getProfileId(),
                relationshipType,
                sectionType);
            break;
        }
      }

      // Fills an FBLinks template with the user id; the friends link also passes the ALL_FRIENDS
      // list type as a second argument.
      private String getSectionTitle(GraphQLProfileTileSectionType sectionType) {
        String uri = null;
        if (userData.getId().isPresent()) {
          switch (sectionType) {
            case PHOTOS:
              uri = StringLocaleUtil.format(
                  FBLinks.USER_PHOTOS,
                  userData.getId().get());
              break;
            case FRIENDS:
              uri = StringLocaleUtil.format(
                  FBLinks.USER_FRIENDS,
                  userData.getId().get(),
                  FriendListType.ALL_FRIENDS.toString());
              break;
          }
        }
        return uri;
      }

      // Every bundle carries the profile name; a photos section also adds the tagged-media flag
      // and the fullscreen gallery source.
      private Bundle buildExtras(GraphQLProfileTileSectionType type) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_name", userData.getName());
        if (type == GraphQLProfileTileSectionType.PHOTOS) {
          bundle.putBoolean("has_tagged_media_set", hasTaggedMedia());
          bundle.putString("fullscreen_gallery_source",
              PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_PHOTOS_OF_USER.name());
        }
        return bundle;
      }

      // Returns false if the tagged media set or its media is null, or if the count is zero or
      // less.
      private boolean hasTaggedMedia() {
        return userData.getTaggedMediaSet() != null
            && userData.getTaggedMediaSet().getMedia() != null
            && userData.getTaggedMediaSet().getMedia().getCount() > 0;
      }
    };
  }
}
