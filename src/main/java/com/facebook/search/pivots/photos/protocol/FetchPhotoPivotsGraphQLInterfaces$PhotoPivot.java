/*
 * One search pivot: the query it runs, the title shown for it, and its photo results. Each of the
 * three getters may return null.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle getQueryTitle();

  @Nullable
  FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results getResults();

  @Nullable
  String getQueryFunction();
}
