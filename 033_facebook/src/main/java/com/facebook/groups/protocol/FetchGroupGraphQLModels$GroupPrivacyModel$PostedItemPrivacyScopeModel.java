/*
 * Holds the privacy scope that applies to items posted in a group: a label, a description and an
 * optional icon image model. An instance is filled in one of three ways: by the annotated Jackson
 * serializer pair, by a Builder, or by reading back an Android Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order (label, then description, then icon), or values
 * land in the wrong fields. accept passes a GraphQL visitor into the nested icon model, and
 * getObjectType and getJsonFields return fixed per-class values rather than anything read from the
 * instance.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel implements Cloneable, FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields, FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. createFromParcel
     * delegates to the private Parcel constructor, and newArray returns an array of the requested
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel[size];
        }
    };
    /**
     * Starts at zero in both constructors; the Parcel constructor relies on the Java default for
     * this. Being public and non-final, it is the only instance field here that can change after
     * construction.
     */
    public int cachedHashCode;
    @JsonProperty("description")
    @Nullable
    final String description;
    @JsonProperty("icon_image")
    @Nullable
    final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImage;
    @JsonProperty("label")
    @Nullable
    final String label;

    /**
     * Returns the same object as getIconImageModel, only typed as the composer interface, so both
     * getters see the same icon or the same null.
     */
    @Override // com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields
    @Nullable
    public final FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage getIconImage() {
        return getIconImageModel();
    }

    /**
     * Builds from a fresh Builder, so every field takes whatever starting value that Builder
     * holds.
     */
    private FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel() {
        this(new FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel$Builder());
    }

    @Override // com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields
    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel getIconImageModel() {
        return this.iconImage;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, then the icon model. The icon
     * model is loaded with its own class's loader so the nested Parcelable type can be found.
     */
    private FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel(Parcel source) {
        this.label = source.readString();
        this.description = source.readString();
        this.iconImage = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel) source.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero signals that the flattened form carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.label);
        out.writeString(this.description);
        out.writeParcelable(this.iconImage, flags);
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the same icon model object and strings,
     * and carries cachedHashCode over as it stands. Any throwable from super.clone is rethrown
     * unwrapped through sneakyThrow.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel$Builder builder) {
        this.cachedHashCode = 0;
        this.label = builder.label;
        this.description = builder.description;
        this.iconImage = builder.iconImage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyScope;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true and an icon exists.
        // afterVisitModel runs in every case, so a visitor that declines this node still gets its
        // closing call.
        if (graphQLModelVisitor.visitModel(this) && this.iconImage != null) {
            this.iconImage.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
