/*
 * Model for a timeline year overview that holds two optional nested connections, items and photos.
 * It travels four ways: Jackson JSON through the serializer and deserializer named in its
 * annotations, FlatBuffer tables through flatten and initFromBuffer, Android Parcels through
 * writeToParcel and the Parcel constructor, and visitor walks through accept. The FlatBuffer and
 * Parcel paths both handle items before photos, and each reader relies on that order matching its
 * writer.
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

@JsonDeserialize(using = GraphQLTimelineYearOverviewDeserializer.class)
@JsonSerialize(using = GraphQLTimelineYearOverviewSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineYearOverview implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  
  public static final Parcelable.Creator<GraphQLTimelineYearOverview> CREATOR = new Parcelable.Creator<GraphQLTimelineYearOverview>() {
     @Override
     public GraphQLTimelineYearOverview createFromParcel(Parcel source) {
         return new GraphQLTimelineYearOverview(source);
     }
  
 
     @Override
     public GraphQLTimelineYearOverview[] newArray(int size) {
        return new GraphQLTimelineYearOverview[size];
     }
  };

  public int flags = 0;

  @JsonProperty("items")
  @Nullable 
  private GraphQLTimelineYearOverviewItemsConnection items;
  @JsonProperty("photos")
  @Nullable 
  private GraphQLTimelineYearOverviewPhotosConnection photos;

  @Nullable
  @JsonGetter("items")
  public GraphQLTimelineYearOverviewItemsConnection getItems() {
    return items;
  }

  @Nullable
  @JsonGetter("photos")
  public GraphQLTimelineYearOverviewPhotosConnection getPhotos() {
    return photos;
  }

  @Nonnull 
  public Map<String, FbJsonField> getJsonFields() { 
    // Returns the deserializer's shared, unmodifiable map from JSON key to field, so the keys
    // listed there are the ones this model accepts.
    return GraphQLTimelineYearOverviewDeserializer.fieldMap; 
  } 

  public GraphQLObjectType.ObjectType getModelObjectType() { 
    return 
        GraphQLObjectType.ObjectType.TimelineYearOverview; 
  } 

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel is called in
    // both cases, so a visitor can prune this subtree and still see where it ends.
    if (visitor.visitModel(this)) {
        if (getItems() != null) {
          getItems().accept(visitor);
        }
        if (getPhotos() != null) {
          getPhotos().accept(visitor);
        }
    }
    visitor.afterVisitModel(this);
  }
 
  public GraphQLTimelineYearOverview() {
    super();
    items = null;
    photos = null;
  }
  
  @Override
  public Object clone() {
     try {
       // Object.clone makes a shallow copy, so the clone shares the same items and photos objects
       // with this instance.
       return super.clone();
     } catch (Throwable throwable) {
       throw rethrow(throwable);
     }
  }

  public void initFromBuffer(ByteBuffer _buffer, int _offset) {
    // Slot 0 holds items and slot 1 holds photos, matching the indexes that flatten passes to
    // addReference.
    items = FlatBuffer.getModel(_buffer, _offset, 0, GraphQLTimelineYearOverviewItemsConnection.class);
    photos = FlatBuffer.getModel(_buffer, _offset, 1, GraphQLTimelineYearOverviewPhotosConnection.class);
  }

  public int flatten(FlatBufferBuilder _builder) {
    int  _itemsOffset = 0;
    // The nested connections are written before startObject because their offsets must already
    // exist when this table stores references to them.
    _itemsOffset = _builder.createFlattenable(items);
    int  _photosOffset = 0;
    _photosOffset = _builder.createFlattenable(photos);
    _builder.startObject(2);
    _builder.addReference(0, _itemsOffset  );
    _builder.addReference(1, _photosOffset  );
    return _builder.endObject();
  }

  /**
   * Reads the fields in the same order writeToParcel wrote them, and a null written by
   * writeParcelable comes back as null.
   */
  GraphQLTimelineYearOverview(Parcel source) {
    items = (GraphQLTimelineYearOverviewItemsConnection)source.readParcelable(GraphQLTimelineYearOverviewItemsConnection.class.getClassLoader());
    photos = (GraphQLTimelineYearOverviewPhotosConnection)source.readParcelable(GraphQLTimelineYearOverviewPhotosConnection.class.getClassLoader());
  }
 

  @Override
  public int describeContents() {
     return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
     // The flags passed here are the method parameter, not the instance field of the same name.
     dest.writeParcelable((Parcelable)items, flags);
     dest.writeParcelable((Parcelable)photos, flags);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable escapes unchecked, and the RuntimeException
    // return type lets callers write throw rethrow(...) so the compiler treats that line as ending
    // the method.
    throw (T) thrown;
  }
}
