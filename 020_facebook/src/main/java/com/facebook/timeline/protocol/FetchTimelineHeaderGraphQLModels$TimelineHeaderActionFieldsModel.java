/*
 * Holds what a viewer may do on a profile's header. It stores six permission booleans, three
 * nullable status enums, a nullable object type and a nullable nested privacy-scope model. As with
 * the other models, it can be built from a builder, a Parcel, JSON or a flatbuffer table. Each
 * serialized layout is a contract between a writer and its reader. writeToParcel and the Parcel
 * constructor share a fixed order that places the privacy scope before the memorial-contact flag.
 * toFlatBuffer and initFromFlatBuffer share eleven fixed slot indices. The privacy scope is the
 * only child that accept passes to the visitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderActionFields, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel> CREATOR;
    public int flags = 0;
    /**
     * Carries the object's type name. The flatbuffer path stores only the name string, in slot 8,
     * and rebuilds a new GraphQLObjectType from it when reading.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("can_viewer_report")
    boolean canViewerReport;
    @JsonProperty("can_viewer_block")
    boolean canViewerBlock;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    @JsonProperty("can_viewer_act_as_memorial_contact")
    boolean canViewerActAsMemorialContact;
    @JsonProperty("secondary_subscribe_status")
    @Nullable
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;

    static {
        CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel>() {
            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel createFromParcel(Parcel parcel) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel(parcel);
            }

            @Override
            public FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel[] newArray(int size) {
                return new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel[size];
            }
        };
    }

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder());
    }

    @Override
    @Nullable
    public final GraphQLObjectType getObjectType() {
        return this.graphqlObjectType;
    }

    @Override
    public final boolean getCanViewerMessage() {
        return this.canViewerMessage;
    }

    @Override
    public final boolean getCanViewerPost() {
        return this.canViewerPost;
    }

    @Override
    public final boolean getCanViewerPoke() {
        return this.canViewerPoke;
    }

    @Override
    public final boolean getCanViewerReport() {
        return this.canViewerReport;
    }

    @Override
    public final boolean getCanViewerBlock() {
        return this.canViewerBlock;
    }

    @Override
    @Nullable
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    @Override
    @Nullable
    public final GraphQLSubscribeStatus getSubscribeStatus() {
        return this.subscribeStatus;
    }

    @Override
    public final boolean getCanViewerActAsMemorialContact() {
        return this.canViewerActAsMemorialContact;
    }

    @Override
    @Nullable
    public final GraphQLSecondarySubscribeStatus getSecondarySubscribeStatus() {
        return this.secondarySubscribeStatus;
    }

    @Override
    public FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope() {
        // Returns the same object as getPostedItemPrivacyScopeModel under the interface type, so
        // it may be null.
        return getPostedItemPrivacyScopeModel();
    }

    @Nullable
    public final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScopeModel() {
        return this.postedItemPrivacyScope;
    }

    /**
     * The read order must mirror writeToParcel exactly: object type, five flag bytes, friendship
     * status, subscribe status, privacy scope, memorial-contact flag, secondary status. A field
     * added on one side only shifts every later read.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // Only a byte equal to 1 gives true; writeToParcel writes 1 or 0, and any other byte would
        // read as false.
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // The enums travel as Serializable values, so a null status written by writeToParcel reads
        // back as null.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.canViewerActAsMemorialContact = parcel.readByte() == (byte) 1;
        this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // flag is reused for the first four booleans. blockFlag starts at 1 and drops to 0 only
        // when canViewerBlock is false, so false writes 0 and true writes 1, the same encoding as
        // the others.
        byte flag;
        byte blockFlag = (byte) 1;
        parcel.writeParcelable(this.graphqlObjectType, i);
        if (this.canViewerMessage) {
            flag = (byte) 1;
        } else {
            flag = (byte) 0;
        }
        parcel.writeByte(flag);
        if (this.canViewerPost) {
            flag = (byte) 1;
        } else {
            flag = (byte) 0;
        }
        parcel.writeByte(flag);
        if (this.canViewerPoke) {
            flag = (byte) 1;
        } else {
            flag = (byte) 0;
        }
        parcel.writeByte(flag);
        if (this.canViewerReport) {
            flag = (byte) 1;
        } else {
            flag = (byte) 0;
        }
        parcel.writeByte(flag);
        if (!this.canViewerBlock) {
            blockFlag = (byte) 0;
        }
        parcel.writeByte(blockFlag);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        // The privacy scope goes between subscribeStatus and the memorial-contact flag, not in
        // declaration order, because the Parcel constructor reads it at this position.
        parcel.writeParcelable(this.postedItemPrivacyScope, i);
        parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
        parcel.writeSerializable(this.secondarySubscribeStatus);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the object type and the
            // privacy-scope model with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies each of the builder's eleven values one for one; the no-arg constructor reaches this
     * with a fresh builder.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPoke = builder.canViewerPoke;
        this.canViewerReport = builder.canViewerReport;
        this.canViewerBlock = builder.canViewerBlock;
        this.friendshipStatus = builder.friendshipStatus;
        this.subscribeStatus = builder.subscribeStatus;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.canViewerActAsMemorialContact = builder.canViewerActAsMemorialContact;
        this.secondarySubscribeStatus = builder.secondarySubscribeStatus;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, shared by every instance.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The privacy scope is visited only when visitModel returns true and the scope is
        // non-null; afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.postedItemPrivacyScope != null) {
            this.postedItemPrivacyScope.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested model is serialized before startObject so slot 7 can take its offset inside
        // the open table.
        int privacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        // Eleven slots, 0 to 10. The indices are the stored layout shared with initFromFlatBuffer, so
        // reordering them breaks reading existing buffers.
        flatBufferBuilder.startObject(11);
        // The last argument 0 matches the default that initFromFlatBuffer gives getByte, so a
        // false flag and a missing slot both read back as false.
        flatBufferBuilder.addByte(0, (byte) (this.canViewerMessage ? 1 : 0), 0);
        flatBufferBuilder.addByte(1, (byte) (this.canViewerPost ? 1 : 0), 0);
        flatBufferBuilder.addByte(2, (byte) (this.canViewerPoke ? 1 : 0), 0);
        flatBufferBuilder.addByte(3, (byte) (this.canViewerReport ? 1 : 0), 0);
        // The inverted test gives the same result as the other flags: true stores 1, false stores
        // 0.
        flatBufferBuilder.addByte(4, (byte) (!this.canViewerBlock ? 0 : 1), 0);
        // initFromFlatBuffer reads slots 5, 6 and 10 with getString and the enum's fromString, so
        // what addEnum stores here must be a form fromString can parse.
        flatBufferBuilder.addEnum(5, this.friendshipStatus);
        flatBufferBuilder.addEnum(6, this.subscribeStatus);
        flatBufferBuilder.addReference(7, privacyScopeOffset);
        // With a null type, slot 8 is left unwritten; initFromFlatBuffer then finds no string and
        // does not assign graphqlObjectType.
        if (this.graphqlObjectType != null) {
            flatBufferBuilder.addString(8, this.graphqlObjectType.getTypeName());
        }
        flatBufferBuilder.addByte(9, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);
        flatBufferBuilder.addEnum(10, this.secondarySubscribeStatus);
        return flatBufferBuilder.endObject();
    }

    public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Each flag is true only when the stored byte is 1. With the default 0, an absent slot
        // gives false; for example, a table written with canViewerPoke false has slot 2 reading as
        // 0, which is false.
        this.canViewerMessage = FlatBuffer.getByte(byteBuffer, i, 0, (byte) 0) == 1;
        this.canViewerPost = FlatBuffer.getByte(byteBuffer, i, 1, (byte) 0) == 1;
        this.canViewerPoke = FlatBuffer.getByte(byteBuffer, i, 2, (byte) 0) == 1;
        this.canViewerReport = FlatBuffer.getByte(byteBuffer, i, 3, (byte) 0) == 1;
        this.canViewerBlock = FlatBuffer.getByte(byteBuffer, i, 4, (byte) 0) == 1;
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(byteBuffer, i, 5));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(byteBuffer, i, 6));
        this.postedItemPrivacyScope = FlatBuffer.getModel(byteBuffer, i, 7, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
        // Slot 8 is skipped here and read last, after slot 10, because it needs a null check.
        this.canViewerActAsMemorialContact = FlatBuffer.getByte(byteBuffer, i, 9, (byte) 0) == 1;
        this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(byteBuffer, i, 10));
        // When slot 8 is absent, the field keeps whatever value it had before this call.
        String typeName = FlatBuffer.getString(byteBuffer, i, 8);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Throws the given throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast raises no ClassCastException, so checked throwables pass through clone
        // without being declared.
        throw (T) thrown;
    }
}
