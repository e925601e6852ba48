package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * ReactionAttachmentsPageQuery. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchReactionGraphQL$ReactionAttachmentsPageQueryString
    extends TypedGraphQlQueryString<FetchReactionGraphQLModels$ReactionAttachmentsResultModel> {
  public FetchReactionGraphQL$ReactionAttachmentsPageQueryString() {
    super(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class, false, "ReactionAttachmentsPageQuery", "Query ReactionAttachmentsPageQuery {node(<id>){reaction_attachments.after(<cursor>).first(<count>){edges{sort_key,node{__type__{name},story{id}}},page_info{end_cursor,has_next_page}}}}", "75993cca8de76341e7c437cd8bc709fd", null, null, ImmutableSet.<String>of());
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
