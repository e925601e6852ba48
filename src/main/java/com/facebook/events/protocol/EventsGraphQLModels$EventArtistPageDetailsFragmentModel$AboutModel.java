/*
 * Holds one nullable text field and carries it through four forms: JSON through the serializer and
 * deserializer named in the annotations, an Android Parcel, a flat buffer table, and a GraphQL
 * visitor walk. The Parcel constructor must read in the same order that writeToParcel writes.
 * Likewise, initFromBuffer must read the same slot index that packIntoBuffer fills. clone copies
 * the object shallowly, and that is enough because the only field is an immutable String.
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

@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_AboutModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_AboutModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild instances from a Parcel. It delegates to the
   * protected Parcel constructor and sizes arrays for bulk reads.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel>() {
    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel[] newArray(int size) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel() {
  }

  /**
   * Reads the single string that writeToParcel wrote. A null text written there reads back as
   * null.
   */
  protected EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Nullable
  public String getText() {
    return text;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The string is created before startObject because a table's children are written first and
    // then referenced by offset. That offset fills slot 0.
    int offset0 = builder.createString(text);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 must match the index used in packIntoBuffer. Changing one without the other reads the
    // wrong slot.
    this.text = flatBuffer.getString(position, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventArtistPageDetailsFragmentModel_AboutModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the text field is visited at all. afterVisitModel runs in both
    // cases, so a visitor always sees the closing call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
