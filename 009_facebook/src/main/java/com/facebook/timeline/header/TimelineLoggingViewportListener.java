/*
 * Logs one-time analytics impressions for timeline items as they scroll into view. onEnterViewport
 * unwraps BoundedAdapter rows and sends each model to a handler by its type. Each handler records
 * what it has logged in a set or flag, so every context-list item type, tracked story id,
 * SCALED_UP or FULL photo quality, the navtiles and the first tracked section label are logged at
 * most once. Navtile and header data are kept while on screen, so onNavtilesReady and
 * relogHeaderUserData can replay them through onEnterViewport.
 */
package com.facebook.timeline.header;

import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.feed.rows.BoundedAdapter;
import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.logging.ImageResolutionQuality;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.navtiles.TimelineNavtileData;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;
import com.google.common.collect.Sets;

import java.util.HashSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TimelineLoggingViewportListener extends BaseViewportEventListener {
    private final HashSet<GraphQLTimelineContextListItemType> loggedContextListItemTypes = Sets.newHashSet();
    /**
     * Once set, navtile data is no longer dispatched by onEnterViewport, so it is neither stored
     * nor logged again.
     */
    private boolean navtilesLogged = false;
    /**
     * Set only by onNavtilesReady; until then navtile data is stored but not logged.
     */
    private boolean navtilesReady = false;
    private boolean sectionLabelLogged = false;
    // Image qualities whose first appearance has not been logged yet
    private final HashSet<ImageResolutionQuality> unloggedCoverPhotoQualities = Sets.newHashSet(ImageResolutionQuality.SCALED_UP, ImageResolutionQuality.FULL);
    private final HashSet<ImageResolutionQuality> unloggedProfilePictureQualities = Sets.newHashSet(ImageResolutionQuality.SCALED_UP, ImageResolutionQuality.FULL);
    private final HashSet<String> loggedStoryIds = Sets.newHashSet();
    /**
     * Sent with every impression, so events logged before setRelationshipType carry
     * UNKNOWN_RELATIONSHIP.
     */
    private RelationshipType relationshipType = RelationshipType.UNKNOWN_RELATIONSHIP;
    @Nullable
    private TimelineHeaderUserData headerUserData = null;
    @Nullable
    private TimelineNavtileData navtileData = null;
    private final String sessionId;
    private final long profileId;
    private final TimelineAnalyticsLogger analyticsLogger;
    private final TimelineAllSectionsData allSectionsData;
    private final TimelinePerformanceLogger performanceLogger;

    public final void setRelationshipType(RelationshipType relationshipType) {
        this.relationshipType = relationshipType;
    }

    public final void onEnterViewport(Object viewportItem) {
        // Unwrap the model held by a bounded adapter
        Object item = viewportItem instanceof BoundedAdapter ? ((BoundedAdapter) viewportItem).getFeedUnit() : viewportItem;
        if (item instanceof FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields) {
            logContextListItem((FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields) item);
        } else if (!this.navtilesLogged && (item instanceof TimelineNavtileData)) {
            onNavtileDataVisible((TimelineNavtileData) item);
        } else if (item instanceof TimelineHeaderUserData) {
            onHeaderUserDataVisible((TimelineHeaderUserData) item);
        } else if (item instanceof GraphQLStory) {
            onStoryVisible((GraphQLStory) item);
        } else if (item instanceof TimelineSectionData$TimelineSectionLabel) {
            onSectionLabelVisible((TimelineSectionData$TimelineSectionLabel) item);
        }
    }

    public final void onExitViewport(Object viewportItem) {
        if (viewportItem instanceof BoundedAdapter) {
            viewportItem = ((BoundedAdapter) viewportItem).getFeedUnit();
        }
        // Clearing the retained data makes relogHeaderUserData and onNavtilesReady do nothing
        // until the item enters again.
        if (viewportItem instanceof TimelineHeaderData) {
            this.headerUserData = null;
        } else if (viewportItem instanceof TimelineNavtileData) {
            this.navtileData = null;
        }
    }

    /**
     * Replays the stored header data, so a quality the same object now reports is logged if that
     * quality has not been logged yet.
     */
    public final void relogHeaderUserData() {
        if (this.headerUserData != null) {
            onEnterViewport(this.headerUserData);
        }
    }

    /**
     * Covers data that arrived first; if the data arrives after this call, onNavtileDataVisible
     * logs it directly.
     */
    public final void onNavtilesReady() {
        this.navtilesReady = true;
        if (this.navtileData != null) {
            onEnterViewport(this.navtileData);
        }
    }

    @Inject
    public TimelineLoggingViewportListener(@Assisted String sessionId, @Assisted Long profileId, @Assisted TimelinePerformanceLogger performanceLogger, @Assisted TimelineAllSectionsData allSectionsData, TimelineAnalyticsLogger analyticsLogger) {
        this.sessionId = sessionId;
        // Unboxing means a null profileId throws NullPointerException here.
        this.profileId = profileId.longValue();
        this.analyticsLogger = analyticsLogger;
        this.allSectionsData = allSectionsData;
        this.performanceLogger = performanceLogger;
    }

    private void logContextListItem(FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields contextListItemFields) {
        GraphQLTimelineContextListItemType itemType = contextListItemFields.getTimelineContextListItemType();
        // Null and unrecognized types are skipped, and a second item of an already logged type
        // logs nothing.
        if (itemType != null && itemType != GraphQLTimelineContextListItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE && !this.loggedContextListItemTypes.contains(itemType)) {
            this.loggedContextListItemTypes.add(itemType);
            this.analyticsLogger.logContextListItemImpression(this.profileId, this.sessionId, this.relationshipType, contextListItemFields);
        }
    }

    private void onNavtileDataVisible(TimelineNavtileData navtileData) {
        // Stored even when not ready, so onNavtilesReady can replay it.
        this.navtileData = navtileData;
        if (this.navtilesReady) {
            this.navtilesLogged = true;
            this.analyticsLogger.logNavtilesImpression(this.profileId, this.sessionId, this.relationshipType);
        }
    }

    private void onHeaderUserDataVisible(TimelineHeaderUserData headerUserData) {
        this.headerUserData = headerUserData;
        ImageResolutionQuality quality = this.headerUserData.getProfilePhotoQuality();
        // Removing the quality makes each one log once. Example: the first visit reports SCALED_UP
        // and logs with false, a later FULL logs with true, and another FULL logs nothing.
        // Qualities outside the set never log.
        if (this.unloggedProfilePictureQualities.contains(quality)) {
            this.unloggedProfilePictureQualities.remove(quality);
            this.analyticsLogger.logProfilePictureLoaded(this.profileId, this.sessionId, this.relationshipType, quality == ImageResolutionQuality.FULL);
        }
        quality = this.headerUserData.getCoverPhotoQuality();
        if (this.unloggedCoverPhotoQualities.contains(quality)) {
            this.unloggedCoverPhotoQualities.remove(quality);
            this.analyticsLogger.logCoverPhotoLoaded(this.profileId, this.sessionId, this.relationshipType, quality == ImageResolutionQuality.FULL);
        }
    }

    private void onStoryVisible(GraphQLStory graphQLStory) {
        // Only stories that allSectionsData tracks are logged, once per story id; a null
        // allSectionsData logs no stories.
        if (!this.loggedStoryIds.contains(graphQLStory.getId()) && this.allSectionsData != null && this.allSectionsData.isTrackedStory(graphQLStory.getId())) {
            this.loggedStoryIds.add(graphQLStory.getId());
            this.analyticsLogger.logStoryImpression(this.profileId, this.sessionId, this.relationshipType);
        }
    }

    private void onSectionLabelVisible(TimelineSectionData$TimelineSectionLabel sectionLabel) {
        if (this.sectionLabelLogged) {
            return;
        }
        // An untracked label leaves the flag unset, so a later tracked label can still be logged.
        if (this.allSectionsData.isTrackedSection(sectionLabel.section)) {
            this.sectionLabelLogged = true;
            this.analyticsLogger.logSectionLabelImpression(this.profileId, this.relationshipType);
        }
    }
}
