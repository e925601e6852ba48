/*
 * Handles clicks on context items. It first logs the click with the profile id and the viewer's
 * relationship to the profile. It then builds ProfileContextItemNavigationData from the clicked
 * item's node and the profile's header user data, and hands that data to a navigation handler
 * taken fresh from the controller's provider. The controller's package-visible fields are read
 * directly. An event without a list item is neither logged nor navigated.
 */
package com.facebook.timeline.contextual;

import android.content.Context;
import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields;
import com.facebook.timeline.services.ProfileContextItemNavigationHandler;
import com.facebook.timeline.services.data.ProfileContextItemNavigationData;

class TimelineContextualInfoController$1 extends TimelineContextualInfoEvents$ContextItemClickEventSubscriber {
    final TimelineContextualInfoController controller;

    TimelineContextualInfoController$1(TimelineContextualInfoController timelineContextualInfoController, ParcelUuid parcelUuid) {
        super();
        this.controller = timelineContextualInfoController;
    }

    public final void onEvent(TimelineContextualInfoEvents$ContextItemClickEvent fbEvent) {
        TimelineContextualInfoEvents$ContextItemClickEvent contextItemClickEvent = (TimelineContextualInfoEvents$ContextItemClickEvent) fbEvent;
        FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem = contextItemClickEvent.getListItem();
        if (listItem != null) {
            // The relationship type comes from whether the viewer is the profile owner, combined
            // with the friendship and subscribe statuses.
            this.controller.analyticsLogger.logContextItemClicked(this.controller.timelineContext.getProfileId(), RelationshipType.getRelationshipType(this.controller.timelineContext.isViewerSelf(), this.controller.userData.getFriendshipStatus(), this.controller.userData.getSubscribeStatus()), listItem);
            FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields node = listItem.getNode();
            ProfileContextItemNavigationHandler profileContextItemNavigationHandler = (ProfileContextItemNavigationHandler) this.controller.navigationHandlerProvider.get();
            Context context = this.controller.context;
            // Each node field is guarded. A missing node or field gives object type 0, or a null
            // node id, image URI or album id. The target type comes from the list item itself, and
            // the gallery source is always the timeline context item.
            ProfileContextItemNavigationData.Builder builder = new ProfileContextItemNavigationData.Builder().setObjectType((node == null || node.getObjectType() == null) ? 0 : node.getObjectType().getTypeId()).setNodeId((node == null || node.getId() == null) ? null : node.getId()).setImageUri((node == null || node.getImage() == null) ? null : node.getImage().getUri()).setAlbumId((node == null || node.getAlbum() == null) ? null : node.getAlbum().getId()).setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_CONTEXT_ITEM).setTargetType(listItem.getTargetType());
            TimelineHeaderUserData timelineHeaderUserData = this.controller.userData;
            // Several values have no guard: the user id through get(), the profile picture URI,
            // and the friendship and subscribe statuses through toString(). They must all be
            // present when an item is clicked, or this line throws. The URL is copied from the
            // item, and the source tag is fixed.
            profileContextItemNavigationHandler.navigate(context, builder.setUserId((String) timelineHeaderUserData.getId().get()).setDisplayName(this.controller.userData.getDisplayName()).setProfilePictureUri(this.controller.userData.getProfilePicture().getUri().toString()).setPostedItemPrivacyScope(this.controller.userData.getPostedItemPrivacyScope()).setSource("timeline_context_item").setUrl(listItem.getUrl()).setFriendshipStatus(this.controller.userData.getFriendshipStatus().toString()).setSubscribeStatus(this.controller.userData.getSubscribeStatus().toString()).setFirstName(this.controller.userData.getFirstName()).build());
        }
    }
}
