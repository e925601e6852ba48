/*
 * One page of a page's draft posts as the draft posts query returns them. Page info may be null,
 * while the edge list is marked non-null, so a page with no drafts is read as an empty list.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$PageInfo getPageInfo();

    @Nonnull
    ImmutableList<? extends FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$Edges> getEdges();
}
