/*
 * Builds a new FetchGraphQLNotificationsMethod on each get, with the FbObjectMapper it parses
 * replies with taken from the injector.
 */
package com.facebook.notifications.protocol;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.inject.AbstractProvider;

public final class FetchGraphQLNotificationsMethodAutoProvider
    extends AbstractProvider<FetchGraphQLNotificationsMethod> {
  @Override
  public FetchGraphQLNotificationsMethod get() {
    return new FetchGraphQLNotificationsMethod(getInstance(FbObjectMapper.class));
  }
}
