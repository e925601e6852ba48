/*
 * Mutable builder that collects the nullable fields of a face box and turns them into a
 * GraphQLFaceBox through build. Each setter stores one field and returns this, cast to the
 * GraphQLFaceBox$Builder subclass, so calls can be chained; the constructor check is what keeps
 * that cast from failing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLFaceBox$Builder {
  
  @Nullable public GraphQLVect2 origin;
  @Nullable public GraphQLVect2 extent;
  @Nullable public String tagText;
  @Nullable public GraphQLFaceBoxTagSuggestionsConnection tagSuggestions;
  @Nullable public String nextCursor;
  @Nullable public String id;
  @Nullable public GraphQLVect2 faceboxCenter;
  @Nullable public GraphQLVect2 faceboxSize;
  
  public GeneratedGraphQLFaceBox$Builder() {
    // Throws IllegalStateException unless the object is a GraphQLFaceBox$Builder, so every
    // (GraphQLFaceBox$Builder) this cast in the setters and in build cannot fail.
    Preconditions.checkState(this instanceof GraphQLFaceBox$Builder);
  }
  
  public GraphQLFaceBox$Builder setOrigin(@Nullable GraphQLVect2 used) {
    this.origin = used;
    return (GraphQLFaceBox$Builder) this;
  }
  
  public GraphQLFaceBox$Builder setExtent(@Nullable GraphQLVect2 used) {
    this.extent = used;
    return (GraphQLFaceBox$Builder) this;
  }
  
  public GraphQLFaceBox$Builder setTagText(@Nullable String used) {
    this.tagText = used;
    return (GraphQLFaceBox$Builder) this;
  }
  
  public GraphQLFaceBox$Builder setId(@Nullable String used) {
    this.id = used;
    return (GraphQLFaceBox$Builder) this;
  }

  public GraphQLFaceBox$Builder setFaceboxCenter(@Nullable GraphQLVect2 used) {
    this.faceboxCenter = used;
    return (GraphQLFaceBox$Builder) this;
  }

  public GraphQLFaceBox$Builder setFaceboxSize(@Nullable GraphQLVect2 used) {
    this.faceboxSize = used;
    return (GraphQLFaceBox$Builder) this;
  }

  public GraphQLFaceBox$Builder setTagSuggestions(@Nullable GraphQLFaceBoxTagSuggestionsConnection used) {
    this.tagSuggestions = used;
    return (GraphQLFaceBox$Builder) this;
  }
  
    
  
  /**
   * Hands this builder to the GraphQLFaceBox constructor; a field whose setter was never called is
   * still null here. When the model implements Postprocessable, postProcess runs before the model
   * is returned. The builder is not reset, so a second build makes another model from the same
   * values.
   */
  public GraphQLFaceBox build() {
    GraphQLFaceBox _model = new GraphQLFaceBox((GraphQLFaceBox$Builder) this);
    if (_model instanceof Postprocessable) {
      // Post-processing requested by client-model.
      Postprocessable _postprocessable = (Postprocessable) _model;
      _postprocessable.postProcess();
    }
    
    return _model;
  }
}
