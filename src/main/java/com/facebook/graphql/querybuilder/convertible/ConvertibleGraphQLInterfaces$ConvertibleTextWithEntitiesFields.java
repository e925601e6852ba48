/*
 * Text that may carry entities: its plain text and a conversion to GraphQLTextWithEntities, either
 * of which may be null.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLTextWithEntities toGraphQLTextWithEntities();

  @Nullable
  String getText();
}
