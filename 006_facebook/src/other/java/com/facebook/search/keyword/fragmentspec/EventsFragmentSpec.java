/*
 * Describes the events tab of keyword search. The base receives the EVENTS display style, the
 * events tab title, the tag "keywords_events" and the EVENTS tab type, and each call to
 * createFragment returns a new plain text results list fragment.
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
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsFragmentSpec extends AbstractFragmentSpec {

  /**
   * Shared instance, set once by getInstance; volatile lets the unlocked null check see a fully
   * constructed object.
   */
  private static volatile EventsFragmentSpec _UL_INSTANCE = null;

  @Inject
  public EventsFragmentSpec(Resources resources) {
    super(
      resources,
      GraphQLGraphSearchResultsDisplayStyle.EVENTS,
      R.string.search_events_tab,
      "keywords_events",
      KeywordSearchTabType.EVENTS);
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createTextResultsFragment();
  }

  private static TextResultsListFragment createTextResultsFragment() {
    TextResultsListFragment fragment = new TextResultsListFragment();

    return fragment;
  }

  public static EventsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (EventsFragmentSpec.class) {
        // This second check under the class lock stops two threads that both saw null from
        // building two instances; a null injector leaves the field unset, and null is returned.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // Scopes are entered before createInstance runs and left in finally blocks, inner
            // scope first, even if construction throws.
            InjectorThreadStack $ul_injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              _UL_INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope($ul_injectorThreadStack);
            }
          } finally {
            $ul_scopeSet.exitScope($ul_prevScopeState);
          }
        }
      }
    }
    return _UL_INSTANCE;
  }

  private static EventsFragmentSpec createInstance(InjectorLike injector) {
    // Resources are taken from the given injector, and the constructor uses them to look up the
    // events tab title.
    return new EventsFragmentSpec(ResourcesMethodAutoProvider.getResources(injector));
  }

}
