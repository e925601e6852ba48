/*
 * Injector provider that builds a new NotificationsAdapter on each provide call. It pulls the
 * renderer, content provider helper, memory info and error reporter from the injector. The
 * renderer is requested by its interface, so whichever implementation is bound gets used.
 */
package com.facebook.notifications.widget;

import com.facebook.common.diagnostics.VMMemoryInfo;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;

public final class NotificationsAdapterAutoProvider extends AbstractProvider<NotificationsAdapter> {
    @Override
    public Object provide() {
        return createAdapter();
    }

    public NotificationsAdapter createAdapter() {
        return new NotificationsAdapter(getInstance(NotificationsRenderer.class), getInstance(GraphQLNotificationsContentProviderHelper.class), getInstance(VMMemoryInfo.class), getInstance(FbErrorReporter.class));
    }
}
