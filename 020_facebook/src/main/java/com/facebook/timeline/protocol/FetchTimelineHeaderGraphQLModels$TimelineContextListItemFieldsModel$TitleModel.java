/*
 * Holds the title text of a timeline context list item, a single nullable string, and moves it
 * between JSON, Android parcels, FlatBuffer tables and shallow clones. The annotated serializer
 * pair handles JSON, and getJsonFields hands back that deserializer's field map. Parcel and
 * FlatBuffer each keep the text in one position that is written and read at the same place. A
 * visitor meets the model as a leaf with nothing beneath it.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_TitleModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_TitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Title, Cloneable {
  /**
   * createFromParcel hands the parcel to the private Parcel constructor, which expects exactly
   * what writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel(parcel);
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel[size];
    }
  };
  public int hashCache = 0;
  @Nullable
  @JsonProperty("text")
  String text;
  
  @Override
  @Nullable
  public final String getText() {
    return this.text;
  }
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel$Builder());
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel(Parcel parcel) {
     {
      // This one read mirrors the one writeString below, so both sides must change together.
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
      // Shallow copy: only the String reference is copied.
      return super.clone();
    } catch (Throwable throwable) {
      // Cloneable is implemented, so Object.clone raises no CloneNotSupportedException here, and
      // anything else thrown passes through rethrowUnchecked unchanged.
      throw rethrowUnchecked(throwable);
    }
  }
  
  /**
   * Package-private, so code in this package can build a title from a builder.
   */
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel$Builder builder) {
    this.text = builder.text;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_TitleModelDeserializer.jsonFields;
  }
  
  public final GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // With no children, the result of visitModel has no effect, and afterVisitModel runs in every
    // case.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // One slot, index 0, holds the text, and the returned offset is how the caller refers to this
    // table.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addString(0, getText());
    return flatBufferBuilder.endObject();
  }
  
  public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
     {
      this.text = FlatBuffer.getString(byteBuffer, i, 0);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to the erased T performs no runtime check, so the throwable is thrown as it is.
    throw (T) thrown;
  }
}
