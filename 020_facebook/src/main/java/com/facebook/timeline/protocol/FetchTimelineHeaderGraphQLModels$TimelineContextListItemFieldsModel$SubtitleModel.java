/*
 * Holds the subtitle text of a timeline context list item as one nullable string and carries it
 * through JSON, Android parcels, FlatBuffer tables and cloning. JSON binding uses the serializer
 * and deserializer classes named in the annotations, and getJsonFields returns that deserializer's
 * field map. Parcels and FlatBuffers each store the string in a single position that writer and
 * reader must agree on. Visitors treat the model as a leaf.
 */
package com.facebook.timeline.protocol;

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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_SubtitleModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_SubtitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Subtitle, Cloneable {
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel(parcel);
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel[size];
    }
  };
  public int hashCache = 0;
  /**
   * Null passes through a parcel round trip as null, since writeString and readString both carry
   * it.
   */
  @Nullable
  @JsonProperty("text")
  String text;
  
  @Override
  @Nullable
  public final String getText() {
    return this.text;
  }
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel$Builder());
  }
  
  /**
   * Reads the single string that writeToParcel wrote, so a new field must be added in the same
   * order on both sides.
   */
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel(Parcel parcel) {
     {
      this.text = parcel.readString();
    }
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
     {
      parcel.writeString(getText());
    }
  }
  
  @Override
  public final Object clone() {
    try {
      // Object.clone copies the reference, so the copy shares the same String instance with the
      // original.
      return super.clone();
    } catch (Throwable throwable) {
      // The class implements Cloneable, so Object.clone does not throw CloneNotSupportedException
      // here, and any throwable that does arrive leaves without being wrapped.
      throw rethrowUnchecked(throwable);
    }
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel$Builder builder) {
    this.text = builder.text;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_SubtitleModelDeserializer.jsonFields;
  }
  
  public final GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // There are no child models, so the boolean from visitModel is ignored and afterVisitModel
    // always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The slot count of 1 covers index 0, the only slot added, and endObject returns the table
    // offset that the caller uses to refer to this table.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addString(0, getText());
    return flatBufferBuilder.endObject();
  }
  
  public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
     {
      // i is the table's position in the buffer, and slot 0 is where writeToFlatBuffer put the
      // text.
      this.text = FlatBuffer.getString(byteBuffer, i, 0);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
