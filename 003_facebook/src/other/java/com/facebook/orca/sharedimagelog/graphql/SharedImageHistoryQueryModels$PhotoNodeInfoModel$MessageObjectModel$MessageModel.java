/*
 * Carries the nullable text of a message and moves it through JSON, Android Parcels and a model
 * visitor. Jackson builds it through the deserializer named on the class, and a builder can supply
 * the text through the builder constructor. The Parcel constructor reads the one string that
 * writeToParcel writes. MessageObjectModel holds this model as its nested message, parcels it as a
 * Parcelable, and visits it only when the visitor asks to go deeper.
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

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject$Message, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray allocates an empty typed
     * array of the given size.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel[size];
        }
    };
    /**
     * Set to 0 by each constructor; clone carries over whatever value it holds.
     */
    public int mutationFlags;
    @JsonProperty("text")
    @Nullable
    final String text;

    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Runs the builder constructor with a fresh builder, so text takes that builder's default.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder());
    }

    /**
     * Reads the single string in the same place writeToParcel wrote it; a null text written there
     * reads back as null.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(Parcel source) {
        this.mutationFlags = 0;
        this.text = source.readString();
    }

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy because the class is Cloneable; any throwable is
        // rethrown unchanged through rethrow.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder builder) {
        this.mutationFlags = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared field map instead of allocating one for each instance.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number for every instance.
        return 955;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // A leaf model, so the boolean from visitModel has nothing to control.
        visitor.visitModel(this);
    }

    /**
     * Always throws; the cast to T lets a checked throwable escape undeclared, and the return type
     * only exists so callers can write throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
