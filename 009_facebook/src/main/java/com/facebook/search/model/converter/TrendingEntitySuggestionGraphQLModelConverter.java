/*
 * Turns trending-entity edges into TrendingTypeaheadUnit values for typeahead. Each edge must have
 * a topic name, an id, a related article title and a query with a query function. The first of
 * these found missing throws GraphSearchException with BAD_TRENDING_TOPIC. toTypeaheadUnits
 * reports each rejected edge through the injected error reporter and returns the remaining units
 * in input order. getInstance lazily builds one shared instance inside the injector's singleton
 * scope using double-checked locking.
 */
package com.facebook.search.model.converter;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.model.TrendingTypeaheadUnit$Builder;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Convert trending entity edges into TrendingTypeaheadUnits.
 */
@Singleton
public class TrendingEntitySuggestionGraphQLModelConverter {
  /**
   * Receives the GraphSearchException for every trending edge that toTypeaheadUnits drops.
   */
  private final GraphSearchErrorReporter errorReporter;

  @Inject
  public TrendingEntitySuggestionGraphQLModelConverter(GraphSearchErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  private static TrendingTypeaheadUnit
      toTrendingTypeaheadUnit(
          FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edge) {
    // Null edges or nodes fail with NullPointerException, which toTypeaheadUnits does not catch.
    Preconditions.checkNotNull(edge);
    FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel node = Preconditions.
            checkNotNull(edge.getNode());

    // The checks run in a fixed order: name, id, article title, then query function. An edge
    // missing both name and id is therefore reported only for the name.
    if (Strings.isNullOrEmpty(node.getTrendingTopicName())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without name!");
    }

    if (Strings.isNullOrEmpty(node.getId())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_TRENDING_TOPIC, "Got trending entity suggestion without id!");
    }


    if (Strings.isNullOrEmpty(node.getRelatedArticleTitle())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_TRENDING_TOPIC,
          "Got trending entity suggestion without related article title!");
    }

    // A null query is tested first so that getQueryFunction is never called on null.
    if (edge.getQuery() == null ||
        Strings.isNullOrEmpty(edge.getQuery().getQueryFunction())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_TRENDING_TOPIC,
          "Got trending entity suggestion without query function!");
    }

    // The topic name fills both text and topic name. Every unit gets source "news_v2" and exact
    // match FALSE. Tracking and promote text are copied unchecked and may be null.
    return new TrendingTypeaheadUnit$Builder()
        .setId(node.getId())
        .setText(node.getTrendingTopicName())
        .setType(node.getGraphQLObjectType())
        .setTopicName(node.getTrendingTopicName())
        .setQueryFunction(edge.getQuery().getQueryFunction())
        .setSource("news_v2")
        .setExactMatch(ExactMatchInputExactMatch.FALSE)
        .setRelatedArticleTitle(node.getRelatedArticleTitle())
        .setTracking(edge.getTracking())
        .setPromoteText(edge.getPromoteText())
        .build();
  }

  /**
   * A GraphSearchException drops only that edge. Any other exception ends the conversion of the
   * whole list.
   */
  public final ImmutableList<TypeaheadUnit> toTypeaheadUnits(
      ImmutableList<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> edges) {
    ImmutableList.Builder<TypeaheadUnit> unitBuilder = ImmutableList.builder();
    for (FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edge : edges) {
      try {
        unitBuilder.add(toTrendingTypeaheadUnit(edge));
      } catch (GraphSearchException e) {
        errorReporter.report(e);
      }
    }

    return unitBuilder.build();
  }

  /** Lazily created singleton, built inside the singleton scope. */
  private static volatile TrendingEntitySuggestionGraphQLModelConverter INSTANCE = null;

  private static TrendingEntitySuggestionGraphQLModelConverter createInstance(
      InjectorLike injector) {
    return new TrendingEntitySuggestionGraphQLModelConverter(
      (GraphSearchErrorReporter) GraphSearchErrorReporter.getInstance(injector));
  }

  /**
   * Returns null while no instance exists and the injector is null. Otherwise the instance is
   * created once under the class lock, inside the singleton scope, with its error reporter taken
   * from the application injector.
   */
  public static TrendingEntitySuggestionGraphQLModelConverter getInstance(
      @Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (TrendingEntitySuggestionGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return INSTANCE;
  }
}
