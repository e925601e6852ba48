/*
 * Holds one attribution entry: optional rich-text attribution plus an enum source. It can be
 * parcelled, packed into a FlatBuffer table, converted to JSON through the paired annotated
 * classes, and walked by a visitor. Each read path must mirror its write path's order and slots:
 * readFromBuffer matches pack using slots 0 and 1, and the Parcel constructor matches
 * writeToParcel.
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
import com.facebook.graphql.enums.GraphQLAttributionSource;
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

@JsonDeserialize(using = GraphQLAttributionEntryDeserializer.class)
@JsonSerialize(using = GraphQLAttributionEntrySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAttributionEntry
        implements Parcelable,
                   Flattenable,
                   GraphQLVisitableModel,
                   Cloneable {


    public static final Parcelable.Creator<GraphQLAttributionEntry> CREATOR = new Parcelable.Creator<GraphQLAttributionEntry>() {

        public GraphQLAttributionEntry createFromParcel(Parcel source) {
            return new GraphQLAttributionEntry(source);
        }

        public GraphQLAttributionEntry[] newArray(int size) {
            return new GraphQLAttributionEntry[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    public int flags;


    @JsonProperty("attribution")
    @Nullable
    private GraphQLTextWithEntities attribution;
    @JsonProperty("source")
    private GraphQLAttributionSource source;

    @Nullable
    @JsonGetter("attribution")
    public GraphQLTextWithEntities getAttribution() {
        return this.attribution;
    }

    @JsonGetter("source")
    public GraphQLAttributionSource getSource() {
        return this.source;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLAttributionEntryDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.AttributionEntry;
    }

    /**
     * Only attribution is a nested model, so it is the only child the visitor descends into, and
     * only when visitModel returns true. afterVisitModel is called either way.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getAttribution() != null) {
                getAttribution().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLAttributionEntry() {
        this.attribution = null;
        this.source = GraphQLAttributionSource.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void readFromBuffer(ByteBuffer _b, int _offset) {
        this.attribution = FlatBuffer.getModel(_b, _offset, 0, GraphQLTextWithEntities.class);
        // The enum is read from slot 1, mirroring the addEnum call in pack.
        this.source = FlatBuffer.getEnum(_b, _offset, 1, GraphQLAttributionSource.class);
    }

    public int pack(FlatBufferBuilder _builder) {
        // The nested attribution must be built before startObject opens this table, and its offset
        // then goes in slot 0.
        int _vtable_value = _builder.createFlattenable(this.attribution);
        _builder.startObject(2);
        _builder.addReference(0, _vtable_value);
        _builder.addEnum(1, this.source);
        return _builder.endObject();
    }

    /**
     * The enum travels as a Java-serialized object, read after the parcelable attribution in the
     * same order writeToParcel writes them.
     */
    GraphQLAttributionEntry(Parcel source) {
        this.attribution = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.source = (GraphQLAttributionSource) source.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.attribution, flags);
        dest.writeSerializable(this.source);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
