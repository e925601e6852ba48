package com.facebook.pages.identity.protocol.graphql;

/**
 * Mutable holder passed to the HoursModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$HoursModel$Builder {
    public long start;
    public long end;
}
