/*
 * Builds the static map host helper from an injected Clock, ObjectMapper and FbErrorReporter. The
 * clock turns lifetimes into expiry times, the mapper handles JSON and the reporter records
 * failures.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class StaticMapHostInfoHelperAutoProvider extends AbstractProvider<StaticMapHostInfoHelper> {
    @Override
    public Object provide() {
        return create();
    }

    public StaticMapHostInfoHelper create() {
        return new StaticMapHostInfoHelper(getInstance(Clock.class), getInstance(ObjectMapper.class), getInstance(FbErrorReporter.class));
    }
}
