/*
 * Read-only view of the viewer's standing in a group: an admin flag, a notification-settings
 * prompt flag, and subscription, join and posting states. Extending Parcelable lets
 * implementations be written into Android Parcels.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FetchGroupInformationGraphQLInterfaces$GroupViewerStatus extends Parcelable, GraphQLVisitableConsistentModel {
    public boolean getIsViewerAdmin();

    public boolean getShouldShowNotifSettingsTransitionNux();

    /**
     * The three enum getters below are nullable, so callers must handle a missing status.
     */
    @Nullable
    public GraphQLSubscribeStatus getSubscribeStatus();

    @Nullable
    public GraphQLGroupJoinState getViewerJoinState();

    @Nullable
    public GraphQLGroupPostStatus getViewerPostStatus();
}
