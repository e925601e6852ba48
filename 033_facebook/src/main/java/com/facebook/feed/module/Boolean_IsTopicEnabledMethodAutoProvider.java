/*
 * Supplies a Boolean setting from a static NewsFeedModule getter, through provide and isEnabled on
 * an instance or through fromInjector statically.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsTopicEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return isEnabled();
    }

    private static Boolean readValue(InjectorLike injector) {
        return NewsFeedModule.getTopicEnabled();
    }

    public Boolean isEnabled() {
        return NewsFeedModule.getTopicEnabled();
    }

    /**
     * Static entry point yielding the same value as isEnabled without needing a provider instance.
     */
    public static Boolean fromInjector(InjectorLike injector) {
        return readValue(injector);
    }
}
