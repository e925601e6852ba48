/*
 * Holds one nullable GraphQL id for a group and moves it between JSON, an Android Parcel and a
 * model visitor. Jackson uses the annotated serializer and deserializer classes, CREATOR rebuilds
 * instances through the parcel constructor, and accept lets a visitor walk the id field. getId and
 * getNodeId both read the same id field.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel implements FetchReactionGraphQLInterfaces$ReactionActionFields$Group, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks this static field up by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel> CREATOR = new FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel$1();
    @Nullable
    @JsonProperty("id")
    String id;

    public FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel() {
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    protected FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel(Parcel parcel) {
        // Reads exactly the one string that writeToParcel writes, so adding a field means changing
        // both methods in the same order.
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. Since the class is Cloneable,
            // CloneNotSupportedException is not expected, and anything caught is rethrown
            // unchecked.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String getNodeId() {
        return this.id;
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares one map object.
        return FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false the id is skipped, but afterVisitModel below still runs in
        // both cases.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("id", "id", this.id, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
