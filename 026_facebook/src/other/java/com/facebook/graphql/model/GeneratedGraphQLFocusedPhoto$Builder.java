/*
 * Builder for GraphQLFocusedPhoto with two nullable fields, focus and photo. Each is stored by a
 * chaining setter that returns the builder cast to GraphQLFocusedPhoto$Builder, and build then
 * makes the model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLFocusedPhoto$Builder {
  
  @Nullable public GraphQLVect2 focus;
  @Nullable public GraphQLPhoto photo;
  
  /**
   * Only a GraphQLFocusedPhoto$Builder may construct this, so the casts of this in the setters and
   * build cannot fail.
   */
  public GeneratedGraphQLFocusedPhoto$Builder() {
    Preconditions.checkState(this instanceof GraphQLFocusedPhoto$Builder);
  }
  
  public GraphQLFocusedPhoto$Builder setFocus(@Nullable GraphQLVect2 used) {
    this.focus = used;
    return (GraphQLFocusedPhoto$Builder) this;
  }
  
  public GraphQLFocusedPhoto$Builder setPhoto(@Nullable GraphQLPhoto used) {
    this.photo = used;
    return (GraphQLFocusedPhoto$Builder) this;
  }
  
    
  
  public GraphQLFocusedPhoto build() {
    // Creates the model from whatever focus and photo hold now, which is null if a setter was
    // never called. It then calls postprocess when the model implements Postprocessable, before
    // returning the model.
    GraphQLFocusedPhoto _model = new GraphQLFocusedPhoto((GraphQLFocusedPhoto$Builder) this);
    if (_model instanceof Postprocessable) {
      // Post-processing requested by client-model.
      Postprocessable _postprocessable = (Postprocessable) _model;
      _postprocessable.postprocess();
    }
    
    return _model;
  }
}
