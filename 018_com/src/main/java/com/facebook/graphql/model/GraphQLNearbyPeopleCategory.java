/*
 * Models a nearby-people category that holds one optional rich-text title, and moves it between
 * JSON, Parcel and flat-buffer forms and through a model visitor. flatten writes the title as
 * reference slot 0, and initFromBuffer reads that same slot back. writeToParcel and the Parcel
 * constructor likewise handle only the title. Both constructors set flags to zero, and none of
 * these forms carries it.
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
@JsonDeserialize(using = GraphQLNearbyPeopleCategoryDeserializer.class)
@JsonSerialize(using = GraphQLNearbyPeopleCategorySerializer.class)
@AutoGenJsonSerializer
public final class GraphQLNearbyPeopleCategory implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public int flags;
    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;
    /**
     * Android looks this up by name to recreate categories that writeToParcel wrote.
     */
    public static final Parcelable.Creator<GraphQLNearbyPeopleCategory> CREATOR = new GraphQLNearbyPeopleCategory$1();

    @JsonGetter("title")
    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLNearbyPeopleCategoryDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.NearbyPeopleCategory;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The title is visited only when visitModel returns true and the title is present, but
        // afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && getTitle() != null) {
            getTitle().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLNearbyPeopleCategory() {
        this.flags = 0;
        this.title = null;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares its title object with the source.
        // The class implements Cloneable, so the checked exception does not arise.
        return super.clone();
    }

    public void initFromBuffer(ByteBuffer byteBuffer, int position) {
        this.title = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLTextWithEntities.class);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The title is flattened before startObject because a nested object has to be complete
        // before its parent table begins.
        int titleOffset = flatBufferBuilder.createFlattenable(getTitle());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, titleOffset);
        return flatBufferBuilder.endObject();
    }

    GraphQLNearbyPeopleCategory(Parcel parcel) {
        this.flags = 0;
        // Reads exactly one value, matching the single writeParcelable in writeToParcel. A new
        // field must be added to both, in the same order.
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getTitle(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
