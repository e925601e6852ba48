/*
 * Marker type for the story's search_pivots connection; it declares no getters.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPhotoPivotsGraphQLInterfaces$FetchPhotoPivots$SearchPivots extends Parcelable, GraphQLVisitableModel {
}
