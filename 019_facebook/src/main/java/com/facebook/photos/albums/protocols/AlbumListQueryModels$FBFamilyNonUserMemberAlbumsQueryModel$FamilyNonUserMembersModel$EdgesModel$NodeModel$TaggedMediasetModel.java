/*
 * Pairs two nullable child models, a media model and the title model, and carries them through
 * Parcels, flat buffers and JSON. Each path handles the children in the fixed order media then
 * title: the Parcel code writes and reads them as nested Parcelables, and appendToBuffer stores
 * them in slots 0 and 1, which initFromBuffer reads back as the expected child classes. accept
 * lets a visitor walk into both children when it asks to, and clone shares rather than copies
 * them.
 */
package com.facebook.photos.albums.protocols;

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
import javax.annotation.Nullable;

@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModelDeserializer.class)
@JsonSerialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel implements Flattenable, AlbumListQueryInterfaces$FBFamilyNonUserMemberAlbumsQuery$FamilyNonUserMembers$Edges$Node$TaggedMediaset, Cloneable {
    /**
     * Android looks up this creator to recreate the model from a Parcel, which in turn recreates
     * both children through readParcelable.
     */
    public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel> CREATOR = new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$1();
    public int flags = 0;
    /**
     * Nested media model from the JSON key media; may be null.
     */
    @JsonProperty("media")
    @Nullable
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel media;
    /**
     * Nested title model from the JSON key title; may be null.
     */
    @JsonProperty("title")
    @Nullable
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel title;

    /**
     * The byte argument is ignored; it only forwards to the private Parcel constructor.
     */
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Builds an instance from a fresh Builder, so both children start as that Builder's defaults.
     */
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel() {
        this(new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed constant that does not depend on any field of the instance.
        return 1063;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true for this model, each null child
        // is skipped, and media is visited before title.
        if (graphQLModelVisitor.visitModel(this)) {
            if (media != null) {
                media.accept(graphQLModelVisitor);
            }
            if (title != null) {
                title.accept(graphQLModelVisitor);
            }
        }
    }

    @Nullable
    public final AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel getMedia() {
        return this.media;
    }

    @Nullable
    public final AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel getTitle() {
        return this.title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel(Parcel parcel) {
        // Each child is read with its own class's loader so readParcelable can find that class;
        // the order media then title must match writeToParcel, since Parcel data is read
        // positionally.
        this.media = (AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel) parcel.readParcelable(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel.class.getClassLoader());
        this.title = (AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel) parcel.readParcelable(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes each child as a nested Parcelable and passes the flags argument through; a null
        // child is written as null and comes back as null from readParcelable.
        parcel.writeParcelable(media, i);
        parcel.writeParcelable(title, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone is shallow, so the copy references the same media and title objects as
            // the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final int appendToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both children are serialized into the builder first, since their offsets must exist
        // before this object's slots can point at them.
        int mediaOffset = flatBufferBuilder.createFlattenable(media);
        int titleOffset = flatBufferBuilder.createFlattenable(title);
        // Two slots: 0 for media and 1 for title, the indices initFromBuffer reads.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, mediaOffset);
        flatBufferBuilder.addReference(1, titleOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int i) {
        // Rebuilds each child as its model class from the slot at the same index appendToBuffer
        // used; swapping the indices would hand title data to the media class.
        media = buffer.getFlattenable(i, 0, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel.class);
        title = buffer.getFlattenable(i, 1, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel.class);
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$Builder builder) {
        // Takes the Builder's child references as they are, without copying them.
        this.media = builder.media;
        this.title = builder.title;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates with its own type and stack
        // trace.
        throw (T) thrown;
    }
}
