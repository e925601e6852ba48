/*
 * An info section that holds a list of field models. The list stays an ImmutableList on every read
 * path: the Parcel constructor and initFromBuffer both wrap what they read through
 * ImmutableListHelper. getFields replaces a null list with an empty one the first time it is
 * called. The Parcel and flat buffer paths each carry only this one list, so their reads and
 * writes pair up one to one.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild sections. createFromParcel delegates to the
   * protected constructor that reads the list back.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel>() {
    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel[] newArray(int size) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel[size];
    }
  };
  @JsonProperty("fields")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel> fields;

  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel() {
  }

  protected EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel(Parcel parcel) {
    // readArrayList uses the field model's class loader to rebuild each element. The result is
    // wrapped so the field remains an ImmutableList.
    this.fields = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel.class.getClassLoader()));
  }

  /**
   * Never returns null. A missing list becomes ImmutableList.of() and is stored in the field, so
   * later calls return that same empty instance.
   */
  public ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel> getFields() {
    if (fields == null) {
      fields = ImmutableList.of();
    }
    return fields;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // createFlattenableList writes every field model before the table starts and yields one offset
    // for the whole list, which fills slot 0.
    int offset0 = builder.createFlattenableList(fields);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Reads the list from slot 0 as field models and wraps it immutably, mirroring the Parcel
    // constructor.
    this.fields = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 0, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList stores each element together with its type. The Parcel constructor reads the
    // elements back with readArrayList in the same order.
    parcel.writeList(fields);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageInfoSectionsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // visitListField receives the raw field, which may be null, not the empty list that
      // getFields would substitute.
      visitor.visitListField("fields", "fields", fields, this);
    }
    visitor.afterVisitModel(this);
  }
}
