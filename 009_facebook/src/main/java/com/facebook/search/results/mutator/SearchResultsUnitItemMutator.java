/*
 * Swaps one node in a SearchResultsUnit's collection for another and returns the unit rebuilt with
 * the new list. replaceItem is static and keeps no state. getInstance creates the singleton at
 * most once, under a class lock and inside the singleton scope of the given injector.
 */
package com.facebook.search.results.mutator;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Replaces items in the collection of a SearchResultsUnit.
 */
@Singleton
public class SearchResultsUnitItemMutator {
  /**
   * Volatile, so the unlocked first check in getInstance sees a fully built instance once another
   * thread has set it.
   */
  private static volatile SearchResultsUnitItemMutator INSTANCE;

  @Inject
  public SearchResultsUnitItemMutator() {}

  /**
   * With a null injector and no instance yet, this returns null and creates nothing.
   */
  public static SearchResultsUnitItemMutator getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (SearchResultsUnitItemMutator.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            {
              ScopeSet $previousScopeSet = ScopeSet.get();
              byte $previousScopeSetId = $previousScopeSet.getScope();
              ScopeSet $aScopeSet = ($previousScopeSet != null) ? $previousScopeSet : ScopeSet.get();
              InjectorThreadStack $previousScopeAwareScope = null;
              try {
                // The finally block leaves the singleton scope and restores the saved scope set id
                // even if creation throws.
                $previousScopeAwareScope = injector.getInstance(SingletonScope.class).enterScope();
                injector.getApplicationInjector();
                INSTANCE = create();
              } finally {
                if ($previousScopeAwareScope != null) {
                  SingletonScope.exitScope($previousScopeAwareScope);
                }
                $aScopeSet.exitScope($previousScopeSetId);
              }
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static SearchResultsUnitItemMutator create() {
    return new SearchResultsUnitItemMutator();
  }

  public static SearchResultsUnit replaceItem(
      SearchResultsUnit searchResultsUnit,
      GraphQLNode oldNode,
      GraphQLNode newNode) {
    ImmutableList<GraphQLNode> oldCollection = searchResultsUnit.getCollection();
    // indexOf compares with equals and finds only the first match, so with duplicates only the
    // first occurrence is replaced. An absent oldNode leaves the unit unchanged.
    int index = oldCollection.indexOf(oldNode);
    if (index == -1) {
      return searchResultsUnit;
    }

    ImmutableList.Builder<GraphQLNode> newCollection = new ImmutableList.Builder();
    // Copies every position and puts newNode at the found index, so the list keeps its size and
    // order; for example, [a, b, c] with oldNode b gives [a, newNode, c].
    for (int i = 0; i < oldCollection.size(); ++i) {
      newCollection.add(i == index ? newNode : oldCollection.get(i));
    }

    return searchResultsUnit.withCollection(newCollection.build());
  }
}
