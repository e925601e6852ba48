/*
 * Defines the profile question query as a typed query string over the profile question query
 * model. The constructor passes the superclass the model type, a false flag, the query name and
 * text, two identifier strings, the fragment strings sent with the query and an empty set.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class ProfileQuestionGraphQL$ProfileQuestionQueryString extends TypedGraphQlQueryString<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> {

  public ProfileQuestionGraphQL$ProfileQuestionQueryString() {
    // unanswered().first(1) asks for at most one unanswered question for the given <surface> and
    // <session>, with its session and complete_percentage. The array supplies
    // ProfileQuestionFragment, InferenceWithExplanationFragment and the text and composer privacy
    // fragments with it.
    super(ProfileQuestionGraphQLModels.profileQuestionQueryModelType(), false, "ProfileQuestionQuery", "Query ProfileQuestionQuery {viewer(){profile_questions.surface(<surface>).from_session(<session>).unanswered().first(1){edges{node{@ProfileQuestionFragment},session},complete_percentage}}}", "58c550052eab3ffd32511346a6b59361", "10152728401026729", new GraphQlFragmentString[]{
        CommonGraphQL2.defaultTextWithEntitiesFields(),
        ProfileQuestionGraphQL.inferenceWithExplanationFragment(),
        FetchComposerPrivacyOptions.composerPrivacyFragment(),
        FetchComposerPrivacyOptions.composerPrivacyOptionFragment(),
        FetchComposerPrivacyOptions.composerPrivacyFieldsFragment(),
        ProfileQuestionGraphQL.profileQuestionFragment()
      }, ImmutableSet.of());
  }

}
