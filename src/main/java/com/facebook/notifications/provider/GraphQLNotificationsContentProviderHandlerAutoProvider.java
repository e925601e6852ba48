/*
 * Builds a new fetch-and-store filter on each get(), taking the content provider helper from the
 * injector.
 */
package com.facebook.notifications.provider;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.systemnotifications.SystemNotification;

public final class GraphQLNotificationsContentProviderHandlerAutoProvider
    extends AbstractProvider<GraphQLNotificationsContentProviderHandler> {
  @Override
  public GraphQLNotificationsContentProviderHandler get() {
    // The user id is passed as a provider so it is read per fetch, and the tray notifier lazily.
    return new GraphQLNotificationsContentProviderHandler(
        
            getInstance(GraphQLNotificationsContentProviderHelper.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class),
        getLazy(SystemNotification.class));
  }
}
