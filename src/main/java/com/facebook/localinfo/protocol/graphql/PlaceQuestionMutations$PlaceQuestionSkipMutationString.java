package com.facebook.localinfo.protocol.graphql;

import com.facebook.graphql.calls.PlaceQuestionSkipInputData;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation by which the viewer skips a place question (<input>). The query id is the MD5 of
 * the query text; the mutation has no persisted id.
 */
public class PlaceQuestionMutations$PlaceQuestionSkipMutationString
    extends TypedGraphQLMutationString<PlaceQuestionMutationsModels$PlaceQuestionMutationModel> {
  public PlaceQuestionMutations$PlaceQuestionSkipMutationString() {
    super(PlaceQuestionMutationsModels$PlaceQuestionMutationModel.class, "PlaceQuestionSkipMutation",
        "Mutation PlaceQuestionSkipMutation : PlaceQuestionSkipResponsePayload {place_question_skip(<input>){client_mutation_id}}",
        "ba4aad9157b2ee012124e8145cec1bc5", null, null, null);
  }

  public PlaceQuestionMutations$PlaceQuestionSkipMutationString setInput(PlaceQuestionSkipInputData input) {
    paramSet.set("input", input);
    return this;
  }
}
