/*
 * Exposes a place question answer's nullable string value and nullable text-with-entities label;
 * implementations must also be Parcelable and accept a GraphQL model visitor.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getValue();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getLabel();
}
