/*
 * Wraps a story's privacy scope as the single nullable child of a story model. It follows the same
 * pattern as the scope model below it: Jackson reads and writes the privacy_scope key through the
 * named serializer pair, parcels carry the child through writeParcelable and readParcelable, and
 * accept hands the child to a visitor. The child is itself parcelable, so parceling this model
 * also parcels the whole scope subtree.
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

@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelDeserializer.class)
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel implements FetchComposerPrivacyOptionsInterfaces$StoryPrivacyOptions, Cloneable {
    /**
     * createFromParcel delegates to the protected constructor. newArray only allocates the array
     * and creates no models.
     */
    public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel>() {
        @Override
        public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel createFromParcel(Parcel parcel) {
            return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel(parcel);
        }

        @Override
        public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel[] newArray(int size) {
            return new FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel[size];
        }
    };

    /**
     * Mapped to the JSON key privacy_scope. It may be null when the key is absent or the default
     * constructor was used.
     */
    @Nullable
    @JsonProperty("privacy_scope")
    FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel privacyScope;

    public FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel() {}

    protected FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel(Parcel parcel) {
        // Reads back the one value written in writeToParcel. The scope model's class loader is
        // needed to resolve the stored class name.
        this.privacyScope = (FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel) parcel.readParcelable(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable also stores the child's class name, which the matching read uses to
        // rebuild the right type.
        parcel.writeParcelable(this.privacyScope, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: both objects point at the same scope model, so changing the
            // nested model through one affects the other.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // getObjectType reports Story rather than a privacy type, which marks this as the story
        // node that owns the scope.
        return GraphQLObjectType.ObjectType.Story;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // afterVisitModel is called whether or not the child was visited, so visitors that track
        // nesting see balanced calls.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("privacy_scope", "privacyScope", this.privacyScope, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
