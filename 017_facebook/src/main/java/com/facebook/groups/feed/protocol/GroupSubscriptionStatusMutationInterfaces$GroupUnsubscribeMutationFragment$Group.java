/*
 * Group in the unsubscribe result: a nullable id and subscribe status, plus an optional nested
 * admin-aware group of the same shape.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
  @Override
  @Nullable
  public String getId();

  @Nullable
  public GraphQLSubscribeStatus getSubscribeStatus();

  /**
   * This may return null, so callers check it before reading the nested status.
   */
  @Nullable
  public GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group$AdminAwareGroup getAdminAwareGroup();
}
