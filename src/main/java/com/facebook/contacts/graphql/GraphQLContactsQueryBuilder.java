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
 * that later delta fetches start from. The texts ask for the fields of
 * FetchContactsFullQueryModel and FetchContactsFullWithAfterQueryModel; a query id is the MD5 of
 * its text.
 */
public class GraphQLContactsQueryBuilder {
  /** Which contacts a query asks for. */
  public enum QueryType {
    /** All of the viewer's contacts, page by page. */
    FULL
  }

  @Inject
  public GraphQLContactsQueryBuilder() {
  }

  public GraphQlQueryString createQueryString(int limit, @Nullable String afterCursor, QueryType queryType) {
    if (afterCursor == null) {
      return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactsFullQueryModel>(
          ContactGraphQLModels$FetchContactsFullQueryModel.class, false,
          "FetchContactsFullQuery",
          "Query FetchContactsFullQuery {me(){messenger_contacts.first(<limit>){nodes{id,name{text,parts{offset,length,part}},represented_profile{id,birthdate{day,month}}},page_info{delta_cursor,end_cursor,has_next_page}}}}",
          "e8589e23b11b9303969bd914ef317392", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
    }
    return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactsFullWithAfterQueryModel>(
        ContactGraphQLModels$FetchContactsFullWithAfterQueryModel.class, false,
        "FetchContactsFullWithAfterQuery",
        "Query FetchContactsFullWithAfterQuery {me(){messenger_contacts.after(<after>).first(<limit>){nodes{id,name{text,parts{offset,length,part}},represented_profile{id,birthdate{day,month}}},page_info{delta_cursor,end_cursor,has_next_page}}}}",
        "a042e030a940b3b6ff74077f870e7dc9", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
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
