/*
 * Stores a single nullable URI string that can be filled from JSON, from a Parcel or from a
 * Builder, and writes it back to a Parcel as one string. Jackson handles it through the annotated
 * serializer and deserializer pair. Visitors treat it as a leaf.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture74ModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture74ModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model implements ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture74, Cloneable {
    /**
     * Rebuilds instances from a Parcel through the constructors below, which must read the single
     * string that writeToParcel writes.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model> CREATOR = new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model$1();
    public int cachedHashCode;
    /**
     * Jackson binds the JSON key uri here, and the field may hold null.
     */
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Forwards to the single-argument Parcel constructor; the byte value plays no part.
     */
    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model(Parcel in, byte b) {
        this(in);
    }

    /**
     * Uses an empty Builder, so uri starts from that Builder's default.
     */
    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model() {
        this(new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model$Builder());
    }

    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model(Parcel in) {
        this.cachedHashCode = 0;
        // Reads the one string written by writeToParcel; a null written there comes back as null.
        this.uri = in.readString();
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model$Builder builder) {
        this.cachedHashCode = 0;
        this.uri = builder.uri;
    }

    @Override
    public final int describeContents() {
        // Zero means that no file descriptors are involved in parceling.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // Gives a shallow copy, so the original and the clone share one uri string; Cloneable
            // is implemented, so the checked exception path is not taken.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static field table owned by the deserializer.
        return ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture74ModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 446;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only this model is reported, and the visitor's result does not matter because nothing is
        // nested.
        visitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the throw passes the throwable through unchecked without
        // wrapping it.
        throw (T) thrown;
    }
}
