/*
 * Parcelable GraphQL view of a group icon whose only accessor returns the DarkIcon, which callers
 * must null-check.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon$DarkIcon getDarkIcon();
}
