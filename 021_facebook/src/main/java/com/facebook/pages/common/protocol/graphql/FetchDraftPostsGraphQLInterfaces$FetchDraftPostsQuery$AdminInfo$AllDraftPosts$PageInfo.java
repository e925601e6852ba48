/*
 * Paging state of one draft posts page: the end cursor, which may be null, and a flag telling
 * whether another page follows.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$PageInfo extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getEndCursor();

    boolean getHasNextPage();
}
