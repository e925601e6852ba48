/*
 * Provider that creates a new SpringSystemFrameCallbackWrapper on each get call with no
 * constructor arguments; the SpringSystem constructor later attaches itself through
 * setSpringSystem.
 */
package com.facebook.springs;

import com.facebook.inject.AbstractProvider;

public final class SpringSystemFrameCallbackWrapperAutoProvider extends AbstractProvider<SpringSystemFrameCallbackWrapper> {
    @Override
    public SpringSystemFrameCallbackWrapper get() {
        return createSpringSystemFrameCallbackWrapper();
    }

    public SpringSystemFrameCallbackWrapper createSpringSystemFrameCallbackWrapper() {
        return (new SpringSystemFrameCallbackWrapper());
    }
}
