/*
 * One result of a pivot, reduced here to its photo image. getImage may return null, so callers
 * must check it.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node$Image getImage();
}
