package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.List;

/**
 * ReactionQuery. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchReactionGraphQL$ReactionQueryString
    extends TypedGraphQlQueryString<FetchReactionGraphQLModels$ReactionQueryFragmentModel> {
  public FetchReactionGraphQL$ReactionQueryString() {
    super(FetchReactionGraphQLModels$ReactionQueryFragmentModel.class, false, "ReactionQuery", "Query ReactionQuery {reaction_trigger(<trigger_data>){reaction_results.session_id(<session_id>).unit_styles(<unit_styles>){session_id,units{@ReactionStoryFragment}},reaction_units.session_id(<session_id>).unit_styles(<unit_styles>){edges{node{@ReactionStoryFragment}}}}}", "f3f4d82b8cc5f7897d325b4142ab00f2", null, null, ImmutableSet.<String>of());
  }

  /** Sets {@code <session_id>}: the reaction session the units are for. */
  public FetchReactionGraphQL$ReactionQueryString setSessionId(String value) {
    setParam("session_id", value);
    return this;
  }

  /** Sets {@code <trigger_data>}: where and on what the user acted. */
  public FetchReactionGraphQL$ReactionQueryString setTriggerData(ReactionTriggerInputTriggerData value) {
    setParam("trigger_data", value);
    return this;
  }

  /** Sets {@code <action_styles>}: the action styles the client can show. */
  public FetchReactionGraphQL$ReactionQueryString setActionStyles(List<String> value) {
    setParam("action_styles", value);
    return this;
  }

  /** Sets {@code <attachment_styles>}: the attachment styles the client can show. */
  public FetchReactionGraphQL$ReactionQueryString setAttachmentStyles(List<String> value) {
    setParam("attachment_styles", value);
    return this;
  }

  /** Sets {@code <unit_styles>}: the unit styles the client can show. */
  public FetchReactionGraphQL$ReactionQueryString setUnitStyles(List<String> value) {
    setParam("unit_styles", value);
    return this;
  }

  /** Sets {@code <profile_pic_size>}: the profile picture size in pixels. */
  public FetchReactionGraphQL$ReactionQueryString setProfilePicSize(String value) {
    setParam("profile_pic_size", value);
    return this;
  }

  /** Sets {@code <small_profile_pic_size>}: the small profile picture size in pixels. */
  public FetchReactionGraphQL$ReactionQueryString setSmallProfilePicSize(String value) {
    setParam("small_profile_pic_size", value);
    return this;
  }

  /** Sets {@code <scale>}: the screen density the images are for. */
  public FetchReactionGraphQL$ReactionQueryString setScale(String value) {
    setParam("scale", value);
    return this;
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchReactionGraphQL.reactionStoryFragment(), FetchReactionGraphQL.reactionStoryAttachmentFragment(), FetchReactionGraphQL.reactionImageFieldsFragment()};
  }
}
