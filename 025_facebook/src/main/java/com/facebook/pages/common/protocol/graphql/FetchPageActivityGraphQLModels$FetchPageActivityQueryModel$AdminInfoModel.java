/*
 * Holds the admin-only part of a page activity query result: a promotion flag, a promotion status
 * text and four nested models for insights, scheduled posts, promotion info and draft posts. The
 * same six values move through three encodings: an Android Parcel (writeToParcel and the Parcel
 * constructor), a flat buffer (jsonSerialize and initFromFlatBuffer), and JSON through the Jackson
 * serializer and deserializer named in the annotations. Each writer and its reader must agree on
 * order or slot. The Parcel uses flag, text, then the four models, and the flat buffer uses slots
 * 0 to 5 in that same order. accept walks the nested models for a GraphQLModelVisitor.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The public getters return the nested models as their interface types, so callers see the query
 * interfaces and not the concrete model classes.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel implements Flattenable, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo, Cloneable {
    /**
     * Rebuilds instances from a Parcel by calling the private Parcel constructor, which reads
     * fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel>() {
        @Override
        public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(parcel);
        }

        @Override
        public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[size];
        }
    };
    public int cachedOffset;
    @JsonProperty("all_draft_posts")
    @Nullable
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
    @JsonProperty("all_scheduled_posts")
    @Nullable
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
    @JsonProperty("boosted_page_like_promotion_info")
    @Nullable
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel boostedPageLikePromotionInfo;
    @JsonProperty("boosted_page_like_promotion_status_description")
    @Nullable
    String boostedPageLikePromotionStatusDescription;
    /**
     * A primitive, so unlike the other fields it has no null state; it is stored as a single byte,
     * 1 for true and 0 for false, in both the Parcel and the flat buffer.
     */
    @JsonProperty("can_viewer_promote_for_page_likes")
    boolean canViewerPromoteForPageLikes;
    @JsonProperty("page_insights_summary")
    @Nullable
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel pageInsightsSummary;

    /**
     * Delegates to the private typed getter, so the interface method and the model getter return
     * the same object.
     */
    @Override
    @Nullable
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary getPageInsightsSummary() {
        return getPageInsightsSummaryModel();
    }

    @Override
    @Nullable
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts getAllScheduledPosts() {
        return getAllScheduledPostsModel();
    }

    @Override
    @Nullable
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$BoostedPageLikePromotionInfo getBoostedPageLikePromotionInfo() {
        return getBoostedPageLikePromotionInfoModel();
    }

    @Override
    @Nullable
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllDraftPosts getAllDraftPosts() {
        return this.allDraftPosts;
    }

    /**
     * Ignores the byte argument and delegates to the private Parcel constructor.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: flag byte, status text, then
     * insights summary, scheduled posts, promotion info and draft posts. Reordering either side
     * shifts later values into the wrong fields and breaks the casts. Each nested model is read
     * with its own class's loader so the Parcel can resolve that class.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(Parcel in) {
        this.cachedOffset = 0;
        // Only byte 1 means true; writeToParcel writes 1 or 0.
        this.canViewerPromoteForPageLikes = in.readByte() == (byte) 1;
        this.boostedPageLikePromotionStatusDescription = in.readString();
        this.pageInsightsSummary = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel) in.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class.getClassLoader());
        this.allScheduledPosts = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel) in.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class.getClassLoader());
        this.boostedPageLikePromotionInfo = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel) in.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class.getClassLoader());
        this.allDraftPosts = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel) in.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
    }

    /**
     * Copies whatever defaults a freshly made Builder holds, so both public creation paths go
     * through the builder constructor.
     */
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel() {
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder());
    }

    /**
     * Takes every field from the builder by reference, so the nested models are shared with the
     * builder rather than duplicated.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder builder) {
        this.cachedOffset = 0;
        this.canViewerPromoteForPageLikes = builder.canViewerPromoteForPageLikes;
        this.boostedPageLikePromotionStatusDescription = builder.boostedPageLikePromotionStatusDescription;
        this.pageInsightsSummary = builder.pageInsightsSummary;
        this.allScheduledPosts = builder.allScheduledPosts;
        this.boostedPageLikePromotionInfo = builder.boostedPageLikePromotionInfo;
        this.allDraftPosts = builder.allDraftPosts;
    }

    @Override
    public final int describeContents() {
        // 0 means the Parcel output holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the read order of the Parcel constructor; change both together.
        parcel.writeByte((byte) (this.canViewerPromoteForPageLikes ? 1 : 0));
        parcel.writeString(this.boostedPageLikePromotionStatusDescription);
        parcel.writeParcelable(this.pageInsightsSummary, flags);
        parcel.writeParcelable(this.allScheduledPosts, flags);
        parcel.writeParcelable(this.boostedPageLikePromotionInfo, flags);
        parcel.writeParcelable(this.allDraftPosts, flags);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into children only when visitModel returns true for this model. The children
        // are visited in a fixed order: insights summary, scheduled posts, promotion info, then
        // draft posts. Null children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.pageInsightsSummary != null) {
                this.pageInsightsSummary.accept(graphQLModelVisitor);
            }
            if (this.allScheduledPosts != null) {
                this.allScheduledPosts.accept(graphQLModelVisitor);
            }
            if (this.boostedPageLikePromotionInfo != null) {
                this.boostedPageLikePromotionInfo.accept(graphQLModelVisitor);
            }
            if (this.allDraftPosts != null) {
                this.allDraftPosts.accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final boolean getCanViewerPromoteForPageLikes() {
        return this.canViewerPromoteForPageLikes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the generated deserializer, so a
        // change to it affects all instances.
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.jsonFields;
    }

    @Override
    @Nullable
    public final String getBoostedPageLikePromotionStatusDescription() {
        return this.boostedPageLikePromotionStatusDescription;
    }

    public final int jsonSerialize(FlatBufferBuilder jsonBuilder) {
        // Nested references are created before the object itself is started
        int statusDescriptionOffset = jsonBuilder.createString(this.boostedPageLikePromotionStatusDescription);
        int pageInsightsSummaryOffset = jsonBuilder.createFlattenable(this.pageInsightsSummary);
        int allScheduledPostsOffset = jsonBuilder.createFlattenable(this.allScheduledPosts);
        int boostedPageLikePromotionInfoOffset = jsonBuilder.createFlattenable(this.boostedPageLikePromotionInfo);
        int allDraftPostsOffset = jsonBuilder.createFlattenable(this.allDraftPosts);
        // Six slots are used: 0 flag byte, 1 status text, 2 insights summary, 3 scheduled posts, 4
        // promotion info and 5 draft posts. initFromFlatBuffer reads the same slot numbers, so
        // both methods must change together. The returned value is this finished object's offset
        // inside the builder's buffer.
        jsonBuilder.startObject(6);
        jsonBuilder.addByte(0, (byte) (this.canViewerPromoteForPageLikes ? 1 : 0));
        jsonBuilder.addReference(1, statusDescriptionOffset);
        jsonBuilder.addReference(2, pageInsightsSummaryOffset);
        jsonBuilder.addReference(3, allScheduledPostsOffset);
        jsonBuilder.addReference(4, boostedPageLikePromotionInfoOffset);
        jsonBuilder.addReference(5, allDraftPostsOffset);
        return jsonBuilder.endObject();
    }

    @Nullable
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel getPageInsightsSummaryModel() {
        return this.pageInsightsSummary;
    }

    @Nullable
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel getAllScheduledPostsModel() {
        return this.allScheduledPosts;
    }

    @Nullable
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel getBoostedPageLikePromotionInfoModel() {
        return this.boostedPageLikePromotionInfo;
    }

    public final int getGraphQLType() {
        // A constant type code returned for every instance of this model, independent of its field
        // values.
        return 658;
    }

    /**
     * Overwrites all six fields from the object at position i, using the same slot numbers that
     * jsonSerialize writes. The flag is true only when slot 0 holds byte 1.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.canViewerPromoteForPageLikes = mutableFlatBuffer.getByte(i, 0) == 1;
        this.boostedPageLikePromotionStatusDescription = mutableFlatBuffer.getString(i, 1);
        this.pageInsightsSummary = mutableFlatBuffer.getFlattenable(i, 2, FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class);
        this.allScheduledPosts = mutableFlatBuffer.getFlattenable(i, 3, FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class);
        this.boostedPageLikePromotionInfo = mutableFlatBuffer.getFlattenable(i, 4, FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class);
        this.allDraftPosts = mutableFlatBuffer.getFlattenable(i, 5, FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel.class);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as
        // is. The RuntimeException return type is never produced, but it lets callers write throw
        // sneakyRethrow(...) so the compiler sees that the path ends.
        throw (T) thrown;
    }
}
