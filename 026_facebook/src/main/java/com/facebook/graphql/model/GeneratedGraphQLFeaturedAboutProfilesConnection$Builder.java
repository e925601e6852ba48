/*
 * Builder for GraphQLFeaturedAboutProfilesConnection with a single nullable nodes list. setNodes
 * stores the list and returns the builder for chaining, and build then passes the builder to the
 * model constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLFeaturedAboutProfilesConnection$Builder {
  
  @Nullable public ImmutableList<GraphQLProfile> nodes;
  
  /**
   * Only a GraphQLFeaturedAboutProfilesConnection$Builder may construct this, so the casts of this
   * in setNodes and build cannot fail.
   */
  public GeneratedGraphQLFeaturedAboutProfilesConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLFeaturedAboutProfilesConnection$Builder);
  }
  
  public GraphQLFeaturedAboutProfilesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLProfile> used) {
    this.nodes = used;
    return (GraphQLFeaturedAboutProfilesConnection$Builder) this;
  }
  
    
  
  /**
   * Creates the model from the builder's current nodes without clearing them. postProcess runs
   * only when the model class implements Postprocessable, and it runs before the model is
   * returned.
   */
  public GraphQLFeaturedAboutProfilesConnection build() {
    GraphQLFeaturedAboutProfilesConnection _model = new GraphQLFeaturedAboutProfilesConnection((GraphQLFeaturedAboutProfilesConnection$Builder) this);
    if (_model instanceof Postprocessable) {
      // Post-processing requested by client-model.
      Postprocessable _postprocessable = (Postprocessable) _model;
      _postprocessable.postProcess();
    }
    
    return _model;
  }
}
