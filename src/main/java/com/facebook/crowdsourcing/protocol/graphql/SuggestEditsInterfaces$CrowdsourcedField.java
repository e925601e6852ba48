/*
 * A page field that users can suggest values for: its user values, which may be null, and whether
 * it is crowdsourceable.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SuggestEditsInterfaces$CrowdsourcedField extends Parcelable, GraphQLVisitableModel {
  @Nullable
  SuggestEditsInterfaces$CrowdsourcedField$UserValues getCrowdsourcedUserValues();

  boolean isCrowdsourceable();
}
