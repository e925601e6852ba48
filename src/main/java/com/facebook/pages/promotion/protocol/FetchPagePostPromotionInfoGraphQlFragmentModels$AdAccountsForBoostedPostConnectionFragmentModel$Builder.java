package com.facebook.pages.promotion.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the AdAccountsForBoostedPostConnectionFragmentModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$Builder {
    @Nullable
    public ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel> nodes;
}
