/*
 * Holds one feed-unit item made of a photo list, a profile and a tracking string, and moves it
 * between three forms: JSON through the Jackson-annotated fields and getters, a flat buffer
 * through appendToBuilder and loadFromBuffer, and an Android Parcel through writeToParcel and the
 * Parcel constructor. Each writer and its reader must agree on order: flat-buffer slots 0, 1 and
 * 2, and the Parcel sequence photos, profile, tracking. accept walks the photos and the profile
 * with a visitor. The class is abstract, and CREATOR builds the concrete
 * GraphQLInstagramPhotosFromFriendsFeedUnitItem.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android requires a static field named CREATOR on a Parcelable, and this one yields the
     * concrete subclass rather than this abstract type.
     */
    public static final Creator<GraphQLInstagramPhotosFromFriendsFeedUnitItem> CREATOR = new GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItemCreator();
    /**
     * Starts at 0 in both constructors, and nothing else in this class reads or writes it; clone
     * copies it along with the other fields.
     */
    public int cachedOffset;
    @JsonProperty("photos")
    @Nullable
    ImmutableList<GraphQLPhoto> photos;
    @JsonProperty("profile")
    @Nullable
    GraphQLProfile profile;
    @JsonProperty("tracking")
    @Nullable
    String tracking;

    @Nullable
    @JsonGetter("photos")
    public ImmutableList<GraphQLPhoto> getPhotos() {
        return this.photos;
    }

    @Nullable
    @JsonGetter("profile")
    public GraphQLProfile getProfile() {
        return this.profile;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLInstagramPhotosFromFriendsFeedUnitItemDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.InstagramPhotosFromFriendsFeedUnitItem;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, but afterVisitModel runs either
        // way, so each visitModel call on this model is paired with an afterVisitModel call.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getPhotos() != null) {
                // Each photo is cast to GraphQLVisitableModel, so GraphQLPhoto must implement that
                // interface for the cast to succeed.
                Iterator it = getPhotos().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (getProfile() != null) {
                getProfile().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItem() {
        this.cachedOffset = 0;
        // Starts as an empty list rather than null, so a fresh item reports no photos; profile and
        // tracking start as null.
        this.photos = ImmutableList.of();
        this.profile = null;
        this.tracking = null;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same photos list, profile
            // object and tracking string.
            return super.clone();
        } catch (Throwable throwable) {
            // clone declares no checked exception, so the caught throwable is passed on unwrapped;
            // rethrow never returns normally, and the throw only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    public void loadFromBuffer(ByteBuffer byteBuffer, int i) {
        // Slot numbers 0, 1 and 2 must match the ones appendToBuilder writes, or fields would be
        // read from the wrong slots.
        this.photos = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLPhoto.class));
        this.profile = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLProfile.class);
        this.tracking = FlatBuffer.getString(byteBuffer, i, 2);
    }

    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        // Photos and profile are written into the builder before startObject, so the table itself
        // only stores the returned offsets.
        int[] photoOffsets = flatBufferBuilder.createModelOffsets(this.photos);
        int profileOffset = flatBufferBuilder.createFlattenable(this.profile);
        // 3 is the number of slots, and the indices 0 to 2 used below must stay under it and match
        // loadFromBuffer.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReferences(0, photoOffsets);
        flatBufferBuilder.addReference(1, profileOffset);
        flatBufferBuilder.addString(2, this.tracking);
        // Returns the table's offset, which a parent passes to addReference in the same way
        // profileOffset is used above.
        return flatBufferBuilder.endObject();
    }

    protected GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItem(Parcel parcel) {
        this.cachedOffset = 0;
        // Reads in the same order that writeToParcel writes (photos, profile, tracking);
        // reordering either side would misread the stream.
        this.photos = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
        this.profile = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.tracking = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.photos);
        // The flags are passed on, so the nested profile is written with the same Parcelable
        // flags.
        parcel.writeParcelable(this.profile, i);
        parcel.writeString(this.tracking);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
