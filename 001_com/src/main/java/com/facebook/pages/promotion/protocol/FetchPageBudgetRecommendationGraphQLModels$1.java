/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.facebook.pages.promotion.protocol;

 class FetchPageBudgetRecommendationGraphQLModels$1 {
}
