/*
 * Declares the entity a text range can point at: an optional object type, id, name and URL, in a
 * model that is parcelable, persistable and visitable.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields$Ranges$Entity extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel
{
  /**
   * Every getter here is nullable, so callers must check each value.
   */
  @Nullable
  public abstract GraphQLObjectType getType();

  @Nullable
  public abstract String getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getUrl();
}
