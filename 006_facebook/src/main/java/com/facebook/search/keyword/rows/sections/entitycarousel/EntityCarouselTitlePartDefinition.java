/*
 * Defines the title row of an entity carousel: a TitleView created by the shared rowType, and, for
 * each module, a binder that sets the title text and icon. getBinder composes that binder with a
 * background position binder from the injected BackgroundStyler, placed at TOP with fixed vertical
 * padding. getInstance keeps one instance per Android Context and creates it with a
 * DefaultBackgroundStyler resolved inside that context's scope.
 */
package com.facebook.search.keyword.rows.sections.entitycarousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.rows.sections.common.TitleView;

import javax.inject.Inject;

@ContextScoped
public class EntityCarouselTitlePartDefinition implements SinglePartDefinition<KeywordSearchEntityCarouselUserModule, TitleView> {
    /**
     * Fallback instance for contexts without a property bag; it is read and written only while
     * holding lock.
     */
    private static EntityCarouselTitlePartDefinition sharedInstance;
    /**
     * Lazily created through double-checked locking; it is both the monitor in getInstance and
     * this class's key in each context's property bag.
     */
    private static volatile Object lock;
    /**
     * Built once and shared by all title rows: 12.0 top and 12.0 bottom padding, passed to the
     * position binder.
     */
    private static final PaddingStyle titlePadding = PaddingStyle.Builder.create().setTopPadding(12.0f).setBottomPadding(12.0f).build();
    /**
     * A single static row type shared by every instance; each row gets a plain TitleView built
     * from the parent's context.
     */
    public static FeedRowType rowType = new FeedRowType() {
        public final View createView(ViewGroup viewGroup) {
            return new TitleView(viewGroup.getContext());
        }
    };
    private final BackgroundStyler backgroundStyler;

    private static EntityCarouselTitlePartDefinition create(InjectorLike injectorLike) {
        // DefaultBackgroundStyler is the concrete styler supplied here, though the constructor
        // accepts any BackgroundStyler.
        return new EntityCarouselTitlePartDefinition(DefaultBackgroundStyler.getInstance(injectorLike));
    }

    public final Binder getBinder(KeywordSearchEntityCarouselUserModule item) {
        return createTitleBinder(item);
    }

    @Override
    public final boolean isNeeded(KeywordSearchEntityCarouselUserModule item) {
        return true;
    }

    /**
     * Returns the instance cached for the current context and creates it under lock on the first
     * call. When no context is current, it throws ProvisioningException.
     */
    public static EntityCarouselTitlePartDefinition getInstance(InjectorLike injectorLike) {
        if (lock == null) {
            synchronized (EntityCarouselTitlePartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        EntityCarouselTitlePartDefinition entityCarouselTitlePartDefinition;
        try {
            // Uses the context on the injector's thread stack, so the caller must already be
            // inside some context.
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, kept in its property bag; a shared one when the context has no bag
            synchronized (lock) {
                if (propertyBag != null) {
                    entityCarouselTitlePartDefinition = (EntityCarouselTitlePartDefinition) propertyBag.getProperty(lock);
                } else {
                    entityCarouselTitlePartDefinition = sharedInstance;
                }
                if (entityCarouselTitlePartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The scope is entered so that DefaultBackgroundStyler resolves for this
                    // context, and it is exited in finally even if create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        entityCarouselTitlePartDefinition = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, entityCarouselTitlePartDefinition);
                    } else {
                        sharedInstance = entityCarouselTitlePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return entityCarouselTitlePartDefinition;
    }

    @Inject
    public EntityCarouselTitlePartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    private Binder<TitleView> createTitleBinder(KeywordSearchEntityCarouselUserModule keywordSearchEntityCarouselModule) {
        // Uses the TOP position, and the group definition lists this title row as its first child.
        // A new composed binder is made for each module.
        return Binders.compose(new EntityCarouselTitlePartDefinition$EntityCarouselTitleBinder(this, keywordSearchEntityCarouselModule), this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, titlePadding));
    }
}
