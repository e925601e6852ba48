/*
 * Holds one page-type search result: id, name, whether the viewer likes it, its category names and
 * four nested models for the profile picture, cover photo, likers and celebrity info. An instance
 * comes from a builder, from a Parcel or from a flat-buffer table. It can be written back to a
 * Parcel or flattened into a buffer, and a visitor can walk it. The Parcel read and write orders
 * must match each other, and so must the slot numbers used by flatten and
 * initFromMutableFlatBuffer. If either pair drifts apart, every later field is read wrongly.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment, Cloneable {
    /**
     * Android reads this static field to rebuild instances that writeToParcel wrote, and to make
     * typed arrays of them.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$1();
    public int state = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * A primitive, so it is false, not null, when unset; the Parcel and the flat buffer both store
     * it as a byte of 1 or 0.
     */
    @JsonProperty("does_viewer_like")
    boolean doesViewerLike;
    /**
     * The builder path replaces null with an empty list; the Parcel and flat-buffer paths take
     * whatever ImmutableListHelper.toImmutableList returns.
     */
    @JsonProperty("category_names")
    @Nullable
    ImmutableList<String> categoryNames;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("cover_photo")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("page_likers")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel pageLikers;
    @JsonProperty("celebrity_basic_info")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel celebrityBasicInfo;

    /**
     * The primary key is the id field, so it is null for a model built with no id.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    /**
     * Copies each builder field by reference, so nested models are shared with the builder; only
     * categoryNames gets a default.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.doesViewerLike = builder.doesViewerLike;
        // A model made by the no-argument constructor therefore has an empty category list rather
        // than a null one.
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.profilePicture = builder.profilePicture;
        this.coverPhoto = builder.coverPhoto;
        this.pageLikers = builder.pageLikers;
        this.celebrityBasicInfo = builder.celebrityBasicInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Delegates to the builder constructor with a fresh builder: strings and nested models are
     * null, doesViewerLike is false and categoryNames is empty.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$Builder());
    }

    // Package-visible entry for the parcel creator.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel(Parcel source, byte marker) {
        this(source);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: two strings, one byte, one list,
     * then four parcelables.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        // Only a byte equal to 1 reads as true; 0 or any other value gives false.
        this.doesViewerLike = source.readByte() == (byte) 1;
        this.categoryNames = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));
        // Each nested model is read with its own class's loader; a null written by writeParcelable
        // comes back as null.
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) source.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.coverPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel) source.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.pageLikers = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel) source.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel.class.getClassLoader());
        this.celebrityBasicInfo = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel) source.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getClassLoader());
    }

    /**
     * Any change to this sequence must be mirrored in the Parcel constructor above, or every field
     * after the change is misread.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Encodes true as 1 and false as 0, which matches the comparison with 1 on the read side.
        dest.writeByte((byte) (this.doesViewerLike ? 1 : 0));
        dest.writeList(this.categoryNames);
        dest.writeParcelable(this.profilePicture, flags);
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeParcelable(this.pageLikers, flags);
        dest.writeParcelable(this.celebrityBasicInfo, flags);
    }

    /**
     * Returns the deserializer's static map, so every instance shares the same map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * A fixed type code for this model; BioTextModel returns a different one, 1031.
     */
    public final int getGraphQLType() {
        return 638;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the strings, list and nested models
     * with the original. Cloneable is declared, so super.clone does not fail here. The catch only
     * rethrows, unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * All child data (strings, the list and the nested tables) is created before startObject,
     * because a FlatBuffers table cannot be open while another object is being built. The method
     * returns the offset of the finished table.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int categoryNamesOffset = flatBufferBuilder.createStringList(this.categoryNames);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int pageLikersOffset = flatBufferBuilder.createFlattenable(this.pageLikers);
        int celebrityBasicInfoOffset = flatBufferBuilder.createFlattenable(this.celebrityBasicInfo);
        // Eight slots, numbered 0 to 7; each index below must match the one read in
        // initFromMutableFlatBuffer.
        flatBufferBuilder.startObject(8);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        // Written as 1 when the viewer likes the page and 0 otherwise. The inverted test still
        // yields 1 for true.
        flatBufferBuilder.addByte(2, (byte) (!this.doesViewerLike ? 0 : 1));
        flatBufferBuilder.addReference(3, categoryNamesOffset);
        flatBufferBuilder.addReference(4, profilePictureOffset);
        flatBufferBuilder.addReference(5, coverPhotoOffset);
        flatBufferBuilder.addReference(6, pageLikersOffset);
        flatBufferBuilder.addReference(7, celebrityBasicInfoOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Fills the fields from the table at position i, reading slot by slot with the same indices
     * flatten used.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Starts as true and is cleared unless slot 2 holds exactly 1. For example, a stored 0 or
        // 2 both give false.
        boolean viewerLikes = true;
        this.id = mutableFlatBuffer.getString(i, 0);
        this.name = mutableFlatBuffer.getString(i, 1);
        if (mutableFlatBuffer.getByte(i, 2) != (byte) 1) {
            viewerLikes = false;
        }
        this.doesViewerLike = viewerLikes;
        this.categoryNames = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getStringList(i, 3));
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 4, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(i, 5, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel.class);
        this.pageLikers = mutableFlatBuffer.getFlattenable(i, 6, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel.class);
        this.celebrityBasicInfo = mutableFlatBuffer.getFlattenable(i, 7, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class);
    }

    /**
     * The children are walked only when visitModel returns true. They are visited in the order
     * profile picture, cover photo, likers, celebrity info, and any null child is skipped. The
     * strings and the category list are never visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(visitor);
            }
            if (this.pageLikers != null) {
                this.pageLikers.accept(visitor);
            }
            if (this.celebrityBasicInfo != null) {
                this.celebrityBasicInfo.accept(visitor);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown unchanged.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
