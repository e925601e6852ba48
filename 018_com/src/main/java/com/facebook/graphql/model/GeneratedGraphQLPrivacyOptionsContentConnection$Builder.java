/*
 * Collects an optional edge list and turns it into an immutable connection model; each setter
 * returns the concrete builder subclass so calls can be chained before build.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLPrivacyOptionsContentConnection$Builder {
   @Nullable
   public ImmutableList<GraphQLPrivacyOptionsContentEdge> edges;

   public GeneratedGraphQLPrivacyOptionsContentConnection$Builder() {
      // Only the concrete builder subclass may be instantiated.
      boolean isConcreteBuilder;
      if(this instanceof GraphQLPrivacyOptionsContentConnection$Builder) {
         isConcreteBuilder = true;
      } else {
         isConcreteBuilder = false;
      }

      // Guava's checkState throws IllegalStateException when false, so constructing this base
      // class directly, rather than through the concrete subclass, fails at once.
      Preconditions.checkState(isConcreteBuilder);
   }

   public GraphQLPrivacyOptionsContentConnection$Builder setEdges(@Nullable ImmutableList<GraphQLPrivacyOptionsContentEdge> edges) {
      this.edges = edges;
      return (GraphQLPrivacyOptionsContentConnection$Builder)this;
   }

   public GraphQLPrivacyOptionsContentConnection build() {
      GraphQLPrivacyOptionsContentConnection connection = new GraphQLPrivacyOptionsContentConnection((GraphQLPrivacyOptionsContentConnection$Builder)this);
      // Runs the model's post-processing hook only when the model type opts in to it.
      if(connection instanceof Postprocessable) {
         ((Postprocessable)connection).postProcess();
      }

      return connection;
   }
}
