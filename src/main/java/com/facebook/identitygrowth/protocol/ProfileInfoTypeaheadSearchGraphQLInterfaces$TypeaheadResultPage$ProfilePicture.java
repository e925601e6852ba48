/*
 * Picture of a typeahead result page; only its nullable URI string is readable.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$ProfilePicture extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
