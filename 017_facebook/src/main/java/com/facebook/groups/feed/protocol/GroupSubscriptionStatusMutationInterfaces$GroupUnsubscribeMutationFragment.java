/*
 * Unsubscribe result that exposes only a group, which may be null; it is Parcelable and visitable.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group getGroup();
}
