/*
 * Carries a GraphQL object type, an id and a name for the creator of a photo, and moves them
 * through JSON, Android Parcels and a model visitor. Instances come from the annotated
 * deserializer or from a builder. The Parcel constructor must read the three values in the same
 * order writeToParcel writes them: type, then name, then id. The id also serves as the primary
 * key, and visiting reports only this model.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Creator, Cloneable {
    /**
     * Unparcels through the private Parcel constructor; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel[size];
        }
    };
    /**
     * Set to 0 by both constructors; clone copies its current value unchanged.
     */
    public int mutationFlags;
    /**
     * Written as a nested Parcelable rather than a string, so reading it back needs
     * GraphQLObjectType's class loader to find its creator.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Runs the builder constructor with a new builder, so all three fields take that builder's
     * defaults.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder());
    }

    /**
     * The order type, name, id must match writeToParcel exactly; because name and id are both
     * plain strings, swapping these two reads would not fail but would quietly exchange them, so a
     * name of "Ann" with id "42" would come back as name "42" and id "Ann".
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(Parcel source) {
        this.mutationFlags = 0;
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = source.readString();
        this.id = source.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    @Override
    public final Object clone() {
        // Shallow copy through Object.clone, so the original and the copy share the same type
        // object; other throwables go through rethrow unchanged.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder builder) {
        this.mutationFlags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.id = builder.id;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Same value as getId, so a missing id also gives a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared map rather than a per-instance copy.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number returned for every instance.
        return 3;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // No child models, so the result of visitModel is ignored.
        visitor.visitModel(this);
    }

    /**
     * Always throws; the unchecked cast lets a checked throwable pass without a throws clause, and
     * the return type lets callers write throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
