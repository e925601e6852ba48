/*
 * Carries one nullable uri string for a photo node and moves it through JSON, Android Parcels and
 * a model visitor. Jackson builds instances through the deserializer named on the class, and the
 * builder constructor copies the builder's uri. The Parcel constructor reads back exactly the
 * single string that writeToParcel writes. Visiting reports only this model, since it holds no
 * child models.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$AdjustedSize, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor, so unparcelling depends on the
     * read order there matching writeToParcel; newArray only allocates an empty typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel[size];
        }
    };
    /**
     * Set to 0 by each constructor; it is public and mutable, so clone copies whatever value it
     * holds at that moment.
     */
    public int mutationFlags;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so uri takes whatever default
     * that builder starts with.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$Builder());
    }

    /**
     * The parcel holds one string and nothing else, so this single read must stay in step with
     * writeToParcel; a null uri written there reads back as null here.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(Parcel source) {
        this.mutationFlags = 0;
        this.uri = source.readString();
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow field-by-field copy, which is allowed because the class
        // implements Cloneable; any throwable is passed to rethrow so it leaves unchanged without
        // a checked throws clause.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$Builder builder) {
        this.mutationFlags = 0;
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Hands back the deserializer's shared map instead of building one for each instance.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number for every instance; ThumbnailModel returns the same 446.
        return 446;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the boolean from visitModel is not used.
        visitor.visitModel(this);
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, escape without being declared;
     * the method always throws, and its return type exists only so callers can write throw
     * rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
