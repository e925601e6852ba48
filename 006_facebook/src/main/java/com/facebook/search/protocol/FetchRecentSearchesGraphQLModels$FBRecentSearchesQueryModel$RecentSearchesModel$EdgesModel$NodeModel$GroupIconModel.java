/*
 * Model with one optional child, the dark-icon model, exposed by getDarkIcon. Every encoding nests
 * that child rather than inlining it: the Parcel form writes it as a Parcelable, the flat buffer
 * form stores a reference to the child's own object in slot 0, and JSON uses the key dark_icon. A
 * visitor reaches the child only when it accepts this model and the child is present. The
 * no-argument constructor goes through an empty builder, which leaves darkIcon null.
 */
package com.facebook.search.protocol;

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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("dark_icon")
    @Nullable
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIcon;

    /**
     * Lets the package-level parcel creator reach the private Parcel constructor; the byte value
     * is not read.
     */
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel(Parcel parcel, byte b) {
        this(parcel);
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder());
    }

    @Nullable
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel getDarkIcon() {
        return this.darkIcon;
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel(Parcel parcel) {
        // readParcelable needs the child class's loader to find its creator, and a null written by
        // writeParcelable comes back as null.
        this.darkIcon = (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel) parcel.readParcelable(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is passed on so the child writes itself under the same flags. The
        // order must match the Parcel constructor.
        parcel.writeParcelable(this.darkIcon, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone and this model share one dark-icon instance, so changes to
            // that child through either one are seen by both.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$Builder builder) {
        this.darkIcon = builder.darkIcon;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed constant for this class, distinct from the one the dark-icon model returns.
        return 588;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The result of visitModel gates the descent: when it returns false the dark icon is
        // skipped, and a null child is never visited.
        if (visitor.visitModel(this) && darkIcon != null) {
            darkIcon.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The child is flattened first to obtain its offset, which is then referenced from slot 0
        // of this one-slot object.
        int darkIconOffset = builder.createFlattenable(darkIcon);
        builder.startObject(1);
        builder.addReference(0, darkIconOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // Slot 0 is read as a dark-icon model, matching the slot flatten wrote.
        darkIcon = buffer.getFlattenable(position, 0, FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
