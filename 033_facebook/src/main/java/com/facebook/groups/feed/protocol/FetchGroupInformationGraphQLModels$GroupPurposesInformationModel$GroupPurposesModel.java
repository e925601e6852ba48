/*
 * Wraps the list of group purpose nodes and carries it through Jackson, Android Parcels and a
 * GraphQL visitor walk. The builder path turns a missing list into an empty ImmutableList. The
 * Parcel path rebuilds the list from a plain ArrayList read with the node class's loader. accept
 * walks each node in list order after this model is visited, and skips all of them when visitModel
 * returns false.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel implements FetchGroupInformationGraphQLInterfaces$GroupPurposesInformation$GroupPurposes, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$Creator();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel> nodes;

    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$Builder());
    }

    FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel(Parcel parcel) {
        // readArrayList needs the NodesModel class loader to find each element's creator. The
        // resulting list is then converted to an ImmutableList to match the field type.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel.class.getClassLoader()));
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // writeList writes the element count followed by each node, which is the layout that
        // readArrayList in the Parcel constructor expects.
        parcel.writeList(this.nodes);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$Builder builder) {
        // A null builder list becomes an empty list, so instances built this way can be iterated
        // without a null check. For example, a builder with no nodes set yields a list of size 0.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupToPurposesConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The null check covers instances not built through the builder, where the empty-list
        // default above is not applied.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                // Each element is treated only as a GraphQLVisitableModel, so the node's own
                // accept decides how far the walk goes below it.
                GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) it.next();
                graphQLVisitableModel.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
