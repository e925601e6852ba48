/*
 * Exposes a Boolean setting to the injector; provide delegates to isEnabled, which reads a static
 * NewsFeedModule getter.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsNativeNewsFeedPostEditingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return isEnabled();
    }

    public Boolean isEnabled() {
        return NewsFeedModule.getNativeNewsFeedPostEditingEnabled();
    }
}
