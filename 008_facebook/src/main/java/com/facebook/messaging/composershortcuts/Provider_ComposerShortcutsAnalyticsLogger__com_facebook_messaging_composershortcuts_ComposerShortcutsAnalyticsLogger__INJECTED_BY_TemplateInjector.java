/*
 * Supplies ComposerShortcutsAnalyticsLogger for dependency injection, serving as both a Lazy and a
 * Provider. Each get first calls getInstance with a null injector and returns any non-null result.
 * Otherwise it calls getInstance again with the scope-unaware injector. When a scope-aware
 * injector exists, that call runs inside its scope.
 */
package com.facebook.messaging.composershortcuts;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ComposerShortcutsAnalyticsLogger__com_facebook_messaging_composershortcuts_ComposerShortcutsAnalyticsLogger__INJECTED_BY_TemplateInjector implements Lazy<ComposerShortcutsAnalyticsLogger>, Provider<ComposerShortcutsAnalyticsLogger> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ComposerShortcutsAnalyticsLogger get() {
        return getLogger();
    }

    Provider_ComposerShortcutsAnalyticsLogger__com_facebook_messaging_composershortcuts_ComposerShortcutsAnalyticsLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        // The scope-aware injector is captured once at construction and may be null. When it is
        // null, getLogger skips scope handling.
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    }

    private ComposerShortcutsAnalyticsLogger getLogger() {
        ComposerShortcutsAnalyticsLogger composerShortcutsAnalyticsLogger = ComposerShortcutsAnalyticsLogger.getInstance((InjectorLike) null);
        if (composerShortcutsAnalyticsLogger == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scope = this.scopeAwareInjector.enterScope();
                try {
                    composerShortcutsAnalyticsLogger = ComposerShortcutsAnalyticsLogger.getInstance(scopeUnawareInjector);
                } finally {
                    // Runs in finally so the scope entered above is left even if getInstance
                    // throws.
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                composerShortcutsAnalyticsLogger = ComposerShortcutsAnalyticsLogger.getInstance(scopeUnawareInjector);
            }
        }
        return composerShortcutsAnalyticsLogger;
    }
}
