/*
 * Read view of the eligible hubs block in the typeahead search answer, giving a nullable list of
 * result pages; check it for null before iterating.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ProfileInfoTypeaheadSearchGraphQLInterfaces$ProfileInfoTypeaheadSearchQuery$EligibleHubs extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> getNodes();
}
