/*
 * Holds a taggable object for the composer minutiae feature, with final fields filled in one of
 * three ways: from a builder, from an Android Parcel, or by Jackson through the generated
 * deserializer named in the annotations. It implements the taggable-object interface by mapping
 * generic accessors onto its own fields: primary text is the name, the image is the profile
 * picture and the flag is the verified bit. The deprecated pair toGraphQLProfile and
 * fromGraphQLProfile converts to and from the legacy GraphQLProfile, including the three nested
 * models. accept walks those nested models for a GraphQLModelVisitor, and Parcel reads must follow
 * the same field order as writeToParcel.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLProfile$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * JSON reading and writing are delegated to the two generated classes named here, and
 * getJsonFields hands back the deserializer's static field map rather than one built per instance.
 */
@JsonDeserialize(
    using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelDeserializer.class
)
@JsonSerialize(
    using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields, Cloneable {
    /**
     * Each unparcelled instance goes through the private Parcel constructor; newArray only
     * allocates an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel>() {
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel(parcel);
        }

        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel[size];
        }
    };
    /**
     * Both getGraphqlObjectType and getObjectType return this value.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("open_graph_composer_preview")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel openGraphComposerPreview;
    /**
     * getIsVerified and getFlag return this value, and it is parcelled as a single byte.
     */
    @JsonProperty("is_verified")
    final boolean isVerified;
    @JsonProperty("page")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel page;
    @JsonProperty("profile_picture")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;

    /**
     * Copies each builder field by reference, so the nested models are the same objects the
     * builder holds.
     */
    MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.isVerified = builder.isVerified;
        this.page = builder.page;
        this.profilePicture = builder.profilePicture;
        this.openGraphComposerPreview = builder.openGraphComposerPreview;
    }

    /**
     * A fresh builder is passed in, so every field takes whatever default that builder starts
     * with.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder());
    }

    @Nullable
    public GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Deprecated
    public GraphQLProfile toGraphQLProfile() {
        // Null nested models are skipped, leaving the legacy builder's own values for them; the
        // preview is assigned straight to the builder's field instead of through a setter.
        GraphQLProfile$Builder legacyBuilder = new GraphQLProfile$Builder();
        legacyBuilder.setObjectType(this.graphqlObjectType);
        legacyBuilder.setId(this.id);
        legacyBuilder.setName(this.name);
        legacyBuilder.setIsVerified(this.isVerified);
        if (this.page != null) {
            legacyBuilder.setPage(this.page.toGraphQL());
        }
        if (this.profilePicture != null) {
            legacyBuilder.setProfilePicture(this.profilePicture.toGraphQLImage());
        }
        if (this.openGraphComposerPreview != null) {
            legacyBuilder.openGraphComposerPreview = this.openGraphComposerPreview.toGraphQL();
        }
        return legacyBuilder.build();
    }

    @Deprecated
    @Nullable
    public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel fromGraphQLProfile(@Nullable GraphQLProfile model) {
        // A null profile yields null rather than an empty model.
        if (model == null) {
            return null;
        }
        // Each nested child is passed through its own fromGraphQL, and whatever that returns is
        // stored.
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder().setGraphqlObjectType(model.objectType).setId(model.getId()).setName(model.getName()).setIsVerified(model.isVerified()).setPage(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel.fromGraphQL(model.getPage())).setProfilePicture(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(model.getProfilePicture())).setOpenGraphComposerPreview(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel.fromGraphQL(model.getOpenGraphComposerPreview())).build();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    public boolean getIsVerified() {
        return this.isVerified;
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture() {
        return getProfilePictureModel();
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePictureModel() {
        return this.profilePicture;
    }

    @Nullable
    public String getIdValue() {
        return this.id;
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel getOpenGraphComposerPreview() {
        return this.openGraphComposerPreview;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelDeserializer.jsonFields;
    }

    @Override
    @Nullable
    public GraphQLObjectType getObjectType() {
        return this.graphqlObjectType;
    }

    @Override
    @Nullable
    public String getPrimaryText() {
        // The name serves as the primary text.
        return this.name;
    }

    /** The object fields hold no second line. */
    @Override
    @Nullable
    public String getSecondaryText() {
        return null;
    }

    @Override
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel getPage() {
        return this.page;
    }

    @Override
    @Nullable
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getObjectImage() {
        return this.profilePicture;
    }

    /** The object's flag is its verified badge. */
    @Override
    public boolean getFlag() {
        return this.isVerified;
    }

    /**
     * Always reports Profile, whatever graphqlObjectType holds.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, in the order page, profile
        // picture, preview; null children are skipped.
        if (visitor.visitModel(this)) {
            if (this.page != null) {
                this.page.accept(visitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.openGraphComposerPreview != null) {
                this.openGraphComposerPreview.accept(visitor);
            }
        }
        // Runs even when visitModel returned false, so every visitModel call is paired with an
        // afterVisitModel.
        visitor.afterVisitModel(this);
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel(Parcel source) {
        // Reads must mirror writeToParcel exactly: type, id, name, verified byte, page, picture,
        // preview; a change in either order shifts every later read.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = source.readString();
        this.name = source.readString();
        // Only the byte 1 reads as true; any other byte reads as false.
        this.isVerified = source.readByte() == (byte) 1;
        this.page = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel) source.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel.class.getClassLoader());
        this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.openGraphComposerPreview = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel) source.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // true is written as 1 and false as 0, matching the read in the Parcel constructor.
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeParcelable(this.page, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.openGraphComposerPreview, flags);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            // Any throwable, including the checked CloneNotSupportedException, passes through
            // unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
