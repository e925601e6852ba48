/*
 * Marker view of the root query result; it declares no accessors beyond parcelable and visitable.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery extends Parcelable, GraphQLVisitableModel {
}
