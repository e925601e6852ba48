/*
 * Adds a title row with a see-more button above photo modules in keyword search results.
 * getInstance keeps one instance per context in that context's property bag, or in a static field
 * when the context has none. createInstance wires each new instance with the default background
 * styler. For each model that passes isNeeded, getBinder pairs a binder that writes the title and
 * button with a background binder placed at the top with a top padding of 2.0.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleTitleSeeMorePartDefinition<T> implements SinglePartDefinition<KeywordSearchModuleModel<T>, ContentViewWithButton> {
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.create().setTopPadding(2.0f).build();
    private static KeywordSearchModuleTitleSeeMorePartDefinition sInstance;
    /**
     * Lock and property-bag key shared by every context. It is volatile so the double-checked
     * creation below publishes it safely to other threads.
     */
    private static volatile Object sScopeKey;
    private final BackgroundStyler backgroundStyler;
    public static final FeedRowType ROW_TYPE = new KeywordSearchModuleTitleSeeMorePartDefinition$1();

    // Returns the instance bound to the current context, creating it on first use.
    public static KeywordSearchModuleTitleSeeMorePartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked: only the first callers take the class lock, and only one key is ever
        // created.
        if (sScopeKey == null) {
            synchronized (KeywordSearchModuleTitleSeeMorePartDefinition.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scopes are saved so the finally block can restore them even if provisioning
        // throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        KeywordSearchModuleTitleSeeMorePartDefinition instance;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjector().getContext();
            // An injector with no context means the call came from outside any context scope,
            // where no per-context instance can be found.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Locking on the shared key makes lookup and creation one step, so two threads asking
            // for the same context get the same instance.
            synchronized (sScopeKey) {
                if (propertyBag != null) {
                    instance = (KeywordSearchModuleTitleSeeMorePartDefinition) propertyBag.getProperty(sScopeKey);
                } else {
                    // When there is no property bag, every such caller shares the one static
                    // instance.
                    instance = sInstance;
                }
                if (instance == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so the styler is resolved for this
                    // context. exitScope sits in finally so the scope is popped even when creation
                    // fails.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        instance = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sScopeKey, instance);
                    } else {
                        sInstance = instance;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return instance;
    }

    private static KeywordSearchModuleTitleSeeMorePartDefinition createInstance(InjectorLike injectorLike) {
        return new KeywordSearchModuleTitleSeeMorePartDefinition<>((BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike));
    }

    @Inject
    public KeywordSearchModuleTitleSeeMorePartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private static boolean isPhotoModule(KeywordSearchModuleModel keywordSearchModuleModel) {
        // A photo module is one whose model reports GraphQLPhoto as its type.
        return keywordSearchModuleModel.isOfType(GraphQLPhoto.class);
    }

    @Override
    public final Binder getBinder(KeywordSearchModuleModel<T> obj) {
        return createBinder((KeywordSearchModuleModel) obj);
    }

    /**
     * Only photo modules with a title get this title row; other modules, and photo modules with no
     * title, skip it.
     */
    @Override
    public final boolean isNeeded(KeywordSearchModuleModel<T> obj) {
        return isPhotoModule((KeywordSearchModuleModel) obj) && obj.getTitle().isPresent();
    }

    private Binder<ContentViewWithButton> createBinder(KeywordSearchModuleModel<T> keywordSearchModuleModel) {
        // A new TitleSeeMoreBinder is built on each call, so each model gets its own. The
        // background sits at the top of the module with the padding style above.
        return Binders.compose(new KeywordSearchModuleTitleSeeMorePartDefinition$TitleSeeMoreBinder(this, keywordSearchModuleModel), this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.TOP, PADDING_STYLE));
    }
}
