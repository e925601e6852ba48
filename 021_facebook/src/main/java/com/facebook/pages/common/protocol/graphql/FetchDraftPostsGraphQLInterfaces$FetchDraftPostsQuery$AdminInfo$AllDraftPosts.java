/*
 * View of one page of draft posts. The paging info may be null. The edge list is declared
 * non-null, so a page with no drafts is an empty list rather than null. Each edge is read through
 * its own edge view.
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
