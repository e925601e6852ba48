/*
 * Holds an inline activity record made of an id and three optional nested models: an icon, a
 * taggable activity and an object. It converts that record between four forms: JSON through the
 * deserializer and serializer classes named in the annotations, an Android Parcel, the
 * GraphQLInlineActivity model, and a visitor walk. Fields are set in one of two ways, from a
 * builder or from a Parcel, and both constructors fill all four final fields. The Parcel path
 * works only because writeToParcel writes id, icon, activity and object in the same order that the
 * Parcel constructor reads them back.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLInlineActivity;
import com.facebook.graphql.model.GraphQLInlineActivity$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel
        implements PhotosMetadataGraphQLInterfaces$InlineActivityInfo, Cloneable
{
    /**
     * Android's Parcel machinery finds this public static field by name to rebuild instances, and
     * the static block below assigns it once.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel> CREATOR;
    @JsonProperty("id")
    @Nullable
    final String id;
    public int hashCache = 0;
    @JsonProperty("object")
    @Nullable
    final PhotosMetadataGraphQLModels$InlineActivityObjectModel object;
    @JsonProperty("taggable_activity")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel taggableActivity;
    @JsonProperty("taggable_activity_icon")
    @Nullable
    final PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel taggableActivityIcon;

    static
    {
        CREATOR = new PhotosMetadataGraphQLModels$InlineActivityInfoModel$1();
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel()
    {
        // Goes through an empty builder, so the no-argument path sets its fields the same way a
        // built instance does.
        this(new PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder());
    }

    PhotosMetadataGraphQLModels$InlineActivityInfoModel(Parcel parcel)
    {
        // Reads must follow writeToParcel's exact order of id, icon, activity, object, or fields
        // get each other's data. Each nested read passes that class's own loader so the Parcel can
        // resolve the stored class.
        id = parcel.readString();
        taggableActivityIcon = (PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel) parcel.readParcelable(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class
                .getClassLoader());
        taggableActivity = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class
                .getClassLoader());
        object = (PhotosMetadataGraphQLModels$InlineActivityObjectModel) parcel.readParcelable(PhotosMetadataGraphQLModels$InlineActivityObjectModel.class
                .getClassLoader());
    }

    PhotosMetadataGraphQLModels$InlineActivityInfoModel(PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder builder)
    {
        id = builder.id;
        taggableActivityIcon = builder.taggableActivityIcon;
        taggableActivity = builder.taggableActivity;
        object = builder.object;
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$InlineActivityInfoModel fromGraphQLInlineActivity(@Nullable GraphQLInlineActivity activity)
    {
        // A null input yields null rather than an empty model. Otherwise each nested value goes to
        // its own class's static converter as is, which may be null.
        return activity == null ? null
                : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder().setId(activity.getId())
                .setTaggableActivityIcon(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.fromGraphQLTaggableActivityIcon(activity.getTaggableActivityIcon()))
                .setTaggableActivity(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.fromGraphQL(activity.getTaggableActivity()))
                .setObject(PhotosMetadataGraphQLModels$InlineActivityObjectModel.fromGraphQLNode(activity.getObject())).build();
    }

    @Override
    public Object clone()
    {
        try
        {
            // Object.clone copies the fields shallowly, so the clone shares the id string and the
            // nested models. Because the class is Cloneable, the catch is not expected to run; if
            // it does, sneakyThrow rethrows whatever arrives without wrapping it.
            return super.clone();
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.InlineActivity;
    }

    @Nullable
    public String getId()
    {
        return this.id;
    }

    @Override
    @Nullable
    public PhotosMetadataGraphQLModels$InlineActivityObjectModel getObject()
    {
        return this.object;
    }

    @Override
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel getTaggableActivity()
    {
        return this.taggableActivity;
    }

    @Override
    @Nullable
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel getTaggableActivityIcon()
    {
        return this.taggableActivityIcon;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Returns the deserializer's shared static map, so every instance hands out the same map
        // object.
        return PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        // The visitor's boolean result decides whether children are walked. Non-null children go
        // in the fixed order icon, activity, object, and afterVisitModel runs in both cases, so
        // every visit is paired with an after-visit.
        if (visitor.visitModel(this))
        {
            if (this.taggableActivityIcon != null)
                this.taggableActivityIcon.accept(visitor);
            if (this.taggableActivity != null)
                this.taggableActivity.accept(visitor);
            if (this.object != null)
                this.object.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public GraphQLInlineActivity toGraphQLInlineActivity()
    {
        GraphQLInlineActivity$Builder builder = new GraphQLInlineActivity$Builder();
        // The id is copied even when null, but each nested model is converted and set only if
        // present, so absent children leave the target builder's defaults in place. The object is
        // stored through setNode.
        builder.setId(this.id);
        if (this.taggableActivityIcon != null)
            builder.setTaggableActivityIcon(this.taggableActivityIcon.toGraphQLTaggableActivityIcon());
        if (this.taggableActivity != null)
            builder.setTaggableActivity(this.taggableActivity.toGraphQL());
        if (this.object != null)
            builder.setNode(this.object.toGraphQLNode());
        return builder.build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // This write order is the contract the Parcel constructor reads back, so a new field must
        // go at the same position in both.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.taggableActivityIcon, flags);
        parcel.writeParcelable(this.taggableActivity, flags);
        parcel.writeParcelable(this.object, flags);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
