/*
 * Holds fourteen values for one model: three strings, nine boolean flags, three ints and a nested
 * GraphQLUser. Values arrive through the builder constructor, a Parcel, a flat buffer through
 * readFromBuffer, or JSON through the @JsonProperty fields and the deserializer's field map. They
 * leave through writeToParcel, packToBuffer or the @JsonGetter methods. Each of these paths goes
 * through the fields in the same order, and the parcel and flat buffer paths store booleans as
 * bytes. accept lets a visitor walk into the nested user.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSponsoredData implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this static field by name to rebuild parcelled objects, and the creator
     * always yields GraphQLSponsoredData.
     */
    public static final Creator<GraphQLSponsoredData> CREATOR = new GeneratedGraphQLSponsoredData$1();
    /**
     * Reset to 0 by both constructors shown here, and no code shown here sets any other value.
     */
    public int fieldSetFlags = 0;
    @JsonProperty("client_token")
    @Nullable
    private String clientToken = null;
    @JsonProperty("impression_logging_url")
    @Nullable
    private String impressionLoggingUrlString = null;
    @JsonProperty("is_demo_ad")
    private boolean isDemoAd = false;
    @JsonProperty("is_eligible_for_invalidation")
    private boolean isEligibleForInvalidation = false;
    @JsonProperty("is_non_connected_page_post")
    private boolean isNonConnectedPagePost = false;
    @JsonProperty("min_sponsored_gap")
    private int minSponsoredGap = 0;
    @JsonProperty("show_ad_preferences")
    private boolean showAdPreferences = false;
    @JsonProperty("show_sponsored_label")
    private boolean showSponsoredLabel = false;
    @JsonProperty("third_party_click_tracking_url")
    @Nullable
    private String thirdPartyClickTrackingUrlString = null;
    @JsonProperty("third_party_impression_logging_needed")
    private boolean thirdPartyImpressionLoggingNeeded = false;
    @JsonProperty("user")
    @Nullable
    private GraphQLUser user = null;
    @JsonProperty("uses_remarketing")
    private boolean usesRemarketing = false;
    @JsonProperty("viewability_duration")
    private int viewabilityDuration = 0;
    @JsonProperty("viewability_percentage")
    private int viewabilityPercentage = 0;

    @JsonGetter("client_token")
    @Nullable
    public String getClientToken() {
        return this.clientToken;
    }

    @JsonGetter("impression_logging_url")
    @Nullable
    public String getImpressionLoggingUrlString() {
        return this.impressionLoggingUrlString;
    }

    @JsonGetter("is_demo_ad")
    public boolean isDemoAd() {
        return this.isDemoAd;
    }

    @JsonGetter("is_eligible_for_invalidation")
    public boolean isEligibleForInvalidation() {
        return this.isEligibleForInvalidation;
    }

    @JsonGetter("is_non_connected_page_post")
    public boolean isNonConnectedPagePost() {
        return this.isNonConnectedPagePost;
    }

    @JsonGetter("min_sponsored_gap")
    public int getMinSponsoredGap() {
        return this.minSponsoredGap;
    }

    @JsonGetter("show_ad_preferences")
    public boolean getShowAdPreferences() {
        return this.showAdPreferences;
    }

    @JsonGetter("show_sponsored_label")
    public boolean getShowSponsoredLabel() {
        return this.showSponsoredLabel;
    }

    @JsonGetter("third_party_click_tracking_url")
    @Nullable
    public String getThirdPartyClickTrackingUrlString() {
        return this.thirdPartyClickTrackingUrlString;
    }

    @JsonGetter("third_party_impression_logging_needed")
    public boolean getThirdPartyImpressionLoggingNeeded() {
        return this.thirdPartyImpressionLoggingNeeded;
    }

    @JsonGetter("user")
    @Nullable
    public GraphQLUser getUser() {
        return this.user;
    }

    @JsonGetter("uses_remarketing")
    public boolean getUsesRemarketing() {
        return this.usesRemarketing;
    }

    @JsonGetter("viewability_duration")
    public int getViewabilityDuration() {
        return this.viewabilityDuration;
    }

    @JsonGetter("viewability_percentage")
    public int getViewabilityPercentage() {
        return this.viewabilityPercentage;
    }

    /**
     * Returns the static map held by GraphQLSponsoredDataDeserializer, so every instance shares
     * one table of JSON field handlers.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSponsoredDataDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SponsoredData;
    }

    /**
     * The user is visited only when visitModel returns true and a user is present, while
     * afterVisitModel always runs. For example, a false result skips the user but still closes the
     * visit.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && getUser() != null) {
            getUser().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLSponsoredData() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its GraphQLUser and strings with the
     * source. The sneakyThrow wrapper lets any failure escape without a checked throws clause.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads slots 0 to 13 of the table at position i, using the same numbering as packToBuffer. A
     * slot that is absent gives the stated default, so a missing int becomes 0 and a missing flag
     * becomes false.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.clientToken = FlatBuffer.getString(byteBuffer, i, 0);
        this.impressionLoggingUrlString = FlatBuffer.getString(byteBuffer, i, 1);
        // Only a stored byte of exactly 1 counts as true, so a value such as 2 reads back as
        // false.
        this.isDemoAd = FlatBuffer.getByte(byteBuffer, i, 2, (byte) 0) == 1;
        this.isEligibleForInvalidation = FlatBuffer.getByte(byteBuffer, i, 3, (byte) 0) == 1;
        this.isNonConnectedPagePost = FlatBuffer.getByte(byteBuffer, i, 4, (byte) 0) == 1;
        this.minSponsoredGap = FlatBuffer.getInt(byteBuffer, i, 5, 0);
        this.showAdPreferences = FlatBuffer.getByte(byteBuffer, i, 6, (byte) 0) == 1;
        this.showSponsoredLabel = FlatBuffer.getByte(byteBuffer, i, 7, (byte) 0) == 1;
        this.thirdPartyClickTrackingUrlString = FlatBuffer.getString(byteBuffer, i, 8);
        this.thirdPartyImpressionLoggingNeeded = FlatBuffer.getByte(byteBuffer, i, 9, (byte) 0) == 1;
        // Slot 10 holds a reference to a separate table that is decoded as a GraphQLUser, unlike
        // the inline scalars around it.
        this.user = FlatBuffer.getModel(byteBuffer, i, 10, GraphQLUser.class);
        this.usesRemarketing = FlatBuffer.getByte(byteBuffer, i, 11, (byte) 0) == 1;
        this.viewabilityDuration = FlatBuffer.getInt(byteBuffer, i, 12, 0);
        this.viewabilityPercentage = FlatBuffer.getInt(byteBuffer, i, 13, 0);
    }

    /**
     * Builds the nested user table first, because its offset must exist before this object's table
     * is started and referenced in slot 10. The method returns the offset of the finished table
     * for the caller to store or finish.
     */
    public int packToBuffer(FlatBufferBuilder flatBufferBuilder) {
        int userOffset = flatBufferBuilder.createFlattenable(this.user);
        // Fourteen slots, one for each field, with indices that must stay aligned with
        // readFromBuffer.
        flatBufferBuilder.startObject(14);
        flatBufferBuilder.addString(0, this.clientToken);
        flatBufferBuilder.addString(1, this.impressionLoggingUrlString);
        // Each flag is written as byte 1 or 0, and the last argument gives 0 as the default that
        // readFromBuffer falls back to.
        flatBufferBuilder.addByte(2, (byte) (this.isDemoAd ? 1 : 0), 0);
        flatBufferBuilder.addByte(3, (byte) (this.isEligibleForInvalidation ? 1 : 0), 0);
        flatBufferBuilder.addByte(4, (byte) (this.isNonConnectedPagePost ? 1 : 0), 0);
        flatBufferBuilder.addInt(5, this.minSponsoredGap, 0);
        flatBufferBuilder.addByte(6, (byte) (this.showAdPreferences ? 1 : 0), 0);
        flatBufferBuilder.addByte(7, (byte) (this.showSponsoredLabel ? 1 : 0), 0);
        flatBufferBuilder.addString(8, this.thirdPartyClickTrackingUrlString);
        flatBufferBuilder.addByte(9, (byte) (this.thirdPartyImpressionLoggingNeeded ? 1 : 0), 0);
        // Uses the offset taken from createFlattenable above rather than packing the user again
        // inside the open object.
        flatBufferBuilder.addReference(10, userOffset);
        flatBufferBuilder.addByte(11, (byte) (this.usesRemarketing ? 1 : 0), 0);
        flatBufferBuilder.addInt(12, this.viewabilityDuration, 0);
        flatBufferBuilder.addInt(13, this.viewabilityPercentage, 0);
        return flatBufferBuilder.endObject();
    }

    /**
     * Copies each builder field one for one. The GraphQLUser reference is shared rather than
     * copied, so later changes to the builder's fields do not reach this model, but changes inside
     * that user object are seen by both.
     */
    protected GeneratedGraphQLSponsoredData(GeneratedGraphQLSponsoredData$Builder builder) {
        this.fieldSetFlags = 0;
        this.clientToken = builder.clientToken;
        this.impressionLoggingUrlString = builder.impressionLoggingUrlString;
        this.isDemoAd = builder.isDemoAd;
        this.isEligibleForInvalidation = builder.isEligibleForInvalidation;
        this.isNonConnectedPagePost = builder.isNonConnectedPagePost;
        this.minSponsoredGap = builder.minSponsoredGap;
        this.showAdPreferences = builder.showAdPreferences;
        this.showSponsoredLabel = builder.showSponsoredLabel;
        this.thirdPartyClickTrackingUrlString = builder.thirdPartyClickTrackingUrlString;
        this.thirdPartyImpressionLoggingNeeded = builder.thirdPartyImpressionLoggingNeeded;
        this.user = builder.user;
        this.usesRemarketing = builder.usesRemarketing;
        this.viewabilityDuration = builder.viewabilityDuration;
        this.viewabilityPercentage = builder.viewabilityPercentage;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering or adding a field on only one
     * side shifts every later read.
     */
    protected GeneratedGraphQLSponsoredData(Parcel parcel) {
        this.fieldSetFlags = 0;
        this.clientToken = parcel.readString();
        this.impressionLoggingUrlString = parcel.readString();
        // Any byte other than 1 becomes false, which matches the 1 or 0 written for each flag in
        // writeToParcel.
        this.isDemoAd = parcel.readByte() == (byte) 1;
        this.isEligibleForInvalidation = parcel.readByte() == (byte) 1;
        this.isNonConnectedPagePost = parcel.readByte() == (byte) 1;
        this.minSponsoredGap = parcel.readInt();
        this.showAdPreferences = parcel.readByte() == (byte) 1;
        this.showSponsoredLabel = parcel.readByte() == (byte) 1;
        this.thirdPartyClickTrackingUrlString = parcel.readString();
        this.thirdPartyImpressionLoggingNeeded = parcel.readByte() == (byte) 1;
        // GraphQLUser's class loader is passed so the nested parcelable can be resolved when it is
        // read back.
        this.user = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
        this.usesRemarketing = parcel.readByte() == (byte) 1;
        this.viewabilityDuration = parcel.readInt();
        this.viewabilityPercentage = parcel.readInt();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed on to the nested user's writeParcelable, and the write order
     * here is the contract for the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.clientToken);
        parcel.writeString(this.impressionLoggingUrlString);
        parcel.writeByte((byte) (this.isDemoAd ? 1 : 0));
        parcel.writeByte((byte) (this.isEligibleForInvalidation ? 1 : 0));
        parcel.writeByte((byte) (this.isNonConnectedPagePost ? 1 : 0));
        parcel.writeInt(this.minSponsoredGap);
        parcel.writeByte((byte) (this.showAdPreferences ? 1 : 0));
        parcel.writeByte((byte) (this.showSponsoredLabel ? 1 : 0));
        parcel.writeString(this.thirdPartyClickTrackingUrlString);
        parcel.writeByte((byte) (this.thirdPartyImpressionLoggingNeeded ? 1 : 0));
        parcel.writeParcelable(this.user, i);
        parcel.writeByte((byte) (this.usesRemarketing ? 1 : 0));
        parcel.writeInt(this.viewabilityDuration);
        parcel.writeInt(this.viewabilityPercentage);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
