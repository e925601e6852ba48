/*
 * Holds one actor of a story: its object type, name, id, a list of category names, a nested bio
 * text model and a nested profile picture model. Each field converts between JSON through the
 * annotated generated serializer and deserializer. For Android Parcels, writeToParcel and the
 * Parcel constructor share the order type, name, id, categories, bio, picture. For flat buffers,
 * pack and unpack share a different six-slot layout in which name is slot 0 and the type name is
 * slot 5. accept visits the two nested models but not the list or the type.
 */
package com.facebook.search.liveconversations.protocol;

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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Actors, Cloneable {
    /**
     * The Parcel framework resolves this public static CREATOR field by name to rebuild actors.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$1();
    @JsonProperty("bio_text")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel bioText;
    @JsonProperty("category_names")
    @Nullable
    ImmutableList<String> categoryNames;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("profile_picture")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel profilePicture;
    /**
     * Set to 0 in both constructors and not otherwise used in this class.
     */
    public int version;

    /**
     * Forwards to the private Parcel constructor; the byte is unused.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$Builder());
    }

    /**
     * The read order must match writeToParcel exactly. The object type is read first here, while
     * pack puts it last, so the two formats cannot share a layout.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel(Parcel parcel) {
        this.version = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = parcel.readString();
        this.id = parcel.readString();
        // The list is read with String's class loader, and the result is wrapped into an immutable
        // list by the helper.
        this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        // Nested models are read with their own class loaders so readParcelable can find each
        // CREATOR.
        this.bioText = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class.getClassLoader());
        this.profilePicture = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        // writeList tags every element with its type, and readArrayList on the read side relies on
        // those tags.
        parcel.writeList(this.categoryNames);
        parcel.writeParcelable(this.bioText, i);
        parcel.writeParcelable(this.profilePicture, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the category list and the bio and picture models with
            // the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$Builder builder) {
        this.version = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.id = builder.id;
        // Null from the builder becomes an empty list, so for example an actor built with no
        // categories reports size 0 rather than null.
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.bioText = builder.bioText;
        this.profilePicture = builder.profilePicture;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id also serves as the primary key and may be null.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The same static map from the generated deserializer for every instance.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 3;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, and the bio text is always
        // visited before the profile picture.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.bioText != null) {
                this.bioText.accept(graphQLModelVisitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        String typeName;
        int nameOffset = flatBufferBuilder.createString(this.name);
        int idOffset = flatBufferBuilder.createString(this.id);
        // All child data is created before startObject(6). The builder needs every offset ready
        // before the table is opened.
        int categoryNamesOffset = flatBufferBuilder.createStringList(this.categoryNames);
        int bioTextOffset = flatBufferBuilder.createFlattenable(this.bioText);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        // A null type is written as a null string, so slot 5 ends up empty.
        if (this.graphqlObjectType != null) {
            typeName = this.graphqlObjectType.getName();
        } else {
            typeName = null;
        }
        int typeNameOffset = flatBufferBuilder.createString(typeName);
        // Six slots, numbered 0 to 5; the count must grow if a field is added.
        flatBufferBuilder.startObject(6);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, categoryNamesOffset);
        flatBufferBuilder.addReference(3, bioTextOffset);
        flatBufferBuilder.addReference(4, profilePictureOffset);
        // The type name occupies the last slot here, although the Parcel format writes the type
        // first.
        flatBufferBuilder.addReference(5, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.name = mutableFlatBuffer.getString(i, 0);
        this.id = mutableFlatBuffer.getString(i, 1);
        // Slot 2 holds the category strings written by createStringList in pack.
        this.categoryNames = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getStringList(i, 2));
        this.bioText = mutableFlatBuffer.getFlattenable(i, 3, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class);
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 4, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class);
        // Slot 5 holds the type name that pack wrote from getName().
        String typeName = mutableFlatBuffer.getString(i, 5);
        // When slot 5 has no string, graphqlObjectType is not assigned and keeps whatever value it
        // already held.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
