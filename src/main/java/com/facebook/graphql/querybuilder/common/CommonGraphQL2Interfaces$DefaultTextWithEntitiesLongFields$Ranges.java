/*
 * Contract for one span within a text: offset and length locate it, and the two accessors
 * getRangeEntity and getEntity both return the nullable entity type.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity getRangeEntity();

  int getLength();

  int getOffset();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity getEntity();
}
