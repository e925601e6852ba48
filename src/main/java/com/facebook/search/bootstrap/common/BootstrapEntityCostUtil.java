package com.facebook.search.bootstrap.common;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node$CostInfo;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * The cost a bootstrap entity is ranked by in the index: lower ranks higher. An entity the server
 * sent no cost for ranks after all that have one.
 */
@Singleton
public class BootstrapEntityCostUtil {
  static final double NO_COST_INFO = Double.MAX_VALUE;

  private static final BootstrapEntityCostUtil INSTANCE = new BootstrapEntityCostUtil();

  public static BootstrapEntityCostUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static double computeCost(
      @Nullable FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node$CostInfo costInfo) {
    if (costInfo == null || Double.isNaN(costInfo.getCost())) {
      return NO_COST_INFO;
    }
    return costInfo.getCost();
  }
}
