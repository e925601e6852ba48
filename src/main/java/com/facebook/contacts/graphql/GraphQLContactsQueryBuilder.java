package com.facebook.contacts.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the queries that page through the viewer's contacts, and their parameters. A first page
 * is asked for without a cursor; each later one continues after the end cursor of the page
 * before, and is answered in another response shape. Each page also carries the delta cursor
 * that later delta fetches start from: a delta query pages through the contacts added, changed
 * or removed after its cursor. The texts ask for the fields of FetchContactsFullQueryModel,
 * FetchContactsFullWithAfterQueryModel and FetchContactsDeltaQueryModel; a query id is the MD5
 * of its text.
 */
public class GraphQLContactsQueryBuilder {
  /** Which contacts a query asks for. */
  public enum QueryType {
    /** All of the viewer's contacts, page by page. */
    FULL,
    /** What changed in the viewer's contacts since a delta cursor, page by page. */
    DELTA
  }

  @Inject
  public GraphQLContactsQueryBuilder() {
  }

  public GraphQlQueryString createQueryString(int limit, @Nullable String afterCursor, QueryType queryType) {
    if (queryType == QueryType.DELTA) {
      return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactsDeltaQueryModel>(
          ContactGraphQLModels$FetchContactsDeltaQueryModel.class, false,
          "FetchContactsDeltaQuery",
          "Query FetchContactsDeltaQuery {me(){messenger_contacts{deltas.after(<after>).first(<limit>){nodes{added{id,name{text,parts{offset,length,part}},phones{display_number,universal_number},profile_picture{uri},represented_profile{id,friendship_status,birthdate{day,month}}},removed},page_info{start_cursor,end_cursor,has_previous_page,has_next_page}}}}}",
          "6df7aa9ea3c05285b0a2af43c8ce4b5d", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
    }
    if (afterCursor == null) {
      return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactsFullQueryModel>(
          ContactGraphQLModels$FetchContactsFullQueryModel.class, false,
          "FetchContactsFullQuery",
          "Query FetchContactsFullQuery {me(){messenger_contacts.first(<limit>){nodes{id,name{text,parts{offset,length,part}},phones{display_number,universal_number},profile_picture{uri},represented_profile{id,friendship_status,birthdate{day,month}}},page_info{delta_cursor,end_cursor,has_next_page}}}}",
          "6e1d31f7c68a90678825fa282b14ce87", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
    }
    return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactsFullWithAfterQueryModel>(
        ContactGraphQLModels$FetchContactsFullWithAfterQueryModel.class, false,
        "FetchContactsFullWithAfterQuery",
        "Query FetchContactsFullWithAfterQuery {me(){messenger_contacts.after(<after>).first(<limit>){nodes{id,name{text,parts{offset,length,part}},phones{display_number,universal_number},profile_picture{uri},represented_profile{id,friendship_status,birthdate{day,month}}},page_info{delta_cursor,end_cursor,has_next_page}}}}",
        "be9edd87f6f33de7055d498ae00c727f", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /**
   * The page size, and the cursor to continue after when there is one; the same limit and cursor
   * as {@link #createQueryString} was given.
   */
  public GraphQlQueryParamSet$Builder createParamSetBuilder(int limit, @Nullable String afterCursor, QueryType queryType) {
    GraphQlQueryParamSet$Builder builder =
        new GraphQlQueryParamSet$Builder().putString("limit", String.valueOf(limit));
    if (afterCursor != null) {
      builder.putString("after", afterCursor);
    }
    return builder;
  }
}
