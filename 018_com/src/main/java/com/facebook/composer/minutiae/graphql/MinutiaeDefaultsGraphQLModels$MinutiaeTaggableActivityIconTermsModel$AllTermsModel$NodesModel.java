/*
 * Holds the text of a single icon term as an immutable, parcelable GraphQL model. It is built from
 * a Builder, from JSON through the annotated serializer pair, from a Parcel, from a
 * GraphQLTaggableActivityIconTerm through fromIconTerm, or from any Nodes implementation through
 * fromNodes. A term has no children, so visiting one touches only this node.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityIconTerm;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModel_NodesModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms$Nodes, Cloneable {
    /**
     * Android rebuilds terms from a parcel through this creator, which delegates to the private
     * parcel constructor; newArray only allocates.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel createFromParcel(Parcel source) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel(source);
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel[size];
        }
    };
    public int modelState;
    /**
     * The only data field, null when absent; it is also the only value written to or read from a
     * parcel.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Builds from a fresh Builder, so text starts at whatever a new Builder holds.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder());
    }

    /**
     * A null term yields null. Otherwise the term's text is copied into a new Builder and built.
     * For example, a term whose getText() returns "hiking" gives a model whose getText() is
     * "hiking".
     */
    @Nullable
    @Deprecated
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel fromIconTerm(@Nullable GraphQLTaggableActivityIconTerm term) {
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel nodesModel = null;
        if (term != null) {
            nodesModel = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder().setText(term.getText()).build();
        }
        return nodesModel;
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Package-visible, unlike the other constructors, so other code in this package can construct
     * from a Builder; text is taken as is, null included.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string. The parcel constructor reads exactly one back, so the two must
     * change together.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }

    /**
     * Null yields null. An instance already of this class is returned as the same object, not a
     * copy. Any other implementation is converted by copying getText() into a new Builder, so a
     * foreign node with text "reading" becomes a new NodesModel with text "reading".
     */
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel fromNodes(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms$Nodes existingModel) {
        if (existingModel == null) {
            return null;
        }
        if (existingModel instanceof MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel) {
            return (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel) existingModel;
        }
        MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder builder = new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder();
        builder.text = existingModel.getText();
        return builder.build();
    }

    /**
     * Shallow copy; with only an immutable String field, the copy cannot be changed through the
     * original.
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
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconTermsModel_AllTermsModel_NodesModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIconTerm;
    }

    /**
     * The result of visitModel is ignored because there are no children to descend into;
     * afterVisitModel follows every visit.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel(Parcel in) {
        this.text = in.readString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
