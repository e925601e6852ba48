/*
 * Records one analytics event when the recents tab shows its null state. An InteractionLogger,
 * injected through the constructor or resolved by getInstance, receives a HoneyClientEvent tagged
 * for the Neue thread-list tab. getLazy returns a Lazy wrapper so that no logger is built until it
 * is first needed.
 */
package com.facebook.orca.neue.nullstate;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class MessagingNullStatesLogger {
    private final InteractionLogger interactionLogger;

    private static MessagingNullStatesLogger createInstance(InjectorLike injectorLike) {
        // Each getInstance call goes through createInstance and constructs a new logger around the
        // resolved InteractionLogger.
        return new MessagingNullStatesLogger((InteractionLogger) InteractionLogger.getInstance(injectorLike));
    }

    public static MessagingNullStatesLogger getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public MessagingNullStatesLogger(InteractionLogger interactionLogger) {
        this.interactionLogger = interactionLogger;
    }

    public void logRecentsTabNullStateShown() {
        // The event sets only the thread-list analytics tag and no other fields. Each call builds
        // a fresh event, so repeated calls log repeated events.
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("recents_tab_null_state_shown")
                .setAnalyticsTag(AnalyticsTag.NEUE_TAB_THREAD_LIST);
        this.interactionLogger.logEvent(honeyClientEvent);
    }

    public static Lazy<MessagingNullStatesLogger> getLazy(InjectorLike injectorLike) {
        return new Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
