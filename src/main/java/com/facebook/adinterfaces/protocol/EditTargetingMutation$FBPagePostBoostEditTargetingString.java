package com.facebook.adinterfaces.protocol;

import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * The mutation that saves a boost's targeting (<input>); the answer echoes the client mutation id.
 * The query id is the MD5 of the query text; the mutation has no persisted id.
 */
public class EditTargetingMutation$FBPagePostBoostEditTargetingString
    extends TypedGraphQLMutationString<EditTargetingMutationModels$FBPagePostBoostEditTargetingModel> {
  public EditTargetingMutation$FBPagePostBoostEditTargetingString() {
    super(EditTargetingMutationModels$FBPagePostBoostEditTargetingModel.class, "FBPagePostBoostEditTargeting",
        "Mutation FBPagePostBoostEditTargeting : BoostInfoEditTargetingResponsePayload {boost_info_edit_targeting(<input>){client_mutation_id}}",
        "46629547d60acd2684043086c9160221", null, null, null);
  }
}
