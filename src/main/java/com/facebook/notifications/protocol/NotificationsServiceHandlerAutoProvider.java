/*
 * Builds a NotificationsServiceHandler on each get. The runner and the six server methods are
 * taken from the injector as instances. The logged-in user id is passed as a provider bound under
 * the LoggedInUserId annotation, so the handler reads the current id each time it needs one
 * instead of once here.
 */
package com.facebook.notifications.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class NotificationsServiceHandlerAutoProvider
    extends AbstractProvider<NotificationsServiceHandler> {
  @Override
  public NotificationsServiceHandler get() {
    return new NotificationsServiceHandler(
        getInstance(SingleMethodRunner.class),
        getInstance(FetchGraphQLNotificationsMethod.class),
        getInstance(FetchJewelCountsMethod.class),
        getInstance(FetchNotificationSeenStatesMethod.class),
        getInstance(GetNotificationsSettingsMethod.class),
        
            getInstance(GraphNotificationsChangeSeenStateMethod.class),
        getInstance(NotificationsChangeSettingsMethod.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
