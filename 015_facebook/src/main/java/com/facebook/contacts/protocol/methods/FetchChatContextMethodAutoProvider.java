/*
 * Creates a FetchChatContextMethod from the injector's protocol helper,
 * GraphQlDisablePersistedQuery, Clock and FbLocationStatusUtil. It passes a Provider for the
 * IsNearbyInChatContextEnabled Boolean, so the method reads the flag on each call.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.common.time.Clock;
import com.facebook.contacts.protocol.annotations.IsNearbyInChatContextEnabled;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;
import com.facebook.location.FbLocationStatusUtil;

public final class FetchChatContextMethodAutoProvider extends AbstractProvider<FetchChatContextMethod> {
  @Override
  public FetchChatContextMethod get() {
    return new FetchChatContextMethod(getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class), getInstance(Clock.class), getProviderWithAnnotation(Boolean.class, IsNearbyInChatContextEnabled.class), getInstance(FbLocationStatusUtil.class));
  }
}
