/*
 * Supplies ComposerConfigurationFactory instances to the dependency injector. Each get call asks
 * ComposerConfigurationFactory.getInstance for one using the scope-unaware injector, and when the
 * provider was made scope-aware it wraps that call in an entered scope that is always exited
 * afterwards.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector implements Provider<ComposerConfigurationFactory> {
    private final InjectorLike injector;
    /**
     * Null unless the constructor was given isScopeAware true; createFactory uses that to decide
     * whether to enter a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ComposerConfigurationFactory get() {
        return createFactory();
    }

    Provider_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScopeAware) {
        this.injector = injector;
        if (isScopeAware) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public ComposerConfigurationFactory createFactory() {
        ComposerConfigurationFactory composerConfigurationFactory;
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The finally block restores the previous scope even if getInstance throws, so a
            // failure does not leave the injector in this scope.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                composerConfigurationFactory = ComposerConfigurationFactory.getInstance(unawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            composerConfigurationFactory = ComposerConfigurationFactory.getInstance(unawareInjector);
        }
        return composerConfigurationFactory;
    }
}
