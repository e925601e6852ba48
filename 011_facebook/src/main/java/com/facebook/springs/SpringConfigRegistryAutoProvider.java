/*
 * Provider that returns a fresh SpringConfigRegistry on each get call and does not itself enforce
 * that class's Singleton scope.
 */
package com.facebook.springs;

import com.facebook.inject.AbstractProvider;

public final class SpringConfigRegistryAutoProvider extends AbstractProvider<SpringConfigRegistry> {
    @Override
    public SpringConfigRegistry get() {
        return createSpringConfigRegistry();
    }
    public SpringConfigRegistry createSpringConfigRegistry() {
        return (new SpringConfigRegistry());
    }
}
