/*
 * Maps each kind of typeahead suggestion to a title string by visiting it. Every visit method
 * forwards to a static getTitle overload, chosen at compile time by the argument's declared type,
 * and returns the String as an Object. The visitor holds no state, so one lazily built instance is
 * shared through getInstance, which creates it once under a class lock inside the injector's
 * singleton scope.
 */
package com.facebook.search.model.visitor;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.EntitySuggestion;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.model.NeedleSearchSuggestion;
import com.facebook.search.model.NullStateSeeMoreSuggestion;
import com.facebook.search.model.RecentSearchSuggestion;
import com.facebook.search.model.SeeMoreResult;
import com.facebook.search.model.ShortcutSuggestion;
import com.facebook.search.model.TrendingEntitySuggestion;
import com.facebook.search.model.TypeaheadSuggestionVisitorWithReturn;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GetTitleOfTypeaheadSuggestionVisitor extends TypeaheadSuggestionVisitorWithReturn {
  /**
   * Volatile so that a thread which sees a non-null value on the unlocked first check also sees a
   * fully built visitor.
   */
  private static volatile GetTitleOfTypeaheadSuggestionVisitor INSTANCE;

  @Override
  public final Object visitEntitySuggestion(final EntitySuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitKeywordSuggestion(final KeywordSuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitNeedleSearchSuggestion(final NeedleSearchSuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitNullStateSeeMoreSuggestion(
      final NullStateSeeMoreSuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitRecentSearchSuggestion(final RecentSearchSuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitSeeMoreResult(final SeeMoreResult seeMoreResult) {
    return getTitle(seeMoreResult);
  }

  @Override
  public final Object visitShortcutSuggestion(final ShortcutSuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Override
  public final Object visitTrendingEntitySuggestion(final TrendingEntitySuggestion suggestion) {
    return getTitle(suggestion);
  }

  @Inject
  public GetTitleOfTypeaheadSuggestionVisitor() {
  }

  /**
   * Get the static instance of {@link GetTitleOfTypeaheadSuggestionVisitor}.
   *
   * @param injectorLike The {@link InjectorLike}
   * @return an instance of {@link GetTitleOfTypeaheadSuggestionVisitor}.
   */
  public static GetTitleOfTypeaheadSuggestionVisitor getInstance(
      @Nullable final InjectorLike injectorLike) {
    // Double-checked locking: the unlocked check keeps the common path lock-free once the instance
    // exists, and the second check inside the lock stops two racing threads from both building
    // one.
    if (INSTANCE == null) {
      synchronized (GetTitleOfTypeaheadSuggestionVisitor.class) {
        if (INSTANCE == null) {
          // With a null injector and no instance yet, nothing is built and null is returned; a
          // later call that passes an injector can still create it.
          if (injectorLike != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The current scope byte is saved first, so the outer finally can put it back even if
            // entering the singleton scope or creating the instance throws.
            byte savedScopes = scopeSet.getScope();
            try {
              // Build the instance inside the singleton scope, then restore the previous scopes.
              InjectorThreadStack injectorThreadStack = ((SingletonScope) injectorLike.getInstance(
                  SingletonScope.class)).enterScope();
              try {
                injectorLike.getApplicationInjector();
                INSTANCE = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(savedScopes);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static GetTitleOfTypeaheadSuggestionVisitor createInstance() {
    return new GetTitleOfTypeaheadSuggestionVisitor();
  }

  private static String getTitle(final EntitySuggestion entity) {
    return entity.getName();
  }

  private static String getTitle(final SeeMoreResult seeMoreResult) {
    return seeMoreResult.getName2();
  }

  private static String getTitle(final TrendingEntitySuggestion suggestion) {
    return suggestion.getDisplayText2();
  }

  private static String getTitle(final KeywordSuggestion keyword) {
    // A keyword suggestion is titled by its query id rather than by a display text.
    return keyword.getQueryId();
  }

  private static String getTitle(final RecentSearchSuggestion recentSearch) {
    return recentSearch.getSuggestionId();
  }

  private static String getTitle(final NeedleSearchSuggestion needle) {
    // A needle search suggestion is also titled by its query id.
    return needle.getQueryId();
  }

  private static String getTitle(final ShortcutSuggestion shortcutSuggestion) {
    return shortcutSuggestion.getDisplayText();
  }

  private static String getTitle(final NullStateSeeMoreSuggestion suggestion) {
    // Adds a prefix to the group type's string form: a group type printing as X gives "[See More]
    // X". A null group type makes toString throw NullPointerException.
    return "[See More] " + suggestion.getGroupType().toString();
  }
}
