/*
 * Defines the fallback header row: a plain ImageView showing the trending icon, needed for every
 * unit. getBinder composes the icon binder with a top-position background binder that uses this
 * class's own padding. As with the other header parts, one instance is kept per Android context
 * through getInstance, in the property bag or in a static field.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextHeaderTrendingPartDefinition implements SinglePartDefinition<SearchResultsNewsContextUnit, ImageView> {
    /**
     * Shared by every context that has no property bag.
     */
    private static SearchResultsNewsContextHeaderTrendingPartDefinition instance;
    /**
     * Created lazily with double-checked locking. It serves as the bag key and as the lock during
     * creation.
     */
    private static volatile Object scopeKey;
    private final BackgroundStyler backgroundStyler;
    /**
     * The view is a bare ImageView, which the trending binder fills with the icon.
     */
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new ImageView(viewGroup.getContext());
        }
    };
    /**
     * A top padding of 10.0 and a bottom padding of -4.0, used for the top background position.
     */
    private static final PaddingStyle PADDING = PaddingStyle.Builder.create().setTopPadding(10.0f).setBottomPadding(-4.0f).build();

    @Override
    public final Binder getBinder(SearchResultsNewsContextUnit item) {
        // The binder carries no per-unit data, so the unit is not read.
        return Binders.compose(new SearchResultsNewsContextHeaderTrendingBinder(this),
                Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PADDING)));
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit item) {
        // Always true, which keeps this part usable as the selector's fallback for any unit.
        return true;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Inject
    public SearchResultsNewsContextHeaderTrendingPartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    public static SearchResultsNewsContextHeaderTrendingPartDefinition getInstance(InjectorLike injectorLike) {
        Object scopedInstance;
        if (scopeKey == null) {
            synchronized (SearchResultsNewsContextHeaderTrendingPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope byte is restored in finally, whether this returns or throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                PropertyBag propertyBag = ContextScope.getPropertyBag(context);
                // The lock on the key makes the check-then-create sequence atomic for each
                // context.
                synchronized (scopeKey) {
                    if (propertyBag != null) {
                        scopedInstance = propertyBag.getProperty(scopeKey);
                    } else {
                        scopedInstance = instance;
                    }
                    if (scopedInstance == null) {
                        InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                        // Creating the instance inside the context scope ties its dependencies to
                        // this context. The finally block leaves the scope even on failure.
                        contextScope.enterScope(context, threadStack);
                        try {
                            scopedInstance = createInstance(threadStack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(threadStack);
                        }
                        if (propertyBag != null) {
                            propertyBag.setProperty(scopeKey, scopedInstance);
                        } else {
                            instance = (SearchResultsNewsContextHeaderTrendingPartDefinition) scopedInstance;
                        }
                    }
                }
                return (SearchResultsNewsContextHeaderTrendingPartDefinition) scopedInstance;
            }
            // Reached when the thread stack has no context.
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    private static SearchResultsNewsContextHeaderTrendingPartDefinition createInstance(InjectorLike injectorLike) {
        // The only dependency is the default background styler, fetched from the given injector.
        return new SearchResultsNewsContextHeaderTrendingPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike));
    }
}
