/*
 * Carries every field of a thread for building a ThreadInfoModel. There are no setters, so callers
 * assign the public fields directly.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Plain mutable holder of a thread's fields. Unset references stay null; the model turns a null
 * snippets list into an empty one.
 */
public final class ThreadQueriesModels$ThreadInfoModel$Builder
{
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    /**
     * The boolean flags start false and stay false unless assigned.
     */
    public boolean canViewerReply;
    @Nullable
    public GraphQLMailboxFolder folder;
    @Nullable
    public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;
    @Nullable
    public String id;
    @Nullable
    public ThreadQueriesModels$ThreadInfoModel$ImageModel image;
    public boolean isGroupThread;
    public boolean isViewerSubscribed;
    @Nullable
    public ThreadQueriesModels$MessagesModel messages;
    @Nullable
    public String name;
    @Nullable
    public ThreadQueriesModels$ThreadInfoModel$ParticipantsModel participants;
    /**
     * The list is immutable, so callers replace it instead of adding to it.
     */
    @Nullable
    public ImmutableList<ThreadQueriesModels$ThreadInfoModel$SnippetsModel> snippets;
    /**
     * Starts at 0, and nothing here keeps it non-negative.
     */
    public int unreadCount;
    @Nullable
    public String updatedTimePrecise;
}
