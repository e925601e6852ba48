/*
 * Holds fourteen yes/no flags for what the viewer may do and carries them through JSON, a Parcel,
 * a fourteen-slot flat buffer table and a visitor. All four paths take the flags in one fixed
 * order, from isViewerAdmin first to canViewerRemoveSelf last. That order is the only link between
 * a flag and its slot or parcel byte. Every field is a primitive boolean, so none is ever null and
 * each defaults to false.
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

@JsonSerialize(using = EventsGraphQLModels_EventViewerCapabilityModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventViewerCapabilityModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventViewerCapabilityModel implements EventsGraphQLInterfaces$EventViewerCapability, Flattenable, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild the model from a parcel. It delegates to the
   * protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventViewerCapabilityModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventViewerCapabilityModel>() {
    @Override
    public EventsGraphQLModels$EventViewerCapabilityModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventViewerCapabilityModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventViewerCapabilityModel[] newArray(int size) {
      return new EventsGraphQLModels$EventViewerCapabilityModel[size];
    }
  };
  /**
   * Each flag is a plain boolean with its own JSON key. A flag that is never set stays false, the
   * Java default.
   */
  @JsonProperty("is_viewer_admin")
  boolean isViewerAdmin;
  @JsonProperty("can_viewer_join")
  boolean canViewerJoin;
  @JsonProperty("can_viewer_maybe")
  boolean canViewerMaybe;
  @JsonProperty("can_viewer_decline")
  boolean canViewerDecline;
  @JsonProperty("can_viewer_invite")
  boolean canViewerInvite;
  @JsonProperty("can_viewer_post")
  boolean canViewerPost;
  @JsonProperty("can_viewer_edit")
  boolean canViewerEdit;
  @JsonProperty("can_viewer_report")
  boolean canViewerReport;
  @JsonProperty("can_viewer_delete")
  boolean canViewerDelete;
  @JsonProperty("can_viewer_save")
  boolean canViewerSave;
  @JsonProperty("can_viewer_share")
  boolean canViewerShare;
  @JsonProperty("can_viewer_send_message_to_guests")
  boolean canViewerSendMessageToGuests;
  @JsonProperty("can_viewer_edit_host")
  boolean canViewerEditHost;
  @JsonProperty("can_viewer_remove_self")
  boolean canViewerRemoveSelf;

  public EventsGraphQLModels$EventViewerCapabilityModel() {
  }

  protected EventsGraphQLModels$EventViewerCapabilityModel(Parcel parcel) {
    // Fourteen one-byte reads in the same order as writeToParcel; each byte is true only if it
    // equals 1. Reading one flag too many or too few would shift every later flag onto its
    // neighbour.
    this.isViewerAdmin = parcel.readByte() == 1;
    this.canViewerJoin = parcel.readByte() == 1;
    this.canViewerMaybe = parcel.readByte() == 1;
    this.canViewerDecline = parcel.readByte() == 1;
    this.canViewerInvite = parcel.readByte() == 1;
    this.canViewerPost = parcel.readByte() == 1;
    this.canViewerEdit = parcel.readByte() == 1;
    this.canViewerReport = parcel.readByte() == 1;
    this.canViewerDelete = parcel.readByte() == 1;
    this.canViewerSave = parcel.readByte() == 1;
    this.canViewerShare = parcel.readByte() == 1;
    this.canViewerSendMessageToGuests = parcel.readByte() == 1;
    this.canViewerEditHost = parcel.readByte() == 1;
    this.canViewerRemoveSelf = parcel.readByte() == 1;
  }

  @Override
  public boolean getIsViewerAdmin() {
    // The getters return the stored flag unchanged, and false for an object that was never filled.
    return isViewerAdmin;
  }

  @Override
  public boolean getCanViewerJoin() {
    return canViewerJoin;
  }

  @Override
  public boolean getCanViewerMaybe() {
    return canViewerMaybe;
  }

  @Override
  public boolean getCanViewerDecline() {
    return canViewerDecline;
  }

  @Override
  public boolean getCanViewerInvite() {
    return canViewerInvite;
  }

  @Override
  public boolean getCanViewerPost() {
    return canViewerPost;
  }

  @Override
  public boolean getCanViewerEdit() {
    return canViewerEdit;
  }

  @Override
  public boolean getCanViewerReport() {
    return canViewerReport;
  }

  @Override
  public boolean getCanViewerDelete() {
    return canViewerDelete;
  }

  @Override
  public boolean getCanViewerSave() {
    return canViewerSave;
  }

  @Override
  public boolean getCanViewerShare() {
    return canViewerShare;
  }

  @Override
  public boolean getCanViewerSendMessageToGuests() {
    return canViewerSendMessageToGuests;
  }

  @Override
  public boolean getCanViewerEditHost() {
    return canViewerEditHost;
  }

  @Override
  public boolean getCanViewerRemoveSelf() {
    return canViewerRemoveSelf;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Fourteen slots for fourteen flags. Booleans are stored inline and need no offsets, so
    // startObject can open the table at once.
    builder.startObject(14);
    // Slots run 0 to 13 in field order. For example, canViewerPost is slot 5, and initFromBuffer
    // reads slot 5 into canViewerPost.
    builder.addBoolean(0, isViewerAdmin);
    builder.addBoolean(1, canViewerJoin);
    builder.addBoolean(2, canViewerMaybe);
    builder.addBoolean(3, canViewerDecline);
    builder.addBoolean(4, canViewerInvite);
    builder.addBoolean(5, canViewerPost);
    builder.addBoolean(6, canViewerEdit);
    // Each call names its slot explicitly as the first argument, so the slot number, not the line
    // position, ties a flag to its place in the table.
    builder.addBoolean(7, canViewerReport);
    builder.addBoolean(8, canViewerDelete);
    builder.addBoolean(9, canViewerSave);
    builder.addBoolean(10, canViewerShare);
    builder.addBoolean(11, canViewerSendMessageToGuests);
    builder.addBoolean(12, canViewerEditHost);
    builder.addBoolean(13, canViewerRemoveSelf);
    // The int returned by endObject is what packIntoBuffer hands back to its caller.
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Must use the same slot numbers as packIntoBuffer. Reading slot 6 into canViewerPost, for
    // instance, would give it the edit flag.
    this.isViewerAdmin = flatBuffer.getBoolean(position, 0);
    this.canViewerJoin = flatBuffer.getBoolean(position, 1);
    this.canViewerMaybe = flatBuffer.getBoolean(position, 2);
    this.canViewerDecline = flatBuffer.getBoolean(position, 3);
    this.canViewerInvite = flatBuffer.getBoolean(position, 4);
    this.canViewerPost = flatBuffer.getBoolean(position, 5);
    this.canViewerEdit = flatBuffer.getBoolean(position, 6);
    this.canViewerReport = flatBuffer.getBoolean(position, 7);
    this.canViewerDelete = flatBuffer.getBoolean(position, 8);
    this.canViewerSave = flatBuffer.getBoolean(position, 9);
    this.canViewerShare = flatBuffer.getBoolean(position, 10);
    this.canViewerSendMessageToGuests = flatBuffer.getBoolean(position, 11);
    this.canViewerEditHost = flatBuffer.getBoolean(position, 12);
    // Slot 13 is the highest index, one below the count of 14 given to startObject.
    this.canViewerRemoveSelf = flatBuffer.getBoolean(position, 13);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written to the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes one byte per flag, 1 for true and 0 for false, in the order the constructor reads
    // them, fourteen bytes in all.
    parcel.writeByte((byte) (isViewerAdmin ? 1 : 0));
    parcel.writeByte((byte) (canViewerJoin ? 1 : 0));
    parcel.writeByte((byte) (canViewerMaybe ? 1 : 0));
    parcel.writeByte((byte) (canViewerDecline ? 1 : 0));
    parcel.writeByte((byte) (canViewerInvite ? 1 : 0));
    parcel.writeByte((byte) (canViewerPost ? 1 : 0));
    parcel.writeByte((byte) (canViewerEdit ? 1 : 0));
    parcel.writeByte((byte) (canViewerReport ? 1 : 0));
    parcel.writeByte((byte) (canViewerDelete ? 1 : 0));
    parcel.writeByte((byte) (canViewerSave ? 1 : 0));
    parcel.writeByte((byte) (canViewerShare ? 1 : 0));
    parcel.writeByte((byte) (canViewerSendMessageToGuests ? 1 : 0));
    parcel.writeByte((byte) (canViewerEditHost ? 1 : 0));
    // The fourteenth byte. A new flag needs its write added here and its read added at the same
    // position in the constructor.
    parcel.writeByte((byte) (canViewerRemoveSelf ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // With only primitive fields, the shallow copy from Object.clone copies every flag, so the
    // clone and the original are independent.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from the deserializer's static table and is the same object for every
    // instance.
    return EventsGraphQLModels_EventViewerCapabilityModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the fourteen flags are skipped but afterVisitModel still runs,
    // so visitors see balanced start and end calls.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_viewer_admin", "isViewerAdmin", isViewerAdmin, this);
      visitor.visitBooleanField("can_viewer_join", "canViewerJoin", canViewerJoin, this);
      visitor.visitBooleanField("can_viewer_maybe", "canViewerMaybe", canViewerMaybe, this);
      visitor.visitBooleanField("can_viewer_decline", "canViewerDecline", canViewerDecline, this);
      visitor.visitBooleanField("can_viewer_invite", "canViewerInvite", canViewerInvite, this);
      visitor.visitBooleanField("can_viewer_post", "canViewerPost", canViewerPost, this);
      visitor.visitBooleanField("can_viewer_edit", "canViewerEdit", canViewerEdit, this);
      visitor.visitBooleanField("can_viewer_report", "canViewerReport", canViewerReport, this);
      visitor.visitBooleanField("can_viewer_delete", "canViewerDelete", canViewerDelete, this);
      visitor.visitBooleanField("can_viewer_save", "canViewerSave", canViewerSave, this);
      visitor.visitBooleanField("can_viewer_share", "canViewerShare", canViewerShare, this);
      visitor.visitBooleanField("can_viewer_send_message_to_guests", "canViewerSendMessageToGuests", canViewerSendMessageToGuests, this);
      visitor.visitBooleanField("can_viewer_edit_host", "canViewerEditHost", canViewerEditHost, this);
      // The last flag visited; the visit order matches slot order 0 to 13.
      visitor.visitBooleanField("can_viewer_remove_self", "canViewerRemoveSelf", canViewerRemoveSelf, this);
    }
    visitor.afterVisitModel(this);
  }
}
