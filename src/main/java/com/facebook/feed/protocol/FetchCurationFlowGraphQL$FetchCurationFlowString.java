package com.facebook.feed.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Fetches the curation flow step that follows the given action on a curation unit: its action
 * path, whether it can be undone, its feedback text, the action taken and the actions offered
 * next. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchCurationFlowGraphQL$FetchCurationFlowString
    extends TypedGraphQlQueryString<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> {
  public FetchCurationFlowGraphQL$FetchCurationFlowString() {
    super(FetchCurationFlowGraphQLModels$FetchCurationFlowModel.class, false, "FetchCurationFlow", "Query FetchCurationFlow {node(<curation_unit_id>){__type__{name},feed_curation_flow_step.action_type(<action_type>){action_path,undoable,feedback_text{text},current_action{negative_feedback_action_type},actions{id,negative_feedback_action_type,target_entity_type,title{text}}}}}", "95eff36a6c1e313509755b84d729a1b7", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <curation_unit_id>} parameter: the feed unit being curated. */
  public FetchCurationFlowGraphQL$FetchCurationFlowString setCurationUnitId(String value) {
    setParam("curation_unit_id", value);
    return this;
  }

  /** Sets the query's {@code <action_type>} parameter: the negative feedback action taken. */
  public FetchCurationFlowGraphQL$FetchCurationFlowString setActionType(String value) {
    setParam("action_type", value);
    return this;
  }
}
