package com.facebook.privacy.protocol;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the DefaultEducationInfoFieldsModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchAudienceInfoModels$DefaultEducationInfoFieldsModel$Builder {
    public boolean eligibleForEducation;
    @Nullable
    public String educationType;
    @Nullable
    public GraphQLPrivacyOption privacySuggestion;
}
