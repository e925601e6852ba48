/*
 * Configures a SuggestionGroupHeaderView for a group type. The type is always set, and the action
 * is bound and shown only when the type enables it; otherwise it is hidden. Binding is static, and
 * getInstance lazily builds a stateless singleton under the singleton scope.
 */
package com.facebook.search.suggestions.viewbinder;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.suggestions.SuggestionGroupHeaderView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupHeaderSuggestionViewBinder {
  private static volatile GroupHeaderSuggestionViewBinder instance;

  private static GroupHeaderSuggestionViewBinder createInstance() {
    return new GroupHeaderSuggestionViewBinder();
  }

  @Inject
  public GroupHeaderSuggestionViewBinder() {}

  public static void bind(
      SuggestionGroupHeaderView groupHeaderView,
      SuggestionGroup$GroupType groupType,
      SuggestionGroupHeaderView.OnGroupHeaderActionClickListener groupHeaderActionClickListener) {
    groupHeaderView.setGroupType(groupType);
    // The listener is handed to the view only when isActionEnabled is true; with it false, the
    // listener argument goes unused.
    if (groupType.isActionEnabled) {
      groupHeaderView.bindAction(groupType, groupHeaderActionClickListener);
      groupHeaderView.showAction();
    } else {
      groupHeaderView.hideAction();
    }
  }

  /**
   * Returns null while no instance exists and injector is null. Both scopes entered here are
   * exited in finally blocks in reverse order of entry, even if creation throws.
   */
  public static GroupHeaderSuggestionViewBinder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GroupHeaderSuggestionViewBinder.class) {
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
