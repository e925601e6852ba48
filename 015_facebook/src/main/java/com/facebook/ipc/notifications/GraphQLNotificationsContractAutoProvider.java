/*
 * Supplies a GraphQLNotificationsContract to the injector, building a new one on each get call
 * from the String bound under the GraphQLNotificationsAuthority annotation.
 */
package com.facebook.ipc.notifications;

import com.facebook.inject.AbstractProvider;

public final class GraphQLNotificationsContractAutoProvider
    extends AbstractProvider<GraphQLNotificationsContract> {
  @Override
  public GraphQLNotificationsContract get() {
    return createContract();
  }

  public GraphQLNotificationsContract createContract() {
    return new GraphQLNotificationsContract(getInstanceWithAnnotation(
        String.class, GraphQLNotificationsAuthority.class));
  }
}
