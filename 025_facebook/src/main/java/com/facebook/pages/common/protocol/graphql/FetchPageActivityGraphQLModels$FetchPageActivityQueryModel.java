/*
 * Holds the top-level result of the page activity query: an optional admin info model and an
 * optional GraphQL object type. Like its nested admin model, it encodes the same two values to a
 * Parcel, to a flat buffer and to JSON, and each reader must mirror its writer's order. The Parcel
 * writes the type first and admin info second. The flat buffer puts admin info in slot 0 and the
 * type's name string in slot 1. accept passes a visitor on to the admin info model, which
 * continues into its own children.
 */
package com.facebook.pages.common.protocol.graphql;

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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel implements Flattenable, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery, Cloneable {
    /**
     * Creates instances through the private Parcel constructor, which reads the type first and
     * admin info second.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel>() {
        @Override
        public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(parcel);
        }

        @Override
        public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel[size];
        }
    };
    public int cachedOffset;
    @JsonProperty("admin_info")
    @Nullable
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel adminInfo;
    /**
     * Carried as a GraphQLObjectType object in Parcels but only as its name string in the flat
     * buffer.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    @Override
    @Nullable
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo getAdminInfo() {
        return getAdminInfoModel();
    }

    /**
     * Ignores the byte argument and delegates to the private Parcel constructor.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Reads in writeToParcel's order, type first and then admin info; swapping either side would
     * cast the wrong object.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(Parcel in) {
        this.cachedOffset = 0;
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.adminInfo = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel) in.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getClassLoader());
    }

    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel() {
        // Starts from whatever defaults a fresh Builder holds.
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$Builder());
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$Builder builder) {
        // Both fields are taken from the builder by reference, so they are shared with it.
        this.cachedOffset = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.adminInfo = builder.adminInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: type, then admin info.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.adminInfo, flags);
    }

    @Override
    public final Object clone() {
        // A shallow copy through Object.clone, so the admin info model and the type object are
        // shared with the original.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The admin info subtree is visited only when the visitor accepts this model and admin
        // info is present.
        if (graphQLModelVisitor.visitModel(this) && this.adminInfo != null) {
            this.adminInfo.accept(graphQLModelVisitor);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map from the generated deserializer.
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModelDeserializer.jsonFields;
    }

    public final int jsonSerialize(FlatBufferBuilder jsonBuilder) {
        // Nested references are created before the object itself is started
        int adminInfoOffset = jsonBuilder.createFlattenable(this.adminInfo);
        // Only the type's name is stored; when the type is null, null is passed to createString.
        int typeNameOffset = jsonBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Two slots are used, 0 for admin info and 1 for the type name, matching the slot numbers
        // initFromFlatBuffer reads.
        jsonBuilder.startObject(2);
        jsonBuilder.addReference(0, adminInfoOffset);
        jsonBuilder.addReference(1, typeNameOffset);
        return jsonBuilder.endObject();
    }

    @Nullable
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel getAdminInfoModel() {
        return this.adminInfo;
    }

    public final int getGraphQLType() {
        // A constant type code for this model, distinct from the 658 returned by the admin info
        // model.
        return 636;
    }

    /**
     * Rebuilds the type from its stored name. adminInfo is always overwritten from slot 0. When
     * slot 1 holds no string, graphqlObjectType keeps whatever value it already had instead of
     * being cleared.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.adminInfo = mutableFlatBuffer.getFlattenable(i, 0, FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class);
        String typeName = mutableFlatBuffer.getString(i, 1);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Never returns normally: the erased cast rethrows the original throwable, and the
        // RuntimeException return type lets clone write throw before the call.
        throw (T) thrown;
    }
}
