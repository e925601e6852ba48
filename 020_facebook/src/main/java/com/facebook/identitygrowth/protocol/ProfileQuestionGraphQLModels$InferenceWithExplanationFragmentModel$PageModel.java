/*
 * Carries a page's id and name together with two optional nested picture models, built from JSON,
 * from a Builder or from a Parcel. Reading from a Parcel mirrors writeToParcel field for field,
 * and each nested picture goes through its own writeToParcel and CREATOR. accept lets a visitor
 * inspect this page and, if the visitor's visitModel returns true, go on into each picture model
 * that is present. getPrimaryKey returns the same id as getId.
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

@JsonDeserialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModelDeserializer.class)
@JsonSerialize(using = ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel implements ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page, Cloneable {
    /**
     * Android's Parcelable machinery uses this Creator, which depends on the Parcel constructor
     * keeping writeToParcel's order of id, name, profilePicture50, profilePicture74.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel> CREATOR = new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$1();
    public int cachedHashCode;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    /**
     * Nullable nested model that accept visits first among the two pictures.
     */
    @JsonProperty("profilePicture50")
    @Nullable
    final ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model profilePicture50;
    @JsonProperty("profilePicture74")
    @Nullable
    final ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model profilePicture74;

    /**
     * Forwards to the one-argument Parcel constructor; the byte is ignored.
     */
    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel(Parcel in, byte b) {
        this(in);
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel() {
        // Every field comes from a freshly made Builder's defaults.
        this(new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$Builder());
    }

    ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel(Parcel in) {
        this.cachedHashCode = 0;
        // The two strings are read before the two parcelables, matching the write order; swapping
        // the two readString calls would silently exchange id and name.
        this.id = in.readString();
        this.name = in.readString();
        // readParcelable uses the nested model's class loader to resolve its CREATOR, and returns
        // null when writeParcelable was given null.
        this.profilePicture50 = (ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model) in.readParcelable(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model.class.getClassLoader());
        this.profilePicture74 = (ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model) in.readParcelable(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model.class.getClassLoader());
    }

    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$Builder builder) {
        this.cachedHashCode = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.profilePicture50 = builder.profilePicture50;
        this.profilePicture74 = builder.profilePicture74;
    }

    @Override
    public final int describeContents() {
        // Zero declares that no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // writeParcelable records the nested class name and then calls its writeToParcel, or
        // writes a null marker when the picture is absent.
        parcel.writeParcelable(this.profilePicture50, flags);
        parcel.writeParcelable(this.profilePicture74, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same strings and the same two picture model
            // instances.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // The primary key is simply id, so it is null whenever id is null.
        return this.id;
    }

    @Nullable
    private ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model getProfilePicture50Model() {
        return this.profilePicture50;
    }

    @Override
    @Nullable
    public final ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture50 getProfilePicture50() {
        // Returns the concrete model through the interface type that callers see.
        return getProfilePicture50Model();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, which all instances share.
        return ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 595;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true; profilePicture50 is visited
        // before profilePicture74, and null pictures are skipped.
        if (visitor.visitModel(this)) {
            if (this.profilePicture50 != null) {
                this.profilePicture50.accept(visitor);
            }
            if (this.profilePicture74 != null) {
                this.profilePicture74.accept(visitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable escapes as is without a throws clause on
        // clone.
        throw (T) thrown;
    }
}
