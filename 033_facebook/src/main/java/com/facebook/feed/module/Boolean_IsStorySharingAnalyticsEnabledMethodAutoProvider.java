/*
 * Hands the injector a Boolean setting by routing provide through isEnabled to a static
 * NewsFeedModule getter.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsStorySharingAnalyticsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return isEnabled();
    }

    public Boolean isEnabled() {
        return NewsFeedModule.getStorySharingAnalyticsEnabled();
    }
}
