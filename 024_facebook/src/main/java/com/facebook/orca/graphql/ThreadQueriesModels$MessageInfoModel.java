/*
 * Holds one message from a thread query and carries it through four forms: JSON through the
 * annotated serializer and deserializer, Android Parcel through CREATOR and writeToParcel,
 * FlatBuffer through flatten and initFromFlatBuffer, and a builder-based constructor. Parcel and
 * FlatBuffer each have a fixed field order. The write side and the read side of each must list
 * fields identically, or values land in the wrong fields. accept walks a GraphQL visitor over the
 * nested participant, message, location, attachment and sender models. clone gives a shallow copy,
 * so nested models and lists are shared with the original.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel implements Flattenable, ThreadQueriesInterfaces$MessageInfo, ThreadQueriesInterfaces$SnippetField, Cloneable {
   /**
    * Parcelable factory required by Android; it is assigned in the static block below so that
    * unparceling goes through the package-visible two-argument constructor.
    */
   public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel> CREATOR;
   public int state = 0;
   /**
    * Object type reported with the data; in FlatBuffer form only its name is stored, in slot 19.
    */
   @JsonProperty("__type__")
   @Nullable
   GraphQLObjectType graphqlObjectType;
   @JsonProperty("location")
   @Nullable
   ThreadQueriesModels$MessageInfoModel$LocationModel location;
   @JsonProperty("message")
   @Nullable
   ThreadQueriesModels$MessageInfoModel$MessageModel message;
   /**
    * List fields are nullable here, but the builder constructor swaps a null list for an empty
    * one, and getMessageAttachments does the same at read time.
    */
   @JsonProperty("message_attachments")
   @Nullable
   ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> messageAttachments;
   @JsonProperty("message_id")
   @Nullable
   String messageId;
   @JsonProperty("message_sender")
   @Nullable
   ThreadQueriesModels$ParticipantInfoModel messageSender;
   @JsonProperty("offline_threading_id")
   @Nullable
   String offlineThreadingId;
   @JsonProperty("participants_added")
   @Nullable
   ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsAdded;
   @JsonProperty("participants_removed")
   @Nullable
   ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsRemoved;
   @JsonProperty("snippet_thread_image")
   @Nullable
   String snippetThreadImage;
   @JsonProperty("snippet_thread_name")
   @Nullable
   String snippetThreadName;
   @JsonProperty("snippet_user_added")
   @Nullable
   String snippetUserAdded;
   @JsonProperty("snippet_user_left")
   @Nullable
   String snippetUserLeft;
   @JsonProperty("snippet_video_call")
   @Nullable
   String snippetVideoCall;
   @JsonProperty("snippet_voice_call")
   @Nullable
   String snippetVoiceCall;
   @JsonProperty("tags_list")
   @Nullable
   ImmutableList<String> tagsList;
   @JsonProperty("thread_name")
   @Nullable
   String threadName;
   @JsonProperty("thread_pic_url")
   @Nullable
   String threadPicUrl;
   @JsonProperty("timestamp_precise")
   @Nullable
   String timestampPrecise;
   /**
    * Plain boolean, so it defaults to false and has no null state; Parcel and FlatBuffer both
    * carry it as a single byte, 1 for true and 0 for false.
    */
   @JsonProperty("unread")
   boolean unread;

   static {
      CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel>() {
         public ThreadQueriesModels$MessageInfoModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MessageInfoModel(parcel, (byte)0);
         }

         public ThreadQueriesModels$MessageInfoModel[] newArray(int size) {
            return new ThreadQueriesModels$MessageInfoModel[size];
         }
      };
   }

   /**
    * Package-visible entry point used by CREATOR; the byte argument is ignored and only gives this
    * overload a signature distinct from the private Parcel constructor.
    */
   ThreadQueriesModels$MessageInfoModel(Parcel parcel, byte unused) {
      this(parcel);
   }

   /**
    * Builds from an empty builder, so the four list fields end up as empty lists whenever the
    * builder leaves them null, and every other field takes the builder's value.
    */
   public ThreadQueriesModels$MessageInfoModel() {
      this(new ThreadQueriesModels$MessageInfoModel$Builder());
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them: type, five strings, tags, unread
    * byte, the removed and added participant lists, message, location, attachments, sender, then
    * six snippet strings. Inserting, removing or reordering a read without doing the same in
    * writeToParcel shifts every later value. Each nested model is read with its own class loader
    * so its CREATOR can be found.
    */
   private ThreadQueriesModels$MessageInfoModel(Parcel parcel) {
      this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
      this.messageId = parcel.readString();
      this.threadName = parcel.readString();
      this.threadPicUrl = parcel.readString();
      this.timestampPrecise = parcel.readString();
      this.offlineThreadingId = parcel.readString();
      this.tagsList = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
      boolean isUnread;
      // Only a byte equal to 1 yields true; any other value, including 0, yields false.
      if(parcel.readByte() == 1) {
         isUnread = true;
      } else {
         isUnread = false;
      }

      this.unread = isUnread;
      this.participantsRemoved = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
      this.participantsAdded = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
      this.message = (ThreadQueriesModels$MessageInfoModel$MessageModel)parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$MessageModel.class.getClassLoader());
      this.location = (ThreadQueriesModels$MessageInfoModel$LocationModel)parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getClassLoader());
      this.messageAttachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getClassLoader()));
      this.messageSender = (ThreadQueriesModels$ParticipantInfoModel)parcel.readParcelable(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader());
      this.snippetUserLeft = parcel.readString();
      this.snippetUserAdded = parcel.readString();
      this.snippetThreadImage = parcel.readString();
      this.snippetThreadName = parcel.readString();
      this.snippetVideoCall = parcel.readString();
      this.snippetVoiceCall = parcel.readString();
   }

   /**
    * Copies builder fields one by one; the four list fields get an empty ImmutableList when the
    * builder's is null, while object and string fields keep null as is.
    */
   private ThreadQueriesModels$MessageInfoModel(ThreadQueriesModels$MessageInfoModel$Builder builder) {
      this.graphqlObjectType = builder.graphqlObjectType;
      this.messageId = builder.messageId;
      this.threadName = builder.threadName;
      this.threadPicUrl = builder.threadPicUrl;
      this.timestampPrecise = builder.timestampPrecise;
      this.offlineThreadingId = builder.offlineThreadingId;
      if(builder.tagsList == null) {
         this.tagsList = ImmutableList.of();
      } else {
         this.tagsList = builder.tagsList;
      }

      this.unread = builder.unread;
      if(builder.participantsRemoved == null) {
         this.participantsRemoved = ImmutableList.of();
      } else {
         this.participantsRemoved = builder.participantsRemoved;
      }

      if(builder.participantsAdded == null) {
         this.participantsAdded = ImmutableList.of();
      } else {
         this.participantsAdded = builder.participantsAdded;
      }

      this.message = builder.message;
      this.location = builder.location;
      if(builder.messageAttachments == null) {
         this.messageAttachments = ImmutableList.of();
      } else {
         this.messageAttachments = builder.messageAttachments;
      }

      this.messageSender = builder.messageSender;
      this.snippetUserLeft = builder.snippetUserLeft;
      this.snippetUserAdded = builder.snippetUserAdded;
      this.snippetThreadImage = builder.snippetThreadImage;
      this.snippetThreadName = builder.snippetThreadName;
      this.snippetVideoCall = builder.snippetVideoCall;
      this.snippetVoiceCall = builder.snippetVoiceCall;
   }

   @Nullable
   public final GraphQLObjectType getGraphqlObjectType() {
      return this.graphqlObjectType;
   }

   @Nullable
   public final String getMessageId() {
      return this.messageId;
   }

   @Nullable
   public final String getOfflineThreadingId() {
      return this.offlineThreadingId;
   }

   @Nullable
   public final String getSnippetThreadImage() {
      return this.snippetThreadImage;
   }

   @Nullable
   public final String getSnippetThreadName() {
      return this.snippetThreadName;
   }

   @Nullable
   public final String getSnippetUserAdded() {
      return this.snippetUserAdded;
   }

   @Nullable
   public final String getSnippetUserLeft() {
      return this.snippetUserLeft;
   }

   @Nullable
   public final String getSnippetVideoCall() {
      return this.snippetVideoCall;
   }

   @Nullable
   public final String getSnippetVoiceCall() {
      return this.snippetVoiceCall;
   }

   /**
    * Zero means no special contents such as file descriptors are flagged in the written data.
    */
   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Write order must mirror the Parcel constructor field for field. Lists go through writeList,
    * so each element must be something Parcel can write, such as the participant models and the
    * tag strings.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.graphqlObjectType, flags);
      parcel.writeString(this.messageId);
      parcel.writeString(this.threadName);
      parcel.writeString(this.threadPicUrl);
      parcel.writeString(this.timestampPrecise);
      parcel.writeString(this.offlineThreadingId);
      parcel.writeList(this.tagsList);
      int unreadByte;
      // Encodes unread as 1 or 0, matching the readByte check in the Parcel constructor.
      if(this.unread) {
         unreadByte = 1;
      } else {
         unreadByte = 0;
      }

      parcel.writeByte((byte)unreadByte);
      parcel.writeList(this.participantsRemoved);
      parcel.writeList(this.participantsAdded);
      parcel.writeParcelable(this.message, flags);
      parcel.writeParcelable(this.location, flags);
      parcel.writeList(this.messageAttachments);
      parcel.writeParcelable(this.messageSender, flags);
      parcel.writeString(this.snippetUserLeft);
      parcel.writeString(this.snippetUserAdded);
      parcel.writeString(this.snippetThreadImage);
      parcel.writeString(this.snippetThreadName);
      parcel.writeString(this.snippetVideoCall);
      parcel.writeString(this.snippetVoiceCall);
   }

   /**
    * Object.clone copies field references only, so the clone shares lists and nested models with
    * this instance. Because the class implements Cloneable, the catch is not expected to fire, and
    * sneakyThrow passes anything thrown on unchecked.
    */
   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Returns the generated deserializer's static field map, so every instance shares one map.
    */
   @Nonnull
   public final Map<String, FbJsonField> getJsonFields() {
      return ThreadQueriesModels_MessageInfoModelDeserializer.fieldMap;
   }

   /**
    * Fixed type code for this model; the video attachment and dimensions models return 562 and
    * 1155 instead.
    */
   public final int getGraphQLType() {
      return 561;
   }

   /**
    * Visits this model first and descends only if visitModel returns true. Children are visited in
    * a fixed order: removed participants, added participants, message, location, attachments, then
    * sender. Each child field is null-checked before use, so a missing message or list is skipped
    * rather than failing.
    */
   @Override
   public final void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this)) {
         if(this.participantsRemoved != null) {
            for(Iterator iterator = this.participantsRemoved.iterator(); iterator.hasNext();) {
               // Each list element is cast to GraphQLVisitableModel, so an element that does not
               // implement it raises ClassCastException.
               GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
               model.accept(visitor);
            }
         }

         if(this.participantsAdded != null) {
            for(Iterator iterator = this.participantsAdded.iterator(); iterator.hasNext();) {
               GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
               model.accept(visitor);
            }
         }

         if(this.message != null) {
            this.message.accept(visitor);
         }

         if(this.location != null) {
            this.location.accept(visitor);
         }

         if(this.messageAttachments != null) {
            for(Iterator iterator = this.messageAttachments.iterator(); iterator.hasNext();) {
               GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
               model.accept(visitor);
            }
         }

         if(this.messageSender != null) {
            this.messageSender.accept(visitor);
         }
      }
   }

   /**
    * Builds this model's FlatBuffer table. All strings, lists and child tables are created first
    * and their offsets kept, because FlatBuffers cannot start a nested object while this table is
    * open between startObject and endObject. Null inputs are passed to the builder as is. Returns
    * the offset of the finished table for a parent to reference.
    */
   public final int flatten(FlatBufferBuilder builder) {
      int messageIdOffset = builder.createString(this.messageId);
      int threadNameOffset = builder.createString(this.threadName);
      int threadPicUrlOffset = builder.createString(this.threadPicUrl);
      int timestampPreciseOffset = builder.createString(this.timestampPrecise);
      int offlineThreadingIdOffset = builder.createString(this.offlineThreadingId);
      int tagsListOffset = builder.createStringList(this.tagsList);
      int participantsRemovedOffset = builder.createFlattenableList(this.participantsRemoved);
      int participantsAddedOffset = builder.createFlattenableList(this.participantsAdded);
      int messageOffset = builder.createFlattenable(this.message);
      int locationOffset = builder.createFlattenable(this.location);
      int messageAttachmentsOffset = builder.createFlattenableList(this.messageAttachments);
      int messageSenderOffset = builder.createFlattenable(this.messageSender);
      int snippetUserLeftOffset = builder.createString(this.snippetUserLeft);
      int snippetUserAddedOffset = builder.createString(this.snippetUserAdded);
      int snippetThreadImageOffset = builder.createString(this.snippetThreadImage);
      int snippetThreadNameOffset = builder.createString(this.snippetThreadName);
      int snippetVideoCallOffset = builder.createString(this.snippetVideoCall);
      int snippetVoiceCallOffset = builder.createString(this.snippetVoiceCall);
      // Stores the type only by name; initFromFlatBuffer rebuilds a GraphQLObjectType from that
      // string.
      int typeNameOffset = builder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
      // Declares 20 slots, numbered 0 to 19; every index used below must match the one read in
      // initFromFlatBuffer.
      builder.startObject(20);
      builder.addReference(0, messageIdOffset);
      builder.addReference(1, threadNameOffset);
      builder.addReference(2, threadPicUrlOffset);
      builder.addReference(3, timestampPreciseOffset);
      builder.addReference(4, offlineThreadingIdOffset);
      builder.addReference(5, tagsListOffset);
      // Slot 6 holds an inline byte, not a reference: 1 for unread, 0 otherwise.
      builder.addByte(6, (byte)(this.unread ? 1 : 0));
      builder.addReference(7, participantsRemovedOffset);
      builder.addReference(8, participantsAddedOffset);
      builder.addReference(9, messageOffset);
      builder.addReference(10, locationOffset);
      builder.addReference(11, messageAttachmentsOffset);
      builder.addReference(12, messageSenderOffset);
      builder.addReference(13, snippetUserLeftOffset);
      builder.addReference(14, snippetUserAddedOffset);
      builder.addReference(15, snippetThreadImageOffset);
      builder.addReference(16, snippetThreadNameOffset);
      builder.addReference(17, snippetVideoCallOffset);
      builder.addReference(18, snippetVoiceCallOffset);
      builder.addReference(19, typeNameOffset);
      return builder.endObject();
   }

   /**
    * Fills fields from the table at position, reading the same slot indices flatten wrote. Slots 0
    * to 4 hold strings and 5 the tags. Slot 6 is the unread byte and 7 to 12 the lists and child
    * models. Slots 13 to 18 hold the snippet strings and 19 the type name.
    */
   public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
      this.messageId = buffer.getString(position, 0);
      this.threadName = buffer.getString(position, 1);
      this.threadPicUrl = buffer.getString(position, 2);
      this.timestampPrecise = buffer.getString(position, 3);
      this.offlineThreadingId = buffer.getString(position, 4);
      this.tagsList = ImmutableListHelper.toImmutableList(buffer.getStringList(position, 5));
      // Only a stored 1 counts as unread.
      this.unread = buffer.getByte(position, 6) == 1;
      this.participantsRemoved = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 7, ThreadQueriesModels$ParticipantInfoModel.class));
      this.participantsAdded = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 8, ThreadQueriesModels$ParticipantInfoModel.class));
      this.message = buffer.getFlattenable(position, 9, ThreadQueriesModels$MessageInfoModel$MessageModel.class);
      this.location = buffer.getFlattenable(position, 10, ThreadQueriesModels$MessageInfoModel$LocationModel.class);
      this.messageAttachments = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 11, ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class));
      this.messageSender = buffer.getFlattenable(position, 12, ThreadQueriesModels$ParticipantInfoModel.class);
      this.snippetUserLeft = buffer.getString(position, 13);
      this.snippetUserAdded = buffer.getString(position, 14);
      this.snippetThreadImage = buffer.getString(position, 15);
      this.snippetThreadName = buffer.getString(position, 16);
      this.snippetVideoCall = buffer.getString(position, 17);
      this.snippetVoiceCall = buffer.getString(position, 18);
      String typeName = buffer.getString(position, 19);
      // When slot 19 is empty the type field is left untouched, so it keeps whatever value it had
      // before this call.
      if(typeName != null) {
         this.graphqlObjectType = new GraphQLObjectType(typeName);
      }
   }

   @Nullable
   public final ThreadQueriesModels$MessageInfoModel$MessageModel getMessage() {
      return this.message;
   }

   @Nullable
   public final ThreadQueriesModels$MessageInfoModel$LocationModel getLocation() {
      return this.location;
   }

   /**
    * Never returns null: a null field is reported as an empty list, so callers can iterate without
    * checking.
    */
   @Nonnull
   public final ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> getMessageAttachments() {
      ImmutableList attachments;
      if(this.messageAttachments == null) {
         attachments = ImmutableList.of();
      } else {
         attachments = this.messageAttachments;
      }

      return attachments;
   }

   @Nullable
   public final ThreadQueriesModels$ParticipantInfoModel getMessageSender() {
      return this.messageSender;
   }

   @Nullable
   public final String getTimestampPrecise() {
      return this.timestampPrecise;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
