/*
 * Model for a connection that holds an immutable list of year overview items. It is carried
 * through Jackson JSON via the annotated serializer and deserializer, FlatBuffer tables via
 * flatten and initFromBuffer, Android Parcels via writeToParcel and the Parcel constructor, and
 * visitor walks via accept. Its single field sits in slot 0 of the FlatBuffer table and is written
 * to a Parcel as a plain list. Each reading path rebuilds the list through ImmutableListHelper so
 * that the field keeps its ImmutableList type.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLTimelineYearOverviewItemsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTimelineYearOverviewItemsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineYearOverviewItemsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  
  public static final Parcelable.Creator<GraphQLTimelineYearOverviewItemsConnection> CREATOR = new Parcelable.Creator<GraphQLTimelineYearOverviewItemsConnection>() {
     @Override
     public GraphQLTimelineYearOverviewItemsConnection createFromParcel(Parcel source) {
         return new GraphQLTimelineYearOverviewItemsConnection(source);
     }
  
 
     @Override
     public GraphQLTimelineYearOverviewItemsConnection[] newArray(int size) {
        return new GraphQLTimelineYearOverviewItemsConnection[size];
     }
  };

  public int flags = 0;

  @JsonProperty("items")
  @Nullable 
  private ImmutableList<GraphQLTimelineYearOverviewItem> items;
  @Nonnull 
  public Map<String, FbJsonField> getJsonFields() { 
    return GraphQLTimelineYearOverviewItemsConnectionDeserializer.fieldMap; 
  } 

  public GraphQLObjectType.ObjectType getModelObjectType() { 
    return 
        GraphQLObjectType.ObjectType.TimelineYearOverviewItemsConnection; 
  } 

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns true, each item is visited in list order, and afterVisitModel runs
    // in either case.
    if (visitor.visitModel(this)) {
        if (getItems() != null) {
          Iterator<GraphQLTimelineYearOverviewItem> iter = getItems().iterator();
          while (iter.hasNext()) {
            GraphQLVisitableModel model = iter.next();
            model.accept(visitor);
          }
        }
    }
    visitor.afterVisitModel(this);
  }
 
  public GraphQLTimelineYearOverviewItemsConnection() {
    super();
    // Unlike the fields of the other models here, the list starts empty rather than null, so a new
    // connection iterates zero items.
    items = ImmutableList.of();
  }
  
  @Override
  public Object clone() {
     try {
       // This is a shallow copy, so the clone shares the same list, and because that list is
       // immutable neither copy can change it through the other.
       return super.clone();
     } catch (Throwable throwable) {
       throw rethrow(throwable);
     }
  }

  @JsonGetter("items")
  public @Nullable ImmutableList<GraphQLTimelineYearOverviewItem> getItems() {
     return this.items;
  }

  public void initFromBuffer(ByteBuffer _buffer, int _offset) {
    // getModelList reads the vector in slot 0, and the helper converts the result into an
    // ImmutableList.
    items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_buffer, _offset, 0, GraphQLTimelineYearOverviewItem.class));
  }

  public int flatten(FlatBufferBuilder _builder) {
    int[]  _itemsOffset = null;
    // The item offsets are produced before startObject opens this table, and addReferences stores
    // the whole array in slot 0 to match initFromBuffer.
    _itemsOffset = _builder.createModelOffsets(items);
    _builder.startObject(1);
    _builder.addReferences(0, _itemsOffset  );
    return _builder.endObject();
  }

  GraphQLTimelineYearOverviewItemsConnection(Parcel source) {
    // readArrayList uses the item class loader to recreate the items that writeList wrote, and the
    // result is converted into an ImmutableList.
    items = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineYearOverviewItem.class.getClassLoader()));
  }
 

  @Override
  public int describeContents() {
     return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
     // writeList writes the items in list order, which is the order the Parcel constructor reads
     // them back in.
     dest.writeList(items);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
