/*
 * Groups a nullable label with a list of page details models and converts them between JSON,
 * Parcel, flat buffer and visitor forms. Each page in the list is handled by
 * EventArtistPageDetailsFragmentModel's own code, so this model's output nests that model's full
 * structure. getPages replaces a null list with an empty one and keeps it, which changes what
 * later writes emit. Label comes first and pages second in Parcel order, flat buffer slots and
 * visits alike.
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

@JsonSerialize(using = EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel>() {
    @Override
    public EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel[size];
    }
  };
  @JsonProperty("label")
  @Nullable
  String label;
  @JsonProperty("pages")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> pages;

  public EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel() {
  }

  protected EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(Parcel parcel) {
    this.label = parcel.readString();
    // The class loader lets readArrayList rebuild each page through its CREATOR; the list is then
    // turned into an ImmutableList.
    this.pages = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getClassLoader()));
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  /**
   * Never returns null. For a model whose pages were never set, the first call stores
   * ImmutableList.of(), so a later writeToParcel writes an empty list instead of null.
   */
  public ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> getPages() {
    if (pages == null) {
      pages = ImmutableList.of();
    }
    return pages;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    int offset0 = builder.createString(label);
    // Both children are packed before startObject(2); the list offset goes to slot 1, which
    // initFromBuffer reads with EventArtistPageDetailsFragmentModel.class.
    int offset1 = builder.createFlattenableList(pages);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.label = flatBuffer.getString(position, 0);
    this.pages = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 1, EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    // writeList follows writeString so the Parcel constructor can read label first and the list
    // second.
    parcel.writeList(pages);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone refers to the same pages list and page models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
      // The raw pages field is visited, so it may be null if getPages was never called.
      visitor.visitListField("pages", "pages", pages, this);
    }
    visitor.afterVisitModel(this);
  }
}
