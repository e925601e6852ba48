/*
 * Builder for GraphQLFeaturedFriendsConnection that holds one nullable list of GraphQLUser nodes.
 * setNodes returns the builder cast to its subclass for chaining, and build turns the builder into
 * the model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLFeaturedFriendsConnection$Builder {
  
  @Nullable public ImmutableList<GraphQLUser> nodes;
  
  /**
   * Only a GraphQLFeaturedFriendsConnection$Builder may construct this, so the casts of this in
   * setNodes and build cannot fail.
   */
  public GeneratedGraphQLFeaturedFriendsConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLFeaturedFriendsConnection$Builder);
  }
  
  public GraphQLFeaturedFriendsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLUser> used) {
    this.nodes = used;
    return (GraphQLFeaturedFriendsConnection$Builder) this;
  }
  
    
  
  /**
   * Creates the model from the builder's current nodes without clearing them, then calls
   * postProcess when the model implements Postprocessable, before returning it.
   */
  public GraphQLFeaturedFriendsConnection build() {
    GraphQLFeaturedFriendsConnection _model = new GraphQLFeaturedFriendsConnection((GraphQLFeaturedFriendsConnection$Builder) this);
    if (_model instanceof Postprocessable) {
      // Post-processing requested by client-model.
      Postprocessable _postprocessable = (Postprocessable) _model;
      _postprocessable.postProcess();
    }
    
    return _model;
  }
}
