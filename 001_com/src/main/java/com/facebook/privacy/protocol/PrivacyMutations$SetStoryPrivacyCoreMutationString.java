/*
 * Defines the SetStoryPrivacyCoreMutation GraphQL mutation, which calls privacy_scope_edit with an
 * input and returns fields typed by a PrivacyMutationsModels class. Callers supply the edit
 * through setInput, and getFragments provides the fragment definitions that the query text draws
 * on.
 */
package com.facebook.privacy.protocol;

import com.facebook.graphql.calls.PrivacyScopeEditInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

public class PrivacyMutations$SetStoryPrivacyCoreMutationString extends TypedGraphQLMutationString<PrivacyMutationsModels$SetStoryPrivacyCoreMutationFieldsModel> {
  public PrivacyMutations$SetStoryPrivacyCoreMutationString() {
    super(PrivacyMutationsModels.getSetStoryPrivacyCoreMutationModelClass(), "SetStoryPrivacyCoreMutation", "Mutation SetStoryPrivacyCoreMutation : PrivacyScopeEditResponsePayload {privacy_scope_edit(<input>){@SetStoryPrivacyCoreMutationFields}}", "9e84fc41feae23c2e4b8809b0342227b", "10153071188216729", ImmutableSet.of(), (String[]) null);
  }

  /**
   * Binds the edit data to the "input" key that fills the <input> placeholder, and returns this so
   * calls can be chained.
   */
  public PrivacyMutations$SetStoryPrivacyCoreMutationString setInput(PrivacyScopeEditInputData privacyScopeEditInputData) {
    paramSet.set("input", privacyScopeEditInputData);
    return this;
  }

  /**
   * Returns a new array on each call: three privacy option and scope fragments from
   * FetchComposerPrivacyOptions, then the mutation's own field fragment.
   */
  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionsContentFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), PrivacyMutations.setStoryPrivacyCoreMutationFieldsFragment()};
  }
}
