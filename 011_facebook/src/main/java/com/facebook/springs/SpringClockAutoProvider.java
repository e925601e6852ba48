/*
 * Injection provider that builds a new SpringClock on each get call, with no dependencies and no
 * caching.
 */
package com.facebook.springs;

import com.facebook.inject.AbstractProvider;

public final class SpringClockAutoProvider extends AbstractProvider<SpringClock> {
    @Override
    public SpringClock get() {
        return createSpringClock();
    }
    public SpringClock createSpringClock() {
        return (new SpringClock());
    }
}
