/*
 * Builds DefaultNotificationsRenderer for the injector, taking its story helper and error reporter
 * from the same injector. provide delegates to createRenderer, which constructs a new instance on
 * each call.
 */
package com.facebook.notifications.widget;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.util.NotificationStoryHelper;

public final class DefaultNotificationsRendererAutoProvider extends AbstractProvider<DefaultNotificationsRenderer> {
    @Override
    public Object provide() {
        return createRenderer();
    }

    public DefaultNotificationsRenderer createRenderer() {
        return new DefaultNotificationsRenderer(getInstance(NotificationStoryHelper.class), getInstance(FbErrorReporter.class));
    }
}
