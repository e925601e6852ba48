/*
 * Installs TimeModule and binds TimeFormatUtil to a provider that constructs DefaultTimeFormatUtil
 * from the injected Context and Clock.
 */
package com.facebook.common.timeformat;

import com.facebook.common.time.TimeModule;
import com.facebook.inject.AbstractLibraryModule;

public class TimeFormatModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
        installModule(TimeModule.class);
        bind(TimeFormatUtil.class).toProvider(new DefaultTimeFormatUtilAutoProvider()).complete();
    }
}
