package com.facebook.contacts.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The queries that fetch one contact: by the profile it represents ("profile_id", answered as a
 * FetchContactByProfileIdQueryModel holding the messenger contact) or by the contact's own id
 * ("contact_id", answered as the contact itself). They ask for the same contact fields as the
 * queries of {@link GraphQLContactsQueryBuilder}; a query id is the MD5 of its text.
 */
public final class ContactGraphQL {

  private ContactGraphQL() {
  }

  public static GraphQlQueryString getProfileIdQueryString() {
    return new TypedGraphQlQueryString<ContactGraphQLModels$FetchContactByProfileIdQueryModel>(
        ContactGraphQLModels$FetchContactByProfileIdQueryModel.class, false,
        "FetchContactByProfileIdQuery",
        "Query FetchContactByProfileIdQuery {node(<profile_id>){__type__{name},messenger_contact{id,name{text,parts{offset,length,part}},phones{display_number,universal_number},profile_picture{uri},represented_profile{id,friendship_status,birthdate{day,month}}}}}",
        "9199cc397dbc271b51673923df5d47ab", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  public static GraphQlQueryString getContactIdQueryString() {
    return new TypedGraphQlQueryString<ContactGraphQLModels$ContactModel>(
        ContactGraphQLModels$ContactModel.class, false,
        "FetchContactByContactIdQuery",
        "Query FetchContactByContactIdQuery {node(<contact_id>){id,name{text,parts{offset,length,part}},phones{display_number,universal_number},profile_picture{uri},represented_profile{id,friendship_status,birthdate{day,month}}}}",
        "6cbd9e917fa26e175a583f2aab0dc09b", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
