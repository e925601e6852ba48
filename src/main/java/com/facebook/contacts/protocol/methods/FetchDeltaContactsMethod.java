/*
 * Turns a delta cursor into one DELTA query through the query builder, with a page size of LIMIT,
 * and parses the answer into a FetchDeltaContactsResult. getParamSet and getQueryString pass the
 * same limit, cursor and query type, so the parameters match the query text. parseResult splits
 * each delta node into an added contact, deserialized to a Contact, and a removed id. It then
 * takes the next cursor and the next-page flag from the page info, falling back to the old cursor
 * and to false.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactGraphQLModels$FetchContactsDeltaQueryModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilder;
import com.facebook.contacts.server.FetchDeltaContactsResult;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches one page of the changes to the contact list after a delta cursor (the params): the
 * contacts added or changed, and the ids of those removed. The result's end cursor is where the
 * next delta fetch continues.
 */
public class FetchDeltaContactsMethod
    extends AbstractPersistedGraphQlApiMethod<String, FetchDeltaContactsResult> {
  /**
   * Passed to both query builder calls, so the params and the query text always use the same page
   * size.
   */
  private static final int LIMIT = 100;

  private final GraphQLContactsQueryBuilder queryBuilder;
  private final GraphQLContactDeserializer contactDeserializer;

  @Inject
  public FetchDeltaContactsMethod(
      GraphQLContactsQueryBuilder queryBuilder,
      GraphQLContactDeserializer contactDeserializer,
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
    this.queryBuilder = queryBuilder;
    this.contactDeserializer = contactDeserializer;
  }

  @Override
  public GraphQlQueryParamSet getParamSet(@Nullable String deltaCursor) {
    // The cursor may be null here, as the parameter annotation allows; the query builder decides
    // what a null cursor asks for.
    return queryBuilder.createParamSetBuilder(
        LIMIT, deltaCursor, GraphQLContactsQueryBuilder.QueryType.DELTA).build();
  }

  @Override
  public GraphQlQueryString getQueryString(String deltaCursor) {
    return queryBuilder.createQueryString(
        LIMIT, deltaCursor, GraphQLContactsQueryBuilder.QueryType.DELTA);
  }

  @Override
  public FetchDeltaContactsResult parseResult(
      String deltaCursor, ApiResponse response, JsonParser jsonParser) throws Exception {
    // When either the messenger contacts or their deltas are missing, the early return below
    // answers with empty lists and the same cursor.
    ContactGraphQLModels$FetchContactsDeltaQueryModel query =
        jsonParser.readValueAs(ContactGraphQLModels$FetchContactsDeltaQueryModel.class);
    ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel deltas =
        query.getMessengerContacts() == null ? null : query.getMessengerContacts().getDeltas();
    if (deltas == null) {
      // No change since the cursor: the next fetch starts from the same one.
      return new FetchDeltaContactsResult(
          ImmutableList.<Contact>of(), ImmutableList.<String>of(), deltaCursor, false);
    }
    ImmutableList.Builder<Contact> added = ImmutableList.builder();
    ImmutableList.Builder<String> removed = ImmutableList.builder();
    // The two checks are independent, so one node can add a contact to the added list and an id to
    // the removed list at the same time.
    for (ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel node
        : deltas.getNodes()) {
      if (node.getAdded() != null) {
        added.add(contactDeserializer.deserialize(node.getAdded()).build());
      }
      if (node.getRemoved() != null) {
        removed.add(node.getRemoved());
      }
    }
    // Keeps the old cursor when the page info or its end cursor is missing. For example, called
    // with cursor c and no end cursor in the answer, the result's cursor is c again.
    String endCursor = deltas.getPageInfo() == null || deltas.getPageInfo().getEndCursor() == null
        ? deltaCursor
        : deltas.getPageInfo().getEndCursor();
    // Missing page info counts as no next page.
    boolean hasNextPage = deltas.getPageInfo() != null && deltas.getPageInfo().getHasNextPage();
    return new FetchDeltaContactsResult(added.build(), removed.build(), endCursor, hasNextPage);
  }
}
