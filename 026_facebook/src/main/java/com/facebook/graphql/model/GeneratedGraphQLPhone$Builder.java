/*
 * Collects phone fields in public mutable fields and turns them into a GraphQLPhone. Setters
 * return the concrete builder subtype so calls chain, and build hands the builder to the model
 * constructor, then runs postProcess when the result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLPhoneType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPhone$Builder {
  public boolean isVerified;
  @Nullable
  public GraphQLPhoneNumber phoneNumber;
  /**
   * Starts at the unrecognized-enum sentinel so an unset phone type is not null.
   */
  public GraphQLPhoneType phoneType = GraphQLPhoneType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  
  public GeneratedGraphQLPhone$Builder() {
    // Throws IllegalStateException unless this object is the GraphQLPhone$Builder subclass, which
    // makes the casts in build and the setters valid.
    Preconditions.checkState(this instanceof GraphQLPhone$Builder);
  }
  
  public GraphQLPhone build() {
    GraphQLPhone phone = new GraphQLPhone((GraphQLPhone$Builder)this);
    // Post-processing runs on the new model before it is returned, never on the builder.
    if ((phone instanceof Postprocessable)) {
      ((Postprocessable)phone).postProcess();
    }
    return phone;
  }
  
  public GraphQLPhone$Builder setPhoneNumber(@Nullable GraphQLPhoneNumber phoneNumber)
  {
    this.phoneNumber = phoneNumber;
    return (GraphQLPhone$Builder)this;
  }
  
  public GraphQLPhone$Builder setPhoneType(GraphQLPhoneType phoneType)
  {
    this.phoneType = phoneType;
    return (GraphQLPhone$Builder)this;
  }
}
