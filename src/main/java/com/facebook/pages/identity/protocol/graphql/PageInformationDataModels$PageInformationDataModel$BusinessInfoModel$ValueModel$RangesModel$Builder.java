package com.facebook.pages.identity.protocol.graphql;

/**
 * Mutable holder passed to the BusinessInfoModel.ValueModel.RangesModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel$Builder {
    public int offset;
    public int length;
}
