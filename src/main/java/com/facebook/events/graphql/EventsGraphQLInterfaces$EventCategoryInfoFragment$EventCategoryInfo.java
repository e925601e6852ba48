/*
 * An event's category: a nullable label and a nullable list of role-associated edges. The list is
 * typed by a concrete model class, not an interface.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCategoryInfoFragment$EventCategoryInfo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getLabel();

  @Nullable
  ImmutableList<? extends EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> getRoleAssociatedEdges();
}
