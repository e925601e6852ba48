package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the LocationModel constructor.
 * Every field starts at its Java default.
 */
public final class PageInformationDataModels$PageInformationDataModel$LocationModel$Builder {
    public double latitude;
    public double longitude;
    @Nullable
    public String timezone;
}
