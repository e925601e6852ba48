/*
 * Root of the suggest-edits cards result: the page's card list, which getSuggestEditsCards may
 * return as null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$SuggestEditsSections extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards getSuggestEditsCards();
}
