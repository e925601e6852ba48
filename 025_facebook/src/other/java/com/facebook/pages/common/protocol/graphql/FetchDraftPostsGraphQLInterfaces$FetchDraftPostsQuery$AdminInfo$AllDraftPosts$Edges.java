/*
 * Read view of one draft post edge in a query result; its story node may be null, so callers must
 * check it before use.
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
