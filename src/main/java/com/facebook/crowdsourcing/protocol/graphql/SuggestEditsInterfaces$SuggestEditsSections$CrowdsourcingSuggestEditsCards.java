/*
 * The page's suggest-edits cards as a list of edges. The list may be null, so check it before
 * iterating.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges> getEdges();
}
