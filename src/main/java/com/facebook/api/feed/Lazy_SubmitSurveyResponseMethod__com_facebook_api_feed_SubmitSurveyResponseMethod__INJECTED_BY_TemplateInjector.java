/*
 * Builds one SubmitSurveyResponseMethod on the first get and hands back that same instance
 * afterwards. The constructor captures the injector's scope-aware injector and the scope id
 * current at that moment. resolve re-enters both around the creation, so the build runs in the
 * creator's scope rather than the caller's.
 */
package com.facebook.api.feed;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_SubmitSurveyResponseMethod__com_facebook_api_feed_SubmitSurveyResponseMethod__INJECTED_BY_TemplateInjector implements Lazy<SubmitSurveyResponseMethod> {
    private SubmitSurveyResponseMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;

    @Override // com.facebook.inject.Lazy
    public final SubmitSurveyResponseMethod get() {
        return resolve();
    }

    public Lazy_SubmitSurveyResponseMethod__com_facebook_api_feed_SubmitSurveyResponseMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Builds the instance once under the captured scopes; a null scopeAwareInjector marks it as built.
    private SubmitSurveyResponseMethod resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again under the lock, since another thread may have built the instance
                // while this one waited.
                if (this.scopeAwareInjector != null) {
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet set = ScopeSet.get();
                    byte previousState = set.enterScope(this.scopeId);
                    Object scope = scopeAwareInjector.enterScope();
                    try {
                        this.instance = SubmitSurveyResponseMethod.create();
                        // Cleared only after create returns, so a create that throws leaves it set
                        // and the next get tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in reverse order of entry, even when create throws.
                        scopeAwareInjector.exitScope(scope);
                        set.exitScope(previousState);
                    }
                }
            }
        }
        return this.instance;
    }
}
