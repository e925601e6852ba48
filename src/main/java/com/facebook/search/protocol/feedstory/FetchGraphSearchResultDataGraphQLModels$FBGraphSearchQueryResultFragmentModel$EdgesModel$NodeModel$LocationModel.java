/*
 * Holds one latitude and longitude pair as two doubles and moves it between three forms: an
 * Android Parcel, a FlatBuffer table, and JSON through the deserializer and serializer classes
 * named in the annotations. Values arrive through the builder constructor, the Parcel constructor,
 * JSON, or initFromMutableFlatBuffer, and leave through writeToParcel, flatten or JSON. Each
 * reader and writer pair must agree on order: latitude goes first in the parcel and in slot 0, and
 * longitude second and in slot 1.
 */
package com.facebook.search.protocol.feedstory;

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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Where a result node is.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_LocationModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up a public static field named CREATOR to unparcel this class; the field
     * delegates to the $1 creator.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel$1();
    /**
     * Not final, because initFromMutableFlatBuffer overwrites both coordinates after construction.
     */
    @JsonProperty("latitude")
    double latitude;
    @JsonProperty("longitude")
    double longitude;

    /**
     * The byte is ignored. The call goes straight to the private Parcel constructor, which the
     * separate creator class could not call directly.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * An empty builder leaves both coordinates at 0.0, which is also a real position, so a default
     * instance looks like a point at latitude 0, longitude 0.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel$Builder());
    }

    /**
     * Copies the builder's primitive values, so later changes to the builder do not reach this
     * model.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both values are doubles, so swapping the order here or in the Parcel constructor raises
        // no error; it silently exchanges latitude and longitude.
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone copies both doubles and does
            // not throw CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow is typed to return RuntimeException so that this throw statement compiles;
            // it actually throws the caught throwable itself.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer class's static map, so every instance gets the same object.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_LocationModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so only this node is visited.
        graphQLModelVisitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        flatBufferBuilder.startObject(2);
        // startObject(2) reserved two slots: latitude goes in slot 0 and longitude in slot 1,
        // matching the getDouble indices in initFromMutableFlatBuffer.
        flatBufferBuilder.addDouble(0, this.latitude);
        flatBufferBuilder.addDouble(1, this.longitude);
        // endObject returns the table's offset, which the caller uses to refer to this model.
        return flatBufferBuilder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot indices must mirror flatten, with 0 for latitude and 1 for longitude; i is the
        // table's position inside the buffer.
        this.latitude = mutableFlatBuffer.getDouble(i, 0);
        this.longitude = mutableFlatBuffer.getDouble(i, 1);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
