/*
 * Supplies GraphQLStorySelectorPartDefinition through the javax.inject Provider interface. The
 * constructor resolves the scope-aware injector once. Each get call looks up the scope-unaware
 * injector, enters a scope and asks the definition class's getInstance for an instance. The
 * finally block restores the saved scope even when provisioning throws.
 */
package com.facebook.feed.rows.sections;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_GraphQLStorySelectorPartDefinition__com_facebook_feed_rows_sections_GraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector implements Provider<GraphQLStorySelectorPartDefinition> {
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public GraphQLStorySelectorPartDefinition get() {
        return createDefinition();
    }

    Provider_GraphQLStorySelectorPartDefinition__com_facebook_feed_rows_sections_GraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Resolved once here, so every later get enters and exits scopes on this same injector.
        this.scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
    }

    private GraphQLStorySelectorPartDefinition createDefinition() {
        // Looked up on each call rather than cached, and passed to getInstance so the definition
        // is built without scope handling.
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Provision outside of any active scope, restoring the previous scope afterwards.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
            GraphQLStorySelectorPartDefinition definition = GraphQLStorySelectorPartDefinition.getInstance(scopeUnawareInjector);
            return definition;
        } finally {
            this.scopeAwareInjector.exitScope(previousScope);
        }
    }
}
