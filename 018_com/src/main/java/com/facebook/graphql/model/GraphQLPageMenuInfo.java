/*
 * Holds one nullable URL string and carries it across three encodings: Jackson JSON through the
 * paired deserializer and serializer named in the annotations, a flat buffer table with one slot,
 * and an Android Parcel. getJsonFields hands out the deserializer's static field map, so the JSON
 * names line up with the field that map reflects on. The flat buffer and Parcel paths each read
 * back exactly what their write counterpart stored, in the same slot or order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPageMenuInfoDeserializer.class)
@JsonSerialize(using = GraphQLPageMenuInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageMenuInfo implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, and it
     * delegates to the package-private Parcel constructor.
     */
    public static final Creator<GraphQLPageMenuInfo> CREATOR = new GraphQLPageMenuInfoCreator();
    public int version = 0;
    @JsonProperty("url")
    @Nullable
    private String urlString;

    @JsonGetter("url")
    @Nullable
    public String getUrlString() {
        return this.urlString;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPageMenuInfoDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PageMenuInfo;
    }

    /**
     * This is a leaf visit: with no child models, the result of visitModel is not checked and
     * afterVisitModel always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public GraphQLPageMenuInfo() {
        this.urlString = null;
    }

    /**
     * Object.clone makes a shallow field-by-field copy. Since the class implements Cloneable, the
     * checked exception is not expected, and any throwable is rethrown unchecked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads slot 0 of the table at offset i, which is the same slot writeToFlatBuffer fills.
     */
    public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.urlString = FlatBuffer.getString(byteBuffer, i, 0);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addString(0, this.urlString);
        return flatBufferBuilder.endObject();
    }

    /**
     * Must read in the order writeToParcel writes; with one string, that is just the URL.
     */
    GraphQLPageMenuInfo(Parcel parcel) {
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
