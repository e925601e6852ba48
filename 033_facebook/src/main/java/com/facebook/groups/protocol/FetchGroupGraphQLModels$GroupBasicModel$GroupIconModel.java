/*
 * Wraps a group icon's optional dark variant as an immutable node. It can be built from a builder,
 * restored from a parcel, or mapped to JSON through the deserializer and serializer named in its
 * annotations. Its one child is parcelled by nesting the child's own writeToParcel, and visitor
 * traversal descends into that child only when the visitor asks to. getDarkIconModel and
 * getDarkIcon both return the same stored reference, one with the concrete type and one through
 * the interface.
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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon {
    /**
     * Nullable nested model. clone shares this reference with the copy rather than duplicating the
     * child.
     */
    @JsonProperty("dark_icon")
    @Nullable
    final FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel darkIcon;

    /**
     * Starts at 0 and is neither parcelled nor taken from the builder, so it survives clone but
     * not a round trip through a parcel.
     */
    public int cacheFlags = 0;

    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel() {
        this(new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$Builder());
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel getDarkIconModel() {
        return this.darkIcon;
    }

    /**
     * Returns the same object as getDarkIconModel, widened to the interface type.
     */
    @Override
    @Nullable
    public FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon$DarkIcon getDarkIcon() {
        return this.getDarkIconModel();
    }

    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel(Parcel parcel) {
        // Passes DarkIconModel's class loader so the nested class name written in the parcel can
        // be resolved. A null written by writeParcelable reads back as null.
        this.darkIcon = (FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel>() {
        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel(parcel);
        }

        @Override
        public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the child's class name and then its fields, or a null marker when there is no
        // dark icon. The reader must therefore use readParcelable with a loader that can load
        // DarkIconModel.
        parcel.writeParcelable(this.darkIcon, flags);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies the builder's dark-icon reference as is, so the builder and this model share the same
     * child object.
     */
    private FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel(com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$Builder builder) {
        this.darkIcon = builder.darkIcon;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer.FIELDS_BY_NAME;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.MultiBackgroundIcon;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.darkIcon != null) {
            this.darkIcon.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
