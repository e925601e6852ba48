/*
 * Holds one message entry from a thread query as a value object whose fields are all final.
 * Instances come from three places: the builder constructor, the serializer classes named in the
 * Jackson annotations, or an Android Parcel read through CREATOR. writeToParcel and the Parcel
 * constructor must stay in step field by field, and both recurse into the nested participant,
 * message, location and attachment models. accept drives a visitor down through those same nested
 * models, while clone gives a shallow copy that shares them.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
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
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel implements ThreadQueriesInterfaces$MessageInfo, Cloneable {
    /**
     * Android finds this creator by the field name CREATOR. It calls the (Parcel, byte)
     * constructor because the Parcel constructor itself is private.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$1();
    public int cachedHash = 0;
    /**
     * A new field has to be added to both constructors and to writeToParcel, at the same position
     * in the Parcel order. If the field is a nested model, it also has to be added to accept.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("thread_name")
    @Nullable
    final String threadName;
    @JsonProperty("thread_pic_url")
    @Nullable
    final String threadPicUrl;
    @JsonProperty("timestamp_precise")
    @Nullable
    final String timestampPrecise;
    @JsonProperty("offline_threading_id")
    @Nullable
    final String offlineThreadingId;
    @JsonProperty("tags_list")
    @Nullable
    final ImmutableList<String> tagsList;
    /**
     * unread is the only primitive field, so it cannot be null: it is false unless set, and it
     * crosses the Parcel as a single byte.
     */
    @JsonProperty("unread")
    final boolean unread;
    @JsonProperty("participants_removed")
    @Nullable
    final ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsRemoved;
    @JsonProperty("participants_added")
    @Nullable
    final ImmutableList<ThreadQueriesModels$ParticipantInfoModel> participantsAdded;
    @JsonProperty("message")
    @Nullable
    final ThreadQueriesModels$MessageInfoModel$MessageModel message;
    @JsonProperty("location")
    @Nullable
    final ThreadQueriesModels$MessageInfoModel$LocationModel location;
    @JsonProperty("message_attachments")
    @Nullable
    final ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> messageAttachments;
    @JsonProperty("message_sender")
    @Nullable
    final ThreadQueriesModels$ParticipantInfoModel messageSender;

    /**
     * The byte argument is never read. This constructor only gives the Creator a package-visible
     * signature that forwards to the private Parcel constructor.
     */
    ThreadQueriesModels$MessageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The id, by which caches store the message; may be null, so callers must handle a null id.
     */
    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Builds from an untouched builder, so every value is whatever that builder holds by default.
     * Lists left null there end up as empty lists.
     */
    private ThreadQueriesModels$MessageInfoModel() {
        this(new ThreadQueriesModels$MessageInfoModel$Builder());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so moving, adding or dropping one read without the matching write shifts every later
     * value. A null written by writeString or writeParcelable reads back as null, and each class
     * loader lets Android rebuild the nested model types.
     */
    private ThreadQueriesModels$MessageInfoModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.threadName = parcel.readString();
        this.threadPicUrl = parcel.readString();
        this.timestampPrecise = parcel.readString();
        this.offlineThreadingId = parcel.readString();
        // List fields travel as plain lists and are wrapped back into ImmutableList by the helper.
        this.tagsList = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        // The flag is written as 1 for true and 0 for false; any other byte would read as false.
        this.unread = parcel.readByte() == 1;
        this.participantsRemoved = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
        this.participantsAdded = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader()));
        this.message = (ThreadQueriesModels$MessageInfoModel$MessageModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$MessageModel.class.getClassLoader());
        this.location = (ThreadQueriesModels$MessageInfoModel$LocationModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getClassLoader());
        this.messageAttachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getClassLoader()));
        this.messageSender = (ThreadQueriesModels$ParticipantInfoModel) parcel.readParcelable(ThreadQueriesModels$ParticipantInfoModel.class.getClassLoader());
    }

    @Nullable
    public final GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Nullable
    public final String getTimestampPrecise() {
        return this.timestampPrecise;
    }

    @Nullable
    public final String getOfflineThreadingId() {
        return this.offlineThreadingId;
    }

    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$MessageModel getMessage() {
        return this.message;
    }

    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$LocationModel getLocation() {
        return this.location;
    }

    @Nullable
    public final ImmutableList<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> getMessageAttachments() {
        return this.messageAttachments;
    }

    @Nullable
    public final ThreadQueriesModels$ParticipantInfoModel getMessageSender() {
        return this.messageSender;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes in the same field order the Parcel constructor reads. Nested models are written with
     * the caller's flags, and lists go through writeList, which writes each element as a
     * self-describing value.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.threadName);
        parcel.writeString(this.threadPicUrl);
        parcel.writeString(this.timestampPrecise);
        parcel.writeString(this.offlineThreadingId);
        parcel.writeList(this.tagsList);
        parcel.writeByte((byte) (this.unread ? 1 : 0));
        parcel.writeList(this.participantsRemoved);
        parcel.writeList(this.participantsAdded);
        parcel.writeParcelable(this.message, flags);
        parcel.writeParcelable(this.location, flags);
        parcel.writeList(this.messageAttachments);
        parcel.writeParcelable(this.messageSender, flags);
    }

    /**
     * Returns the deserializer's static field map, so every instance shares that one map rather
     * than owning its own.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessageInfoModelDeserializer.jsonFieldMap;
    }

    /**
     * Builder names differ from model names: messageId fills id, timestamp fills timestampPrecise,
     * hasUnread fills unread, attachments fills messageAttachments and sender fills messageSender.
     * Null builder lists become empty immutable lists, so a model built here never holds a null
     * list, while single nested models keep a null.
     */
    private ThreadQueriesModels$MessageInfoModel(ThreadQueriesModels$MessageInfoModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.messageId;
        this.threadName = builder.threadName;
        this.threadPicUrl = builder.threadPicUrl;
        this.timestampPrecise = builder.timestamp;
        this.offlineThreadingId = builder.offlineThreadingId;
        if (builder.tagsList == null) {
            this.tagsList = ImmutableList.of();
        } else {
            this.tagsList = builder.tagsList;
        }
        this.unread = builder.hasUnread;
        if (builder.participantsRemoved == null) {
            this.participantsRemoved = ImmutableList.of();
        } else {
            this.participantsRemoved = builder.participantsRemoved;
        }
        if (builder.participantsAdded == null) {
            this.participantsAdded = ImmutableList.of();
        } else {
            this.participantsAdded = builder.participantsAdded;
        }
        this.message = builder.message;
        this.location = builder.location;
        if (builder.attachments == null) {
            this.messageAttachments = ImmutableList.of();
        } else {
            this.messageAttachments = builder.attachments;
        }
        this.messageSender = builder.sender;
    }

    /**
     * Returns a fixed type code for this model class, the same for every instance.
     */
    public final int getGraphQLType() {
        return 582;
    }

    /**
     * Children are visited only when visitModel returns true, in this order: removed participants,
     * added participants, message, location, attachments, sender. A false return stops descent
     * below this model. Strings, tags and the object type are not visited. The null checks cover
     * models that came from a Parcel or JSON, where the builder's empty-list defaults were not
     * applied.
     */
    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.participantsRemoved != null) {
                Iterator removedParticipantIterator = this.participantsRemoved.iterator();
                while (removedParticipantIterator.hasNext()) {
                    // Each element is cast to GraphQLVisitableModel, so a list element that does
                    // not implement it would fail here with a ClassCastException.
                    GraphQLVisitableModel removedParticipant = (GraphQLVisitableModel) removedParticipantIterator.next();
                    removedParticipant.accept(graphQLModelVisitor);
                }
            }
            if (this.participantsAdded != null) {
                Iterator addedParticipantIterator = this.participantsAdded.iterator();
                while (addedParticipantIterator.hasNext()) {
                    GraphQLVisitableModel addedParticipant = (GraphQLVisitableModel) addedParticipantIterator.next();
                    addedParticipant.accept(graphQLModelVisitor);
                }
            }
            if (this.message != null) {
                this.message.accept(graphQLModelVisitor);
            }
            if (this.location != null) {
                this.location.accept(graphQLModelVisitor);
            }
            if (this.messageAttachments != null) {
                Iterator attachmentIterator = this.messageAttachments.iterator();
                while (attachmentIterator.hasNext()) {
                    GraphQLVisitableModel attachment = (GraphQLVisitableModel) attachmentIterator.next();
                    attachment.accept(graphQLModelVisitor);
                }
            }
            if (this.messageSender != null) {
                this.messageSender.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the same lists and nested models and also
     * copies cachedHash. Because the class implements Cloneable, the catch is only there to
     * satisfy the checked exception.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
