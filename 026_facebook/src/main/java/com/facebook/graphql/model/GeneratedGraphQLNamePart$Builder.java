/*
 * Mutable builder for GraphQLNamePart: setters store length, offset and part and return the
 * builder for chaining, and build passes the builder to the GraphQLNamePart constructor. Ints that
 * are never set stay 0, and part stays null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLNamePart$Builder
{
  public int length;
  public int offset;

  @Nullable
  public String part;

  public GeneratedGraphQLNamePart$Builder()
  {
    // Only a GraphQLNamePart$Builder instance passes this check, which keeps the casts in the
    // setters and in build from failing.
    Preconditions.checkState(this instanceof GraphQLNamePart$Builder);
  }

  public GraphQLNamePart$Builder setLength(int length)
  {
    this.length = length;
    return (GraphQLNamePart$Builder)this;
  }

  public GraphQLNamePart$Builder setOffset(int offset)
  {
    this.offset = offset;
    return (GraphQLNamePart$Builder)this;
  }

  public GraphQLNamePart$Builder setPart(@Nullable String part)
  {
    this.part = part;
    return (GraphQLNamePart$Builder)this;
  }

  /**
   * Builds a new model on each call and runs postProcess when the model is Postprocessable, before
   * handing it back.
   */
  public GraphQLNamePart build()
  {
    GraphQLNamePart model = new GraphQLNamePart((GraphQLNamePart$Builder)this);
    if ((model instanceof Postprocessable)) {
      ((Postprocessable)model).postProcess();
    }
    return model;
  }
}
