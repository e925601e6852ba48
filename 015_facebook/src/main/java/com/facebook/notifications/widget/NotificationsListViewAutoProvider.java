/*
 * Fills an already constructed NotificationsListView by calling its injectable setter with the
 * error reporter from the injector. equals treats every instance of this provider as equal.
 */
package com.facebook.notifications.widget;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractComponentProvider;

public final class NotificationsListViewAutoProvider extends AbstractComponentProvider<NotificationsListView> {
    @Override
    public void injectComponent(NotificationsListView notificationsListView) {
        notificationsListView.setErrorReporter(getInstance(FbErrorReporter.class));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NotificationsListViewAutoProvider;
    }
}
