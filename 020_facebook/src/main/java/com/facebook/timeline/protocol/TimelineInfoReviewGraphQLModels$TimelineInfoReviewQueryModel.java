/*
 * Wraps one nullable info-review-items child and carries it through Android parcels, the JSON
 * serializer and deserializer named in the annotations, flat buffers and visitor walks. The
 * no-argument constructor copies the child from a new Builder, and the parcel constructors read it
 * back. Parcel writing and reading both handle just this one child, and flattening and buffer
 * reading both use field slot 0, so each pair must change together.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel
  implements Flattenable, TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery, Cloneable
{
  public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel> CREATOR = new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$1();
  @JsonProperty("info_review_items")
  @Nullable
  TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel infoReviewItems;
  public int cacheId = 0;

  // Used by the parcel creator.
  TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel(Parcel parcel, byte creatorMarker)
  {
    // Delegates to the single-argument constructor; the marker byte is ignored and only gives this
    // constructor a different signature.
    this(parcel);
  }

  public TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel()
  {
    this(new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$Builder());
  }

  TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel(Parcel parcel)
  {
    // The child's own class loader is passed so the nested model class can be resolved while
    // unparcelling.
    this.infoReviewItems = (TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel) parcel.readParcelable(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel.class.getClassLoader());
  }

  private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$Builder builder)
  {
    this.infoReviewItems = builder.infoReviewItems;
  }
  
  @Override
  @Nullable
  public final TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems getInfoReviewItems()
  {
    return getInfoReviewItemsModel();
  }

  @Nullable
  private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel getInfoReviewItemsModel()
  {
    return this.infoReviewItems;
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final Object clone()
  {
    try
    {
      // Object.clone makes a shallow copy, so the clone shares the same infoReviewItems object as
      // the original.
      return super.clone();
    }
    catch (Throwable undeclared$)
    {
      // Routes the checked CloneNotSupportedException through rethrow$ so it escapes without a
      // throws clause.
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.infoReviewItems, flags);
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModelDeserializer.fieldNameToJsonFieldMap;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // The child is visited only when visitModel returns true and the child exists, while
    // afterVisitModel below runs in every case.
    if (visitor.visitModel(this) && this.infoReviewItems != null)
    {
      this.infoReviewItems.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }
  
  public final int flatten(FlatBufferBuilder builder)
  {
    // The child is written first so its offset exists before the one-field object is opened.
    int infoReviewItemsOffset = builder.createFlattenable(getInfoReviewItemsModel());
    builder.startObject(1);
    // Slot 0 here is the slot that initFromBuffer reads.
    builder.addReference(0, infoReviewItemsOffset);
    return builder.endObject();
  }
  
  public final void initFromBuffer(MutableFlatBuffer buffer, int position)
  {
    this.infoReviewItems = (buffer.getFlattenable(position, 0, TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel.class));
  }
  
  public final int getGraphQLType()
  {
    return 1163;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged, and
    // the RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
