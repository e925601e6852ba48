/*
 * Declares nothing itself; implementers must be Parcelable and GraphQL-visitable models.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

public interface FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes extends Parcelable, GraphQLVisitableModel {
}
