/*
 * Result of a full contacts fetch, exposing one nullable page of contacts together with its paging
 * info.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$FetchContactsFullQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ContactGraphQLInterfaces$ContactsSyncFull getContacts();
}
