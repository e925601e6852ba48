/*
 * Reads the page node returned by the budget recommendation and promotion admin-info queries,
 * keeping only admin_info. Unknown keys such as the type name are ignored.
 */
package com.facebook.adinterfaces.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The page of the budget recommendation query: its admin info, which holds the recommendations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FetchBudgetRecommendationsGraphQL$PageModel {
  /**
   * This is null when the response has no admin_info. FetchBudgetRecommendationsMethod.fetch then
   * resolves to null instead of failing.
   */
  @Nullable private final AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo;

  @JsonCreator
  public FetchBudgetRecommendationsGraphQL$PageModel(
      @JsonProperty("admin_info") @Nullable AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo) {
    this.adminInfo = adminInfo;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }
}
