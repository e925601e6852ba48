/*
 * Routes provide through isEnabled so the injector receives the Boolean from a static
 * NewsFeedModule getter.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsVideoSpecDisplayEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return isEnabled();
    }

    public Boolean isEnabled() {
        return NewsFeedModule.getVideoSpecDisplayEnabled();
    }
}
