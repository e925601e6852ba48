/*
 * One labelled field of an info section, made of a nullable label string and a nullable nested
 * value model. Every path handles the label first and the value second. The Parcel constructor
 * mirrors writeToParcel, initFromBuffer reads slots 0 and 1 as packIntoBuffer fills them, and
 * accept visits the value as a nested model so the visitor can descend into it. clone is shallow,
 * so a clone shares its value object with the original.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModel_FieldsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModel_FieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel>() {
    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel[] newArray(int size) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel[size];
    }
  };
  @JsonProperty("label")
  @Nullable
  String label;
  @JsonProperty("value")
  @Nullable
  EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel$ValueModel value;

  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel() {
  }

  protected EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel(Parcel parcel) {
    this.label = parcel.readString();
    // readParcelable needs the value class's loader to locate its CREATOR. A null written by
    // writeParcelable comes back as null, so getValue can return null after a round trip.
    this.value = (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel$ValueModel) parcel.readParcelable(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel$ValueModel.class.getClassLoader());
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel$ValueModel getValue() {
    return value;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    int offset0 = builder.createString(label);
    // createFlattenable writes the nested value as its own table. Both child offsets must exist
    // before startObject(2) opens this table.
    int offset1 = builder.createFlattenable(value);
    // The table has two slots: 0 for the label and 1 for the value. The count has to be the
    // highest slot index plus one.
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.label = flatBuffer.getString(position, 0);
    // getFlattenable rebuilds the value from slot 1 as the named model class. The index and class
    // must match what packIntoBuffer stored there.
    this.value = flatBuffer.getFlattenable(position, 1, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel$ValueModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    // The caller's flags pass through, so the nested value is written under the same context as
    // this model.
    parcel.writeParcelable(value, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original refer to the same value model, so changing that
    // object affects both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModel_FieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
      // visitModelField receives the value itself, letting the visitor walk into the nested model.
      visitor.visitModelField("value", "value", value, this);
    }
    visitor.afterVisitModel(this);
  }
}
