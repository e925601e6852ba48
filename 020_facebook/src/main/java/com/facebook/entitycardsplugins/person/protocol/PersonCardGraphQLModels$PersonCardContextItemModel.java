/*
 * Models one timeline context list item. Its scalar fields are target type, time, item type and
 * url, and it also holds six nested models: icon, image, application, badge count, node and title.
 * Like the other models, it moves between Jackson JSON, an Android Parcel, a FlatBuffer table and
 * a GraphQL visitor. The Parcel reader and writer share one fixed field order, and the FlatBuffer
 * writer and reader share fixed slot indices 0 to 9. Changing either side alone corrupts every
 * field after the change. The visitor walks the non-null nested models only when visitModel
 * accepts this item.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextItemModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextItemModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextItemModel implements PersonCardGraphQLInterfaces$PersonCardContextItem, Flattenable, Cloneable {
    /**
     * createFromParcel defers to the private Parcel constructor, which must read fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel>() {
        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PersonCardGraphQLModels$PersonCardContextItemModel[] newArray(int i) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel[i];
        }
    };
    /**
     * Every object field except time may be null. The JsonProperty names give the wire keys the
     * generated deserializer fills.
     */
    @Nullable
    @JsonProperty("application")
    PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel application;
    @Nullable
    @JsonProperty("badge_count")
    PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel badgeCount;
    @Nullable
    @JsonProperty("icon")
    CommonGraphQLModels$DefaultImageFieldsModel icon;
    @Nullable
    @JsonProperty("image")
    CommonGraphQLModels$DefaultImageFieldsModel image;
    @Nullable
    @JsonProperty("node")
    PersonCardGraphQLModels$PersonCardContextItemNodeModel node;
    @Nullable
    @JsonProperty("target_type")
    GraphQLTimelineContextListTargetType targetType;
    @Nullable
    @JsonProperty("title")
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel title;
    /**
     * time is a primitive long, so it is never null. readFromFlatBuffer falls back to 0 when its
     * slot yields nothing.
     */
    @JsonProperty("time")
    long time;
    @Nullable
    @JsonProperty("type")
    GraphQLTimelineContextListItemType type;
    @Nullable
    @JsonProperty("url")
    String url;
    public int cachedHash = 0;
    /**
     * Delegates to the builder constructor with a fresh builder, so every field takes the
     * builder's defaults.
     */
    public PersonCardGraphQLModels$PersonCardContextItemModel() {
        this(new PersonCardGraphQLModels$PersonCardContextItemModel$Builder());
    }

    @Nullable
    public final GraphQLTimelineContextListTargetType getTargetType() {
        return this.targetType;
    }

    public final long getTime() {
        return this.time;
    }

    @Nullable
    public final GraphQLTimelineContextListItemType getType() {
        return this.type;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getIcon() {
        return this.icon;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getImage() {
        return this.image;
    }

    @Nullable
    public final PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel getApplication() {
        return this.application;
    }

    @Nullable
    public final PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel getBadgeCount() {
        return this.badgeCount;
    }

    @Nullable
    public final PersonCardGraphQLModels$PersonCardContextItemNodeModel getNode() {
        return this.node;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getTitle() {
        return this.title;
    }

    /**
     * Reads in the exact order writeToParcel writes: the two enums and the url are interleaved
     * with time, and the six nested models follow. Each nested model is read with its own class's
     * loader so the Parcel can instantiate it.
     */
    private PersonCardGraphQLModels$PersonCardContextItemModel(Parcel parcel) {
        // The enums travel as Serializable objects and are cast back to their enum types.
        this.targetType = (GraphQLTimelineContextListTargetType) parcel.readSerializable();
        this.time = parcel.readLong();
        this.type = (GraphQLTimelineContextListItemType) parcel.readSerializable();
        this.url = parcel.readString();
        this.icon = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.application = (PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel.class.getClassLoader());
        this.badgeCount = (PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel.class.getClassLoader());
        this.node = (PersonCardGraphQLModels$PersonCardContextItemNodeModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getClassLoader());
        this.title = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor. For example, swapping the time
        // and type lines would make the reader take the enum's bytes as the long.
        parcel.writeSerializable(this.targetType);
        parcel.writeLong(this.time);
        parcel.writeSerializable(this.type);
        parcel.writeString(this.url);
        // The flags argument i is forwarded unchanged to every nested model's own writeToParcel.
        parcel.writeParcelable(this.icon, i);
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.application, i);
        parcel.writeParcelable(this.badgeCount, i);
        parcel.writeParcelable(this.node, i);
        parcel.writeParcelable(this.title, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The copy is shallow: the clone points to the same icon, image, application, badgeCount,
        // node and title objects as the original. A change made to a nested model through one is
        // therefore seen through the other.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies references from the builder without copying the nested models, so the builder and the
     * model share them.
     */
    private PersonCardGraphQLModels$PersonCardContextItemModel(PersonCardGraphQLModels$PersonCardContextItemModel$Builder builder) {
        this.targetType = builder.targetType;
        this.time = builder.time;
        this.type = builder.type;
        this.url = builder.url;
        this.icon = builder.icon;
        this.image = builder.image;
        this.application = builder.application;
        this.badgeCount = builder.badgeCount;
        this.node = builder.node;
        this.title = builder.title;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextItemModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimelineContextListItem;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel's answer decides whether the six nested models are visited. The enums, url
        // and time are never passed to the visitor. Nulls are skipped in the fixed order icon,
        // image, application, badgeCount, node, title.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.icon != null) {
                this.icon.accept(graphQLModelVisitor);
            }
            if (this.image != null) {
                this.image.accept(graphQLModelVisitor);
            }
            if (this.application != null) {
                this.application.accept(graphQLModelVisitor);
            }
            if (this.badgeCount != null) {
                this.badgeCount.accept(graphQLModelVisitor);
            }
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
            if (this.title != null) {
                this.title.accept(graphQLModelVisitor);
            }
        }
        // Runs even when visitModel returned false, so the visitor always gets a closing call for
        // this item.
        graphQLModelVisitor.afterVisitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Each nested model is flattened first, before startObject opens this table, and the
        // offsets returned are stored below as references in slots 4 to 9.
        int iconOffset = flatBufferBuilder.createFlattenable(this.icon);
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        int applicationOffset = flatBufferBuilder.createFlattenable(this.application);
        int badgeCountOffset = flatBufferBuilder.createFlattenable(this.badgeCount);
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        int titleOffset = flatBufferBuilder.createFlattenable(this.title);
        // Ten slots, one per field. Adding a field means raising this count and giving the field a
        // new index, used the same way in readFromFlatBuffer.
        flatBufferBuilder.startObject(10);
        // The enums are written with addEnum into slots 0 and 2. readFromFlatBuffer reads these
        // same slots as strings and converts them back with fromString.
        flatBufferBuilder.addEnum(0, this.targetType);
        // The default 0L matches the one readFromFlatBuffer uses for slot 1.
        flatBufferBuilder.addLong(1, this.time, 0L);
        flatBufferBuilder.addEnum(2, this.type);
        flatBufferBuilder.addString(3, this.url);
        flatBufferBuilder.addReference(4, iconOffset);
        flatBufferBuilder.addReference(5, imageOffset);
        flatBufferBuilder.addReference(6, applicationOffset);
        flatBufferBuilder.addReference(7, badgeCountOffset);
        flatBufferBuilder.addReference(8, nodeOffset);
        flatBufferBuilder.addReference(9, titleOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Works in reverse of toFlatBuffer: slot 0 gives a string, which fromString turns into the
        // target type. Slot 2 is handled the same way for the item type.
        this.targetType = GraphQLTimelineContextListTargetType.fromString(FlatBuffer.getString(byteBuffer, i, 0));
        this.time = FlatBuffer.getLong(byteBuffer, i, 1, 0L);
        this.type = GraphQLTimelineContextListItemType.fromString(FlatBuffer.getString(byteBuffer, i, 2));
        this.url = FlatBuffer.getString(byteBuffer, i, 3);
        // getModel builds each nested model of the class given for slots 4 to 9. These classes
        // must match the types flattened into those slots.
        this.icon = FlatBuffer.getModel(byteBuffer, i, 4, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.image = FlatBuffer.getModel(byteBuffer, i, 5, CommonGraphQLModels$DefaultImageFieldsModel.class);
        this.application = FlatBuffer.getModel(byteBuffer, i, 6, PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel.class);
        this.badgeCount = FlatBuffer.getModel(byteBuffer, i, 7, PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel.class);
        this.node = FlatBuffer.getModel(byteBuffer, i, 8, PersonCardGraphQLModels$PersonCardContextItemNodeModel.class);
        this.title = FlatBuffer.getModel(byteBuffer, i, 9, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
