/*
 * Holds a page recent-posters connection whose only state is a count, and converts it between
 * JSON, a one-slot flatbuffer table, an Android Parcel and a visitor walk. The count sits in
 * flatbuffer slot 0 with a default of 0, and the parcel form is a single int. With no children,
 * the visitor is told of the model and then of its end.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLPageRecentPostersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLPageRecentPostersConnection> CREATOR = new GeneratedGraphQLPageRecentPostersConnectionCreator();
    public int cacheId = 0;
    @JsonProperty("count")
    private int count;

    @JsonGetter("count")
    public int getCount() {
        return this.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPageRecentPostersConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PageRecentPostersConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The return value of visitModel is ignored because there are no children to skip.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLPageRecentPostersConnection() {
        this.count = 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, and since the fields are plain ints, nothing is
            // shared between copies.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void loadFromBuffer(ByteBuffer _bb, int _pos) {
        // A missing slot reads as 0, the same default that addInt uses, so a stored count of 0
        // reads back as 0 either way.
        this.count = FlatBuffer.getInt(_bb, _pos, 0, 0);
    }

    public int appendToBuilder(FlatBufferBuilder __builder) {
        __builder.startObject(1);
        __builder.addInt(0, this.count, 0);
        return __builder.endObject();
    }

    protected GeneratedGraphQLPageRecentPostersConnection(Parcel source) {
        this.count = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
