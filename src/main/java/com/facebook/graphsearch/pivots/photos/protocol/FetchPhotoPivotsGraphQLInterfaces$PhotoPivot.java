/*
 * Describes a parcelable, visitable photo pivot as read from a response, giving its query title,
 * its results and its query function. Any of the three may be null, so each must be checked before
 * use.
 */
package com.facebook.graphsearch.pivots.photos.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results;

import javax.annotation.Nullable;

public interface FetchPhotoPivotsGraphQLInterfaces$PhotoPivot extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle getQueryTitle();

  @Nullable
  FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results getResults();

  @Nullable
  String getQueryFunction();
}
