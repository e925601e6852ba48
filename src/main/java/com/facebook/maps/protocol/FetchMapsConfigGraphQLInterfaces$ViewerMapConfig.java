/*
 * Declares no members; any implementer must be Parcelable and a visitable GraphQL model.
 */
package com.facebook.maps.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchMapsConfigGraphQLInterfaces$ViewerMapConfig extends Parcelable, GraphQLVisitableModel {
}
