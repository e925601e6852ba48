package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * ReactionAttachmentsPageQuery. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchReactionGraphQL$ReactionAttachmentsPageQueryString
    extends TypedGraphQlQueryString<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel> {
  public FetchReactionGraphQL$ReactionAttachmentsPageQueryString() {
    super(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel.class, false, "ReactionAttachmentsPageQuery", "Query ReactionAttachmentsPageQuery {node(<id>){reaction_attachments.after(<cursor>).first(<count>){edges{node{__type__{name},description{text},profile{__type__{name},id,name,tags,profile_url,image{uri}}}},page_info{end_cursor,has_next_page}}}}", "24d06d087932575993535a4d708473d9", null, null, ImmutableSet.<String>of());
  }

  /** Sets {@code <id>}: the reaction unit whose attachments are paged. */
  public FetchReactionGraphQL$ReactionAttachmentsPageQueryString setId(String value) {
    setParam("id", value);
    return this;
  }

  /** Sets {@code <count>}: how many attachments a page holds. */
  public FetchReactionGraphQL$ReactionAttachmentsPageQueryString setCount(String value) {
    setParam("count", value);
    return this;
  }

  /** Sets {@code <cursor>}: the end cursor of the attachments already shown. */
  public FetchReactionGraphQL$ReactionAttachmentsPageQueryString setCursor(String value) {
    setParam("cursor", value);
    return this;
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{};
  }
}
