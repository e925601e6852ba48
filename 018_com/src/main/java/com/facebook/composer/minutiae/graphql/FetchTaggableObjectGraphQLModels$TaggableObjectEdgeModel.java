/*
 * Models one taggable-object edge: cursor, display name, attachment-preview flag, icon
 * suggestions, large icon image, node and subtext, plus isSuggestion and suggestionData. Instances
 * come from the Builder constructor, from fromSuggestionsEdge converting a
 * GraphQLTaggableActivitySuggestionsEdge, or from a Parcel through CREATOR, and every field except
 * state is final after that. writeToParcel and the Parcel constructor handle the same nine values
 * in the same order. accept walks the nested models only when the visitor agrees to enter this
 * node.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivitySuggestionsEdge;
import com.facebook.graphql.model.GraphQLTaggableActivityIcon;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelDeserializer.class)
@JsonSerialize(using = FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel implements FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge, Cloneable {

    /**
     * Android finds this static field by name. createFromParcel hands the Parcel to the private
     * Parcel constructor, and newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> CREATOR = new Parcelable.Creator<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel>() {
        public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel createFromParcel(Parcel parcel) {
            return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel(parcel);
        }

        public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel[] newArray(int size) {
            return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel[size];
        }
    };
    /**
     * Public and mutable, unlike the other fields; each constructor starts it at 0, and it is
     * never parcelled.
     */
    public int state;
    @JsonProperty("cursor")
    @Nullable
    final String cursor;
    @JsonProperty("display_name")
    @Nullable
    final String displayName;
    @JsonProperty("show_attachment_preview")
    final boolean showAttachmentPreview;
    /**
     * The Builder constructor replaces a null list with an empty one, and the getter also falls
     * back to empty.
     */
    @JsonProperty("custom_icon_suggestions")
    @Nullable
    final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> customIconSuggestions;
    @JsonProperty("icon_image_large")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
    @JsonProperty("node")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel node;
    @JsonProperty("subtext")
    @Nullable
    final FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel subtext;
    /** Set on edges made from a suggestion, with the suggestion's tracking data; not in JSON. */
    final boolean isSuggestion;
    /**
     * Nullable and paired with isSuggestion; it travels through the Parcel as a string right after
     * the isSuggestion byte.
     */
    @Nullable
    final String suggestionData;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so the icon list still ends up
     * non-null even if the Builder starts it as null.
     */
    private FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel() {
        this(new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder());
    }

    @Deprecated
    @Nullable
    public static FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel fromSuggestionsEdge(@Nullable GraphQLTaggableActivitySuggestionsEdge graphQLTaggableActivitySuggestionsEdge) {
        // A null source gives null rather than an empty model.
        if (graphQLTaggableActivitySuggestionsEdge == null) {
            return null;
        }
        // Each nested value is converted by its own model's factory. A null icon list is passed on
        // as null, and the Builder constructor later turns it into an empty list. A non-null list
        // is mapped lazily by Iterables.transform and copied at once by ImmutableList.copyOf, so a
        // source edge with two icons yields a two-element list of MinutiaeIconModel in the same
        // order.
        return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder().setCursor(graphQLTaggableActivitySuggestionsEdge.getCursor()).setDisplayName(graphQLTaggableActivitySuggestionsEdge.getDisplayName()).setShowAttachmentPreview(graphQLTaggableActivitySuggestionsEdge.getShowAttachmentPreview()).setCustomIconSuggestions(graphQLTaggableActivitySuggestionsEdge.getCustomIconSuggestions() != null ? ImmutableList.copyOf(Iterables.transform(graphQLTaggableActivitySuggestionsEdge.getCustomIconSuggestions(), new Function<GraphQLTaggableActivityIcon, MinutiaeDefaultsGraphQLModels$MinutiaeIconModel>() {
            public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel apply(GraphQLTaggableActivityIcon graphQLTaggableActivityIcon) {
                return toIconModel(graphQLTaggableActivityIcon);
            }

            private MinutiaeDefaultsGraphQLModels$MinutiaeIconModel toIconModel(GraphQLTaggableActivityIcon graphQLTaggableActivityIcon) {
                return MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.fromGraphQL(graphQLTaggableActivityIcon);
            }
        })) : null).setIconImageLarge(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(graphQLTaggableActivitySuggestionsEdge.getIconImageLarge())).setNode(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.fromGraphQLProfile(graphQLTaggableActivitySuggestionsEdge.getNode())).setSubtext(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel.fromTextWithEntities(graphQLTaggableActivitySuggestionsEdge.getSubtext())).build();
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        // Fixed tag for the GraphQL type this edge stands for, the same type fromSuggestionsEdge
        // converts from.
        return GraphQLObjectType.ObjectType.TaggableActivitySuggestionsEdge;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static map, which all instances share.
        return FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelDeserializer.fieldMap;
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    public boolean getShowAttachmentPreview() {
        return this.showAttachmentPreview;
    }

    @Override
    @Nonnull
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> getCustomIconSuggestions() {
        // Falls back to an empty list when the field is null, so callers can iterate without a
        // null check.
        return this.customIconSuggestions == null ? ImmutableList.of() : this.customIconSuggestions;
    }

    @Override
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getIconImageLarge() {
        return this.iconImageLarge;
    }

    @Override
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel getNode() {
        return this.node;
    }

    @Override
    @Nullable
    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel getSubtext() {
        return this.subtext;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true. They go in the fixed order icon
        // suggestions, large icon, node, subtext, and null ones are skipped. afterVisitModel runs
        // either way, so the visitor always gets a matching after-call even when it declines to
        // descend.
        if (visitor.visitModel(this)) {
            if (this.customIconSuggestions != null) {
                Iterator it = this.customIconSuggestions.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
            if (this.iconImageLarge != null) {
                this.iconImageLarge.accept(visitor);
            }
            if (this.node != null) {
                this.node.accept(visitor);
            }
            if (this.subtext != null) {
                this.subtext.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies references, so the clone shares the icon list and nested models
            // with this instance; because the class implements Cloneable, the catch is not reached
            // in practice.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw rethrowUnchecked(e);
        }
    }

    FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder builder) {
        this.state = 0;
        this.cursor = builder.cursor;
        this.displayName = builder.displayName;
        this.showAttachmentPreview = builder.showAttachmentPreview;
        if (builder.customIconSuggestions == null) {
            this.customIconSuggestions = ImmutableList.of();
        } else {
            this.customIconSuggestions = builder.customIconSuggestions;
        }
        this.iconImageLarge = builder.iconImageLarge;
        this.node = builder.node;
        this.subtext = builder.subtext;
        this.isSuggestion = builder.isSuggestion;
        this.suggestionData = builder.suggestionData;
    }

    public boolean isSuggestion() {
        return this.isSuggestion;
    }

    @Nullable
    public String getSuggestionData() {
        return this.suggestionData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in the Parcel constructor. Changing one side
        // alone shifts every later read onto the wrong value.
        parcel.writeString(this.cursor);
        parcel.writeString(this.displayName);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        parcel.writeByte(this.showAttachmentPreview ? (byte) 1 : (byte) 0);
        // writeList records each element's class. readArrayList, given MinutiaeIconModel's class
        // loader, uses that record to rebuild the elements.
        parcel.writeList(this.customIconSuggestions);
        parcel.writeParcelable(this.iconImageLarge, flags);
        parcel.writeParcelable(this.node, flags);
        parcel.writeParcelable(this.subtext, flags);
        parcel.writeByte(this.isSuggestion ? (byte) 1 : (byte) 0);
        parcel.writeString(this.suggestionData);
    }

    /**
     * Reads the values back in writeToParcel's order. state is not in the Parcel, so the copy
     * restarts it at 0.
     */
    private FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel(Parcel in) {
        this.state = 0;
        this.cursor = in.readString();
        this.displayName = in.readString();
        this.showAttachmentPreview = in.readByte() == (byte) 1;
        // ImmutableListHelper converts the ArrayList that readArrayList returns into the
        // ImmutableList type the field holds.
        this.customIconSuggestions = ImmutableListHelper.toImmutableList(in.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class.getClassLoader()));
        // Each nested model is read with its own class's loader so its CREATOR can be located; a
        // null written by writeParcelable comes back as null.
        this.iconImageLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) in.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.node = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getClassLoader());
        this.subtext = (FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel) in.readParcelable(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel.class.getClassLoader());
        this.isSuggestion = in.readByte() == (byte) 1;
        this.suggestionData = in.readString();
    }

    /**
     * Same erased-cast rethrow as in the subtext model: the original throwable propagates
     * unchanged and the call never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
