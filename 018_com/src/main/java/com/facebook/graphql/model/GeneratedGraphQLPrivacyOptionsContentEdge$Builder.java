/*
 * Gathers the selection flag, the privacy option node and its info type for one edge, then builds
 * the immutable edge model; chained setters return the concrete subclass.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLPrivacyOptionInfoType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPrivacyOptionsContentEdge$Builder {
   public boolean isCurrentlySelected;
   @Nullable
   public GraphQLPrivacyOption node;
   public GraphQLPrivacyOptionInfoType optionType;

   public GeneratedGraphQLPrivacyOptionsContentEdge$Builder() {
      // The type starts as the unrecognized sentinel, so an edge built without calling
      // setOptionType still carries a non-null enum.
      this.optionType = GraphQLPrivacyOptionInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
      // Only the concrete builder subclass may be instantiated.
      boolean isConcreteBuilder;
      if(this instanceof GraphQLPrivacyOptionsContentEdge$Builder) {
         isConcreteBuilder = true;
      } else {
         isConcreteBuilder = false;
      }

      // Throws IllegalStateException unless this object is the concrete edge builder subclass.
      Preconditions.checkState(isConcreteBuilder);
   }

   public GraphQLPrivacyOptionsContentEdge$Builder setIsCurrentlySelected(boolean isCurrentlySelected) {
      this.isCurrentlySelected = isCurrentlySelected;
      return (GraphQLPrivacyOptionsContentEdge$Builder)this;
   }

   public GraphQLPrivacyOptionsContentEdge$Builder setNode(@Nullable GraphQLPrivacyOption node) {
      this.node = node;
      return (GraphQLPrivacyOptionsContentEdge$Builder)this;
   }

   public GraphQLPrivacyOptionsContentEdge$Builder setOptionType(GraphQLPrivacyOptionInfoType optionType) {
      this.optionType = optionType;
      return (GraphQLPrivacyOptionsContentEdge$Builder)this;
   }

   public GraphQLPrivacyOptionsContentEdge build() {
      // The model constructor copies all three fields from this builder; post-processing then runs
      // only for models that implement Postprocessable.
      GraphQLPrivacyOptionsContentEdge edge = new GraphQLPrivacyOptionsContentEdge((GraphQLPrivacyOptionsContentEdge$Builder)this);
      if(edge instanceof Postprocessable) {
         ((Postprocessable)edge).postProcess();
      }

      return edge;
   }
}
