package com.facebook.pages.identity.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the BusinessInfoModel.ValueModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$Builder {
    @Nullable
    public ImmutableList<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel> ranges;
    @Nullable
    public String text;
}
