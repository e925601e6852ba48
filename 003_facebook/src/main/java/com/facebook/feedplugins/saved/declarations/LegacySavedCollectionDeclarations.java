/*
 * Supplies the legacy feed with one application-wide instance that declares how saved collection
 * feed units are shown. getInstance creates it on first use from the application injector, giving
 * it the FeedBaseRowTypes it needs. registerRowTypes maps the unit class to a single row type
 * taken from those row types. registerRecyclableViews adds SavedCollectionEgoUnitItemView to the
 * recyclable view pool with a pool size of one. The two registration methods share only the
 * injected row types and can be called in either order.
 */
package com.facebook.feedplugins.saved.declarations;

import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.renderer.recycle.LegacyFeedRecyclableViewsDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feedplugins.saved.views.SavedCollectionEgoUnitItemView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.ui.recyclableviewpool.RecyclableViewsDeclaration;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LegacySavedCollectionDeclarations implements FeedRowSupportDeclaration, RecyclableViewsDeclaration {
    /**
     * Volatile, so the unlocked null check in getInstance sees either null or a fully constructed
     * instance.
     */
    private static volatile LegacySavedCollectionDeclarations instance;
    private final FeedBaseRowTypes rowTypes;

    /**
     * Pool size handed to the view pool manager: always one view. It keeps a reference to its
     * declarations, but getSize does not read it.
     */
    class PoolSize implements RecyclableViewPoolManager.Size {
        final LegacySavedCollectionDeclarations declarations;

        PoolSize(LegacySavedCollectionDeclarations legacySavedCollectionDeclarations) {
            this.declarations = legacySavedCollectionDeclarations;
        }

        public final int getSize() {
            return 1;
        }
    }

    /**
     * Called only from getInstance, with the application injector, so the row types are
     * application-wide too.
     */
    private static LegacySavedCollectionDeclarations createInstance(InjectorLike injectorLike) {
        return new LegacySavedCollectionDeclarations((FeedBaseRowTypes) FeedBaseRowTypes.getInstance(injectorLike));
    }

    @Inject
    public LegacySavedCollectionDeclarations(FeedBaseRowTypes rowTypes) {
        this.rowTypes = rowTypes;
    }

    /**
     * Double-checked locking: once the instance exists, callers return it without taking the lock.
     * A null injector with no instance yet returns null instead of throwing. Both scopes are
     * exited in finally blocks in reverse order of entry, so the thread's scope state is restored
     * even if creation throws; in that case instance stays null and a later call tries again.
     */
    public static LegacySavedCollectionDeclarations getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (LegacySavedCollectionDeclarations.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    public final void registerRowTypes(ListItemRowController listItemRowController) {
        // Each GraphQLSavedCollectionFeedUnit maps to exactly one row, of type savedCollectionRowType.
        listItemRowController.registerRows(GraphQLSavedCollectionFeedUnit.class, ListItemRowController.singleRowType(this.rowTypes.savedCollectionRowType));
    }

    public final void registerRecyclableViews(RecyclableViewPoolManager recyclableViewPoolManager) {
        // Uses the feed's shared contexts and pool settings, so this view is pooled the same way
        // as other legacy feed views.
        recyclableViewPoolManager.registerView(SavedCollectionEgoUnitItemView.class, LegacyFeedRecyclableViewsDeclaration.FEED_CONTEXTS, LegacyFeedRecyclableViewsDeclaration.FEED_POOL_SETTINGS, new PoolSize(this));
    }
}
