/*
 * Builds a new SpringSystem on each get call and pulls its three collaborators from the injector.
 */
package com.facebook.springs;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.choreographer.ChoreographerWrapper;

public final class SpringSystemAutoProvider extends AbstractProvider<SpringSystem> {
    @Override
    public SpringSystem get() {
        return createSpringSystem();
    }
    public SpringSystem createSpringSystem() {
        // The SpringSystem constructor binds the injected frame callback to the new system through
        // setSpringSystem.
        return (new SpringSystem(getInstance(Clock.class), getInstance(ChoreographerWrapper.class), getInstance(SpringSystemFrameCallbackWrapper.class)));
    }
}
