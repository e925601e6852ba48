/*
 * Supplies the profile question query and its named fragment strings, building a new object on
 * each call. The fragments refer to one another with @, so ProfileQuestionFragment pulls in
 * InferenceWithExplanationFragment. Their text holds placeholders such as <surface>, <session>,
 * <scale> and <ref>, whose names match the setters of the query params class.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * This class contains helpers to get known queries and fragments.
 */
public final class ProfileQuestionGraphQL {

  public final static ProfileQuestionGraphQL$ProfileQuestionQueryString profileQuestionQueryString() {
    return new ProfileQuestionGraphQL$ProfileQuestionQueryString();
  }

  public final static GraphQlFragmentString inferenceWithExplanationFragment() {
    // Each inferred page asks for its picture twice, at sizes 50 and 74. The aliases
    // profilePicture50 and profilePicture74 let both appear in one result, and both use <scale>.
    return new GraphQlFragmentString("InferenceWithExplanationFragment",
      "QueryFragment InferenceWithExplanationFragment : ProfileQuestionInference {prompt_add_to_category{@DefaultTextWithEntitiesFields},explanation{@DefaultTextWithEntitiesFields},page{id,name,profile_picture.size(50).scale(<scale>) as profilePicture50{uri},profile_picture.size(74).scale(<scale>) as profilePicture74{uri}}}");
  }

  public final static GraphQlFragmentString profileQuestionFragment() {
    // Inferences are filtered by <surface> and <session> and capped at three by first(3). The edit
    // URL takes <ref>.
    return new GraphQlFragmentString("ProfileQuestionFragment",
      "QueryFragment ProfileQuestionFragment : ProfileQuestion {prompt_question{@DefaultTextWithEntitiesFields},graph_api_id,typeahead_placeholder,inferences.surface(<surface>).from_session(<session>).first(3){edges{node{@InferenceWithExplanationFragment}}},typeahead_section,privacy_option{@PrivacyOptionFieldsForComposer},about_page_edit_url.profile_edit_ref(<ref>)}");
  }

  /**
   * One answer a question offers: its id and the text shown for it.
   */
  public final static GraphQlFragmentString profileQuestionOptionFragment() {
    return new GraphQlFragmentString("ProfileQuestionOptionFragment",
      "QueryFragment ProfileQuestionOptionFragment : ProfileQuestionOption {option_id,option_prompt{@DefaultTextWithEntitiesFields}}");
  }

  /**
   * The audience an answer is shared with, as the composer shows it.
   */
  public final static GraphQlFragmentString profileQuestionPrivacyFragment() {
    // This selects only privacy_option, which ProfileQuestionFragment also selects along with its
    // other fields.
    return new GraphQlFragmentString("ProfileQuestionPrivacyFragment",
      "QueryFragment ProfileQuestionPrivacyFragment : ProfileQuestion {privacy_option{@PrivacyOptionFieldsForComposer}}");
  }
}
