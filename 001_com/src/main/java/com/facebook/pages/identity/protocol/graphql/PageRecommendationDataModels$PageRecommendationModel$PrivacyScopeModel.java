/*
 * Models a privacy scope made of two optional parts, an icon image model and a privacy options
 * model, and ties their conversions together. toGraphQLPrivacyScope and fromGraphQLPrivacyScope
 * hand each part to that part's own conversion method. The parcel methods nest each part as a
 * parcelable, and accept descends into each part that is not null. The interface getters return
 * the same objects as the typed model getters, so callers can use either view. Both fields are
 * final and set once by a constructor.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLPrivacyScope$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModelDeserializer.class)
@JsonSerialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel implements PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope, Cloneable {
    /**
     * Android's Parcelable mechanism looks up this static field by the name CREATOR to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel> CREATOR = new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$1();
    /**
     * Either part may be null; the methods here check for null or pass it through, and never
     * substitute a default.
     */
    @JsonProperty("icon_image")
    @Nullable
    final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel iconImage;
    @JsonProperty("privacy_options")
    @Nullable
    final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions;

    @Override
    public PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$IconImage getIconImage() {
        // Returns the same object as getIconImageModel, null included, typed as its interface.
        return getIconImageModel();
    }

    @Override
    public PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions getPrivacyOptions() {
        // Returns the same object as getPrivacyOptionsModel, null included, typed as its
        // interface.
        return getPrivacyOptionsModel();
    }

    @Deprecated
    public GraphQLPrivacyScope toGraphQLPrivacyScope() {
        GraphQLPrivacyScope$Builder builder = new GraphQLPrivacyScope$Builder();
        // A null part is left unset on the builder; a part that is present converts through its
        // own method, so one call converts the whole tree.
        if (this.iconImage != null) {
            builder.setIconImage(this.iconImage.toGraphQLImage());
        }
        if (this.privacyOptions != null) {
            builder.setPrivacyOptions(this.privacyOptions.toGraphQLPrivacyOptionsContentConnection());
        }
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel fromGraphQLPrivacyScope(@Nullable GraphQLPrivacyScope scope) {
        if (scope == null) {
            return null;
        }
        // Each part's conversion returns null for null input, so a scope that lacks an icon image
        // or privacy options yields a model with that field null rather than failing.
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder().setIconImage(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel.fromGraphQLImage(scope.getIconImage())).setPrivacyOptions(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel.fromGraphQLPrivacyOptionsContentConnection(scope.getPrivacyOptions())).build();
    }

    private PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel() {
        // Delegates to the builder constructor with a fresh builder, so both parts are whatever a
        // new builder holds.
        this(new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder());
    }

    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel getIconImageModel() {
        return this.iconImage;
    }

    @Nullable
    public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel getPrivacyOptionsModel() {
        return this.privacyOptions;
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel(Parcel parcel) {
        // Reads in the order writeToParcel writes, icon image first and then privacy options; each
        // part type's class loader lets readParcelable find its CREATOR. Changing the order on
        // only one side would break the pairing of written and read values.
        this.iconImage = (PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
        this.privacyOptions = (PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes a null marker for a null part, so an absent part round-trips as
        // null.
        parcel.writeParcelable(this.iconImage, i);
        parcel.writeParcelable(this.privacyOptions, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same part objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$Builder builder) {
        this.iconImage = builder.iconImage;
        this.privacyOptions = builder.privacyOptions;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyScope;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The parts are visited only when visitModel returns true, the icon image before the
        // privacy options, and null parts are skipped; afterVisitModel closes the visit in every
        // case.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.iconImage != null) {
                this.iconImage.accept(graphQLModelVisitor);
            }
            if (this.privacyOptions != null) {
                this.privacyOptions.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
