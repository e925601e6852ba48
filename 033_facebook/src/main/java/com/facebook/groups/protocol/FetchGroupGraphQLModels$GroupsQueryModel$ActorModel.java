/*
 * Represents the acting account in the groups query: a raw GraphQL type tag read from "__type__"
 * and a nested groups connection. Both fields go to a Parcel in the order type tag then groups,
 * and the Parcel constructor reads them back in that same order, each with its own class's loader.
 * accept sends a visitor only into the groups connection, then closes with afterVisitModel.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupsQueryModel_ActorModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupsQueryModel_ActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupsQueryModel$ActorModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupsQuery$Actor {
    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel$ActorModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel$ActorModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel[size];
        }
    };
    /**
     * Zero after either constructor; the Parcel constructor relies on the Java default.
     */
    public int cachedHashCode;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("groups")
    @Nullable
    final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel groups;

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel() {
        this(new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$Builder());
    }

    /**
     * May return null: unlike the connection's getNodes, there is no empty fallback at this level,
     * so callers check before descending.
     */
    @Nullable
    public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel getGroups() {
        return this.groups;
    }

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel(Parcel source) {
        // Must mirror writeToParcel: the type tag first, then the groups model.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.groups = (FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel) source.readParcelable(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.graphqlObjectType, flags);
        out.writeParcelable(this.groups, flags);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy that shares the same groups model and type tag objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$Builder builder) {
        this.cachedHashCode = 0;
        // Both fields are copied as given, so nulls from the Builder stay null.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.groups = builder.groups;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupsQueryModel_ActorModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Always reports Actor, independent of the graphqlObjectType field read from "__type__".
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visit reaches the groups connection and, through it, each group node. The type tag
        // field is not handed to the visitor.
        if (graphQLModelVisitor.visitModel(this) && this.groups != null) {
            this.groups.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the throwable unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
