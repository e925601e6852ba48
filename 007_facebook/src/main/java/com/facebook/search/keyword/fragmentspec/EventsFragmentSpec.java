/*
 * Defines the Events tab of keyword search: the EVENTS display style, the events tab title, the
 * keywords_events tag and a plain text results list fragment. The single instance is created on
 * first demand through getInstance, which builds it inside the injector's singleton scope using
 * the injector's Resources.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.search.results.text.TextResultsListFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsFragmentSpec extends AbstractFragmentSpec {
  /**
   * Kept volatile because getInstance reads it outside the lock before deciding whether to create
   * it.
   */
  private static volatile EventsFragmentSpec instance;

  private static EventsFragmentSpec createInstance(InjectorLike injector) {
    // The injected Resources is used only to look up the tab title once, in the base constructor.
    return new EventsFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return newFragment();
  }

  @Inject
  public EventsFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.EVENTS, R.string.search_events_tab, "keywords_events", KeywordSearchTabType.EVENTS);
  }

  private static TextResultsListFragment newFragment() {
    return new TextResultsListFragment();
  }

  public static EventsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    // Double-checked: the unlocked test skips synchronization once the spec exists, and the locked
    // test stops a second creation. A null injector with no instance yet yields null.
    if (instance == null) {
      synchronized (EventsFragmentSpec.class) {
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // The saved state lets the outer finally put the scope back even when construction
          // fails.
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  } 
}
