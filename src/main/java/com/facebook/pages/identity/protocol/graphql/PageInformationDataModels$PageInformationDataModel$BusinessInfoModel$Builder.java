package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLBusinessInfoType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the BusinessInfoModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$Builder {
    @Nullable
    public String label;
    @Nullable
    public GraphQLBusinessInfoType type;
    @Nullable
    public PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel value;
}
