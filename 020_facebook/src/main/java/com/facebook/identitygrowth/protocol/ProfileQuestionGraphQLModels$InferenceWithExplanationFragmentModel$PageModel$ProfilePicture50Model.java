/*
 * Holds one nullable URI string that arrives from JSON through the annotated Jackson deserializer,
 * from a Parcel, or from a Builder, and returns it through getUri. Parceling writes and reads only
 * that string. To a visitor this model is a leaf, with nothing nested below it.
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

@JsonDeserialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture50ModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture50ModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model implements ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture50, Cloneable {
    /**
     * Android uses this to rebuild instances from a Parcel, and the Parcel constructor below must
     * read fields in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model> CREATOR = new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model$1();
    public int cachedHashCode;
    /**
     * Null is allowed here and passes unchanged through parceling, cloning and getUri.
     */
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Hands off to the one-argument Parcel constructor and ignores the byte argument.
     */
    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model(Parcel in, byte b) {
        this(in);
    }

    /**
     * Takes its value from a freshly created Builder, so uri is whatever that Builder holds by
     * default.
     */
    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model() {
        this(new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model$Builder());
    }

    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model(Parcel in) {
        this.cachedHashCode = 0;
        // Parcel.readString returns null when null was written, so a null uri survives a write and
        // read round trip.
        this.uri = in.readString();
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model$Builder builder) {
        this.cachedHashCode = 0;
        this.uri = builder.uri;
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy that shares the same uri string, and because the
            // class implements Cloneable it does not throw CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares one field table.
        return ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModel_ProfilePicture50ModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 446;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The boolean returned by visitModel is ignored because there is no child model to descend
        // into.
        visitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
