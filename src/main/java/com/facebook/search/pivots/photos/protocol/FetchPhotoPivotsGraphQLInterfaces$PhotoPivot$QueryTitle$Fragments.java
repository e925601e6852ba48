/*
 * Read view of one piece of a pivot's query title: its text and its grammar type, either of which
 * may be null.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle$Fragments extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();

  @Nullable
  String getGrammarType();
}
