/*
 * Like the contacts page info, but it adds a nullable delta cursor beside the nullable end cursor
 * and the has-next-page flag.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$ContactsSyncFull$PageInfo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getDeltaCursor();

  @Nullable
  String getEndCursor();

  boolean getHasNextPage();
}
