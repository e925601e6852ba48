/*
 * Models one edge in a module's search results: an external URI string, about-information and
 * result-decoration child models, and a GraphQL node. Every way of building or copying an instance
 * (Builder, Parcel, FlatBuffer, clone) covers these same four fields. The Parcel path and the
 * FlatBuffer path each keep a fixed order: URI, about information, result decoration, node. A
 * visitor walk goes into the three child models in that same order and skips the URI string. Each
 * getter returns its field as stored, so every one may return null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge, Cloneable {
    /**
     * Android rebuilds instances through createFromParcel, which calls the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> CREATOR = new Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel>() {
        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel createFromParcel(Parcel parcel) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel(parcel);
        }

        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel[] newArray(int i) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel[i];
        }
    };
    /**
     * Every constructor here sets this to 0, and clone copies it.
     */
    public int flags;
    @Nullable
    @JsonProperty("about_information")
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel aboutInformation;
    @Nullable
    @JsonProperty("external_uri")
    String externalUri;
    @Nullable
    @JsonProperty("node")
    GraphQLNode node;
    /**
     * The decoration with match words and ordered snippets, exposed to interface callers through
     * getResultDecoration.
     */
    @Nullable
    @JsonProperty("result_decoration")
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel resultDecoration;

    /**
     * Returns the decoration under its interface type, or null when the edge has none.
     */
    @Override
    @Nullable
    public final FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration getResultDecoration() {
        return getResultDecorationModel();
    }

    /**
     * The byte argument is ignored, and the call goes to the Parcel constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, copying its four fields without defaults, so each may be null.
     */
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$Builder());
    }

    @Nullable
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel getResultDecorationModel() {
        return this.resultDecoration;
    }

    @Nullable
    public final String getExternalUri() {
        return this.externalUri;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel getAboutInformation() {
        return this.aboutInformation;
    }

    @Override
    @Nullable
    public final GraphQLNode getNode() {
        return this.node;
    }

    /**
     * Reads in the order writeToParcel writes: URI string, then the three Parcelables. Each child
     * is read with its own class's loader so its type can be found, and a child written as null
     * comes back as null.
     */
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel(Parcel parcel) {
        this.flags = 0;
        this.externalUri = parcel.readString();
        this.aboutInformation = (FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class.getClassLoader());
        this.resultDecoration = (FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class.getClassLoader());
        this.node = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with the Parcel constructor and must change with it.
        parcel.writeString(this.externalUri);
        parcel.writeParcelable(this.aboutInformation, i);
        parcel.writeParcelable(this.resultDecoration, i);
        parcel.writeParcelable(this.node, i);
    }

    /**
     * Shallow copy: the clone shares the same child models and node as the original. The catch
     * routes any throwable through rethrow so no throws clause is needed.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The visitor sees this edge first. Only when visitModel returns true does the walk go into
     * about information, result decoration and node, in that order, skipping any that are null.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.aboutInformation != null) {
                this.aboutInformation.accept(graphQLModelVisitor);
            }
            if (this.resultDecoration != null) {
                this.resultDecoration.accept(graphQLModelVisitor);
            }
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * Copies the builder's four fields as they are, with no defaults applied, unlike the
     * decoration model's Builder path.
     */
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$Builder builder) {
        this.flags = 0;
        this.externalUri = builder.externalUri;
        this.aboutInformation = builder.aboutInformation;
        this.resultDecoration = builder.resultDecoration;
        this.node = builder.node;
    }

    /**
     * All four children are written before startObject, because no table can be open while a
     * nested string or object is built. Their offsets fill slots 0 to 3 in the same order
     * initFromFlatBuffer reads them.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int externalUriOffset = flatBufferBuilder.createString(this.externalUri);
        int aboutInformationOffset = flatBufferBuilder.createFlattenable(this.aboutInformation);
        int resultDecorationOffset = flatBufferBuilder.createFlattenable(this.resultDecoration);
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, externalUriOffset);
        flatBufferBuilder.addReference(1, aboutInformationOffset);
        flatBufferBuilder.addReference(2, resultDecorationOffset);
        flatBufferBuilder.addReference(3, nodeOffset);
        return flatBufferBuilder.endObject();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Gets the map from the deserializer's static getFieldMap rather than from a FIELDS field.
        return FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer.getFieldMap();
    }

    public final int getGraphQLType() {
        // Returns a fixed value, the same for every instance.
        return 357;
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot numbers must match flatten: 0 for the URI, 1 for about information, 2 for result
        // decoration, 3 for the node.
        this.externalUri = mutableFlatBuffer.getString(i, 0);
        this.aboutInformation = mutableFlatBuffer.getFlattenable(i, 1, FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class);
        this.resultDecoration = mutableFlatBuffer.getFlattenable(i, 2, FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class);
        this.node = mutableFlatBuffer.getFlattenable(i, 3, GraphQLNode.class);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
