/*
 * Part definition for the single text row that shows a search module of an unsupported type.
 * Instances are context scoped and come from getInstance, which keeps one per context property bag
 * or, without a bag, one static instance. getBinder pairs UnsupportedModuleBinder, which writes
 * the debug text, with a background binder using default padding. The row reuses the shared
 * search-results text row type, and isNeeded returns true for every unit.
 */
package com.facebook.search.results.rows.sections.unsupported;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsUnsupportedFeedUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedModuleSection implements SinglePartDefinition<SearchResultsUnsupportedFeedUnit, BetterTextView> {
    /**
     * Holds the instance only for contexts without a property bag.
     */
    private static UnsupportedModuleSection instance;
    /**
     * Created on the first getInstance call; it is both the lookup monitor and the property-bag
     * key, and volatile so the double-checked creation publishes it.
     */
    private static volatile Object instanceLock;
    public static final FeedRowType rowType = SearchResultsTextFeedRowType.ROW_TYPE;
    private final BackgroundStyler backgroundStyler;

    private static UnsupportedModuleSection createInstance(InjectorLike injectorLike) {
        return new UnsupportedModuleSection((BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike));
    }

    /**
     * Each call builds a new composed binder for the given unit.
     */
    public final Binder getBinder(SearchResultsUnsupportedFeedUnit model) {
        return createUnsupportedBinder(model);
    }

    @Override
    public final boolean isNeeded(SearchResultsUnsupportedFeedUnit model) {
        return true;
    }

    @Inject
    public UnsupportedModuleSection(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    // Returns the instance bound to the current context, creating it on first use.
    public static UnsupportedModuleSection getInstance(InjectorLike injectorLike) {
        // Double-checked creation under the class monitor gives all callers one lock object.
        if (instanceLock == null) {
            synchronized (UnsupportedModuleSection.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in the outer finally block, including when creation
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleSection section;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Without a current context the lookup fails instead of creating an instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so a context never gets two instances.
            synchronized (instanceLock) {
                // A context with a property bag keeps its own instance; otherwise the static one
                // is shared.
                if (propertyBag != null) {
                    section = (UnsupportedModuleSection) propertyBag.getProperty(instanceLock);
                } else {
                    section = instance;
                }
                if (section == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // createInstance runs inside the context scope so its styler resolves for this
                    // context; the finally block exits the scope even on failure.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        section = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stores the new instance where it was looked up, so later calls for this
                    // context reuse it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, section);
                    } else {
                        instance = section;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return section;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    /**
     * Combines the text binder for this unit with a background binder for the same unit.
     */
    private Binder<BetterTextView> createUnsupportedBinder(SearchResultsUnsupportedFeedUnit unit) {
        return Binders.compose(new UnsupportedModuleBinder(this, unit), createBackgroundBinder((FeedUnit) unit));
    }

    /**
     * Uses PaddingStyle.DEFAULT, unlike the sports photo row, which sets its own padding.
     */
    private Binder<View> createBackgroundBinder(FeedUnit unit) {
        return (Binder) this.backgroundStyler.createBackgroundBinder(unit, PaddingStyle.DEFAULT);
    }
}
