/*
 * Defines the header row of a saved-collection unit, drawn in a text-with-menu-button view.
 * getBinder builds a new composed binder for each unit from a header binder, the menu binder
 * factory and the background styler. The injected collaborators are stored once per instance and
 * reused for every unit. getInstance keeps one instance per Android context in the context's
 * property bag, creating it inside the context scope on a miss, and throws when no context exists.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.menu.NewsFeedStoryMenuHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.MenuBinderFactory;
import com.facebook.feed.rows.sections.header.ui.TextWithMenuButtonView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionHeaderPartDefinition implements SinglePartDefinition<GraphQLSavedCollectionFeedUnit, TextWithMenuButtonView> {
    /**
     * Monitor for lookup and creation, and the key under which this part is stored in a context's
     * property bag.
     */
    private static volatile Object lock;
    /**
     * Fallback store used when the context has no property bag, shared by all such contexts.
     */
    private static SavedCollectionHeaderPartDefinition instance;
    /**
     * Built once for the class and shared by every header row. It reaches the view only through
     * the TOP position binder made in getBinder.
     */
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.newBuilder().setTopPadding(2.0f).applyDefaults().setHorizontalPadding(11.0f).build();
    private final Resources resources;
    private final BackgroundStyler backgroundStyler;
    private final MenuBinderFactory menuBinderFactory;
    private final BaseFeedStoryMenuHelper menuHelper;

    private static SavedCollectionHeaderPartDefinition createInstance(InjectorLike injectorLike) {
        // createInstance supplies NewsFeedStoryMenuHelper for the @ForNewsfeed
        // BaseFeedStoryMenuHelper parameter and DefaultBackgroundStyler for BackgroundStyler.
        return new SavedCollectionHeaderPartDefinition(ResourcesMethodAutoProvider.getInstance(injectorLike), DefaultBackgroundStyler.getInstance(injectorLike), MenuBinderFactory.getInstance(injectorLike), NewsFeedStoryMenuHelper.getInstance(injectorLike));
    }

    @Override
    public final FeedRowType getRowType() {
        return TextWithMenuButtonView.ROW_TYPE;
    }

    /**
     * True for any unit, so the header's presence is decided by the parent that includes this
     * part.
     */
    @Override
    public final boolean isNeeded(GraphQLSavedCollectionFeedUnit item) {
        return true;
    }

    @Inject
    public SavedCollectionHeaderPartDefinition(Resources resources, BackgroundStyler backgroundStyler, MenuBinderFactory menuBinderFactory, @ForNewsfeed BaseFeedStoryMenuHelper baseFeedStoryMenuHelper) {
        this.resources = resources;
        this.backgroundStyler = backgroundStyler;
        this.menuBinderFactory = menuBinderFactory;
        this.menuHelper = baseFeedStoryMenuHelper;
    }

    // Returns the instance bound to the current context, creating it on first request.
    public static SavedCollectionHeaderPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked so that exactly one lock object becomes the shared key and monitor.
        if (lock == null) {
            synchronized (SavedCollectionHeaderPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is kept and restored in the outer finally block, including when
        // the method throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // A missing context means there is no place to keep the per-context instance, so the
            // method throws instead of creating one.
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                PropertyBag bag = ContextScope.getPropertyBag(context);
                SavedCollectionHeaderPartDefinition savedCollectionHeaderPartDefinition;
                // Lookup and creation share this monitor, so concurrent callers in one context
                // receive the same object.
                synchronized (lock) {
                    savedCollectionHeaderPartDefinition = bag != null ? (SavedCollectionHeaderPartDefinition) bag.getProperty(lock) : instance;
                    if (savedCollectionHeaderPartDefinition == null) {
                        InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                        // Entering the context scope lets the dependencies made in createInstance
                        // be resolved for this context. The inner finally pops the scope whether
                        // or not construction succeeds.
                        contextScope.enterScope(context, stack);
                        try {
                            savedCollectionHeaderPartDefinition = createInstance(stack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(stack);
                        }
                        if (bag != null) {
                            bag.setProperty(lock, savedCollectionHeaderPartDefinition);
                        } else {
                            instance = savedCollectionHeaderPartDefinition;
                        }
                    }
                }
                return savedCollectionHeaderPartDefinition;
            }
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScopes);
        }
    }

    /**
     * Nothing is cached between calls: each call wraps the given unit in new binders.
     */
    @Override
    public final Binder<TextWithMenuButtonView> getBinder(GraphQLSavedCollectionFeedUnit item) {
        // Three binders are combined: the header text, the
        // menu button for the same unit, and the background at the TOP position with this padding.
        return Binders.compose(new SavedCollectionHeaderPartDefinition$SavedCollectionHeaderBinder(this, item), this.menuBinderFactory.createBinder(item, this.menuHelper, MenuBinderFactory.DEFAULT_STYLE), this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PADDING_STYLE));
    }
}
