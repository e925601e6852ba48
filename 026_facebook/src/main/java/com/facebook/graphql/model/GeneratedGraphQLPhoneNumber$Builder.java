/*
 * Collects nullable phone-number strings in public mutable fields and builds a GraphQLPhoneNumber
 * from them, calling postProcess when the built object is Postprocessable. Setters return the
 * concrete builder subtype so calls can chain.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPhoneNumber$Builder {
  @Nullable
  public String displayNumber;
  @Nullable
  public String globalNumber;
  @Nullable
  public String universalNumber;
  
  public GeneratedGraphQLPhoneNumber$Builder() {
    // Throws IllegalStateException unless this is a GraphQLPhoneNumber$Builder, so the downcasts
    // in build and the setters cannot fail.
    Preconditions.checkState(this instanceof GraphQLPhoneNumber$Builder);
  }
  
  public GraphQLPhoneNumber build() {
    GraphQLPhoneNumber number = new GraphQLPhoneNumber((GraphQLPhoneNumber$Builder)this);
    // Post-processing applies to the newly built number before it is returned, not to the builder.
    if ((number instanceof Postprocessable)) {
      ((Postprocessable)number).postProcess();
    }
    return number;
  }
  
  public GraphQLPhoneNumber$Builder setDisplayNumber(@Nullable String displayNumber)
  {
    this.displayNumber = displayNumber;
    return (GraphQLPhoneNumber$Builder)this;
  }
  
  public GraphQLPhoneNumber$Builder setUniversalNumber(@Nullable String universalNumber)
  {
    this.universalNumber = universalNumber;
    return (GraphQLPhoneNumber$Builder)this;
  }
}
