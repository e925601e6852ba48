package com.facebook.adinterfaces.protocol;

/**
 * Task key of the budget recommendation fetch; its hash code is also the perf marker's instance
 * key.
 */
public enum FetchBudgetRecommendationsMethod$Key {
  FETCH_BUDGET_RECOMMENDATION
}
