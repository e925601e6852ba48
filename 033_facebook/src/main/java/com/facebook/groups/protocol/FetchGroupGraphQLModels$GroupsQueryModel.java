/*
 * Sits at the top of the groups query result: it holds only the actor, which holds the groups
 * connection, which holds the list of basic group models. A visitor passed to this model's accept
 * walks that whole chain, calling visitModel on the way down and afterVisitModel on the way back
 * up. Writing this model to a Parcel writes the actor as a nested Parcelable, which writes its own
 * fields in turn. Every level may be null, except the node list as returned by getNodes.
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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupsQueryModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupsQueryModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupsQuery {
    /**
     * Android uses this CREATOR to rebuild the query model; it hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupsQueryModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupsQueryModel[size];
        }
    };
    public int cachedHashCode;
    @JsonProperty("actor")
    @Nullable
    final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel actor;

    private FetchGroupGraphQLModels$GroupsQueryModel() {
        this(new FetchGroupGraphQLModels$GroupsQueryModel$Builder());
    }

    /**
     * May return null, so callers check it before reaching groups.
     */
    @Nullable
    public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel getActor() {
        return this.actor;
    }

    private FetchGroupGraphQLModels$GroupsQueryModel(Parcel source) {
        // The single read mirrors the single writeParcelable in writeToParcel.
        this.actor = (FetchGroupGraphQLModels$GroupsQueryModel$ActorModel) source.readParcelable(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.actor, flags);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy that shares the same actor model.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupGraphQLModels$GroupsQueryModel(FetchGroupGraphQLModels$GroupsQueryModel$Builder builder) {
        this.cachedHashCode = 0;
        this.actor = builder.actor;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupsQueryModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Always reports Viewer, whatever the actor holds.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Example: with an actor whose groups hold two nodes and a visitor that always returns
        // true, the calls run visitModel(query), visitModel(actor), visitModel(groups), node 0,
        // node 1, afterVisitModel(groups), afterVisitModel(actor), afterVisitModel(query).
        if (graphQLModelVisitor.visitModel(this) && this.actor != null) {
            this.actor.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the original throwable as is, without wrapping it.
        throw (T) thrown;
    }
}
