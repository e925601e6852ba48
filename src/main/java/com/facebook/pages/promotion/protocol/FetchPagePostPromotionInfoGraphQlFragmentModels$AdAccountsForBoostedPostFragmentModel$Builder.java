package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the AdAccountsForBoostedPostFragmentModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$Builder {
    @Nullable
    public FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel adAccountsForBoostedPost;
}
