/*
 * Wraps the body text of a sponsored bookmark as a single nullable string. The annotated Jackson
 * classes move it through JSON, writeToParcel and the Parcel constructor move it across Android
 * parcels, and accept exposes it to GraphQLModelVisitor traversal.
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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$Body, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel$1();
    /**
     * Null when absent. Parcel.writeString and readString carry null through, so an unset text
     * comes back null rather than empty.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel(Parcel in) {
        // Must mirror writeToParcel, which writes only this one string.
        this.text = in.readString();
    }

    public final int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    public Object clone() {
        // The class implements Cloneable, so Object.clone copies it field by field. The catch
        // passes any throwable on unchecked through rethrow.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Shares the TextWithEntities type with ContextSentenceModel, which has the same single
        // text field.
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // text is visited only if visitModel returns true, while afterVisitModel is always called.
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
