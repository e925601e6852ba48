/*
 * One entry of a field's user-values list, wrapping a single value node that getNode may return as
 * null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node getNode();
}
