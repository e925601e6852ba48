/*
 * Models a nearby search suggestion with four optional parts: a geographic rectangle, a results
 * title, the suggestion text and a topic page. Every form uses the same order for these parts:
 * bounds, results title, suggestion text, topic. The visitor walks them in that order, flat
 * buffers store them as slots 0 to 3, and the Parcel methods write and read them the same way.
 * Both constructors set flags to zero, and neither flatten nor the Parcel carries it.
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

import lombok.SneakyThrows;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLNearbySearchSuggestionDeserializer.class)
@JsonSerialize(using = GraphQLNearbySearchSuggestionSerializer.class)
@AutoGenJsonSerializer
public final class GraphQLNearbySearchSuggestion implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Not stored by flatten or writeToParcel; each constructor resets it to zero.
     */
    public int flags;
    @JsonProperty("bounds")
    @Nullable
    GraphQLGeoRectangle bounds;
    @JsonProperty("results_title")
    @Nullable
    GraphQLTextWithEntities resultsTitle;
    @JsonProperty("suggestion_text")
    @Nullable
    GraphQLTextWithEntities suggestionText;
    @JsonProperty("topic")
    @Nullable
    GraphQLPage topic;
    public static final Parcelable.Creator<GraphQLNearbySearchSuggestion> CREATOR = new GraphQLNearbySearchSuggestion$1();

    @JsonGetter("bounds")
    @Nullable
    public GraphQLGeoRectangle getBounds() {
        return this.bounds;
    }

    @JsonGetter("results_title")
    @Nullable
    public GraphQLTextWithEntities getResultsTitle() {
        return this.resultsTitle;
    }

    @JsonGetter("suggestion_text")
    @Nullable
    public GraphQLTextWithEntities getSuggestionText() {
        return this.suggestionText;
    }

    @JsonGetter("topic")
    @Nullable
    public GraphQLPage getTopic() {
        return this.topic;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLNearbySearchSuggestionDeserializer.fields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.NearbySearchSuggestion;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, all four children are skipped, yet afterVisitModel still
        // runs. When it returns true, each null part is skipped on its own.
        if (visitor.visitModel(this)) {
            if (getBounds() != null) {
                getBounds().accept(visitor);
            }
            if (getResultsTitle() != null) {
                getResultsTitle().accept(visitor);
            }
            if (getSuggestionText() != null) {
                getSuggestionText().accept(visitor);
            }
            if (getTopic() != null) {
                getTopic().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLNearbySearchSuggestion() {
        this.flags = 0;
        this.bounds = null;
        this.resultsTitle = null;
        this.suggestionText = null;
        this.topic = null;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Shallow copy: the clone shares the bounds, both text objects and the topic with the
        // source.
        return super.clone();
    }

    public void initFromBuffer(ByteBuffer byteBuffer, int position) {
        // Each slot number here must match its addReference index in flatten; for example, slot 2
        // holds the suggestion text in both methods.
        this.bounds = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLGeoRectangle.class);
        this.resultsTitle = FlatBuffer.getModel(byteBuffer, position, 1, GraphQLTextWithEntities.class);
        this.suggestionText = FlatBuffer.getModel(byteBuffer, position, 2, GraphQLTextWithEntities.class);
        this.topic = FlatBuffer.getModel(byteBuffer, position, 3, GraphQLPage.class);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // All four children are flattened before startObject, because a nested object cannot be
        // built while this table is open.
        int boundsOffset = flatBufferBuilder.createFlattenable(getBounds());
        int resultsTitleOffset = flatBufferBuilder.createFlattenable(getResultsTitle());
        int suggestionTextOffset = flatBufferBuilder.createFlattenable(getSuggestionText());
        int topicOffset = flatBufferBuilder.createFlattenable(getTopic());
        // The slot count of 4 has to cover the highest index used below, which is 3.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, boundsOffset);
        flatBufferBuilder.addReference(1, resultsTitleOffset);
        flatBufferBuilder.addReference(2, suggestionTextOffset);
        flatBufferBuilder.addReference(3, topicOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Flags are reset rather than read, since writeToParcel never writes them.
     */
    GraphQLNearbySearchSuggestion(Parcel parcel) {
        this.flags = 0;
        // Reads must follow writeToParcel's order exactly, because Parcel values carry no names.
        // If two reads were swapped, a cast would meet the wrong type, such as a page where a
        // rectangle was written.
        this.bounds = (GraphQLGeoRectangle) parcel.readParcelable(GraphQLGeoRectangle.class.getClassLoader());
        this.resultsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suggestionText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.topic = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The caller's flags are passed through unchanged to each nested writeParcelable.
        parcel.writeParcelable(getBounds(), flags);
        parcel.writeParcelable(getResultsTitle(), flags);
        parcel.writeParcelable(getSuggestionText(), flags);
        parcel.writeParcelable(getTopic(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }
}
