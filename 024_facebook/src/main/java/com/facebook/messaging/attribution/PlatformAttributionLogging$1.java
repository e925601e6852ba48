/*
 * Callback that sends one attribution analytics event after the advertising-id lookup finishes. It
 * captures the event name, app id, message id and optional button when logEvent runs. On success
 * it reports the event through the owning logger's AnalyticsLogger. On failure it only writes an
 * error log.
 */
package com.facebook.messaging.attribution;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.debug.log.BLog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class PlatformAttributionLogging$1 implements FutureCallback {
    final String eventName;
    final String appId;
    final String messageId;
    final String button;
    final PlatformAttributionLogging logging;

    PlatformAttributionLogging$1(PlatformAttributionLogging logging, String eventName, String appId, String messageId, String button) {
        this.logging = logging;
        this.eventName = eventName;
        this.appId = appId;
        this.messageId = messageId;
        this.button = button;
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        logWithAdvertisingId((AdvertisingIdClient.Info) result);
    }

    private void logWithAdvertisingId(@Nullable AdvertisingIdClient.Info info) {
        // Every event carries the app id and message id, which logEvent has already checked for
        // null.
        HoneyClientEvent event = new HoneyClientEvent(this.eventName).addParameter("app_id", this.appId).addParameter("message_id", this.messageId);
        // Only tap events pass a button ("reply" or "install"); view events pass null, so the
        // parameter is left out.
        if (this.button != null) {
            event.addParameter("button", this.button);
        }
        // The lookup returns null when Play Services or I/O fails, so the event is still reported,
        // just without an advertising id.
        if (info != null) {
            event.addParameter("ADID", info.getId());
        }
        this.logging.analyticsLogger.reportEvent(event);
    }

    @Override
    public final void onFailure(Throwable thrown) {
        // nullToEmpty keeps the log message non-null when the throwable has no message.
        BLog.error(PlatformAttributionLogging.TAG, Strings.nullToEmpty(thrown.getMessage()), thrown);
    }
}
