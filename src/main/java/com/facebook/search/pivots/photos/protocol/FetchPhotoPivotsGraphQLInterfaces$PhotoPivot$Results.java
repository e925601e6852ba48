/*
 * A pivot's results connection, whose edges the query limits with first(<image_count>). getEdges
 * may return null, so check it before iterating.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges> getEdges();
}
