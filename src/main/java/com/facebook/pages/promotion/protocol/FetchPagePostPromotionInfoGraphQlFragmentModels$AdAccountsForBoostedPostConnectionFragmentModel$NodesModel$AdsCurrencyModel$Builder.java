package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the AdsCurrencyModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$Builder {
    @Nullable
    public String currency;
    public int offset;
    public int amountWithOffset;
    public double amount;
}
