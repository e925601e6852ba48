package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.List;

/**
 * ReactionRetriggerQuery. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchReactionGraphQL$ReactionRetriggerQueryString
    extends TypedGraphQlQueryString<FetchReactionGraphQLModels$ReactionRetriggerQueryModel> {
  public FetchReactionGraphQL$ReactionRetriggerQueryString() {
    super(FetchReactionGraphQLModels$ReactionRetriggerQueryModel.class, false, "ReactionRetriggerQuery", "Query ReactionRetriggerQuery {reaction_retrigger(<session_id>,<surface>){reaction_results{session_id,units{@ReactionStoryFragment}}}}", "7711402152b4a40f196be525601472ce", null, null, ImmutableSet.<String>of());
  }

  /** Sets {@code <attachment_styles>}: the attachment styles the client can show. */
  public FetchReactionGraphQL$ReactionRetriggerQueryString setAttachmentStyles(List<String> value) {
    setParam("attachment_styles", value);
    return this;
  }

  /** Sets {@code <session_id>}: the session whose units are asked for again. */
  public FetchReactionGraphQL$ReactionRetriggerQueryString setSessionId(String value) {
    setParam("session_id", value);
    return this;
  }

  /** Sets {@code <surface>}: the surface the session runs on. */
  public FetchReactionGraphQL$ReactionRetriggerQueryString setSurface(String value) {
    setParam("surface", value);
    return this;
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchReactionGraphQL.reactionStoryFragment(), FetchReactionGraphQL.reactionStoryAttachmentFragment(), FetchReactionGraphQL.reactionImageFieldsFragment()};
  }
}
