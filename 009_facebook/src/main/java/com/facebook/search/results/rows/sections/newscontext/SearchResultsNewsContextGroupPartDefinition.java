/*
 * Groups the rows for a news context unit in a fixed order: header (photo or trending), title,
 * summary, feed switcher, empty footer. The whole group is shown only when the title part reports
 * it is needed, and each child then decides for itself. One instance is kept per Android context.
 * getInstance stores it in the context's property bag under a per-class key, or in a static field
 * when the context has no bag. It builds the instance inside the context scope so the children
 * resolve against that same context.
 */
package com.facebook.search.results.rows.sections.newscontext;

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
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextGroupPartDefinition implements GroupPartDefinition<SearchResultsNewsContextUnit> {
    /**
     * Holds the instance only for contexts that have no property bag. Such contexts therefore all
     * share this one object.
     */
    private static SearchResultsNewsContextGroupPartDefinition instance;
    /**
     * Created once by double-checked locking. It serves both as the property bag key and as the
     * lock that guards creation.
     */
    private static volatile Object scopeKey;
    private final ImmutableList<PartDefinition<SearchResultsNewsContextUnit>> parts;
    /**
     * Kept apart from the list so the group's visibility can be delegated to it.
     */
    private final PartDefinition<SearchResultsNewsContextUnit> titlePart;

    @Override
    public final ImmutableList getChildren(SearchResultsNewsContextUnit obj) {
        // The same immutable list is returned for every unit. Per-unit filtering is left to each
        // child's isNeeded.
        return this.parts;
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit obj) {
        // If the title is not needed, none of the five children are shown, including the header
        // and footer.
        return this.titlePart.isNeeded((SearchResultsNewsContextUnit) obj);
    }

    @Inject
    public SearchResultsNewsContextGroupPartDefinition(SearchResultsNewsContextHeaderSelectorPartDefinition searchResultsNewsContextHeaderSelectorPartDefinition, SearchResultsNewsContextTitlePartDefinition searchResultsNewsContextTitlePartDefinition, SearchResultsNewsContextSummaryPartDefinition searchResultsNewsContextSummaryPartDefinition, SearchResultsNewsContextFeedSwitcherPartDefinition searchResultsNewsContextFeedSwitcherPartDefinition, SearchResultsResultsEmptyFooterPartDefinition searchResultsResultsEmptyFooterPartDefinition) {
        this.titlePart = searchResultsNewsContextTitlePartDefinition;
        // The order here is the order in which the rows appear.
        this.parts = ImmutableList.of(searchResultsNewsContextHeaderSelectorPartDefinition, searchResultsNewsContextTitlePartDefinition, searchResultsNewsContextSummaryPartDefinition, searchResultsNewsContextFeedSwitcherPartDefinition, searchResultsResultsEmptyFooterPartDefinition);
    }

    public static SearchResultsNewsContextGroupPartDefinition getInstance(InjectorLike injectorLike) {
        Object obj;
        // The unsynchronized check skips the lock once the key exists. The second check inside the
        // lock stops two threads from each creating a key.
        if (scopeKey == null) {
            synchronized (SearchResultsNewsContextGroupPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is saved so the finally block can restore it, even when
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // A null context means the call came from outside any context scope, which ends in the
            // ProvisioningException below.
            if (context != null) {
                ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
                PropertyBag propertyBag = ContextScope.getPropertyBag(context);
                // Locking on the shared key makes lookup and creation atomic, so concurrent
                // callers in one context get the same instance.
                synchronized (scopeKey) {
                    if (propertyBag != null) {
                        obj = propertyBag.getProperty(scopeKey);
                    } else {
                        obj = instance;
                    }
                    if (obj == null) {
                        InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                        // Entering the context scope lets the child getInstance calls made during
                        // creation find this same context. The finally block leaves the scope even
                        // if creation fails.
                        contextScope.enterScope(context, threadStack);
                        try {
                            obj = createInstance(threadStack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(threadStack);
                        }
                        // The instance is cached where it was looked up, either the bag or the
                        // static field, so the next call finds it.
                        if (propertyBag != null) {
                            propertyBag.setProperty(scopeKey, obj);
                        } else {
                            instance = (SearchResultsNewsContextGroupPartDefinition) obj;
                        }
                    }
                }
                return (SearchResultsNewsContextGroupPartDefinition) obj;
            }
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    private static SearchResultsNewsContextGroupPartDefinition createInstance(InjectorLike injectorLike) {
        // Each child comes from its own getInstance. The scoped children are shared per context,
        // while the feed switcher part is newly built on each call.
        return new SearchResultsNewsContextGroupPartDefinition((SearchResultsNewsContextHeaderSelectorPartDefinition) SearchResultsNewsContextHeaderSelectorPartDefinition.getInstance(injectorLike), (SearchResultsNewsContextTitlePartDefinition) SearchResultsNewsContextTitlePartDefinition.getInstance(injectorLike), (SearchResultsNewsContextSummaryPartDefinition) SearchResultsNewsContextSummaryPartDefinition.getInstance(injectorLike), (SearchResultsNewsContextFeedSwitcherPartDefinition) SearchResultsNewsContextFeedSwitcherPartDefinition.getInstance(injectorLike), (SearchResultsResultsEmptyFooterPartDefinition) SearchResultsResultsEmptyFooterPartDefinition.getInstance(injectorLike));
    }
}
