/*
 * Read view of one profile question: its prompt text, secondary and predefined options,
 * inferences, an API id, typeahead placeholder and section strings, and a privacy option. Every
 * getter is nullable, so a question may arrive with any part missing.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPromptQuestion();

  @Nullable
  ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions getSecondaryOptions();

  @Nullable
  ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$PredefinedOptions getPredefinedOptions();

  @Nullable
  ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$Inferences getInferences();

  @Nullable
  String getGraphApiId();

  @Nullable
  String getTypeaheadPlaceholder();

  @Nullable
  String getTypeaheadSection();

  /**
   * The privacy setting comes as the GraphQLPrivacyOption model type, not as a question-specific
   * model.
   */
  @Nullable
  GraphQLPrivacyOption getPrivacyOption();
}
