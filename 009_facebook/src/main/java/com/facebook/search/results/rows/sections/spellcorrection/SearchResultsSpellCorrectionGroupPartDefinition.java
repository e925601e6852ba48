/*
 * Groups the spell-correction rows for one unit into a fixed sequence: an empty header, the title
 * row, the escape row and an empty footer. The group itself is needed for every unit, and
 * getChildren returns the same immutable list whatever the unit. Each child's own isNeeded decides
 * which rows appear. For example, a SHOWING unit gets both title and escape, INCLUDING gets the
 * title only, and DID_YOU_MEAN gets the escape only. Instances are cached per context through
 * getInstance, in the same way as the child parts.
 */
package com.facebook.search.results.rows.sections.spellcorrection;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsSpellCorrectionGroupPartDefinition
    implements GroupPartDefinition<SearchResultsSpellCorrectionUnit> {

    /**
     * Built once in the constructor and never reassigned. The list order is the order in which the
     * rows are laid out.
     */
    private ImmutableList<PartDefinition<SearchResultsSpellCorrectionUnit>> parts;

    /**
     * Each child is fetched through its own context-scoped getInstance. The group and its children
     * therefore share one context, and a child instance is reused rather than created once per
     * group.
     */
    private static SearchResultsSpellCorrectionGroupPartDefinition createDefinition(
            InjectorLike injector) {
        return new SearchResultsSpellCorrectionGroupPartDefinition(
                SearchResultsResultsEmptyHeaderPartDefinition.getInstance(injector),
                SearchResultsSpellCorrectionTitlePartDefinition.getInstance(injector),
                SearchResultsSpellCorrectionEscapePartDefinition.getInstance(injector),
                SearchResultsResultsEmptyFooterPartDefinition.getInstance(injector)
                );
    }


    @Override
    public final ImmutableList getChildren(SearchResultsSpellCorrectionUnit m) {
        return getPartDefinitions();
    }

    /**
     * Unconditional, because filtering is left to the children. Whether any rows result depends on
     * each child's isNeeded.
     */
    @Override
    public final boolean isNeeded(SearchResultsSpellCorrectionUnit m) {
        return true;
    }

    @Inject
    public SearchResultsSpellCorrectionGroupPartDefinition(
            SearchResultsResultsEmptyHeaderPartDefinition headerPartDefinition,
            SearchResultsSpellCorrectionTitlePartDefinition titlePartDefinition,
            SearchResultsSpellCorrectionEscapePartDefinition escapePartDefinition,
            SearchResultsResultsEmptyFooterPartDefinition footerPartDefinition) {
        // ImmutableList.of builds a list that cannot be changed, so returning it directly from
        // getChildren cannot let a caller alter the group. It rejects null elements, so every
        // child must be provided.
        parts = ImmutableList.of(
                headerPartDefinition, titlePartDefinition, escapePartDefinition, footerPartDefinition);
    }

    private static SearchResultsSpellCorrectionGroupPartDefinition instance;
    private static volatile Object instanceLock;

    // Returns the instance bound to the current context, creating it on first request.
    public static SearchResultsSpellCorrectionGroupPartDefinition getInstance(
            InjectorLike injector) {
        if (instanceLock == null) {
            synchronized (SearchResultsSpellCorrectionGroupPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte prevScopeSet = scopeSet.enterScope((byte) 8);
        try {
            // The lookup requires a current context and stores the group in that context's
            // property bag, keyed by instanceLock. Creation runs inside the context scope while
            // the lock is held, which yields one group per context.
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            SearchResultsSpellCorrectionGroupPartDefinition reference;
            PropertyBag contextScopedPropertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceLock) {
                if (contextScopedPropertyBag != null) {
                    reference = (SearchResultsSpellCorrectionGroupPartDefinition) contextScopedPropertyBag.getProperty(instanceLock);
                } else {
                    reference = instance;
                }
                if (reference == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        InjectorLike injectorLike = injectorThreadStack.getCurrentInjector();
                        reference = createDefinition(injectorLike);
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedPropertyBag != null) {
                        contextScopedPropertyBag.setProperty(instanceLock, reference);
                    } else {
                        instance = reference;
                    }
                }
                return reference;
            }
        } finally {
            scopeSet.exitScope(prevScopeSet);
        }
    }

    /**
     * Returns the shared list itself, without copying it.
     */
    private ImmutableList<PartDefinition<SearchResultsSpellCorrectionUnit>> getPartDefinitions() {
        return parts;
    }
}
