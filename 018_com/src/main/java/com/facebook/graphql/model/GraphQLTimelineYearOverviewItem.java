/*
 * Model for one entry of a timeline year overview, holding an optional icon image, node, title
 * text and URL string. It moves through Jackson JSON via the annotated serializer and
 * deserializer, FlatBuffer tables via flatten and initFromBuffer, Android Parcels via
 * writeToParcel and the Parcel constructor, and visitor walks via accept. The Java field behind
 * the "url" key is named urlString, so reflection uses that name while JSON uses "url". The
 * FlatBuffer and Parcel writers and readers each rely on the same field order: icon, node, title,
 * url.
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

@JsonDeserialize(using = GraphQLTimelineYearOverviewItemDeserializer.class)
@JsonSerialize(using = GraphQLTimelineYearOverviewItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineYearOverviewItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  
  public static final Parcelable.Creator<GraphQLTimelineYearOverviewItem> CREATOR = new Parcelable.Creator<GraphQLTimelineYearOverviewItem>() {
     @Override
     public GraphQLTimelineYearOverviewItem createFromParcel(Parcel source) {
         return new GraphQLTimelineYearOverviewItem(source);
     }
  
 
     @Override
     public GraphQLTimelineYearOverviewItem[] newArray(int size) {
        return new GraphQLTimelineYearOverviewItem[size];
     }
  };

  public int flags = 0;

  @JsonProperty("icon")
  @Nullable 
  private GraphQLImage icon;
  @JsonProperty("node")
  @Nullable 
  private GraphQLNode node;
  @JsonProperty("title")
  @Nullable 
  private GraphQLTextWithEntities title;
  @JsonProperty("url")
  @Nullable 
  private String urlString;
  @Nonnull 
  public Map<String, FbJsonField> getJsonFields() { 
    return GraphQLTimelineYearOverviewItemDeserializer.fieldMap; 
  } 

  public GraphQLObjectType.ObjectType getModelObjectType() { 
    return 
        GraphQLObjectType.ObjectType.TimelineYearOverviewItem; 
  } 

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only icon, node and title are visited, because the URL is a plain String with no accept
    // method, and afterVisitModel runs even when visitModel returns false.
    if (visitor.visitModel(this)) {
        if (getIcon() != null) {
          getIcon().accept(visitor);
        }
        if (getNode() != null) {
          getNode().accept(visitor);
        }
        if (getTitle() != null) {
          getTitle().accept(visitor);
        }
    }
    visitor.afterVisitModel(this);
  }
 
  /**
   * All four fields start as null, so every getter may return null on a freshly built instance.
   */
  public GraphQLTimelineYearOverviewItem() {
    super();
    icon = null;
    node = null;
    title = null;
    urlString = null;
  }
  
  @Override
  public Object clone() {
     try {
       // This is a shallow copy, so the clone refers to the same icon, node and title objects as
       // the original.
       return super.clone();
     } catch (Throwable throwable) {
       throw rethrow(throwable);
     }
  }

  @JsonGetter("icon")
  public @Nullable GraphQLImage getIcon() {
    return this.icon;
  }

  @JsonGetter("node")
  public @Nullable GraphQLNode getNode() {
    return this.node;
  }

  @JsonGetter("title")
  public @Nullable GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @JsonGetter("url")
  public @Nullable String getUrl() {
     return this.urlString;
  }

  public void initFromBuffer(ByteBuffer _buffer, int _offset) {
    // Slots 0 to 2 hold nested models and slot 3 holds a string, mirroring the indexes that
    // flatten writes.
    icon = FlatBuffer.getModel(_buffer, _offset, 0, GraphQLImage.class);
    node = FlatBuffer.getModel(_buffer, _offset, 1, GraphQLNode.class);
    title = FlatBuffer.getModel(_buffer, _offset, 2, GraphQLTextWithEntities.class);
    urlString = FlatBuffer.getString(_buffer, _offset, 3);
  }

  public int flatten(FlatBufferBuilder _builder) {
    int  _iconOffset = 0;
    // The three nested models are flattened before startObject so that their offsets exist before
    // the table is opened, while the URL is handed to addString directly inside the table.
    _iconOffset = _builder.createFlattenable(icon);
    int  _nodeOffset = 0;
    _nodeOffset = _builder.createFlattenable(node);
    int  _titleOffset = 0;
    _titleOffset = _builder.createFlattenable(title);
    _builder.startObject(4);
    _builder.addReference(0, _iconOffset  );
    _builder.addReference(1, _nodeOffset  );
    _builder.addReference(2, _titleOffset  );
    _builder.addString(3, urlString);
    return _builder.endObject();
  }

  /**
   * The field order must match writeToParcel exactly because Parcel reads are positional, so
   * adding a field in only one of the two places would shift every later read.
   */
  GraphQLTimelineYearOverviewItem(Parcel source) {
    icon = (GraphQLImage)source.readParcelable(GraphQLImage.class.getClassLoader());
    node = (GraphQLNode)source.readParcelable(GraphQLNode.class.getClassLoader());
    title = (GraphQLTextWithEntities)source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    urlString = source.readString();
  }
 

  @Override
  public int describeContents() {
     return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
     dest.writeParcelable((Parcelable)icon, flags);
     dest.writeParcelable((Parcelable)node, flags);
     dest.writeParcelable((Parcelable)title, flags);
     // writeString accepts null, and readString in the constructor gives it back as null.
     dest.writeString(urlString);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
