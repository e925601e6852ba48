/*
 * Holds one nullable text string and carries it through three forms: Android Parcels
 * (writeToParcel and the private Parcel constructor), a flat buffer (appendToBuffer writes slot 0
 * and initFromBuffer reads slot 0 back), and JSON through the deserializer and serializer named in
 * the annotations. It has no nested models, so a visitor stops here, and the tagged mediaset model
 * holds one of these as its title.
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

@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_TitleModelDeserializer.class)
@JsonSerialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_TitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel implements Flattenable, AlbumListQueryInterfaces$FBFamilyNonUserMemberAlbumsQuery$FamilyNonUserMembers$Edges$Node$TaggedMediaset$Title, Cloneable {
    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel> CREATOR = new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel$1();
    public int flags = 0;
    /**
     * Filled from the JSON key text and may be null, as the getter's annotation also states.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * The byte argument is ignored; this overload only forwards to the private Parcel constructor,
     * so both read the same single string.
     */
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Builds an instance from a fresh, unfilled Builder, so text starts with whatever that Builder
     * holds by default.
     */
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel() {
        this(new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares one field map instead of
        // building its own.
        return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_TitleModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed constant that does not depend on any field of the instance.
        return 1069;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's boolean result is not checked because this model has no nested models to
        // descend into.
        graphQLModelVisitor.visitModel(this);
    }

    @Nullable
    public final String getText() {
        return text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel(Parcel parcel) {
        // Reads exactly the one string writeToParcel writes; Parcel data is positional, so any
        // added field must be written and read in the same order in both places.
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies fields shallowly, and since the class implements Cloneable the
            // checked exception does not arise here; rethrow passes any throwable on without
            // wrapping it.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final int appendToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The string goes into the builder before startObject, because its offset is what slot 0
        // of the object then references.
        int textOffset = flatBufferBuilder.createString(text);
        // One slot: index 0 holds text, the same index initFromBuffer reads.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        // The returned offset is what a parent model stores in its own slot to point at this
        // title.
        return flatBufferBuilder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int i) {
        // i is this object's position in the buffer, and slot 0 must stay in step with
        // appendToBuffer.
        text = buffer.getString(i, 0);
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel$Builder builder) {
        // Takes the Builder's string reference as is.
        this.text = builder.text;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so a
        // checked throwable leaves clone without a throws clause; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
