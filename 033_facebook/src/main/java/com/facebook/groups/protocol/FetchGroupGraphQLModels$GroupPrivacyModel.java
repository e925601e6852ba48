/*
 * Wraps a group's privacy settings, here only the scope applied to items posted in it, held as a
 * nested PostedItemPrivacyScopeModel that may be null. The instance comes from Jackson, a Builder
 * or a Parcel. writeToParcel writes the scope as one nested Parcelable, which the Parcel
 * constructor reads back with that class's loader. accept walks a visitor from this model down
 * into the scope model and its icon, then back out through afterVisitModel.
 */
package com.facebook.groups.protocol;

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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupPrivacyModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupPrivacyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupPrivacyModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupPrivacy {
    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupPrivacyModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupPrivacyModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupPrivacyModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupPrivacyModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchGroupGraphQLModels$GroupPrivacyModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupPrivacyModel[size];
        }
    };
    /**
     * Set to zero by the Builder constructor and left at the Java default of zero by the Parcel
     * constructor.
     */
    public int cachedHashCode;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    final FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel postedItemPrivacyScope;

    /**
     * Returns the same object as getPostedItemPrivacyScopeModel, exposed through the group privacy
     * interface type.
     */
    @Override // com.facebook.groups.protocol.FetchGroupGraphQLInterfaces$GroupPrivacy
    @Nullable
    public final FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope getPostedItemPrivacyScope() {
        return getPostedItemPrivacyScopeModel();
    }

    private FetchGroupGraphQLModels$GroupPrivacyModel() {
        this(new FetchGroupGraphQLModels$GroupPrivacyModel$Builder());
    }

    @Nullable
    public final FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel getPostedItemPrivacyScopeModel() {
        return this.postedItemPrivacyScope;
    }

    /**
     * Mirrors writeToParcel's single writeParcelable call. Adding a field means adding its read
     * and its write at the same position in both.
     */
    private FetchGroupGraphQLModels$GroupPrivacyModel(Parcel source) {
        this.postedItemPrivacyScope = (FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel) source.readParcelable(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.postedItemPrivacyScope, flags);
    }

    /**
     * Shallow copy: the clone points at the same scope model as this instance.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupGraphQLModels$GroupPrivacyModel(FetchGroupGraphQLModels$GroupPrivacyModel$Builder builder) {
        this.cachedHashCode = 0;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
    }

    /**
     * Returns the deserializer's static field map, one map shared by every instance rather than
     * built per object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupPrivacyModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports Group whatever the instance holds.
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With a scope that has an icon and a visitor returning true, the calls run in this order:
        // visitModel(group), visitModel(scope), the icon's own accept, afterVisitModel(scope),
        // afterVisitModel(group).
        if (graphQLModelVisitor.visitModel(this) && this.postedItemPrivacyScope != null) {
            this.postedItemPrivacyScope.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throwable is rethrown as is, and the method never actually returns.
        throw (T) thrown;
    }
}
