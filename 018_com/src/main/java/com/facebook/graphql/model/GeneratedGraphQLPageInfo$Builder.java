/*
 * Builder for GraphQLPageInfo that holds the five paging fields publicly. from() seeds a builder
 * from an existing model so a copy can be changed and rebuilt, and build() produces the new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPageInfo$Builder
{

  @Nullable
  public String deltaCursor;

  @Nullable
  public String endCursor;
  public boolean hasNextPage;
  public boolean hasPreviousPage;

  @Nullable
  public String startCursor;

  public GeneratedGraphQLPageInfo$Builder()
  {
    // Requires construction as GraphQLPageInfo$Builder so that the casts in the setters and in
    // build() succeed.
    Preconditions.checkState(this instanceof GraphQLPageInfo$Builder);
  }

  /**
   * Copies all five getter values into a fresh builder; the strings are shared, and assigning the
   * builder's fields later leaves the source model unchanged.
   */
  public static GraphQLPageInfo$Builder from(GraphQLPageInfo model)
  {
    GraphQLPageInfo$Builder builder = new GraphQLPageInfo$Builder();
    builder.deltaCursor = model.getDeltaCursor();
    builder.endCursor = model.getEndCursor();
    builder.hasNextPage = model.getHasNextPage();
    builder.hasPreviousPage = model.getHasPreviousPage();
    builder.startCursor = model.getStartCursor();
    return builder;
  }

  public GraphQLPageInfo$Builder setEndCursor(@Nullable String endCursor)
  {
    this.endCursor = endCursor;
    return (GraphQLPageInfo$Builder)this;
  }

  public GraphQLPageInfo$Builder setHasNextPage(boolean hasNextPage)
  {
    this.hasNextPage = hasNextPage;
    return (GraphQLPageInfo$Builder)this;
  }

  public GraphQLPageInfo$Builder setHasPreviousPage(boolean hasPreviousPage)
  {
    this.hasPreviousPage = hasPreviousPage;
    return (GraphQLPageInfo$Builder)this;
  }

  public GraphQLPageInfo$Builder setStartCursor(@Nullable String startCursor)
  {
    this.startCursor = startCursor;
    return (GraphQLPageInfo$Builder)this;
  }

  public GraphQLPageInfo build()
  {
    // After construction, runs the model's post-processing hook if the model implements
    // Postprocessable.
    GraphQLPageInfo model = new GraphQLPageInfo((GraphQLPageInfo$Builder)this);
    if ((model instanceof Postprocessable))
      ((Postprocessable)model).postProcess();
    return model;
  }
}
