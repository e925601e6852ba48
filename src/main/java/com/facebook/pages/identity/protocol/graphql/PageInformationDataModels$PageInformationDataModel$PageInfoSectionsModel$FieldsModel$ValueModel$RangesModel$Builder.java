package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the RangesModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$Builder {
    public int offset;
    public int length;
    @Nullable
    public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel entity;
}
