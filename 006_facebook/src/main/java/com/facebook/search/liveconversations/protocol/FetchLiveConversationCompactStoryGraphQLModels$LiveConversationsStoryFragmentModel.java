/*
 * Holds one story from the live-conversation results: id, cacheId, a creationTime long, lists of
 * actor and attachment models, and single message, privacy scope, implicit place, explicit place
 * and feedback models. Each field converts between JSON through the generated serializer and
 * deserializer named in the annotations. For Android Parcels, writeToParcel and the Parcel
 * constructor share one field order. For flat buffers, pack and unpack share slots 0 to 9. accept
 * runs a visitor over this story and then over its children in a fixed order. Stories built from a
 * Builder never hold null actors or attachments lists.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel;
import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment, Cloneable {
    /**
     * Android rebuilds stories through this public static CREATOR field.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$1();
    @JsonProperty("actors")
    @Nullable
    ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel> actors;
    @JsonProperty("attachments")
    @Nullable
    ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel> attachments;
    @JsonProperty("cache_id")
    @Nullable
    String cacheId;
    /**
     * A primitive, not nullable. A story built from a builder that never set it, or unpacked from
     * a buffer without slot 2, carries 0.
     */
    @JsonProperty("creation_time")
    long creationTime;
    @JsonProperty("explicit_place")
    @Nullable
    NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel explicitPlace;
    @JsonProperty("feedback")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel feedback;
    @JsonProperty("implicit_place")
    @Nullable
    NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel implicitPlace;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("message")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel message;
    @JsonProperty("privacy_scope")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel privacyScope;
    /**
     * Set to 0 by both constructors; no method here reads or changes it.
     */
    public int version;

    /**
     * Forwards to the private Parcel constructor; the byte is never read.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from an empty builder. Every reference field therefore starts null, except actors and
     * attachments, which become empty lists, and creationTime starts at 0.
     */
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$Builder());
    }

    /**
     * Every read below must keep writeToParcel's order. A Parcel has no field names, so one
     * misplaced call shifts every later read.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel(Parcel parcel) {
        this.version = 0;
        this.id = parcel.readString();
        this.cacheId = parcel.readString();
        // readLong pairs with writeLong. The long sits between the strings and the actor list, so
        // for example reading the list first would misread the long's bytes as list data.
        this.creationTime = parcel.readLong();
        // readArrayList uses the actor model's class loader to resolve the element type tags that
        // writeList stored. The helper then wraps the list as immutable.
        this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel.class.getClassLoader()));
        this.message = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class.getClassLoader());
        this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getClassLoader()));
        this.privacyScope = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class.getClassLoader());
        // The place models come from another package, yet they follow the same Parcel contract,
        // with implicit place read before explicit place, as written.
        this.implicitPlace = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel) parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getClassLoader());
        this.explicitPlace = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel) parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel.class.getClassLoader());
        this.feedback = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.cacheId);
        parcel.writeLong(this.creationTime);
        // writeList tags each actor with its type so readArrayList can recreate it.
        parcel.writeList(this.actors);
        parcel.writeParcelable(this.message, i);
        parcel.writeList(this.attachments);
        parcel.writeParcelable(this.privacyScope, i);
        parcel.writeParcelable(this.implicitPlace, i);
        parcel.writeParcelable(this.explicitPlace, i);
        parcel.writeParcelable(this.feedback, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares both immutable lists and every nested model with the
            // original, so unpacking into a nested model affects both copies.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$Builder builder) {
        this.version = 0;
        this.id = builder.id;
        this.cacheId = builder.cacheId;
        this.creationTime = builder.creationTime;
        // A null list from the builder is replaced with an empty one. A story built without actors
        // therefore reports size 0 and can be iterated with no null check.
        if (builder.actors == null) {
            this.actors = ImmutableList.of();
        } else {
            this.actors = builder.actors;
        }
        this.message = builder.message;
        // The same null-to-empty rule holds for attachments.
        if (builder.attachments == null) {
            this.attachments = ImmutableList.of();
        } else {
            this.attachments = builder.attachments;
        }
        this.privacyScope = builder.privacyScope;
        this.implicitPlace = builder.implicitPlace;
        this.explicitPlace = builder.explicitPlace;
        this.feedback = builder.feedback;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The story id also serves as the primary key and may be null.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // A static map from the generated deserializer, shared by every story.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 936;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, in a fixed order. For two
        // actors, one attachment and every other child set, the order is the story, actor 1, actor
        // 2, message, the attachment, privacyScope, implicitPlace, explicitPlace, feedback.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.actors != null) {
                // The iterator is raw, so next() yields Object, and each element is cast to the
                // visitable type before accept is called.
                Iterator actorIterator = this.actors.iterator();
                while (actorIterator.hasNext()) {
                    ((GraphQLVisitableModel) actorIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.message != null) {
                this.message.accept(graphQLModelVisitor);
            }
            if (this.attachments != null) {
                Iterator attachmentIterator = this.attachments.iterator();
                while (attachmentIterator.hasNext()) {
                    ((GraphQLVisitableModel) attachmentIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.privacyScope != null) {
                this.privacyScope.accept(graphQLModelVisitor);
            }
            if (this.implicitPlace != null) {
                this.implicitPlace.accept(graphQLModelVisitor);
            }
            if (this.explicitPlace != null) {
                this.explicitPlace.accept(graphQLModelVisitor);
            }
            if (this.feedback != null) {
                this.feedback.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every string, list and nested model is created before startObject(10). The builder needs
        // all these offsets ready while the table is open.
        int idOffset = flatBufferBuilder.createString(this.id);
        int cacheIdOffset = flatBufferBuilder.createString(this.cacheId);
        // The actors go into one vector of child tables, which unpack reads from slot 3 with
        // getFlattenableList.
        int actorsOffset = flatBufferBuilder.createFlattenableList(this.actors);
        int messageOffset = flatBufferBuilder.createFlattenable(this.message);
        int attachmentsOffset = flatBufferBuilder.createFlattenableList(this.attachments);
        int privacyScopeOffset = flatBufferBuilder.createFlattenable(this.privacyScope);
        int implicitPlaceOffset = flatBufferBuilder.createFlattenable(this.implicitPlace);
        int explicitPlaceOffset = flatBufferBuilder.createFlattenable(this.explicitPlace);
        int feedbackOffset = flatBufferBuilder.createFlattenable(this.feedback);
        // Ten slots, numbered 0 to 9; adding a field requires both a new slot number here and a
        // matching read in unpack.
        flatBufferBuilder.startObject(10);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, cacheIdOffset);
        // The default 0L lets the builder omit the slot when creationTime is 0. unpack reads with
        // the same default, so an omitted slot comes back as 0.
        flatBufferBuilder.addLong(2, this.creationTime, 0L);
        flatBufferBuilder.addReference(3, actorsOffset);
        flatBufferBuilder.addReference(4, messageOffset);
        flatBufferBuilder.addReference(5, attachmentsOffset);
        flatBufferBuilder.addReference(6, privacyScopeOffset);
        flatBufferBuilder.addReference(7, implicitPlaceOffset);
        flatBufferBuilder.addReference(8, explicitPlaceOffset);
        flatBufferBuilder.addReference(9, feedbackOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot numbers mirror pack one for one; changing a number on only one side would read the
        // wrong field.
        this.id = mutableFlatBuffer.getString(i, 0);
        this.cacheId = mutableFlatBuffer.getString(i, 1);
        // The default must match pack's 0L; otherwise a story packed with creationTime 0 would
        // unpack with a different value.
        this.creationTime = mutableFlatBuffer.getLong(i, 2, 0L);
        // Slot 3 is read as a list of actor tables and wrapped as an immutable list.
        this.actors = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 3, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel.class));
        this.message = mutableFlatBuffer.getFlattenable(i, 4, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class);
        this.attachments = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 5, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class));
        this.privacyScope = mutableFlatBuffer.getFlattenable(i, 6, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class);
        this.implicitPlace = mutableFlatBuffer.getFlattenable(i, 7, NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class);
        this.explicitPlace = mutableFlatBuffer.getFlattenable(i, 8, NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel.class);
        this.feedback = mutableFlatBuffer.getFlattenable(i, 9, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
