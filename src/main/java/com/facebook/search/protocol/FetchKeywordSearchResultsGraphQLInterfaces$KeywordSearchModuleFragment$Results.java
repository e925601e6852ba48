/*
 * View of a module's results as a nullable immutable list of edges, each typed by the shared
 * module result edge interface.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> getEdges();
}
