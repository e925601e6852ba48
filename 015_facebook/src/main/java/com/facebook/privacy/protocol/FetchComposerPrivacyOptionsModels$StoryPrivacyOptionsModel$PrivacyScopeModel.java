/*
 * Holds the privacy scope of a story as one nullable nested options model. Jackson fills it
 * through the named deserializer, Android parcels carry it through CREATOR and writeToParcel, and
 * a model visitor walks it through accept. The parcel constructor and writeToParcel must stay in
 * step, because each moves exactly one value, the nested options model, in the same position.
 */
package com.facebook.privacy.protocol;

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

@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelDeserializer.class)
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel implements FetchComposerPrivacyOptionsInterfaces$StoryPrivacyOptions$PrivacyScope, Cloneable {
    /**
     * Android rebuilds instances through this creator. createFromParcel hands the parcel to the
     * protected constructor, and newArray returns a typed array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel>() {
        @Override
        public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel createFromParcel(Parcel parcel) {
            return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel(parcel);
        }

        @Override
        public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel[] newArray(int size) {
            return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel[size];
        }
    };

    /**
     * Filled from the JSON key privacy_options. It stays null after the default constructor until
     * something sets it, and a null value comes back as null after a parcel round trip.
     */
    @Nullable
    @JsonProperty("privacy_options")
    FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions;

    public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel() {}

    protected FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel(Parcel parcel) {
        // Passing the nested model's class loader lets readParcelable resolve that class. This
        // read must match the single writeParcelable call in writeToParcel.
        this.privacyOptions = (FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel) parcel.readParcelable(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.privacyOptions, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one nested
            // options model. Any throwable is passed on unchanged through rethrow instead of being
            // wrapped.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyScope;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The nested field is reported only when visitModel returns true. afterVisitModel runs
        // either way, so every visit is closed even when the visitor skips the children.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("privacy_options", "privacyOptions", this.privacyOptions, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
