/*
 * Models the entity one search result points at, with fourteen fields: a type and identifying
 * strings, the viewer's saved state, seven nested models, a list of category names and two flags.
 * These fields move through JSON via the annotated deserializer and serializer, an Android Parcel,
 * a flat buffer and visitor traversal, and each writer has a matching reader. writeToParcel and
 * the Parcel constructor share one field order, while flatten and initFromMutableFlatBuffer share
 * slots 0 to 13. accept descends only into the nested models, not the strings, enums, category
 * list or flags. Adding a field means touching the Builder, both Parcel methods, both buffer
 * methods and, for a nested model, accept.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultVect2FieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The entity a result points at (user, page, group, ...), with the fields a result row shows.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcelable contract requires this static CREATOR field for rebuilding nodes from a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$1();
    /**
     * Parceled as a Parcelable but flattened as its name string; initFromMutableFlatBuffer builds
     * a new GraphQLObjectType from that name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * Written to a Parcel with writeSerializable and to a flat buffer with createEnum, unlike the
     * other nullable fields.
     */
    @JsonProperty("viewer_saved_state")
    @Nullable
    GraphQLSavedState viewerSavedState;
    @JsonProperty("message")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel message;
    /**
     * image and profilePicture share one model type, so only their buffer slots (5 and 6) and
     * their Parcel positions tell them apart.
     */
    @JsonProperty("image")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel image;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("focus")
    @Nullable
    CommonGraphQL2Models$DefaultVect2FieldsModel focus;
    @JsonProperty("feedback")
    @Nullable
    GraphQLFeedback feedback;
    /**
     * The buffer stores this nested rating as a separate table, written by createFlattenable
     * before this table starts and referenced from slot 9.
     */
    @JsonProperty("overall_star_rating")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel overallStarRating;
    /**
     * The Builder path turns null into an empty list; the Parcel and buffer paths keep whatever
     * ImmutableListHelper.toImmutableList returns.
     */
    @JsonProperty("short_category_names")
    @Nullable
    ImmutableList<String> shortCategoryNames;
    @JsonProperty("location")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel location;
    /**
     * These primitive flags default to false; a Parcel stores each as one byte and the buffer as a
     * boolean slot, so an unset flag and false look the same.
     */
    @JsonProperty("is_viewer_friend")
    boolean isViewerFriend;
    @JsonProperty("does_viewer_like")
    boolean doesViewerLike;

    /**
     * Used by the parcel creator; the byte is ignored and only gives this overload a signature
     * distinct from the private Parcel constructor.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * With an empty Builder every reference starts null except shortCategoryNames, which the
     * copying constructor replaces with an empty list; both flags start false.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$Builder());
    }

    /**
     * Assigns references without copying the objects, so the model and the Builder share nested
     * models and lists.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.viewerSavedState = builder.viewerSavedState;
        this.message = builder.message;
        this.image = builder.image;
        this.profilePicture = builder.profilePicture;
        this.focus = builder.focus;
        this.feedback = builder.feedback;
        this.overallStarRating = builder.overallStarRating;
        // A null list from the builder becomes an empty one.
        this.shortCategoryNames = builder.shortCategoryNames == null ? ImmutableList.<String>of() : builder.shortCategoryNames;
        this.location = builder.location;
        this.isViewerFriend = builder.isViewerFriend;
        this.doesViewerLike = builder.doesViewerLike;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel(Parcel parcel) {
        // Each nested model is read with its own class's loader so that Android can resolve the
        // concrete Parcelable class.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        // The saved state is read back through Java serialization, matching writeSerializable at
        // the same position.
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.message = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel.class.getClassLoader());
        this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.focus = (CommonGraphQL2Models$DefaultVect2FieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultVect2FieldsModel.class.getClassLoader());
        this.feedback = (GraphQLFeedback) parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
        this.overallStarRating = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel.class.getClassLoader());
        // readArrayList returns null when writeList was given null; ImmutableListHelper then
        // decides the stored value.
        this.shortCategoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.location = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel.class.getClassLoader());
        // Only a byte equal to 1 reads as true, matching the 1/0 encoding in writeToParcel.
        this.isViewerFriend = parcel.readByte() == 1;
        this.doesViewerLike = parcel.readByte() == 1;
    }

    @Nullable
    public final GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final GraphQLSavedState getViewerSavedState() {
        return this.viewerSavedState;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel getMessage() {
        return this.message;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getImage() {
        return this.image;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        return this.profilePicture;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultVect2FieldsModel getFocus() {
        return this.focus;
    }

    @Nullable
    public final GraphQLFeedback getFeedback() {
        return this.feedback;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel getOverallStarRating() {
        return this.overallStarRating;
    }

    @Nullable
    public final ImmutableList<String> getShortCategoryNames() {
        return this.shortCategoryNames;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel getLocation() {
        return this.location;
    }

    public final boolean getIsViewerFriend() {
        return this.isViewerFriend;
    }

    public final boolean getDoesViewerLike() {
        return this.doesViewerLike;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format the Parcel constructor reads; inserting, removing or
        // reordering a line needs the same change there, or later fields read the wrong bytes.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.viewerSavedState);
        parcel.writeParcelable(this.message, i);
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.focus, i);
        parcel.writeParcelable(this.feedback, i);
        parcel.writeParcelable(this.overallStarRating, i);
        // writeList tags each element with its type and writes a null list as the length -1.
        parcel.writeList(this.shortCategoryNames);
        parcel.writeParcelable(this.location, i);
        parcel.writeByte((byte) (this.isViewerFriend ? 1 : 0));
        parcel.writeByte((byte) (this.doesViewerLike ? 1 : 0));
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The catch is needed because Object.clone declares CloneNotSupportedException; this
            // class implements Cloneable, so that case does not arise here.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, the same object for every node.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit returns true for this model; null ones are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            // The nested models are walked in this order: message, image, profile picture, focus,
            // feedback, rating, location. A visitor that records its visits sees them in this
            // order after the node itself.
            if (this.message != null) {
                this.message.accept(graphQLModelVisitor);
            }
            if (this.image != null) {
                this.image.accept(graphQLModelVisitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
            if (this.focus != null) {
                this.focus.accept(graphQLModelVisitor);
            }
            if (this.feedback != null) {
                this.feedback.accept(graphQLModelVisitor);
            }
            if (this.overallStarRating != null) {
                this.overallStarRating.accept(graphQLModelVisitor);
            }
            if (this.location != null) {
                this.location.accept(graphQLModelVisitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int graphqlObjectTypeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        // createEnum yields an offset like the strings do, so the enum goes into slot 3 with
        // addReference rather than as an inline scalar.
        int viewerSavedStateOffset = flatBufferBuilder.createEnum(this.viewerSavedState);
        int messageOffset = flatBufferBuilder.createFlattenable(this.message);
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int focusOffset = flatBufferBuilder.createFlattenable(this.focus);
        int feedbackOffset = flatBufferBuilder.createFlattenable(this.feedback);
        int overallStarRatingOffset = flatBufferBuilder.createFlattenable(this.overallStarRating);
        // Example: ["Cafe", "Bakery"] becomes one string-list object whose offset lands in slot
        // 10, and getStringList(i, 10) reads it back.
        int shortCategoryNamesOffset = flatBufferBuilder.createStringList(this.shortCategoryNames);
        int locationOffset = flatBufferBuilder.createFlattenable(this.location);
        // There are fourteen slots: 0 to 11 reference the objects created above, and 12 and 13
        // hold the booleans inline.
        flatBufferBuilder.startObject(14);
        flatBufferBuilder.addReference(0, graphqlObjectTypeOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, nameOffset);
        flatBufferBuilder.addReference(3, viewerSavedStateOffset);
        flatBufferBuilder.addReference(4, messageOffset);
        flatBufferBuilder.addReference(5, imageOffset);
        flatBufferBuilder.addReference(6, profilePictureOffset);
        flatBufferBuilder.addReference(7, focusOffset);
        flatBufferBuilder.addReference(8, feedbackOffset);
        flatBufferBuilder.addReference(9, overallStarRatingOffset);
        flatBufferBuilder.addReference(10, shortCategoryNamesOffset);
        flatBufferBuilder.addReference(11, locationOffset);
        flatBufferBuilder.addBoolean(12, this.isViewerFriend);
        flatBufferBuilder.addBoolean(13, this.doesViewerLike);
        return flatBufferBuilder.endObject();
    }

    /**
     * Overwrites every field in place from the table at position i, reading each slot index that
     * flatten wrote; the two methods must change together.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        String graphqlObjectTypeName = mutableFlatBuffer.getString(i, 0);
        // Rebuilds the type from the name string that flatten stored, so a stored name such as
        // "Page" yields new GraphQLObjectType("Page"); a missing string leaves the field null.
        this.graphqlObjectType = graphqlObjectTypeName != null ? new GraphQLObjectType(graphqlObjectTypeName) : null;
        this.id = mutableFlatBuffer.getString(i, 1);
        this.name = mutableFlatBuffer.getString(i, 2);
        // getEnum needs the class to map the stored value back to a GraphQLSavedState constant.
        this.viewerSavedState = mutableFlatBuffer.getEnum(i, 3, GraphQLSavedState.class);
        this.message = mutableFlatBuffer.getFlattenable(i, 4, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel.class);
        this.image = mutableFlatBuffer.getFlattenable(i, 5, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 6, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.focus = mutableFlatBuffer.getFlattenable(i, 7, CommonGraphQL2Models$DefaultVect2FieldsModel.class);
        this.feedback = mutableFlatBuffer.getFlattenable(i, 8, GraphQLFeedback.class);
        this.overallStarRating = mutableFlatBuffer.getFlattenable(i, 9, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel.class);
        // The list from slot 10 goes through the same helper as the Parcel path, not through the
        // Builder's empty-list default.
        this.shortCategoryNames = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getStringList(i, 10));
        this.location = mutableFlatBuffer.getFlattenable(i, 11, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel.class);
        this.isViewerFriend = mutableFlatBuffer.getBoolean(i, 12);
        this.doesViewerLike = mutableFlatBuffer.getBoolean(i, 13);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(...) to end the branch.
        throw (T) thrown;
    }
}
