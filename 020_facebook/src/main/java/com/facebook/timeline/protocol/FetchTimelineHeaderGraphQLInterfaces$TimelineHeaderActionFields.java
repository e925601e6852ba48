/*
 * Describes what the viewer may do with a timeline header's subject: six primitive boolean
 * permissions, plus the subject's object type, secondary subscribe status, friendship status,
 * subscribe status, and the privacy scope for posted items.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLObjectType getObjectType();

    /**
     * The six can-viewer flags are primitives and never null, while every status, type and scope
     * getter may return null.
     */
    boolean getCanViewerMessage();

    boolean getCanViewerPost();

    boolean getCanViewerPoke();

    boolean getCanViewerReport();

    boolean getCanViewerBlock();

    boolean getCanViewerActAsMemorialContact();

    @Nullable
    GraphQLSecondarySubscribeStatus getSecondarySubscribeStatus();

    @Nullable
    GraphQLFriendshipStatus getFriendshipStatus();

    @Nullable
    GraphQLSubscribeStatus getSubscribeStatus();

    /**
     * Returns the composer package's privacy scope view, so the header and the composer share one
     * type for this value.
     */
    @Nullable
    FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope();
}
