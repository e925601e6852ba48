/*
 * Holds one thread info record (id, name, counts, flags, mailbox folder and a set of nested child
 * models) and moves it between four forms. JSON goes through the generated serializer and
 * deserializer named in the annotations, an Android Parcel through writeToParcel and the private
 * Parcel constructor, a flat buffer through pack and readFromBuffer, and a Builder through the
 * private Builder constructor. Each writer and its reader depend on the same field order or slot
 * numbers, so a field added on one side must be added on the other at the same position. accept
 * walks a visitor over this model and then over its non-null nested models.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using=ThreadQueriesModels_ThreadInfoModelDeserializer.class)
@JsonSerialize(using=ThreadQueriesModels_ThreadInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo, Cloneable {
  /**
   * Android rebuilds instances through this creator; createFromParcel hands the parcel to the
   * private constructor, which must read fields in exactly the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel>() {
    public ThreadQueriesModels$ThreadInfoModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$ThreadInfoModel(source);
    }

    // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
    public ThreadQueriesModels$ThreadInfoModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel[size];
    }
  };

  public int flags = 0;

  /**
   * Also returned by getPrimaryKey, so the same value serves as id and primary key.
   */
  @Nullable
  @JsonProperty("id")
  String id;

  @Nullable
  @JsonProperty("name")
  String name;

  @JsonProperty("unread_count")
  int unreadCount;

  @JsonProperty("can_viewer_reply")
  boolean canViewerReply;

  /**
   * In a Parcel the constant travels as a Serializable, while in the flat buffer it is written
   * with createEnum and read back by name through GraphQLMailboxFolder.fromString.
   */
  @Nullable
  @JsonProperty("folder")
  GraphQLMailboxFolder folder;

  @Nullable
  @JsonProperty("updated_time_precise")
  String updatedTimePrecise;

  @JsonProperty("is_viewer_subscribed")
  boolean isViewerSubscribed;

  @JsonProperty("is_group_thread")
  boolean isGroupThread;

  @JsonProperty("mute_until")
  int muteUntil;

  /**
   * The nested models from here down keep this order in the Parcel and fill flat buffer slots 9
   * through 16 in the same sequence.
   */
  @Nullable
  @JsonProperty("thread_key")
  ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel threadKey;

  @Nullable
  @JsonProperty("image")
  ThreadQueriesModels$ThreadInfoModel$ImageModel image;

  @Nullable
  @JsonProperty("participants")
  ThreadQueriesModels$ThreadInfoModel$ParticipantsModel participants;

  @Nullable
  @JsonProperty("former_participants")
  ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;

  @Nullable
  @JsonProperty("read_receipts")
  ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel readReceipts;

  @Nullable
  @JsonProperty("delivery_receipts")
  ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel deliveryReceipts;

  @Nullable
  @JsonProperty("messages")
  ThreadQueriesModels$MessagesModel messages;

  @Nullable
  @JsonProperty("last_message")
  ThreadQueriesModels$ThreadInfoModel$LastMessageModel lastMessage;

  /**
   * Delegates to the Builder constructor with an empty Builder, so every field starts as whatever
   * a fresh Builder holds.
   */
  public ThreadQueriesModels$ThreadInfoModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$Builder());
  }

  @Nullable
  public final String getId() {
    return this.id;
  }

  @Nullable
  public final String getName() {
    return this.name;
  }

  public final int getUnreadCount() {
    return this.unreadCount;
  }

  public final boolean getCanViewerReply() {
    return this.canViewerReply;
  }

  @Nullable
  public final GraphQLMailboxFolder getFolder() {
    return this.folder;
  }

  @Nullable
  public final String getUpdatedTimePrecise() {
    return this.updatedTimePrecise;
  }

  public final boolean isViewerSubscribed() {
    return this.isViewerSubscribed;
  }

  public final boolean isGroupThread() {
    return this.isGroupThread;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel getThreadKey() {
    return this.threadKey;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$ImageModel getImage() {
    return this.image;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$ParticipantsModel getParticipants() {
    return this.participants;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel getFormerParticipants() {
    return this.formerParticipants;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel getReadReceipts() {
    return this.readReceipts;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel getDeliveryReceipts() {
    return this.deliveryReceipts;
  }

  @Nullable
  public final ThreadQueriesModels$MessagesModel getMessages() {
    return this.messages;
  }

  @Nullable
  public final ThreadQueriesModels$ThreadInfoModel$LastMessageModel getLastMessage() {
    return this.lastMessage;
  }

  /**
   * No file descriptors or other special objects are written, so the content flags are 0.
   */
  @Override
  public final int describeContents() { return 0; }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    parcel.writeInt(this.unreadCount);
    // Booleans go out as a single byte, 1 for true and 0 for false; the reader compares against 1.
    parcel.writeByte((byte) (this.canViewerReply ? 1 : 0));
    parcel.writeSerializable(this.folder);
    parcel.writeString(this.updatedTimePrecise);
    parcel.writeByte((byte) (this.isViewerSubscribed ? 1 : 0));
    parcel.writeByte((byte) (this.isGroupThread ? 1 : 0));
    parcel.writeInt(this.muteUntil);
    parcel.writeParcelable(this.threadKey, flags);
    parcel.writeParcelable(this.image, flags);
    parcel.writeParcelable(this.participants, flags);
    parcel.writeParcelable(this.formerParticipants, flags);
    parcel.writeParcelable(this.readReceipts, flags);
    parcel.writeParcelable(this.deliveryReceipts, flags);
    parcel.writeParcelable(this.messages, flags);
    parcel.writeParcelable(this.lastMessage, flags);
  }

  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      // sneakyThrow lets a checked exception leave without a throws clause. The throw keyword is
      // there only because the method must end in a return or throw, since sneakyThrow itself
      // never returns normally.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads fields in the same order writeToParcel wrote them. A byte equal to 1 becomes true and
   * any other value becomes false.
   */
  private ThreadQueriesModels$ThreadInfoModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.unreadCount = parcel.readInt();
    this.canViewerReply = parcel.readByte() == 1;
    this.folder = (GraphQLMailboxFolder) parcel.readSerializable();
    this.updatedTimePrecise = parcel.readString();
    this.isViewerSubscribed = parcel.readByte() == 1;
    this.isGroupThread = parcel.readByte() == 1;
    this.muteUntil = parcel.readInt();
    // Each nested model is read with its own class's loader so Parcel can locate that class when
    // it recreates the object; a null written earlier comes back as null.
    this.threadKey = (ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class.getClassLoader());
    this.image = (ThreadQueriesModels$ThreadInfoModel$ImageModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ImageModel.class.getClassLoader());
    this.participants = (ThreadQueriesModels$ThreadInfoModel$ParticipantsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel.class.getClassLoader());
    this.formerParticipants = (ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class.getClassLoader());
    this.readReceipts = (ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class.getClassLoader());
    this.deliveryReceipts = (ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class.getClassLoader());
    this.messages = (ThreadQueriesModels$MessagesModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader());
    this.lastMessage = (ThreadQueriesModels$ThreadInfoModel$LastMessageModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class.getClassLoader());
  }

  /**
   * Copies the Builder's fields by reference, so nested models are shared with the Builder, not
   * copied.
   */
  private ThreadQueriesModels$ThreadInfoModel(ThreadQueriesModels$ThreadInfoModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.unreadCount = builder.unreadCount;
    this.canViewerReply = builder.canViewerReply;
    this.folder = builder.folder;
    this.updatedTimePrecise = builder.updatedTimePrecise;
    this.isViewerSubscribed = builder.isViewerSubscribed;
    this.isGroupThread = builder.isGroupThread;
    this.muteUntil = builder.muteUntil;
    this.threadKey = builder.threadKey;
    this.image = builder.image;
    this.participants = builder.participants;
    this.formerParticipants = builder.formerParticipants;
    this.readReceipts = builder.readReceipts;
    this.deliveryReceipts = builder.deliveryReceipts;
    this.messages = builder.messages;
    this.lastMessage = builder.lastMessage;
  }

  /**
   * Returns the same value as getId.
   */
  @Nullable
  public final String getPrimaryKey() {
    return this.id;
  }

  /**
   * Returns the deserializer's static field map, so every instance shares one map.
   */
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return ThreadQueriesModels_ThreadInfoModelDeserializer.jsonFieldMap;
  }

  /**
   * Returns the same constant for every instance; no field affects it.
   */
  public final int getGraphQLType() {
    return 568;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (this.threadKey != null) {
        this.threadKey.accept(visitor);
      }
      if (this.image != null) {
        this.image.accept(visitor);
      }
      if (this.participants != null) {
        this.participants.accept(visitor);
      }
      if (this.formerParticipants != null) {
        this.formerParticipants.accept(visitor);
      }
      if (this.readReceipts != null) {
        this.readReceipts.accept(visitor);
      }
      if (this.deliveryReceipts != null) {
        this.deliveryReceipts.accept(visitor);
      }
      if (this.messages != null) {
        this.messages.accept(visitor);
      }
      if (this.lastMessage != null) {
        this.lastMessage.accept(visitor);
      }
    }
  }

  /**
   * Strings, the folder and the nested models are written into the builder first, and only their
   * offsets go into the table once it is open, because a table under construction cannot be
   * interrupted to write another object. Returns the offset endObject gives for the finished
   * table.
   */
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    int offset1 = flatBufferBuilder.createString(this.id);
    int offset2 = flatBufferBuilder.createString(this.name);
    int offset3 = flatBufferBuilder.createEnum(this.folder);
    int offset4 = flatBufferBuilder.createString(this.updatedTimePrecise);
    int offset5 = flatBufferBuilder.createFlattenable(this.threadKey);
    int offset6 = flatBufferBuilder.createFlattenable(this.image);
    int offset7 = flatBufferBuilder.createFlattenable(this.participants);
    int offset8 = flatBufferBuilder.createFlattenable(this.formerParticipants);
    int offset9 = flatBufferBuilder.createFlattenable(this.readReceipts);
    int offset10 = flatBufferBuilder.createFlattenable(this.deliveryReceipts);
    int offset11 = flatBufferBuilder.createFlattenable(this.messages);
    int offset12 = flatBufferBuilder.createFlattenable(this.lastMessage);
    // Opens a table with 17 slots, numbered 0 to 16 in field order. readFromBuffer uses the same
    // numbers, so renumbering one side breaks the other.
    flatBufferBuilder.startObject(17);
    flatBufferBuilder.addReference(0, offset1);
    flatBufferBuilder.addReference(1, offset2);
    flatBufferBuilder.addInt(2, this.unreadCount);
    // Booleans are stored as one byte, 1 for true and 0 for false.
    flatBufferBuilder.addByte(3, (byte) (this.canViewerReply ? 1 : 0));
    flatBufferBuilder.addReference(4, offset3);
    flatBufferBuilder.addReference(5, offset4);
    flatBufferBuilder.addByte(6, (byte) (this.isViewerSubscribed ? 1 : 0));
    flatBufferBuilder.addByte(7, (byte) (this.isGroupThread ? 1 : 0));
    flatBufferBuilder.addInt(8, this.muteUntil);
    flatBufferBuilder.addReference(9, offset5);
    flatBufferBuilder.addReference(10, offset6);
    flatBufferBuilder.addReference(11, offset7);
    flatBufferBuilder.addReference(12, offset8);
    flatBufferBuilder.addReference(13, offset9);
    flatBufferBuilder.addReference(14, offset10);
    flatBufferBuilder.addReference(15, offset11);
    flatBufferBuilder.addReference(16, offset12);
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads each field from the table at offset using the slot numbers pack wrote; any byte other
   * than 1 reads as false. getFlattenable rebuilds each nested model as the class it is given.
   */
  public final void readFromBuffer(MutableFlatBuffer buffer, int offset) {
    this.id = buffer.getString(offset, 0);
    this.name = buffer.getString(offset, 1);
    this.unreadCount = buffer.getInt(offset, 2);
    this.canViewerReply = buffer.getByte(offset, 3) == 1;
    // Slot 4 is read as a string and mapped back to the enum by name.
    this.folder = GraphQLMailboxFolder.fromString(buffer.getString(offset, 4));
    this.updatedTimePrecise = buffer.getString(offset, 5);
    this.isViewerSubscribed = buffer.getByte(offset, 6) == 1;
    this.isGroupThread = buffer.getByte(offset, 7) == 1;
    this.muteUntil = buffer.getInt(offset, 8);
    this.threadKey = buffer.getFlattenable(offset, 9, ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class);
    this.image = buffer.getFlattenable(offset, 10, ThreadQueriesModels$ThreadInfoModel$ImageModel.class);
    this.participants = buffer.getFlattenable(offset, 11, ThreadQueriesModels$ThreadInfoModel$ParticipantsModel.class);
    this.formerParticipants = buffer.getFlattenable(offset, 12, ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class);
    this.readReceipts = buffer.getFlattenable(offset, 13, ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class);
    this.deliveryReceipts = buffer.getFlattenable(offset, 14, ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class);
    this.messages = buffer.getFlattenable(offset, 15, ThreadQueriesModels$MessagesModel.class);
    this.lastMessage = buffer.getFlattenable(offset, 16, ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown
    // unchanged whatever its real type.
    throw (T) thrown;
  }
}
