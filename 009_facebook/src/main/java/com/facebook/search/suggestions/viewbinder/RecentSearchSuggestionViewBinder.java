/*
 * Binds a RecentSearchTypeaheadUnit onto a RecentSearchContentView. Keyword searches show the
 * keyword icon, other units show their image when they have one, and every unit sets the title
 * text. Binding is static, and getInstance lazily builds a stateless singleton under the singleton
 * scope.
 */
package com.facebook.search.suggestions.viewbinder;

import android.net.Uri;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.RecentSearchTypeaheadUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecentSearchSuggestionViewBinder {
  private static volatile RecentSearchSuggestionViewBinder instance;

  private static RecentSearchSuggestionViewBinder createInstance() {
    return new RecentSearchSuggestionViewBinder();
  }

  @Inject
  public RecentSearchSuggestionViewBinder() {}

  public static void bind(RecentSearchContentView contentView, RecentSearchTypeaheadUnit unit) {
    // The keyword type wins over any image URI: the thumbnail view is cleared and the icon
    // resource is set instead.
    if (unit.isKeywordType()) {
      contentView.setThumbnailView(null);
      contentView.setThumbnailResource(R.drawable.graph_search_keyword_icon);
    } else if (unit.getImageUri() != null && !unit.getImageUri().equals(Uri.EMPTY)) {
      contentView.setThumbnailUri(unit.getImageUri());
    } else {
      contentView.setThumbnailUri((String) null);
    }

    contentView.setTitleText(unit.getText());
  }

  /**
   * Returns null while no instance exists yet and injector is null; scopes are restored in the
   * finally blocks.
   */
  public static RecentSearchSuggestionViewBinder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (RecentSearchSuggestionViewBinder.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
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
    return instance;
  }
}
