/*
 * Holds the photo list of a timeline year overview and carries it through Jackson JSON (via the
 * annotated serializer and deserializer), an Android Parcel, a flat buffer table and a visitor
 * walk. The list starts empty and is replaced whole by the Parcel constructor or by
 * readFromBuffer. Writers and readers must agree: the list sits in flat buffer slot 0, and the
 * parcel holds just that one list.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLTimelineYearOverviewPhotosConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTimelineYearOverviewPhotosConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineYearOverviewPhotosConnection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable
{
  /**
   * Rebuilds instances with the package-private Parcel constructor, which reads what writeToParcel
   * wrote.
   */
  public static final Parcelable.Creator<GraphQLTimelineYearOverviewPhotosConnection> CREATOR = new Parcelable.Creator<GraphQLTimelineYearOverviewPhotosConnection>()
  {
    @Override
    public GraphQLTimelineYearOverviewPhotosConnection createFromParcel(Parcel parcel)
    {
      return new GraphQLTimelineYearOverviewPhotosConnection(parcel);
    }

    @Override
    public GraphQLTimelineYearOverviewPhotosConnection[] newArray(int size)
    {
      return new GraphQLTimelineYearOverviewPhotosConnection[size];
    }
  };
  public int state = 0;

  @Nullable
  @JsonProperty("photos")
  private ImmutableList<GraphQLPhoto> photos;

  @Nullable
  @JsonGetter("photos")
  public ImmutableList<GraphQLPhoto> getPhotos()
  {
    return this.photos;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLTimelineYearOverviewPhotosConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.TimelineYearOverviewPhotosConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true and the list is non-null;
    // afterVisitModel runs in either case, so every visit is closed.
    if ((visitor.visitModel(this)) && (getPhotos() != null))
      for (GraphQLVisitableModel photo : getPhotos())
        photo.accept(visitor);
    visitor.afterVisitModel(this);
  }

  public GraphQLTimelineYearOverviewPhotosConnection()
  {
    // Starts as an empty list rather than null, so getPhotos and accept see no photos until data
    // is read in.
    this.photos = ImmutableList.of();
  }

  @Override
  public Object clone()
  {
    try
    {
      // Shallow copy that shares the same immutable list; implementing Cloneable keeps this from
      // throwing CloneNotSupportedException.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int position)
  {
    // Reads the model list from field slot 0, the slot toFlatBuffer fills.
    this.photos = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLPhoto.class));
  }

  public int toFlatBuffer(FlatBufferBuilder builder)
  {
    // Photo offsets are built before startObject because a table's children must already be in the
    // buffer before the table is opened.
    int[] photoOffsets = builder.createModelOffsets(this.photos);
    builder.startObject(1);
    builder.addReferences(0, photoOffsets);
    // Returns the finished table's offset for a parent to reference.
    return builder.endObject();
  }

  GraphQLTimelineYearOverviewPhotosConnection(Parcel parcel)
  {
    this.photos = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.photos);
  }

  // Rethrows any throwable unchecked, so clone() need not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
