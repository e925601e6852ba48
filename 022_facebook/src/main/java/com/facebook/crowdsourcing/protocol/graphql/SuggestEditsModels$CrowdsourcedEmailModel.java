/*
 * Holds a single nullable string, bound to the JSON key text, in a final field. Instances come
 * from the generated Jackson deserializer, a builder, a Parcel or clone, and getObjectType always
 * answers CrowdsourcedPageEmail. The parcel form is that one string, so writeToParcel and the
 * Parcel constructor stay trivially in step. To a visitor it is a leaf.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedEmailModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedEmailModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedEmailModel implements SuggestEditsInterfaces$CrowdsourcedEmail, Cloneable {
    /**
     * Android calls createFromParcel to restore the text from a parcel; newArray returns an array
     * of nulls of that size.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedEmailModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedEmailModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedEmailModel createFromParcel(Parcel in) {
            return new SuggestEditsModels$CrowdsourcedEmailModel(in);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedEmailModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedEmailModel[size];
        }
    };
    public int cachedHash = 0;
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Gets its text from an unfilled builder, so text is that builder's default.
     */
    private SuggestEditsModels$CrowdsourcedEmailModel() {
        this(new SuggestEditsModels$CrowdsourcedEmailModel$Builder());
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There is nothing nested to visit, so the visitModel result is not checked.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CrowdsourcedPageEmail;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The same static map from the deserializer is returned to every instance.
        return SuggestEditsModels_CrowdsourcedEmailModelDeserializer.jsonFieldMap;
    }

    private SuggestEditsModels$CrowdsourcedEmailModel(Parcel in) {
        // Reads the one string writeToParcel wrote; a null text round-trips as null through
        // writeString and readString.
        this.text = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy sharing the text reference and copying cachedHash.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SuggestEditsModels$CrowdsourcedEmailModel(SuggestEditsModels$CrowdsourcedEmailModel$Builder builder) {
        this.text = builder.text;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the original throwable propagates unchanged without a throws clause on
        // clone.
        throw (T) thrown;
    }
}
