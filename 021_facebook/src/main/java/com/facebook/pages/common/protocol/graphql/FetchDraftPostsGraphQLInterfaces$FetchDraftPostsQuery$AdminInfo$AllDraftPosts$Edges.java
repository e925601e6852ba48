/*
 * Read-only view of one edge in the draft posts list. It exposes the story at that edge, which may
 * be null, and is parcelable and visitable.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLStory getNode();
}
