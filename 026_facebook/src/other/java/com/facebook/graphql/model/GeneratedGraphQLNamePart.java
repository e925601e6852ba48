/*
 * Models one part of a name as a string with an int length and offset. It can be built with no
 * arguments, from a Parcel or from GeneratedGraphQLNamePart$Builder. accept hands the three fields
 * to the visitor between enter and exit. The Parcel constructor reads length, offset and part in
 * the order writeToParcel writes them, and clone copies all three shallowly.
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

/**
 * The superclass of the thing we use for our models, |GraphQLNamePart|.
 */
public abstract class GeneratedGraphQLNamePart implements Parcelable, GraphQLVisitableModel, Cloneable  {

  /**
   * Android finds this creator by name to rebuild name parts from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLNamePart> CREATOR = new GeneratedGraphQLNamePart$1();
  @JsonProperty("length")
  public final int length;
  @JsonProperty("offset")
  public final int offset;
  @JsonProperty("part")
  @Nullable
  public final String part;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLNamePartDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.NamePart;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.enter(this)) {
      modelVisitor.visitField("length", "length", this.length, this);
      modelVisitor.visitField("offset", "offset", this.offset, this);
      modelVisitor.visitField("part", "part", this.part, this);
    }
    modelVisitor.exit(this);
  }

  public GeneratedGraphQLNamePart() {
    // With no arguments, both ints are 0 and part is null.
    this.length = 0;
    this.offset = 0;
    this.part = null;
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLNamePart(Parcel in) {
    // Both ints are read before the string; reading part first would misread the parcel.
    this.length = in.readInt();
    this.offset = in.readInt();
    this.part = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.length);
    dest.writeInt(this.offset);
    dest.writeString(this.part);
  }

  protected GeneratedGraphQLNamePart(GeneratedGraphQLNamePart$Builder builder)
  {
    this.length = builder.length;
    this.offset = builder.offset;
    this.part = builder.part;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
