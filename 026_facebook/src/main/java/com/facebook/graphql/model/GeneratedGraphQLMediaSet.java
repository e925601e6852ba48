/*
 * Holds an immutable media set: a nullable id, a media connection and a GraphQLObjectType tag read
 * from the __type__ JSON key. It also acts as a GraphQLPersistableNode, with getId returning the
 * id field. Values come from a builder, from a Parcel, or from the no-argument constructor as
 * nulls. writeToParcel writes id, media and objectType in the order the Parcel constructor reads
 * them, and accept reports the type tag first, then id and media.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLMediaSet
    implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  public final String id;
  @JsonProperty("media")
  @Nullable
  public final GraphQLMediaSetMediaConnection media;
  @Nullable
  private GraphQLAlbum album = null;
  /**
   * This runtime type tag is kept apart from getObjectType, which always returns MediaSet whatever
   * the tag holds.
   */
  @JsonProperty("__type__")
  @Nullable
  public final GraphQLObjectType objectType;

  @Nullable
  public String getId() {
    return id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLMediaSetDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.MediaSet; }
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "objectType", this.objectType, this);
      visitor.visitStringField("id", "id", this.id, this);
      visitor.visitModelField("media", "media", this.media, this);
    }
    visitor.afterVisitModel(this);
  }
  public GeneratedGraphQLMediaSet() {
    this.id = null;
    this.media = null;
    this.objectType = null;
  }

  protected GeneratedGraphQLMediaSet(GeneratedGraphQLMediaSet$Builder builder) {
    this.id = builder.id;
    // The builder's mediaConnection field supplies the value stored as media.
    this.media = builder.mediaConnection;
    this.objectType = builder.objectType;
  }
  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeString accepts a null id, and readString in the Parcel constructor returns it as null
    // again.
    out.writeString(this.id);
    out.writeParcelable(this.media, flags);
    out.writeParcelable(this.objectType, flags);
  }
  protected GeneratedGraphQLMediaSet(Parcel parcel) {
    String tempId = parcel.readString();
    this.id = tempId;
    GraphQLMediaSetMediaConnection tempMedia = (GraphQLMediaSetMediaConnection)parcel.readParcelable(GraphQLMediaSetMediaConnection.class.getClassLoader());
    this.media = tempMedia;
    // The type tag is read back as a Parcelable with its own class loader, so a null tag stays
    // null.
    GraphQLObjectType tempObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.objectType = tempObjectType;
  }
  public static final Parcelable.Creator<GraphQLMediaSet> CREATOR = new GeneratedGraphQLMediaSet$1();
  @Override
  public Object clone() {
    try {
      // A shallow copy: the id, media and objectType references are shared with the original, and
      // so is the private album field.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
