/*
 * Builds the BlueServiceHandler that the module binds under the NotificationsQueue annotation.
 * Each provide call builds a new FilterChainLink from two instances fetched from the injector: the
 * content-provider handler, cast to a filter, and the notifications service handler.
 */
package com.facebook.notifications.module;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.protocol.NotificationsServiceHandler;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHandler;

class NotificationsModule$BlueServiceHandlerForNotificationsQueueProvider extends AbstractProvider<BlueServiceHandler> {
    final NotificationsModule module;

    NotificationsModule$BlueServiceHandlerForNotificationsQueueProvider(NotificationsModule notificationsModule) {
        this.module = notificationsModule;
    }

    @Override
    public Object provide() {
        return createHandler();
    }

    public BlueServiceHandler createHandler() {
        // The filter is the first argument and the service handler the second. Each is cast to a
        // different interface, so swapping them would fail at the casts.
        return new FilterChainLink((BlueServiceHandler.Filter) getInstance(GraphQLNotificationsContentProviderHandler.class), (BlueServiceHandler) getInstance(NotificationsServiceHandler.class));
    }
}
