/*
 * Holds a groups connection: an immutable list of GroupBasicModel nodes. The Builder path replaces
 * a missing list with an empty one, and getNodes also turns null into an empty list, so callers of
 * getNodes can iterate without a null check. The list is written to a Parcel with writeList and
 * comes back through readArrayList and ImmutableListHelper. accept passes a visitor to each node
 * in list order.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupsQuery$Actor$Groups {
    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel[size];
        }
    };
    /**
     * Zero after either constructor, and nothing in this class assigns it again.
     */
    public int cachedHashCode;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchGroupGraphQLModels$GroupBasicModel> nodes;

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel() {
        this(new FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel$Builder());
    }

    /**
     * Never returns null: a null field yields ImmutableList.of(), so a connection with no nodes
     * and one with a missing list look the same to callers.
     */
    @Nonnull
    public final ImmutableList<FetchGroupGraphQLModels$GroupBasicModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel(Parcel source) {
        // readArrayList needs GroupBasicModel's class loader to rebuild each element. The
        // resulting list is then turned into an ImmutableList by the helper.
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(FetchGroupGraphQLModels$GroupBasicModel.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Writes each element by its runtime type. The Parcel constructor reads this same list
        // back, so the two must stay in step.
        out.writeList(this.nodes);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list, which cannot be changed
            // through either copy.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel(FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel$Builder builder) {
        this.cachedHashCode = 0;
        // For example, a Builder with nodes left null yields an empty ImmutableList here, not
        // null.
        this.nodes = builder.nodes == null ? ImmutableList.of() : builder.nodes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map from the deserializer, shared by every instance.
        return FetchGroupGraphQLModels_GroupsQueryModel_ActorModel_GroupsModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupsConnection;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With three nodes and a visitor returning true, the calls are visitModel(this), then
        // accept on nodes 0, 1 and 2 in order, then afterVisitModel(this). If visitModel returns
        // false, only afterVisitModel follows. Each node is cast to GraphQLVisitableModel to reach
        // its accept.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            Iterator<FetchGroupGraphQLModels$GroupBasicModel> it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throwable is rethrown unchanged; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
