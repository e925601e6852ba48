/*
 * Read-only contract for paging info: two nullable cursors and two flags telling whether more
 * pages exist before or after.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommonGraphQL2Interfaces$DefaultPageInfoFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getStartCursor();

  @Nullable
  String getEndCursor();

  boolean getHasPreviousPage();

  boolean getHasNextPage();
}
