/*
 * Turns each kind of typeahead suggestion into the title text shown for it. Each visit overload
 * receives one concrete suggestion type and hands it to a private static helper, which either
 * reads a text field from the unit or, for the two see-more kinds, builds a string with a "[See
 * More] " prefix. The visitor holds no state apart from the shared singleton field, so one
 * instance can serve every caller. getInstance creates that instance lazily, inside the injector's
 * singleton scope.
 */
package com.facebook.search.model.visitor;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.model.NullStateSeeMoreTypeaheadUnit;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.SeeMoreResultPageUnit;
import com.facebook.search.model.SeeMoreTypeaheadUnit;
import com.facebook.search.model.ShortcutTypeaheadUnit;
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.model.TypeaheadSuggestionVisitorWithReturn;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GetTitleOfTypeaheadSuggestionVisitor extends TypeaheadSuggestionVisitorWithReturn {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed visitor
     * once another thread has published it.
     */
    private static volatile GetTitleOfTypeaheadSuggestionVisitor instance;

    private static GetTitleOfTypeaheadSuggestionVisitor createInstance() {
        return new GetTitleOfTypeaheadSuggestionVisitor();
    }

    /**
     * The base class fixes the return type as Object, so callers get a String here only after
     * casting.
     */
    @Override
    public final Object visit(EntityTypeaheadUnit typeaheadUnit) {
        return getEntityTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(KeywordTypeaheadUnit typeaheadUnit) {
        return getKeywordTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(NullStateSeeMoreTypeaheadUnit typeaheadUnit) {
        return getNullStateSeeMoreTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(RecentSearchTypeaheadUnit typeaheadUnit) {
        return getRecentSearchTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(SeeMoreResultPageUnit typeaheadUnit) {
        return getSeeMoreResultPageTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(SeeMoreTypeaheadUnit typeaheadUnit) {
        return getSeeMoreTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(ShortcutTypeaheadUnit typeaheadUnit) {
        return getShortcutTitle(typeaheadUnit);
    }

    @Override
    public final Object visit(TrendingTypeaheadUnit typeaheadUnit) {
        return getTrendingTitle(typeaheadUnit);
    }

    /**
     * The constructor is empty because the visitor needs no dependencies; getInstance builds the
     * instance through createInstance instead.
     */
    @Inject
    public GetTitleOfTypeaheadSuggestionVisitor() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second stops two threads that both saw null from creating two visitors. With a null injector
     * and no instance yet, nothing is created and null is returned.
     */
    public static GetTitleOfTypeaheadSuggestionVisitor getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (GetTitleOfTypeaheadSuggestionVisitor.class) {
                if (instance == null) {
                    if (injector != null) {
                        // The singleton is created inside the singleton scope, which is always left again.
                        ScopeSet scopeSet = ScopeSet.get();
                        // The returned byte is the scope that was active before, and it is
                        // restored in the outer finally.
                        byte previousScope = scopeSet.enterSingletonScope();
                        try {
                            // The thread stack is exited in the inner finally, before the outer
                            // scope is restored, so the two scopes unwind in the reverse order of
                            // entry even if creation throws.
                            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                            try {
                                injector.getApplicationInjector();
                                instance = createInstance();
                            } finally {
                                SingletonScope.exitScope(threadStack);
                            }
                        } finally {
                            scopeSet.exitScope(previousScope);
                        }
                    }
                }
            }
        }
        return instance;
    }

    private static String getEntityTitle(EntityTypeaheadUnit entity) {
        return entity.getName();
    }

    private static String getSeeMoreResultPageTitle(SeeMoreResultPageUnit seeMore) {
        return seeMore.getName();
    }

    private static String getTrendingTitle(TrendingTypeaheadUnit trending) {
        return trending.getDisplayText();
    }

    private static String getKeywordTitle(KeywordTypeaheadUnit keyword) {
        return keyword.getDisplayText();
    }

    private static String getRecentSearchTitle(RecentSearchTypeaheadUnit result) {
        return result.getText();
    }

    private static String getShortcutTitle(ShortcutTypeaheadUnit shortcut) {
        return shortcut.getTitle();
    }

    private static String getNullStateSeeMoreTitle(NullStateSeeMoreTypeaheadUnit seeMore) {
        // Prefixes the group type's text; for example, a group type whose toString gives "X"
        // yields "[See More] X". A null group type throws here.
        return "[See More] " + seeMore.getGroupType().toString();
    }

    private static String getSeeMoreTitle(SeeMoreTypeaheadUnit seeMore) {
        // The suffix comes from the unit's own toString, so changing that method changes this
        // title.
        return "[See More] " + seeMore.toString();
    }
}
