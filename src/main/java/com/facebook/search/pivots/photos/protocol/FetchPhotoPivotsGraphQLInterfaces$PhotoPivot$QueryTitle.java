/*
 * Read view of a pivot's query title: the full text plus its fragments, each with text and grammar
 * type. Both getters may return null.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();

  @Nullable
  ImmutableList<? extends FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle$Fragments> getFragments();
}
