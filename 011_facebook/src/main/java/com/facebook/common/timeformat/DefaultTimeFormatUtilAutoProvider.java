/*
 * Builds a new DefaultTimeFormatUtil on each get call from the injector's Context and Clock
 * instances, leaving the zone at the default.
 */
package com.facebook.common.timeformat;

import android.content.Context;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class DefaultTimeFormatUtilAutoProvider extends AbstractProvider<DefaultTimeFormatUtil> {
    @Override
    public DefaultTimeFormatUtil get() {
        return create();
    }

    public DefaultTimeFormatUtil create() {
        return new DefaultTimeFormatUtil(getInstance(Context.class), getInstance(Clock.class));
    }
}
