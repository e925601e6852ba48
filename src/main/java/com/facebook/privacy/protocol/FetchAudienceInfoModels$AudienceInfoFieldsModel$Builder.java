package com.facebook.privacy.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the AudienceInfoFieldsModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchAudienceInfoModels$AudienceInfoFieldsModel$Builder {
    public boolean eligibleForAudienceAlignmentEducation;
    public boolean eligibleForNewcomerAudienceSelector;
    public boolean eligibleForAudienceAlignmentRoadblock;
    @Nullable
    public FetchAudienceInfoModels$DefaultEducationInfoFieldsModel defaultPrivacyEducationInfo;
}
