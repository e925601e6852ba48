/*
 * Events tab spec using the EVENTS display style, the events title and icon, "keywords_events" for
 * topic names and the EVENTS tab, showing results in a SearchResultsEntitiesFragment. getInstance
 * lazily builds one shared instance through a double-checked, scoped lookup.
 */
package com.facebook.search.results.fragment.spec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.fragment.entities.SearchResultsEntitiesFragment;
import com.facebook.search.results.fragment.tabs.SearchResultsTab;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsFragmentSpec extends AbstractFragmentSpec {
  @Inject
  public EventsFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.EVENTS, R.string.search_events_tab,
        R.drawable.fbui_events_l, "keywords_events", SearchResultsTab.EVENTS);
  }

  @Override
  public final SearchResultsEntitiesFragment createFragment() {
    // A fresh fragment is made on every call.
    return new SearchResultsEntitiesFragment();
  }

  /**
   * Volatile so that a thread skipping the lock still reads a completely constructed object.
   */
  private static volatile EventsFragmentSpec sInstance = null;


  public static EventsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (EventsFragmentSpec.class) {
        // The second check stops a thread that waited on the lock from building again; with a null
        // injector nothing is built and the method returns null.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // The application injector, not the caller's, supplies the dependencies.
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  private static EventsFragmentSpec createInstance(InjectorLike injector) {
    return new EventsFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

}
