/*
 * Holds the context sentence of a sponsored bookmark as one nullable text string. The annotated
 * Jackson classes move it through JSON, writeToParcel and the Parcel constructor move it through
 * Android parcels, and accept exposes it to GraphQLModelVisitor traversal. Its shape matches
 * BodyModel, but the two are separate types with separate creators and JSON classes.
 */
package com.facebook.bookmark.protocol;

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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$ContextSentence, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel$1();
    /**
     * May be null; writeString and readString keep null as null across a parcel.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel(Parcel in) {
        // Only one value is written, so reading one string consumes this model's whole part of the
        // parcel.
        this.text = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    /**
     * Cloneable is implemented, so super.clone copies the string reference. Any throwable is
     * passed on unchecked.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static map from the deserializer, which every instance shares.
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The text field is visited only when visitModel returns true; afterVisitModel always
        // follows.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("text", "text", this.text, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
