/*
 * Holds an immutable entity-with-image reference and two int fields, length and offset. Values
 * arrive through the builder constructor, through the Parcel constructor, or through the
 * no-argument constructor as null and zeros. writeToParcel writes them back in the exact order the
 * Parcel constructor reads them. accept reports each field to a GraphQLModelVisitor by its JSON
 * name and its Java name, and clone returns a shallow copy.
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

public abstract class GeneratedGraphQLImageAtRange
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("entity_with_image")
  @Nullable
  public final GraphQLEntityWithImage entityWithImage;
  @JsonProperty("length")
  public final int length;
  @JsonProperty("offset")
  public final int offset;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLImageAtRangeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.ImageAtRange; }
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor that skips this model still gets its closing call.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("entity_with_image", "entityWithImage", this.entityWithImage, this);
      visitor.visitIntField("length", "length", this.length, this);
      visitor.visitIntField("offset", "offset", this.offset, this);
    }
    visitor.afterVisitModel(this);
  }
  public GeneratedGraphQLImageAtRange() {
    this.entityWithImage = null;
    this.length = 0;
    this.offset = 0;
  }

  protected GeneratedGraphQLImageAtRange(GeneratedGraphQLImageAtRange$Builder builder) {
    this.entityWithImage = builder.entityWithImage;
    this.length = builder.length;
    this.offset = builder.offset;
  }
  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order is entity, length, offset, and the Parcel constructor reads in the same order, so
    // reordering only one side shifts every later value; a null entity is written as a null marker
    // and read back as null.
    out.writeParcelable(this.entityWithImage, flags);
    out.writeInt(this.length);
    out.writeInt(this.offset);
  }
  protected GeneratedGraphQLImageAtRange(Parcel parcel) {
    GraphQLEntityWithImage tempEntityWithImage = (GraphQLEntityWithImage)parcel.readParcelable(GraphQLEntityWithImage.class.getClassLoader());
    this.entityWithImage = tempEntityWithImage;
    int tempLength = parcel.readInt();
    this.length = tempLength;
    int tempOffset = parcel.readInt();
    this.offset = tempOffset;
  }
  public static final Parcelable.Creator<GraphQLImageAtRange> CREATOR = new GeneratedGraphQLImageAtRange$1();
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so it never fails and the original throwable propagates
    // unchanged; the RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
