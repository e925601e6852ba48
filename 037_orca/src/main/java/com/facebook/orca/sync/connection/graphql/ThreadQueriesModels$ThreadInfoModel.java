/*
 * Immutable summary of one message thread: ids, name, unread count, flags, folder, update time,
 * and nested image, participant, former-participant, messages and snippet models. Instances come
 * from a builder, from an Android Parcel, or from Jackson through the annotated deserializer and
 * serializer classes. The Parcel format is a fixed sequence of fourteen values that writeToParcel
 * emits and the Parcel constructor consumes in the same order, so any field that is added or moved
 * must change in both. accept does a depth-first walk and descends into the nested models only
 * when the visitor accepts this node.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLMailboxFolder;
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel
    implements ThreadQueriesInterfaces$ThreadInfo, Cloneable
{

    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;

    @JsonProperty("can_viewer_reply")
    final boolean canViewerReply;

    @JsonProperty("folder")
    @Nullable
    final GraphQLMailboxFolder folder;

    @JsonProperty("former_participants")
    @Nullable
    final ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;

    @JsonProperty("id")
    @Nullable
    final String id;

    @JsonProperty("image")
    @Nullable
    final ThreadQueriesModels$ThreadInfoModel$ImageModel image;

    @JsonProperty("is_group_thread")
    final boolean isGroupThread;

    @JsonProperty("is_viewer_subscribed")
    final boolean isViewerSubscribed;

    @JsonProperty("messages")
    @Nullable
    final ThreadQueriesModels$MessagesModel messages;

    @JsonProperty("name")
    @Nullable
    final String name;

    @JsonProperty("participants")
    @Nullable
    final ThreadQueriesModels$ThreadInfoModel$ParticipantsModel participants;

    @JsonProperty("snippets")
    @Nullable
    final ImmutableList<ThreadQueriesModels$ThreadInfoModel$SnippetsModel> snippets;

    @JsonProperty("unread_count")
    final int unreadCount;

    @JsonProperty("updated_time_precise")
    @Nullable
    final String updatedTimePrecise;

    // Entry point used by the parcel creator.
    ThreadQueriesModels$ThreadInfoModel(Parcel parcel, byte marker)
    {
        // Ignores the marker byte and delegates to the private Parcel reader below.
        this(parcel);
    }

    private ThreadQueriesModels$ThreadInfoModel()
    {
        // Every field comes from an untouched builder; the constructor still turns a null snippets
        // list into an empty one.
        this(new ThreadQueriesModels$ThreadInfoModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel(Parcel parcel)
    {
        // Reads must mirror writeToParcel value for value: type, id, name, unread count, reply
        // flag, folder, update time, subscribed flag, group flag, the four nested models, then
        // snippets. Reading one value out of turn shifts every later read onto the wrong bytes.
        this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.unreadCount = parcel.readInt();
        // Booleans travel as one byte each; only the byte 1 reads back as true, which is what
        // writeToParcel stores for true.
        this.canViewerReply = parcel.readByte() == 1;
        // The folder is written with writeSerializable, so it is read back the same way and cast
        // to the enum type.
        this.folder = ((GraphQLMailboxFolder)parcel.readSerializable());
        this.updatedTimePrecise = parcel.readString();
        this.isViewerSubscribed = parcel.readByte() == 1;
        this.isGroupThread = parcel.readByte() == 1;
        // Each nested model is looked up with its own class's loader so readParcelable can
        // instantiate it.
        this.image = ((ThreadQueriesModels$ThreadInfoModel$ImageModel)parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ImageModel.class.getClassLoader()));
        this.participants = ((ThreadQueriesModels$ThreadInfoModel$ParticipantsModel)parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel.class.getClassLoader()));
        this.formerParticipants = ((ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel)parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class.getClassLoader()));
        this.messages = ((ThreadQueriesModels$MessagesModel)parcel.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader()));
        // Snippets come last, as the list written by writeList, and pass through
        // ImmutableListHelper to become an ImmutableList.
        this.snippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel$SnippetsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // Writes fourteen values in the exact order the Parcel constructor reads them; flags are
        // passed on to the nested parcelables.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.unreadCount);
        // true becomes byte 1 and false byte 0; for example, canViewerReply true writes 1, which
        // the reader's == 1 check turns back into true.
        parcel.writeByte((byte) (this.canViewerReply ? 1 : 0));
        parcel.writeSerializable(this.folder);
        parcel.writeString(this.updatedTimePrecise);
        parcel.writeByte((byte) (this.isViewerSubscribed ? 1 : 0));
        // The condition is inverted but the mapping matches the other flags: isGroupThread true
        // gives !true = false, so the byte is 1.
        parcel.writeByte((byte) (!this.isGroupThread ? 0 : 1));
        parcel.writeParcelable(this.image, flags);
        parcel.writeParcelable(this.participants, flags);
        parcel.writeParcelable(this.formerParticipants, flags);
        parcel.writeParcelable(this.messages, flags);
        // writeList stores each SnippetsModel element as a Parcelable value, matched by
        // readArrayList on the reading side.
        parcel.writeList(this.snippets);
    }

    @Override
    public final Object clone()
    {
        try
        {
            // A shallow copy: the clone refers to the same nested models and snippet list as the
            // original.
            return super.clone();
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private ThreadQueriesModels$ThreadInfoModel(ThreadQueriesModels$ThreadInfoModel$Builder builder)
    {
        // Copies each builder field as is, without null checks, so nested models and strings may
        // be null; only snippets gets a default.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.unreadCount = builder.unreadCount;
        this.canViewerReply = builder.canViewerReply;
        this.folder = builder.folder;
        this.updatedTimePrecise = builder.updatedTimePrecise;
        this.isViewerSubscribed = builder.isViewerSubscribed;
        this.isGroupThread = builder.isGroupThread;
        this.image = builder.image;
        this.participants = builder.participants;
        this.formerParticipants = builder.formerParticipants;
        this.messages = builder.messages;
        // A missing snippets list becomes ImmutableList.of(), so a builder-made model never hands
        // a null list to getSnippets callers.
        if (builder.snippets == null)
        {
            this.snippets = ImmutableList.of();
        }
        else
        {
            this.snippets = builder.snippets;
        }
    }

    @Nullable
    public final String getId()
    {
        return this.id;
    }

    public final boolean getCanViewerReply()
    {
        return this.canViewerReply;
    }

    @Nullable
    public final GraphQLMailboxFolder getFolder()
    {
        return this.folder;
    }

    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$ImageModel getImage()
    {
        return this.image;
    }

    public final boolean getIsGroupThread()
    {
        return this.isGroupThread;
    }

    public final boolean getIsViewerSubscribed()
    {
        return this.isViewerSubscribed;
    }

    @Nullable
    public final String getName()
    {
        return this.name;
    }

    /**
     * The thread's newest messages (msg_count of them), oldest first.
     */
    @Nullable
    public final ThreadQueriesModels$MessagesModel getMessages()
    {
        return this.messages;
    }

    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$ParticipantsModel getParticipants()
    {
        return this.participants;
    }

    @Nullable
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel$SnippetsModel> getSnippets()
    {
        return this.snippets;
    }

    public final int getUnreadCount()
    {
        return this.unreadCount;
    }

    @Nullable
    public final String getUpdatedTimePrecise()
    {
        return this.updatedTimePrecise;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        return ThreadQueriesModels_ThreadInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType()
    {
        // A fixed code, different from the codes returned by the image, participants and snippets
        // model classes.
        return 582;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor)
    {
        // Pre-order walk: this node first, then image, participants, formerParticipants, messages
        // and each snippet in list order. A false from visitModel prunes all of them, null
        // children are skipped, and each snippet element must be a GraphQLVisitableModel for the
        // cast below.
        if (visitor.visitModel(this))
        {
            if (this.image != null)
                this.image.accept(visitor);
            if (this.participants != null)
                this.participants.accept(visitor);
            if (this.formerParticipants != null)
                this.formerParticipants.accept(visitor);
            if (this.messages != null)
                this.messages.accept(visitor);
            if (this.snippets != null)
            {
                Iterator iterator = this.snippets.iterator();
                while (iterator.hasNext())
                {
                    GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
                    model.accept(visitor);
                }
            }
        }
    }

    // Throws the given throwable unchecked, so callers need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$1();
    /**
     * Starts at 0 for every new instance; clone copies the current value along with the other
     * fields.
     */
    public int modelFlags = 0;
}
