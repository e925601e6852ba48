/*
 * Binds a ShortcutTypeaheadUnit onto a ContentView as a row with a small thumbnail showing the
 * unit's secondary URI, the title as title and the extra text as subtitle. The bind method is
 * static and sets every property it touches itself. getInstance lazily builds a stateless
 * singleton under the singleton scope.
 */
package com.facebook.search.suggestions.viewbinder;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.ShortcutTypeaheadUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShortcutSuggestionViewBinder {
  private static volatile ShortcutSuggestionViewBinder instance;

  private static ShortcutSuggestionViewBinder createInstance() {
    return new ShortcutSuggestionViewBinder();
  }

  @Inject
  public ShortcutSuggestionViewBinder() {
  }

  public static void bind(
      ContentView singleLineContentView,
      ShortcutTypeaheadUnit unit) {
    singleLineContentView.setThumbnailSize(ContentView.ThumbnailSize.SMALL);
    singleLineContentView.setTitleTextAppearance(R.style.TextAppearance_FBUi_Title);
    // The secondary URI is passed on without a null or empty check.
    singleLineContentView.setThumbnailUri(unit.getSecondaryUri());
    singleLineContentView.setTitleText(unit.getTitle());
    singleLineContentView.setSubtitleText(unit.getExtraText());
    // Set explicitly to false; EntitySuggestionViewBinder.bind sets the same ContentView property
    // to true.
    singleLineContentView.setEnforceMaxLines(false);
  }

  /**
   * Returns null while no instance exists and injector is null. Both scopes are exited in finally
   * blocks in reverse order of entry.
   */
  public static ShortcutSuggestionViewBinder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ShortcutSuggestionViewBinder.class) {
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
