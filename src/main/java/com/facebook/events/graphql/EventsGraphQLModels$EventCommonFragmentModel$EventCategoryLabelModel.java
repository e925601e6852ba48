/*
 * Holds one category label string, converts it to and from JSON, an Android Parcel and a flat
 * buffer, and lets a visitor see it through accept. With a single field, the parcel holds just
 * that string and the flat buffer table has one slot, 0.
 */
package com.facebook.events.graphql;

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

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel implements EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel, Flattenable, Cloneable {
  /**
   * Android rebuilds this model from a parcel through this creator and its protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel[size];
    }
  };
  @JsonProperty("label")
  @Nullable
  String label;

  public EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel() {
  }

  /**
   * Reads the one string writeToParcel wrote; a null label comes back as null.
   */
  protected EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel(Parcel parcel) {
    this.label = parcel.readString();
  }

  @Nullable
  @Override
  public String getLabel() {
    return label;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The string is created before startObject(1), because a table cannot be open while other data
    // is added.
    int offset0 = builder.createString(label);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 is the only slot packIntoBuffer fills.
    this.label = flatBuffer.getString(position, 0);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy that shares the label string.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The label is reported only if visitModel returns true; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
    }
    visitor.afterVisitModel(this);
  }
}
