package com.facebook.notifications.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class NotificationsServiceHandlerAutoProvider
    extends AbstractProvider<NotificationsServiceHandler> {
  @Override
  public NotificationsServiceHandler get() {
    return new NotificationsServiceHandler(
        (SingleMethodRunner) getInstance(SingleMethodRunner.class),
        (FetchGraphQLNotificationsMethod) getInstance(FetchGraphQLNotificationsMethod.class),
        (FetchJewelCountsMethod) getInstance(FetchJewelCountsMethod.class),
        (FetchNotificationSeenStatesMethod) getInstance(FetchNotificationSeenStatesMethod.class),
        (GetNotificationsSettingsMethod) getInstance(GetNotificationsSettingsMethod.class),
        (GraphNotificationsChangeSeenStateMethod)
            getInstance(GraphNotificationsChangeSeenStateMethod.class),
        (NotificationsChangeSettingsMethod) getInstance(NotificationsChangeSettingsMethod.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
