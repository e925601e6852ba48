package com.facebook.pages.identity.protocol.graphql;

import com.facebook.privacy.protocol.FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new RatingPrivacyOptionsModel; the model copies each field as it stands.
 */
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel$Builder {
  ImmutableList<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> edges;
}
