/*
 * Exposes a Boolean setting to the injector: provide delegates to isEnabled, which returns what a
 * static NewsFeedModule getter reports.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsNativeNewsFeedLogFetchErrorsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return isEnabled();
    }

    public Boolean isEnabled() {
        return NewsFeedModule.getNativeNewsFeedLogFetchErrorsEnabled();
    }
}
