/*
 * One page of a full contacts sync: a nullable list of Contact implementations, typed with a
 * wildcard so lists of a subtype fit, plus nullable paging info with cursors.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$ContactsSyncFull extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends ContactGraphQLInterfaces$Contact> getNodes();

  @Nullable
  ContactGraphQLInterfaces$ContactsSyncFull$PageInfo getPageInfo();
}
