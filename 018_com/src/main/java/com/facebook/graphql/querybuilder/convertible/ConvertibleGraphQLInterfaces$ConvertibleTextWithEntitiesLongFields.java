/*
 * Extends the base text-with-entities contract with a list of range objects alongside the plain
 * text, and requires implementations to be parcelable and visitable.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public abstract interface ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields extends Parcelable, ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields, GraphQLVisitableModel
{
  /**
   * The plain text, as in ConvertibleTextWithEntitiesFields.
   */
  @Override
  public abstract String getText();

  @Nonnull
  public abstract ImmutableList<? extends ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields$Ranges> getRanges();
}
