package com.facebook.privacy.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the FetchAudienceInfoModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchAudienceInfoModels$FetchAudienceInfoModel$Builder {
    @Nullable
    public FetchAudienceInfoModels$AudienceInfoFieldsModel audienceInfo;
}
