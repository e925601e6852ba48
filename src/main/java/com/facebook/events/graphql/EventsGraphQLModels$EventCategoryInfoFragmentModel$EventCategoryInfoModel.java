/*
 * Holds an event category's label and its list of role-associated edges, and moves them between
 * three forms: JSON through the serializer and deserializer classes named in the annotations, an
 * Android Parcel through CREATOR and writeToParcel, and a flat buffer through packIntoBuffer and
 * initFromBuffer. Each writer and its reader must agree on field order or slot numbers, or a round
 * trip loads data into the wrong field. accept hands both fields to a GraphQLModelVisitor, and
 * getJsonFields exposes the deserializer's field table.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel implements EventsGraphQLInterfaces$EventCategoryInfoFragment$EventCategoryInfo, Flattenable, Cloneable {
  /**
   * Android rebuilds instances from a parcel through this creator, which calls the protected
   * parcel constructor; newArray only sizes an empty array.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel>() {
    @Override
    public EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel[size];
    }
  };
  @JsonProperty("label")
  @Nullable
  String label;
  @JsonProperty("role_associated_edges")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> roleAssociatedEdges;

  public EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel() {
  }

  /**
   * Reads in the order writeToParcel writes: the label string first, then the edge list. Changing
   * one side alone would hand list data to the string read. The edge model's class loader lets the
   * parcel find that class when it rebuilds the list items.
   */
  protected EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(Parcel parcel) {
    this.label = parcel.readString();
    this.roleAssociatedEdges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel.class.getClassLoader()));
  }

  @Nullable
  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public ImmutableList<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> getRoleAssociatedEdges() {
    // Replaces a missing list with an empty one and keeps it in the field, so once this getter has
    // run, writeToParcel, packIntoBuffer and accept all see an empty list instead of null.
    if (roleAssociatedEdges == null) {
      roleAssociatedEdges = ImmutableList.of();
    }
    return roleAssociatedEdges;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Both child offsets are built before startObject, because a flat buffer table cannot be
    // started while other data is still being written into the buffer.
    int offset0 = builder.createString(label);
    int offset1 = builder.createFlattenableList(roleAssociatedEdges);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 and slot 1 must match the addReference indices in packIntoBuffer; the list is read
    // back as edge models and turned into an immutable list.
    this.label = flatBuffer.getString(position, 0);
    this.roleAssociatedEdges = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 1, EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel.class));
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    parcel.writeList(roleAssociatedEdges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy: the clone shares the same label and edge list objects as
    // the source.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by every instance, not a per-instance copy.
    return EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel runs either way. The
    // raw field is passed, so the edge list can still be null here if getRoleAssociatedEdges has
    // never run.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
      visitor.visitListField("role_associated_edges", "roleAssociatedEdges", roleAssociatedEdges, this);
    }
    visitor.afterVisitModel(this);
  }
}
