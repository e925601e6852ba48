/*
 * Read-only view of an admin-aware group: an id and a subscribe status, either of which may be
 * null.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group$AdminAwareGroup extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
  @Override
  @Nullable
  public String getId();

  @Nullable
  public GraphQLSubscribeStatus getSubscribeStatus();
}
