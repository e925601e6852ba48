/*
 * Holds public, mutable inputs for a NodesModel, whose Builder constructor copies each field; any
 * field left unset stays null, or false for the flag.
 */
package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$Builder
{
  @Nullable
  public String accountInfo;
  
  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel adsCurrency;
  public boolean hasFundingSource;
  
  @Nullable
  public String legacyAccountId;
  
  @Nullable
  public String paymentInfo;
}
