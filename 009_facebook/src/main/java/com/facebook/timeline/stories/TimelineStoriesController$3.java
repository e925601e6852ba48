/*
 * Handles a sections navigation event by looking the section up in the controller's shared section
 * data, selecting it, starting a fetch when it has neither begun nor finished loading, asking the
 * scroll listener to move to its index, and logging the navigation. An id missing from the section
 * data drops the event: nothing is selected, fetched, scrolled or logged.
 */
package com.facebook.timeline.stories;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.event.NavigationEvents$SectionsNavigationEvent;
import com.facebook.timeline.event.NavigationEvents$SectionsNavigationEventSubscriber;
import com.facebook.timeline.units.model.TimelineSectionData;

class TimelineStoriesController$3 extends NavigationEvents$SectionsNavigationEventSubscriber {
    final TimelineStoriesController controller;

    TimelineStoriesController$3(TimelineStoriesController timelineStoriesController, ParcelUuid uuid) {
        this.controller = timelineStoriesController;
    }

    public final void onEvent(NavigationEvents$SectionsNavigationEvent event) {
        handleNavigation(event);
    }

    private void handleNavigation(NavigationEvents$SectionsNavigationEvent event) {
        String sectionId = event.getSectionId();
        TimelineSectionData section = this.controller.allSectionsData.getSection(sectionId);
        if (section != null) {
            this.controller.allSectionsData.selectSection(sectionId);

            // Only fetch the section's stories if it is neither loading nor loaded
            if (!(section.isLoading() || section.isLoaded())) {
                this.controller.storiesDataFetcher.fetchSection(sectionId);
            }
            // The index is read after selection and any fetch request, and is passed along with
            // the section's expanded flag.
            int sectionIndex = this.controller.allSectionsData.getSectionIndex(sectionId);
            // The listener may be null; then no scroll happens, but the navigation is still
            // logged.
            if (this.controller.scrollToSectionListener != null) {
                this.controller.scrollToSectionListener.onScrollToSection(sectionIndex, section.isExpanded());
            }
            logNavigation(sectionId);
        }
    }

    private void logNavigation(String sectionId) {
        // The relationship type combines whether the viewer is the profile owner with the header's
        // friendship and subscribe status, and is logged with the profile id and section id.
        this.controller.analyticsLogger.logSectionNavigation(this.controller.timelineContext.getProfileId(), RelationshipType.getRelationshipType(this.controller.timelineContext.isViewerSelf(), this.controller.headerUserData.getFriendshipStatus(), this.controller.headerUserData.getSubscribeStatus()), sectionId);
    }
}
