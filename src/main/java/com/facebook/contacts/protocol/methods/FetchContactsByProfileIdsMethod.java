/*
 * Sends the requested profile ids as the profile_ids list of one nodes query and reads the answer
 * back as a map from node key to a query model. getQueryString fills that parameter; parseResult
 * walks the returned map and hands each messenger contact it finds to the contact deserializer,
 * whose builder yields the Contact. The LinkedHashMap keeps the key order of the response, and the
 * ImmutableMap builder keeps that order in the result.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactGraphQLModels$ContactModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$FetchContactByProfileIdQueryModel;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fetches the messenger contacts of several profiles in one request, by profile id. The answer is
 * keyed by profile id; a profile with no contact is left out.
 */
public class FetchContactsByProfileIdsMethod
    extends AbstractPersistedGraphQlApiMethod<ImmutableSet<String>, ImmutableMap<String, Contact>> {
  /**
   * Turns each GraphQL contact model into a Contact builder; parseResult calls build on it.
   */
  private final GraphQLContactDeserializer contactDeserializer;

  @Inject
  public FetchContactsByProfileIdsMethod(
      GraphQLContactDeserializer contactDeserializer,
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
    this.contactDeserializer = contactDeserializer;
  }

  @Override
  public GraphQlQueryString getQueryString(ImmutableSet<String> profileIds) {
    // The type reference gives the same LinkedHashMap shape that parseResult reads. The id set is
    // copied into an ImmutableList for the profile_ids param, so the list follows the set's
    // iteration order.
    return new TypedGraphQlQueryString<Map<String, ContactGraphQLModels$FetchContactByProfileIdQueryModel>>(
        new TypeReference<LinkedHashMap<String, ContactGraphQLModels$FetchContactByProfileIdQueryModel>>() { },
        false,
        "FetchContactsByProfileIdsQuery",
        "Query FetchContactsByProfileIdsQuery {nodes(<profile_ids>){__type__{name},messenger_contact{id,name{text,parts{offset,length,part}},represented_profile{id,friendship_status,birthdate{day,month}}}}}",
        "6e0e331694c272b5b35e6593045250e0", null, new GraphQlFragmentString[0], ImmutableSet.<String>of())
        .setParam("profile_ids", ImmutableList.copyOf(profileIds));
  }

  @Override
  public ImmutableMap<String, Contact> parseResult(
      ImmutableSet<String> profileIds, ApiResponse response, JsonParser jsonParser) throws Exception {
    // Reads the whole response as one JSON object keyed by node; the null check below leaves the
    // result empty when no map is read.
    Map<String, ContactGraphQLModels$FetchContactByProfileIdQueryModel> nodes = jsonParser.readValueAs(
        new TypeReference<LinkedHashMap<String, ContactGraphQLModels$FetchContactByProfileIdQueryModel>>() { });
    ImmutableMap.Builder<String, Contact> contacts = ImmutableMap.builder();
    if (nodes != null) {
      for (Map.Entry<String, ContactGraphQLModels$FetchContactByProfileIdQueryModel> entry : nodes.entrySet()) {
        // A node whose value is null, or whose messenger contact is null, is skipped. For example,
        // three ids where one profile has no contact give a map of two entries.
        ContactGraphQLModels$ContactModel contact =
            entry.getValue() == null ? null : entry.getValue().getMessengerContact();
        if (contact != null) {
          // ImmutableMap.Builder fails on a duplicate key when built, but the keys here come from
          // one JSON map, so each is unique.
          contacts.put(entry.getKey(), contactDeserializer.deserialize(contact).build());
        }
      }
    }
    return contacts.build();
  }
}
