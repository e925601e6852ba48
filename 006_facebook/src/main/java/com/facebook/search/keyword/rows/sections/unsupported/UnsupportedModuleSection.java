/*
 * Supplies the middle row of an unsupported-module group: a TextView created in code that shows
 * the module's text. getBinder composes the text binder with a MIDDLE-position background binder
 * using default padding, building a new composite for each module. getInstance keeps one instance
 * per context, in the context's property store under this class's lock object, or one process-wide
 * instance when the context has no store.
 */
package com.facebook.search.keyword.rows.sections.unsupported;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.facebook.search.keyword.model.KeywordSearchUnsupportedModule;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedModuleSection implements SinglePartDefinition<KeywordSearchUnsupportedModule, TextView> {
    public static final FeedRowType rowType = new FeedRowType() {
        public final View createView(ViewGroup parent) {
            // Built in code rather than inflated; UnsupportedModuleBinder casts this view to
            // TextView.
            return new TextView(parent.getContext());
        }
    };
    /**
     * Used only when the context has no property store.
     */
    private static UnsupportedModuleSection instance;
    /**
     * Serves both as the lock for creation and as this class's key in each context's property
     * store.
     */
    private static volatile Object lock;
    private final BackgroundStyler styler;

    @Inject
    public UnsupportedModuleSection(BackgroundStyler styler) {
        this.styler = styler;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    public final Binder getBinder(KeywordSearchUnsupportedModule feedProps) {
        return createBinder(feedProps);
    }

    private Binder<TextView> createBinder(KeywordSearchUnsupportedModule module) {
        // The text binder comes first and the padding binder second in the composite.
        return Binders.compose(new UnsupportedModuleSection$UnsupportedModuleBinder(this, module), createPaddingBinder());
    }

    private Binder<View> createPaddingBinder() {
        // MIDDLE sits between the TOP and BOTTOM edge rows in the group.
        return this.styler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT);
    }

    @Override
    public final boolean isNeeded(KeywordSearchUnsupportedModule feedProps) {
        // No field is checked, so every unsupported module gets a text row.
        return true;
    }

    private static UnsupportedModuleSection create(InjectorLike injector) {
        // Called only from getInstance, inside the entered context scope.
        return new UnsupportedModuleSection((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    /**
     * Returns the instance for the injector's context and creates it once per context store, under
     * the lock. Throws ProvisioningException when the injector has no context.
     */
    public static UnsupportedModuleSection getInstance(InjectorLike injector) {
        // Double-checked locking creates the lock object once; the field is volatile so the
        // assignment is visible to other threads.
        if (lock == null) {
            synchronized (UnsupportedModuleSection.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in the outer finally, on both success and failure.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleSection unsupportedModuleSection;
        try {
            Context context = injector.getScopeAwareInjector().getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag contextScopedStore = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // One instance per context when the context has a store, otherwise a single shared one.
                if (contextScopedStore != null) {
                    unsupportedModuleSection = (UnsupportedModuleSection) contextScopedStore.getProperty(lock);
                } else {
                    unsupportedModuleSection = instance;
                }
                if (unsupportedModuleSection == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The finally exits the context scope even if create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        unsupportedModuleSection = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedStore != null) {
                        // Nothing is cached if create throws, so the next call tries again.
                        contextScopedStore.setProperty(lock, unsupportedModuleSection);
                    } else {
                        instance = unsupportedModuleSection;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return unsupportedModuleSection;
    }
}
