/*
 * Declares how saved collection feed units are rendered through the rows framework, keeping one
 * instance per Android Context. getInstance finds or creates the instance for the injector's
 * current context. registerRootParts binds the unit class to a lazily provided
 * SavedCollectionPartDefinition. declareViews sets up a pool for SavedCollectionItemView, and
 * registerRowTypes adds that view's row type. The instance methods only read the lazy part
 * definition and fixed constants, so they can be called in any order.
 */
package com.facebook.feedplugins.saved.declarations;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.rows.RootPartRegistrationController;
import com.facebook.feed.rows.RootPartsDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feedplugins.saved.rows.SavedCollectionPartDefinition;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.ui.recyclableviewpool.RecyclableViewsDeclaration;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionDeclarations implements FeedRowSupportDeclaration, RootPartsDeclaration, RecyclableViewsDeclaration {
    /**
     * Fallback holder, used only when the current context has no property bag; every such context
     * then shares this one instance.
     */
    private static SavedCollectionDeclarations instance;
    /**
     * Serves both as the key for the instance in each context's property bag and as the lock
     * around lookup and creation. It is created once and is volatile, so the unlocked null check
     * sees the published object.
     */
    private static volatile Object instanceKey;
    /**
     * The part definition is reached through Lazy, so it is resolved only when get is called on
     * it, not when the declarations are built.
     */
    private final Lazy<SavedCollectionPartDefinition> partDefinition;

    /**
     * Plain holder of the fixed pool size of one, read by declareViews. Unlike the legacy version
     * it implements no pool interface.
     */
    class PoolSize {
        final SavedCollectionDeclarations declarations;

        PoolSize(SavedCollectionDeclarations savedCollectionDeclarations) {
            this.declarations = savedCollectionDeclarations;
        }

        public final int getSize() {
            return 1;
        }
    }

    private static SavedCollectionDeclarations createInstance(InjectorLike injectorLike) {
        return new SavedCollectionDeclarations(SavedCollectionPartDefinition.getLazy(injectorLike));
    }

    @Inject
    public SavedCollectionDeclarations(Lazy<SavedCollectionPartDefinition> partDefinition) {
        this.partDefinition = partDefinition;
    }

    @Override
    public final void registerRootParts(RootPartRegistrationController rootPartRegistrationController) {
        rootPartRegistrationController.register(GraphQLSavedCollectionFeedUnit.class, this.partDefinition);
    }

    /**
     * Ensures the shared key exists, then resolves the instance for the context on the injector's
     * thread stack. It throws ProvisioningException when no context is set. The scope entered here
     * is restored in finally, whether lookup succeeds or throws.
     */
    public static SavedCollectionDeclarations getInstance(InjectorLike injectorLike) {
        if (instanceKey == null) {
            synchronized (SavedCollectionDeclarations.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        SavedCollectionDeclarations declarations;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding the key's lock across the get and set stops two threads from both creating
            // and storing an instance for the same context.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    declarations = (SavedCollectionDeclarations) propertyBag.getProperty(instanceKey);
                } else {
                    declarations = instance;
                }
                // Created only on the first request for a context; later requests return the
                // stored object.
                if (declarations == null) {
                    declarations = createInstance(injectorLike);
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, declarations);
                    } else {
                        instance = declarations;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return declarations;
    }

    /**
     * The pool keeps views by class alone: as many saved collection views as PoolSize says, made
     * when first needed.
     */
    @Override
    public final void declareViews(RecyclableViewPoolManager recyclableViewPoolManager) {
        // With a size of 1, both arguments of the pool limit are 1, and the zero prefill means no
        // view is created ahead of use.
        int size = new PoolSize(this).getSize();
        recyclableViewPoolManager.register(SavedCollectionItemView.class, new RecyclableViewPoolManager.ViewPoolLimit(size, size), new RecyclableViewPoolManager.ViewPoolPrefillAmount(0, 0), SavedCollectionItemView::new);
    }

    public final void registerRowTypes(ListItemRowController listItemRowController) {
        // The row type constant comes from the view class, so the row and its pooled view stay
        // paired.
        listItemRowController.addRowType(SavedCollectionItemView.ROW_TYPE);
    }
}
