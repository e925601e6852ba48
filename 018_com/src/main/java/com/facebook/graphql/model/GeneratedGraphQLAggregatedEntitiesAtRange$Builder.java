/*
 * Collects count, length, offset and sample entities through chained setters and turns them into a
 * GraphQLAggregatedEntitiesAtRange with build. Each build makes a new object from the current
 * field values, so one builder can produce several results.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLAggregatedEntitiesAtRange$Builder {
  public int count;
  public int length;
  public int offset;
  @Nullable
  public ImmutableList<GraphQLEntity> sampleEntities;

  public GeneratedGraphQLAggregatedEntitiesAtRange$Builder() {
    // Throws IllegalStateException unless this is a GraphQLAggregatedEntitiesAtRange$Builder,
    // which lets every setter and build cast this to that type.
    Preconditions.checkState(this instanceof GraphQLAggregatedEntitiesAtRange$Builder);
  }

  public GraphQLAggregatedEntitiesAtRange$Builder setCount(int count) {
    this.count = count;
    return (GraphQLAggregatedEntitiesAtRange$Builder) this;
  }

  public GraphQLAggregatedEntitiesAtRange$Builder setLength(int length) {
    this.length = length;
    return (GraphQLAggregatedEntitiesAtRange$Builder) this;
  }

  public GraphQLAggregatedEntitiesAtRange$Builder setOffset(int offset) {
    this.offset = offset;
    return (GraphQLAggregatedEntitiesAtRange$Builder) this;
  }

  public GraphQLAggregatedEntitiesAtRange$Builder setSampleEntities(@Nullable ImmutableList<GraphQLEntity> sampleEntities) {
    this.sampleEntities = sampleEntities;
    return (GraphQLAggregatedEntitiesAtRange$Builder) this;
  }

  public GraphQLAggregatedEntitiesAtRange build() {
    // The model's builder constructor turns a null sampleEntities into an empty list, and a result
    // that implements Postprocessable gets postProcess before it is returned.
    GraphQLAggregatedEntitiesAtRange result = new GraphQLAggregatedEntitiesAtRange((GraphQLAggregatedEntitiesAtRange$Builder) this);
    if (result instanceof Postprocessable) {
      ((Postprocessable) result).postProcess();
    }
    return result;
  }
}
