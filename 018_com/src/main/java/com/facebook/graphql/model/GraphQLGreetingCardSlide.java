/*
 * Holds one greeting-card slide (a message, a photos connection, a slide type and a title) and
 * moves it between four forms. JSON goes through the paired deserializer and serializer, a flat
 * buffer through packInto and loadFromBuffer, an Android Parcel through writeToParcel and the
 * Parcel constructor, and a visitor walk through accept. Each writer and its reader must agree
 * field by field, since flat-buffer slots 0 to 3 and the Parcel write order are read back by
 * position.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLGreetingCardSlideType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLGreetingCardSlideDeserializer.class)
@JsonSerialize(using = GraphQLGreetingCardSlideSerializer.class)
public final class GraphQLGreetingCardSlide implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  
  /**
   * Android calls this to rebuild slides from a Parcel; createFromParcel hands off to the
   * package-private Parcel constructor, which reads the fields in the order writeToParcel wrote
   * them.
   */
  public static final Parcelable.Creator<GraphQLGreetingCardSlide> CREATOR = new Parcelable.Creator<GraphQLGreetingCardSlide>() {

    @Override
    public GraphQLGreetingCardSlide createFromParcel(Parcel parcel) {
        return new GraphQLGreetingCardSlide(parcel);
    }

    @Override
    public GraphQLGreetingCardSlide[] newArray(int size) {
        return new GraphQLGreetingCardSlide[size];
    }
  };

  public int flags = 0;

  @Nullable
  @JsonProperty("message")
  private GraphQLTextWithEntities message;

  @Nullable
  @JsonProperty("photos")
  private GraphQLGreetingCardSlidePhotosConnection photos;

  @JsonProperty("slide_type")
  private GraphQLGreetingCardSlideType slideType;

  @Nullable
  @JsonProperty("title")
  private GraphQLTextWithEntities title;

  public GraphQLGreetingCardSlide() {
    message = null;
    photos = null;
    slideType = GraphQLGreetingCardSlideType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    title = null;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares its message, photos and title objects
   * with this slide; rethrow passes any failure on without a throws clause.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage() { return message; }

  @Nullable
  @JsonGetter("photos")
  public GraphQLGreetingCardSlidePhotosConnection getPhotos() { return photos; }

  @JsonGetter("slide_type")
  public GraphQLGreetingCardSlideType getSlideType() { return slideType; }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() { return title; }

  public GraphQLObjectType.ObjectType getModelObjectType() { return GraphQLObjectType.ObjectType.GreetingCardSlide; }

  /**
   * Visits this slide first. Only when visitModel returns true does it go on to message, photos
   * and title in that order, skipping null ones; afterVisitModel runs in both cases, after any
   * children.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getMessage() != null) {
        getMessage().accept(visitor);
      }
      if (getPhotos() != null) {
        getPhotos().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Reads slots 0 to 3 of the table at offset; the slot numbers and kinds must match those
   * packInto writes, or values land in the wrong fields.
   */
  public void loadFromBuffer(ByteBuffer bb, int offset) {
    message = FlatBuffer.getModel(bb, offset, 0, GraphQLTextWithEntities.class);
    photos = FlatBuffer.getModel(bb, offset, 1, GraphQLGreetingCardSlidePhotosConnection.class);
    slideType = FlatBuffer.getEnum(bb, offset, 2, GraphQLGreetingCardSlideType.class);
    title = FlatBuffer.getModel(bb, offset, 3, GraphQLTextWithEntities.class);
  }

  /**
   * Builds the three child objects first and keeps their offsets, since a FlatBuffers table can
   * only reference objects already written. It then opens a four-slot table and fills slots 0 to 3
   * in the order loadFromBuffer reads them, with the enum stored inline in slot 2.
   */
  public int packInto(FlatBufferBuilder builder) {
    int inputModelIndex_message = builder.createFlattenable(message);
    int inputModelIndex_photos = builder.createFlattenable(photos);
    int inputModelIndex_title = builder.createFlattenable(title);

    builder.startObject(4);
    builder.addReference(0, inputModelIndex_message);
    builder.addReference(1, inputModelIndex_photos);
    builder.addEnum(2, slideType);
    builder.addReference(3, inputModelIndex_title);

    return builder.endObject();
  }

  /**
   * Returns the deserializer's shared unmodifiable map; reading that static field loads the
   * deserializer class, which runs its static block and registers it.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLGreetingCardSlideDeserializer.jsonFieldMap; // Located in the AutoGenDeserializer
  }

  /**
   * Must read in exactly the order writeToParcel writes (message, photos, slide type, title); the
   * enum travels as a Serializable, and each nested model is found through its own class loader.
   */
  GraphQLGreetingCardSlide(Parcel p) {
    message = (GraphQLTextWithEntities) p.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    photos = (GraphQLGreetingCardSlidePhotosConnection) p.readParcelable(GraphQLGreetingCardSlidePhotosConnection.class.getClassLoader());
    slideType = (GraphQLGreetingCardSlideType) p.readSerializable();
    title = (GraphQLTextWithEntities) p.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Adding or moving a write here needs the same change in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(message, flags);
    dest.writeParcelable(photos, flags);
    dest.writeSerializable(slideType);

    dest.writeParcelable(title, flags);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  // Throws the checked exception from clone() without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
