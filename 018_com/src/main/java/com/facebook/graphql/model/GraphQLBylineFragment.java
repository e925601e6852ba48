/*
 * Holds a byline fragment of three optional nested models, concise text, icon and full text, and
 * moves it between JSON, FlatBuffers, Android parcels and a visitor walk. Every form uses the
 * order concise text, icon, text, so each reader and its writer must change together. CREATOR is
 * assigned in a static block at the end of the class, and its createFromParcel goes through the
 * helper fromParcel into the parcel constructor.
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

@JsonDeserialize(using = GraphQLBylineFragmentDeserializer.class)
@JsonSerialize(using = GraphQLBylineFragmentSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLBylineFragment implements Cloneable, Flattenable, GraphQLVisitableModel, Parcelable {
    /**
     * Declared without an initializer; being final, it must be assigned exactly once, which the
     * static block at the end of the class does.
     */
    public static final Creator<GraphQLBylineFragment> CREATOR;
    @JsonProperty("concise_text")
    @Nullable
    private GraphQLTextWithEntities conciseText;
    @JsonProperty("icon")
    @Deprecated
    @Nullable
    private GraphQLIcon icon;
    @JsonProperty("text")
    @Nullable
    private GraphQLTextWithEntities text;
    public int cacheIndex;

    @Nullable
    @JsonGetter("concise_text")
    public GraphQLTextWithEntities getConciseText() {
        return this.conciseText;
    }

    @Nullable
    @JsonGetter("icon")
    public GraphQLIcon getIcon() {
        return this.icon;
    }

    @Nullable
    @JsonGetter("text")
    public GraphQLTextWithEntities getText() {
        return this.text;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLBylineFragmentDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.BylineFragment;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Each child is visited in turn only when visitModel returns true, null children are
        // skipped, and afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getConciseText() != null) {
                getConciseText().accept(graphQLModelVisitor);
            }
            if (getIcon() != null) {
                getIcon().accept(graphQLModelVisitor);
            }
            if (getText() != null) {
                getText().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLBylineFragment() {
        this.cacheIndex = 0;
        this.conciseText = null;
        this.icon = null;
        this.text = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * conciseText and text share a type, so swapping slot 0 and slot 2 here would compile and
     * silently exchange the two texts.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.conciseText = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLTextWithEntities.class);
        this.icon = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLIcon.class);
        this.text = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLTextWithEntities.class);
    }

    public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // All three children are flattened before startObject, since nested objects cannot be
        // built inside an open table; their offsets wait in locals until then.
        int conciseTextOffset = flatBufferBuilder.createFlattenable(this.conciseText);
        int iconOffset = flatBufferBuilder.createFlattenable(this.icon);
        int textOffset = flatBufferBuilder.createFlattenable(this.text);
        // 3 is the slot count; indexes 0 to 2 must match readFromBuffer.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, conciseTextOffset);
        flatBufferBuilder.addReference(1, iconOffset);
        flatBufferBuilder.addReference(2, textOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    GraphQLBylineFragment(Parcel parcel) {
        this.cacheIndex = 0;
        // Reads the three models in the order writeToParcel writes them, each with its own class's
        // loader.
        this.conciseText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.icon = (GraphQLIcon) parcel.readParcelable(GraphQLIcon.class.getClassLoader());
        this.text = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the parcel constructor: concise text, icon, then text.
        parcel.writeParcelable(this.conciseText, i);
        parcel.writeParcelable(this.icon, i);
        parcel.writeParcelable(this.text, i);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    static {
        // Runs once at class initialization and is the only assignment of the final CREATOR.
        CREATOR = new Creator() {
            public GraphQLBylineFragment[] createArray(int i) {
                return new GraphQLBylineFragment[i];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                // Goes through fromParcel, which builds the instance with the parcel constructor.
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return createArray(i);
            }

            // Returns the concrete type, while createFromParcel exposes it as Object.
            public GraphQLBylineFragment fromParcel(Parcel parcel) {
                return new GraphQLBylineFragment(parcel);
            }
        };
    }
}
