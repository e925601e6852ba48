/*
 * Holds fourteen yes/no permissions of the viewer on an event, from admin status through joining,
 * inviting, posting and editing to removing themself. Values come from a Builder, a Parcel, a
 * flatbuffer or Jackson, and they leave through writeToParcel or writeToFlatBuffer. The parcel
 * form and the flatbuffer form both store one byte per flag in one fixed order, position 0 for
 * isViewerAdmin up to 13 for canViewerRemoveSelf, so every reader and writer must keep that order.
 * There are no nested models, so accept visits this object alone.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventViewerCapabilityModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventViewerCapabilityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventViewerCapabilityModel implements EventsGraphQLInterfaces$EventViewerCapability, Flattenable, Cloneable {
  /**
   * Android requires this public static CREATOR to unparcel instances; createFromParcel delegates
   * to the private parcel constructor, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventViewerCapabilityModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventViewerCapabilityModel>() {
    public final EventsGraphQLModels$EventViewerCapabilityModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventViewerCapabilityModel(parcel);
    }

    public final EventsGraphQLModels$EventViewerCapabilityModel[] newArray(int size) {
      return new EventsGraphQLModels$EventViewerCapabilityModel[size];
    }
  };
  /**
   * The flags are declared in the order that the parcel code and the flatbuffer code use. A new
   * flag needs a matching step in the parcel constructor, writeToParcel, writeToFlatBuffer,
   * readFromFlatBuffer and the builder constructor, and it also needs a larger startObject count.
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
  /**
   * Sixth in the order, so it is parcel byte 5 and flatbuffer slot 5.
   */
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
  // Fields
  public int cachedHashValue = 0;
  // Constructors
  public EventsGraphQLModels$EventViewerCapabilityModel() {
    // Passes a fresh Builder to the builder constructor, so every flag takes whatever value a new
    // Builder holds.
    this(new EventsGraphQLModels$EventViewerCapabilityModel$Builder());
  }

  /**
   * Reads one byte per flag in declaration order. For example, the bytes
   * 1,0,0,0,0,1,0,0,0,0,0,0,0,0 make isViewerAdmin and canViewerPost true and all the others
   * false. A byte other than 1 reads as false.
   */
  private EventsGraphQLModels$EventViewerCapabilityModel(Parcel parcel) {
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

  /**
   * 0 tells Android the parcel holds no file descriptors.
   */
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes exactly fourteen bytes, 1 for true and 0 for false, in the same order the parcel
    // constructor reads them back. Inserting a write in the middle would shift every later flag on
    // read.
    parcel.writeByte((byte) (isViewerAdmin == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerJoin == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerMaybe == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerDecline == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerInvite == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerPost == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerEdit == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerReport == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerDelete == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerSave == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerShare == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerSendMessageToGuests == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerEditHost == true ? 1 : 0));
    parcel.writeByte((byte) (canViewerRemoveSelf == true ? 1 : 0));
  }

    // Getter for isViewerAdmin.
    @Override
    public final boolean isViewerAdmin() {
      // This accessor and the thirteen after it each return their field unchanged; @Override marks
      // them as implementations of methods from an implemented interface.
      return isViewerAdmin;
    }
  // Getter for canViewerJoin.
    @Override
    public final boolean canViewerJoin() {
      return canViewerJoin;
    }
  // Getter for canViewerMaybe.
    @Override
    public final boolean canViewerMaybe() {
      return canViewerMaybe;
    }
  // Getter for canViewerDecline.
    @Override
    public final boolean canViewerDecline() {
      return canViewerDecline;
    }
  // Getter for canViewerInvite.
    @Override
    public final boolean canViewerInvite() {
      return canViewerInvite;
    }
  // Getter for canViewerPost.
    @Override
    public final boolean canViewerPost() {
      return canViewerPost;
    }
  // Getter for canViewerEdit.
    @Override
    public final boolean canViewerEdit() {
      return canViewerEdit;
    }
  // Getter for canViewerReport.
    @Override
    public final boolean canViewerReport() {
      return canViewerReport;
    }
  // Getter for canViewerDelete.
    @Override
    public final boolean canViewerDelete() {
      return canViewerDelete;
    }
  // Getter for canViewerSave.
    @Override
    public final boolean canViewerSave() {
      return canViewerSave;
    }
  // Getter for canViewerShare.
    @Override
    public final boolean canViewerShare() {
      return canViewerShare;
    }
  // Getter for canViewerSendMessageToGuests.
    @Override
    public final boolean canViewerSendMessageToGuests() {
      return canViewerSendMessageToGuests;
    }
  // Getter for canViewerEditHost.
    @Override
    public final boolean canViewerEditHost() {
      return canViewerEditHost;
    }
  // Getter for canViewerRemoveSelf.
    @Override
    public final boolean canViewerRemoveSelf() {
      return canViewerRemoveSelf;
    }

  // Other methods
  @Override
  public final Object clone() {
    // A shallow copy is a full copy here, because every field is a primitive boolean and nothing
    // is shared with the original.
    try {
      return super.clone();
    } catch (Throwable e) {
      // Any Throwable from super.clone is passed on unchecked through sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  // Custom Builder.
  private EventsGraphQLModels$EventViewerCapabilityModel(EventsGraphQLModels$EventViewerCapabilityModel$Builder builder) {
      // Each of the fourteen flags is copied from the builder; a flag left out of this list would
      // keep Java's default of false.
      isViewerAdmin = builder.isViewerAdmin;
      canViewerJoin = builder.canViewerJoin;
      canViewerMaybe = builder.canViewerMaybe;
      canViewerDecline = builder.canViewerDecline;
      canViewerInvite = builder.canViewerInvite;
      canViewerPost = builder.canViewerPost;
      canViewerEdit = builder.canViewerEdit;
      canViewerReport = builder.canViewerReport;
      canViewerDelete = builder.canViewerDelete;
      canViewerSave = builder.canViewerSave;
      canViewerShare = builder.canViewerShare;
      canViewerSendMessageToGuests = builder.canViewerSendMessageToGuests;
      canViewerEditHost = builder.canViewerEditHost;
      canViewerRemoveSelf = builder.canViewerRemoveSelf;
    }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map owned by the deserializer.
    return EventsGraphQLModels_EventViewerCapabilityModelDeserializer.fieldNameToJsonFieldMap;
  }
  public final int getGraphQLType() {
        // The type number is fixed and does not depend on the flag values.
        return 273;
      }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // visitModel's result is ignored, since there are no child models to descend into.
    visitor.visitModel(this);
  }

  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // All values are inline bytes, so nothing has to be built before the table opens. The count of
    // 14 covers slots 0 to 13.
    flatBufferBuilder.startObject(14);
    // For example, when only canViewerJoin and canViewerShare are true, slots 1 and 10 hold 1 and
    // every other slot holds 0.
    flatBufferBuilder.addByte(0, (byte) (isViewerAdmin ? 1 : 0));
    flatBufferBuilder.addByte(1, (byte) (canViewerJoin ? 1 : 0));
    flatBufferBuilder.addByte(2, (byte) (canViewerMaybe ? 1 : 0));
    flatBufferBuilder.addByte(3, (byte) (canViewerDecline ? 1 : 0));
    flatBufferBuilder.addByte(4, (byte) (canViewerInvite ? 1 : 0));
    flatBufferBuilder.addByte(5, (byte) (canViewerPost ? 1 : 0));
    flatBufferBuilder.addByte(6, (byte) (canViewerEdit ? 1 : 0));
    flatBufferBuilder.addByte(7, (byte) (canViewerReport ? 1 : 0));
    flatBufferBuilder.addByte(8, (byte) (canViewerDelete ? 1 : 0));
    flatBufferBuilder.addByte(9, (byte) (canViewerSave ? 1 : 0));
    flatBufferBuilder.addByte(10, (byte) (canViewerShare ? 1 : 0));
    flatBufferBuilder.addByte(11, (byte) (canViewerSendMessageToGuests ? 1 : 0));
    flatBufferBuilder.addByte(12, (byte) (canViewerEditHost ? 1 : 0));
    flatBufferBuilder.addByte(13, (byte) (canViewerRemoveSelf ? 1 : 0));
    // Returns the offset of the completed table for the caller to store.
    return flatBufferBuilder.endObject();
  }

  public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    // Slot indices mirror writeToFlatBuffer one for one; a stored byte other than 1 reads as
    // false.
    this.isViewerAdmin = mutableFlatBuffer.getByte(offset, 0) == 1;
    this.canViewerJoin = mutableFlatBuffer.getByte(offset, 1) == 1;
    this.canViewerMaybe = mutableFlatBuffer.getByte(offset, 2) == 1;
    this.canViewerDecline = mutableFlatBuffer.getByte(offset, 3) == 1;
    this.canViewerInvite = mutableFlatBuffer.getByte(offset, 4) == 1;
    this.canViewerPost = mutableFlatBuffer.getByte(offset, 5) == 1;
    this.canViewerEdit = mutableFlatBuffer.getByte(offset, 6) == 1;
    this.canViewerReport = mutableFlatBuffer.getByte(offset, 7) == 1;
    this.canViewerDelete = mutableFlatBuffer.getByte(offset, 8) == 1;
    this.canViewerSave = mutableFlatBuffer.getByte(offset, 9) == 1;
    this.canViewerShare = mutableFlatBuffer.getByte(offset, 10) == 1;
    this.canViewerSendMessageToGuests = mutableFlatBuffer.getByte(offset, 11) == 1;
    this.canViewerEditHost = mutableFlatBuffer.getByte(offset, 12) == 1;
    this.canViewerRemoveSelf = mutableFlatBuffer.getByte(offset, 13) == 1;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException where it is called, so the unchecked cast lets a checked
    // exception pass without being declared; the method never returns normally.
    throw (T) thrown;
  }
}
