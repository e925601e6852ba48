/*
 * Holds the list of icon terms for a taggable activity icon as an immutable, parcelable connection
 * model whose entries are NodesModel objects. fromConnection converts a
 * GraphQLTaggableActivityIconAllTermsConnection term by term through NodesModel.fromIconTerm.
 * fromAllTerms converts any AllTerms implementation node by node through NodesModel.fromNodes.
 * getNodes never returns null, because a missing list reads as empty. Visiting walks the model and
 * then each node in list order.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityIconAllTermsConnection;
import com.facebook.graphql.model.GraphQLTaggableActivityIconTerm;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms, Cloneable {
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel createFromParcel(Parcel source) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel(source);
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel[size];
        }
    };
    public int modelState;
    /**
     * May be null, so readers go through getNodes or check it first, as accept does.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel> nodes;

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder());
    }

    /**
     * A null connection yields null. Null connection nodes pass null to setNodes. A non-null list
     * is mapped lazily by Iterables.transform and then copied eagerly by ImmutableList.copyOf, so
     * each term converts once. ImmutableList rejects null elements: a null term, which
     * fromIconTerm turns into null, makes copyOf throw NullPointerException. For example, terms
     * [a, b] become two NodesModel entries in the same order.
     */
    @Nullable
    @Deprecated
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel fromConnection(@Nullable GraphQLTaggableActivityIconAllTermsConnection connection) {
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTermsModel = null;
        if (connection != null) {
            MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder();
            ImmutableList nodes;
            if (connection.getNodes() != null) {
                nodes = ImmutableList.copyOf((Iterable) Iterables.transform(connection.getNodes(),
                        new Function<GraphQLTaggableActivityIconTerm, MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel>() {
                            @Override
                            public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel apply(GraphQLTaggableActivityIconTerm term) {
                                return MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel.fromIconTerm(term);
                            }
                        }));
            } else {
                nodes = null;
            }
            allTermsModel = builder.setNodes(nodes).build();
        }
        return allTermsModel;
    }

    /**
     * Substitutes a shared empty list for null, so callers can iterate or call size() without a
     * check. A model with null nodes and one with an empty list look the same here.
     */
    @Override
    @Nonnull
    public final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel> getNodes() {
        ImmutableList immutableList = this.nodes;
        if (immutableList == null) {
            return ImmutableList.of();
        }
        return this.nodes;
    }

    /**
     * The parcel path skips the builder constructor, so the null-to-empty step does not run; the
     * null check in getNodes still keeps reads non-null. The NodesModel class loader lets
     * readArrayList find the element class.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel(Parcel in) {
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList writes each node in order, and readArrayList in the parcel constructor reads
        // them back in that same order.
        parcel.writeList(this.nodes);
    }

    /**
     * Null yields null, and an instance of this class is returned unchanged. Otherwise each node
     * goes through NodesModel.fromNodes, which keeps NodesModel instances and copies others.
     * getNodes() is called again on every pass, so it must return the same list each time. A null
     * element makes the ImmutableList builder throw NullPointerException. For example, an AllTerms
     * with two foreign nodes gives a new model holding two new NodesModel copies.
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel fromAllTerms(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms existingModel) {
        if (existingModel == null) {
            return null;
        }
        if (existingModel instanceof MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel) existingModel;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder();
        ImmutableList.Builder nodesBuilder = ImmutableList.builder();
        for (int i = 0; i < existingModel.getNodes().size(); i++) {
            nodesBuilder.add(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel.fromNodes((MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms$Nodes) existingModel.getNodes().get(i)));
        }
        builder.nodes = nodesBuilder.build();
        return builder.build();
    }

    /**
     * Shallow copy: the copy and the original share the same immutable nodes list.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIconAllTermsConnection;
    }

    /**
     * Nodes are visited in list order, only when visitModel returns true and the list is non-null.
     * afterVisitModel runs last whatever the answer was.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * A null list from the builder becomes ImmutableList.of(), so models built this way always
     * hold a non-null list.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$Builder builder) {
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
