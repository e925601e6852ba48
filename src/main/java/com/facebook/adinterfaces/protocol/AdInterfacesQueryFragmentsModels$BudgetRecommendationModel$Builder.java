/*
 * Collects a count and a list of recommendation edges, then passes both to the
 * BudgetRecommendationModel constructor. Setters return the builder so calls can be chained.
 */
package com.facebook.adinterfaces.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Builds a budget recommendation list; an unset list is empty.
 */
public class AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$Builder {
  private int count;
  private ImmutableList<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> edges =
      ImmutableList.of();

  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$Builder setEdges(
      ImmutableList<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> edges) {
    this.edges = edges;
    return this;
  }

  /**
   * The edges go to the model as they are, and the model's constructor copies them into its own
   * ImmutableList. setEdges(null) therefore still gives an empty list, because that constructor
   * turns null into an empty list.
   */
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel build() {
    return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel(count, edges);
  }
}
