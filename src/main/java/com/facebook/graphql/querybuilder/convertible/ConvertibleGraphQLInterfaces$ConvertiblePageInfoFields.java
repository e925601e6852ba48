/*
 * Paging state of a connection: whether another page follows, plus a conversion to GraphQLPageInfo
 * that may return null.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLPageInfo toGraphQLPageInfo();

  boolean getHasNextPage();
}
