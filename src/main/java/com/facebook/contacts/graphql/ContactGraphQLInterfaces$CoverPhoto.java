/*
 * A cover photo as a nullable focus point plus a nullable photo, both typed by interfaces so any
 * model implementing them fits.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$CoverPhoto extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ContactGraphQLInterfaces$CoverPhoto$Focus getFocus();

  @Nullable
  ContactGraphQLInterfaces$CoverPhoto$Photo getPhoto();
}
