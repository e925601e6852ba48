package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * ReactionHscrollPageQuery. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchReactionGraphQL$ReactionHscrollPageQueryString
    extends TypedGraphQlQueryString<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel> {
  public FetchReactionGraphQL$ReactionHscrollPageQueryString() {
    super(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel.class, false, "ReactionHscrollPageQuery", "Query ReactionHscrollPageQuery {node(<id>){reaction_attachments.after(<cursor>).first(<count>){edges{node{@ReactionStoryAttachmentFragment}},page_info{end_cursor,has_next_page}}}}", "a801c7613e45869bb61368367925e8a0", null, null, ImmutableSet.<String>of());
  }

  /** Sets {@code <id>}: the reaction unit whose attachments are paged. */
  public FetchReactionGraphQL$ReactionHscrollPageQueryString setId(String value) {
    setParam("id", value);
    return this;
  }

  /** Sets {@code <profile_pic_size>}: the profile picture size in pixels. */
  public FetchReactionGraphQL$ReactionHscrollPageQueryString setProfilePicSize(String value) {
    setParam("profile_pic_size", value);
    return this;
  }

  /** Sets {@code <cursor>}: the end cursor of the attachments already shown. */
  public FetchReactionGraphQL$ReactionHscrollPageQueryString setCursor(String value) {
    setParam("cursor", value);
    return this;
  }

  /** Sets {@code <count>}: how many attachments a page holds. */
  public FetchReactionGraphQL$ReactionHscrollPageQueryString setCount(String value) {
    setParam("count", value);
    return this;
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{FetchReactionGraphQL.reactionStoryAttachmentFragment(), FetchReactionGraphQL.reactionImageFieldsFragment()};
  }
}
