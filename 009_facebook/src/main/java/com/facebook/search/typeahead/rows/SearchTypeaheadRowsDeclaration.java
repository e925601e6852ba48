/*
 * Holds the fixed list of row types for the typeahead part definitions and registers them with a
 * list row controller. One process-wide instance is created lazily inside the injector's singleton
 * scope. registerRowTypes adds the six types, which belong to the same part classes the root group
 * part chooses between.
 */
package com.facebook.search.typeahead.rows;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchTypeaheadRowsDeclaration implements FeedRowSupportDeclaration {
    /**
     * Has one row type per part definition. The row type of any new part added to the root group
     * belongs here too, so that it is registered along with the others.
     */
    private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.of(UnsupportedSearchTypeaheadPartDefinition.ROW_TYPE, SearchTypeaheadEntityPartDefinition.rowType, SearchTypeaheadTrendingEntityPartDefinition.ROW_TYPE, SearchTypeaheadDividerPartDefinition.rowType, SearchTypeaheadQRCodePartDefinition.rowType, SearchTypeaheadFriendingPromoPartDefinition.rowType);
    private static volatile SearchTypeaheadRowsDeclaration instance;

    private static SearchTypeaheadRowsDeclaration createInstance() {
        return new SearchTypeaheadRowsDeclaration();
    }

    @Inject
    public SearchTypeaheadRowsDeclaration() {
    }

    /**
     * Double-checked lazy singleton. It returns null if no instance exists yet and injectorLike is
     * null, because creation only happens when an injector is supplied. The two scopes are entered
     * in nested order and their finally blocks leave them in reverse.
     */
    public static SearchTypeaheadRowsDeclaration getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (SearchTypeaheadRowsDeclaration.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Adds the types in list order each time it is called, so calling it twice on one controller
     * passes every type to that controller twice.
     */
    public final void registerRowTypes(ListItemRowController listItemRowController) {
        for (FeedRowType rowType : ROW_TYPES) {
            listItemRowController.addRowType(rowType);
        }
    }
}
