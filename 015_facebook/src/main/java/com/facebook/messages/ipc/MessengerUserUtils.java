/*
 * Points the logged-in user status logic of BaseAppUserStatusUtils at the Messenger content
 * provider URI. Instances are built from a content resolver and an error reporter, through
 * injection or the static getInstance.
 */
package com.facebook.messages.ipc;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.appuserstatus.BaseAppUserStatusUtils;

import javax.inject.Inject;

public class MessengerUserUtils extends BaseAppUserStatusUtils {
    @Override
    protected String getProviderUri() {
        // The base class receives this authority and logged_in_user path through the override.
        return "content://com.facebook.orca.notify.MessengerLoggedInUserProvider/logged_in_user";
    }

    @Inject
    public MessengerUserUtils(ContentResolver resolver, FbErrorReporter reporter) {
        super(resolver, reporter);
    }

    /**
     * Builds a fresh instance on every call, with no caching here, although MessagesIpcModule
     * binds the type as a singleton.
     */
    public static MessengerUserUtils getInstance(InjectorLike injector) {
        return new MessengerUserUtils(
            ContentResolverMethodAutoProvider.getInstance(injector),
            (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
    }
}
