package com.facebook.localinfo.protocol.graphql;

import com.facebook.graphql.calls.PlaceQuestionSubmitAnswerInputData;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation that sends the viewer's answer to a place question (<input>). The query id is the
 * MD5 of the query text; the mutation has no persisted id.
 */
public class PlaceQuestionMutations$PlaceQuestionSubmitAnswerMutationString
    extends TypedGraphQLMutationString<PlaceQuestionMutationsModels$PlaceQuestionMutationModel> {
  public PlaceQuestionMutations$PlaceQuestionSubmitAnswerMutationString() {
    super(PlaceQuestionMutationsModels$PlaceQuestionMutationModel.class, "PlaceQuestionSubmitAnswerMutation",
        "Mutation PlaceQuestionSubmitAnswerMutation : PlaceQuestionSubmitAnswerResponsePayload {place_question_submit_answer(<input>){client_mutation_id}}",
        "0f4129f07aceb1c8532be8ff6a297dd2", null, null, null);
  }

  public PlaceQuestionMutations$PlaceQuestionSubmitAnswerMutationString setInput(PlaceQuestionSubmitAnswerInputData input) {
    paramSet.set("input", input);
    return this;
  }
}
