/*
 * Exposes a place question through nullable getters: three text-with-entities fields, two id
 * strings and an immutable list of answers typed by PlaceQuestionAnswerFields. Implementations
 * must be Parcelable and visitable.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlaceQuestionFragmentsInterfaces$PlaceQuestionFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getTitle();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getDetails();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getSubtitle();

  @Nullable
  String getId();

  @Nullable
  String getPageId();

  /**
   * The wildcard lets an implementation return a list of its own concrete answer model.
   */
  @Nullable
  ImmutableList<? extends PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields> getAnswers();
}
