/*
 * Public fields with no checks, so any mix of set and null parts can be built, and nothing here
 * enforces which parts a question needs. aboutPageEditUrl has no matching getter in the
 * ProfileQuestionFragment interface. Each other field corresponds to one getter of that interface,
 * holding the concrete model type.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileQuestionFragmentModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$Builder {
  @Nullable
  public String graphApiId;
  @Nullable
  public String typeaheadPlaceholder;
  @Nullable
  public String typeaheadSection;
  @Nullable
  public String aboutPageEditUrl;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel promptQuestion;
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel secondaryOptions;
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel predefinedOptions;
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel inferences;
  @Nullable
  public GraphQLPrivacyOption privacyOption;
}
