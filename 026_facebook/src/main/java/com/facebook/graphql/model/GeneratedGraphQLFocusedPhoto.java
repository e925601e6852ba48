/*
 * Base of the GraphQLFocusedPhoto model, which pairs a GraphQLVect2 focus with a GraphQLPhoto;
 * both fields are nullable and final. A model can be built from a
 * GeneratedGraphQLFocusedPhoto$Builder, rebuilt from a Parcel through CREATOR, cloned, or walked
 * by a GraphQLModelVisitor. writeToParcel writes focus and then photo, and the Parcel constructor
 * reads them in that same order, so the two must change together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFocusedPhoto
  implements
    Parcelable,
    GraphQLVisitableModel,
    Cloneable{
  public static final Parcelable.Creator<GraphQLFocusedPhoto> CREATOR = new GeneratedGraphQLFocusedPhoto$1();
  @JsonProperty("focus")
  @Nullable
  public final GraphQLVect2 focus;
  @JsonProperty("photo")
  @Nullable
  public final GraphQLPhoto photo;

  @Nullable
  public GraphQLVect2 getFocus() {
    return this.focus;
  }

  @Nullable
  public GraphQLPhoto getPhoto() {
    return this.photo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFocusedPhotoDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FocusedPhoto;
  }
  
  
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      // Both fields are visited, focus first, only when visitModel returns true; a null field is
      // still passed to visitModelField.
      graphQLModelVisitor.visitModelField("focus", "focus", focus, this);
      graphQLModelVisitor.visitModelField("photo", "photo", photo, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
  
  
  public GeneratedGraphQLFocusedPhoto() {
    // Unlike the list-based models, the no-arg defaults here are null, not empty values.
    this.focus = null;
    this.photo = null;
  }
  
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // Never reached as a throw, because rethrow throws th itself.
      throw rethrow(th);
    }
  }
  
    
    protected GeneratedGraphQLFocusedPhoto(Parcel in) {
    // Each field is read with its own type's class loader, and a null written by writeParcelable
    // reads back as null.
    this.focus = in.readParcelable(GraphQLVect2.class.getClassLoader());
    this.photo = in.readParcelable(GraphQLPhoto.class.getClassLoader());
  }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.focus, flags);
    out.writeParcelable(this.photo, flags);
  }
  
  
  protected GeneratedGraphQLFocusedPhoto(GeneratedGraphQLFocusedPhoto$Builder builder) {
    // Copies the builder's references as they are, so any builder field left unset becomes null
    // here.
    this.focus = builder.focus;
    this.photo = builder.photo;
  }
    @Override
  public int describeContents() {
    return 0;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  }
