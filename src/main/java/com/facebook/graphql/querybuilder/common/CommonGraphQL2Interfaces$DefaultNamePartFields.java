package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommonGraphQL2Interfaces$DefaultNamePartFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLStructuredNamePart getPart();

  /** Where the part starts in the name's text, in code points. */
  int getOffset();

  /** The part's length, in code points. */
  int getLength();
}
