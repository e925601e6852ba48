/*
 * Gathers the action-related state of a timeline header and turns it into a
 * TimelineHeaderActionFieldsModel. That state is the object type, six viewer-permission flags, the
 * subscribe, secondary-subscribe and friendship statuses, and the posted-item privacy scope. A
 * builder can start from scratch, or from an existing model through from(), which copies all
 * eleven values. Callers then adjust values through the chained setters or the public fields and
 * finish with build(). Every setter returns this same builder, so calls chain in any order, and
 * the model receives whatever state the builder holds when build() runs.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;

import javax.annotation.Nullable;

public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    /**
     * On a builder made with new rather than from(), each of these six flags starts as false, the
     * Java default for boolean fields.
     */
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerPoke;
    /**
     * There is no setter for canViewerReport, canViewerBlock or canViewerActAsMemorialContact.
     * They change only through from() or by assigning the public field directly.
     */
    public boolean canViewerReport;
    public boolean canViewerBlock;
    public boolean canViewerActAsMemorialContact;
    @Nullable
    public GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;

    /**
     * Copies every field of the given model into a fresh builder one by one, so the builder starts
     * as an editable copy of that model. The argument is dereferenced on each line, so it must not
     * be null.
     */
    public static FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder from(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel timelineHeaderActionFieldsModel) {
        FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder builder = new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder();
        builder.graphqlObjectType = timelineHeaderActionFieldsModel.graphqlObjectType;
        builder.canViewerMessage = timelineHeaderActionFieldsModel.canViewerMessage;
        builder.canViewerPost = timelineHeaderActionFieldsModel.canViewerPost;
        builder.canViewerPoke = timelineHeaderActionFieldsModel.canViewerPoke;
        builder.canViewerReport = timelineHeaderActionFieldsModel.canViewerReport;
        builder.canViewerBlock = timelineHeaderActionFieldsModel.canViewerBlock;
        builder.canViewerActAsMemorialContact = timelineHeaderActionFieldsModel.canViewerActAsMemorialContact;
        builder.secondarySubscribeStatus = timelineHeaderActionFieldsModel.secondarySubscribeStatus;
        builder.friendshipStatus = timelineHeaderActionFieldsModel.friendshipStatus;
        builder.subscribeStatus = timelineHeaderActionFieldsModel.subscribeStatus;
        // This is a plain reference assignment, so the builder and the source model share the same
        // privacy-scope object rather than separate copies.
        builder.postedItemPrivacyScope = timelineHeaderActionFieldsModel.postedItemPrivacyScope;
        return builder;
    }

    /**
     * Overwrites any value taken over by from(). Returning this lets calls chain, as in
     * from(m).setCanViewerMessage(true).build().
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setCanViewerMessage(boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    /**
     * Each call constructs a new model from the builder's current state. The builder stays usable
     * afterwards, so it can be changed and built again.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel(this);
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setCanViewerPost(boolean canViewerPost) {
        this.canViewerPost = canViewerPost;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setCanViewerPoke(boolean canViewerPoke) {
        this.canViewerPoke = canViewerPoke;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setSubscribeStatus(@Nullable GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setPostedItemPrivacyScope(@Nullable FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope) {
        this.postedItemPrivacyScope = postedItemPrivacyScope;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder setSecondarySubscribeStatus(@Nullable GraphQLSecondarySubscribeStatus secondarySubscribeStatus) {
        this.secondarySubscribeStatus = secondarySubscribeStatus;
        return this;
    }
}
