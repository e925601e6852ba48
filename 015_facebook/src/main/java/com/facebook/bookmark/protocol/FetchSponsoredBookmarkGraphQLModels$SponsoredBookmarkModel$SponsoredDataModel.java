/*
 * Carries a sponsored bookmark's client token and impression logging URL as two nullable strings.
 * The annotated Jackson classes move them through JSON, writeToParcel and the Parcel constructor
 * move them across Android parcels, and accept exposes them to GraphQLModelVisitor traversal. All
 * three use the order clientToken, then impressionLoggingUrl.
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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$SponsoredData, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel$1();
    /**
     * Kept as an opaque string; nothing in this class reads or checks its content.
     */
    @JsonProperty("client_token")
    @Nullable
    String clientToken;
    /**
     * Stored as a plain String, with no URL parsing or checking in this class.
     */
    @JsonProperty("impression_logging_url")
    @Nullable
    String impressionLoggingUrl;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel(Parcel in) {
        // The two strings are read in the order they were written. If the order on either side
        // changes, the token and URL swap: a token t and URL u would come back as u and t.
        this.clientToken = in.readString();
        this.impressionLoggingUrl = in.readString();
    }

    public final int describeContents() {
        // Zero, since no file descriptors are parcelled.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientToken);
        dest.writeString(this.impressionLoggingUrl);
    }

    public Object clone() {
        try {
            // Both fields are immutable Strings, so the shallow copy from Object.clone behaves
            // like a full copy.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SponsoredData;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Each call passes the JSON key and the Java field name, for example client_token and
            // clientToken.
            visitor.visitStringField("client_token", "clientToken", this.clientToken, this);
            visitor.visitStringField("impression_logging_url", "impressionLoggingUrl", this.impressionLoggingUrl, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
