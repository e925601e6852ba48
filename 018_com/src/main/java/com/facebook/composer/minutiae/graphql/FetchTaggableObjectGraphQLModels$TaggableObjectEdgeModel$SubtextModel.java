/*
 * Holds one nullable text string for an edge's subtext, built from a Builder, from a
 * GraphQLTextWithEntities through fromTextWithEntities, or from a Parcel through CREATOR. The
 * string is fixed once built. writeToParcel writes only that string and the Parcel constructor
 * reads only it back, so the two must change together. accept reports this node to a visitor and
 * has no children to descend into.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModel_SubtextModelDeserializer.class)
@JsonSerialize(using = FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModel_SubtextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel implements FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge$Subtext, Cloneable {

    /**
     * Android finds this static field by name when rebuilding instances. createFromParcel passes
     * the Parcel to the private Parcel constructor, and newArray returns an array of the requested
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel> CREATOR = new Parcelable.Creator<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel>() {
        public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel createFromParcel(Parcel parcel) {
            return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel(parcel);
        }

        public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel[] newArray(int size) {
            return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel[size];
        }
    };
    /**
     * Public and mutable, unlike text; every constructor here starts it at 0.
     */
    public int state;
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so text takes whatever value that
     * Builder starts with.
     */
    private FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel() {
        this(new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder());
    }

    @Deprecated
    @Nullable
    public static FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel fromTextWithEntities(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        // A null source gives null rather than an empty model; otherwise only getText is copied
        // across, so nothing else on the source carries over.
        if (graphQLTextWithEntities == null) {
            return null;
        }
        return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder().setText(graphQLTextWithEntities.getText()).build();
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static map, which all instances share.
        return FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModel_SubtextModelDeserializer.fieldMap;
    }

    @Override
    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel is ignored because there are no children to skip;
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // The class implements Cloneable, so Object.clone returns a shallow copy that shares
            // the same text string, and the catch is not reached in practice.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw rethrowUnchecked(e);
        }
    }

    FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder builder) {
        this.state = 0;
        this.text = builder.text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    private FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel(Parcel parcel) {
        this.state = 0;
        this.text = parcel.readString();
    }

    /**
     * The cast to T is erased at run time, so the throwable propagates unchanged. The compiler
     * infers an unchecked T and demands no throws clause. The method never returns normally;
     * callers put throw in front only to end the branch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
