/*
 * Read-only parcelable GraphQL view of a DarkIcon, exposing a single URI that may be null.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon$DarkIcon extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
