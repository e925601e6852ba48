/*
 * Combines the action, identity and profile-picture field sets into one persistable header model
 * and adds nullable profile photo and cover photo views. Code holding this type can read every
 * inherited getter without casting.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhoto();

    /**
     * Returns the focused wrapper; the cover photo fields themselves come from its getCoverPhoto
     * or getPhoto.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto();
}
