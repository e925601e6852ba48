/*
 * Holds the data shown on a person card as one value object: names, pictures, cover photo, viewer
 * permissions, friendship and subscribe status, context items, phone numbers and requestable
 * fields. An instance is filled from a Builder, from an Android Parcel, from JSON through the
 * serializer and deserializer named on the class, or in place by readFromBuffer from a flat
 * buffer. pack and readFromBuffer share one slot numbering from 0 to 19, and writeToParcel and the
 * Parcel constructor share one field order, so each pair must change together. accept walks the
 * nested models for a GraphQLModelVisitor.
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
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNameFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsSet;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements several GraphQL interfaces at once, so the same instance can be passed wherever the
 * card, its common fields, its context-user fields, the phone numbers or the requestable-fields
 * set is expected.
 */
@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardModel implements PersonCardGraphQLInterfaces$PersonCard, PersonCardGraphQLInterfaces$PersonCardCommonFields, PersonCardGraphQLInterfaces$PersonCardContextUserFields, Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers, ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsSet, Cloneable {
	/**
	 * Android finds this public static CREATOR by reflection when it unparcels the model; without
	 * it, reading the model back from a Parcel fails.
	 */
	public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardModel>() {
	    @Override
	    public PersonCardGraphQLModels$PersonCardModel createFromParcel(Parcel source) {
	        // Delegates to the private Parcel constructor, which must read fields in exactly the
	        // order writeToParcel wrote them.
	        return new PersonCardGraphQLModels$PersonCardModel(source);
	    }

	    @Override
	    public PersonCardGraphQLModels$PersonCardModel[] newArray(int size) {
	      // Only allocates an array of the right type; its slots stay null.
	      return new PersonCardGraphQLModels$PersonCardModel[size];
	    }
	};
	/**
	 * Every constructor shown here sets this to 0; no method in this class reads or changes it
	 * afterwards.
	 */
	public int modelState;
	@Nullable
	@JsonProperty("alternate_name")
	String alternateName;
	@JsonProperty("can_viewer_message")
	boolean canViewerMessage;
	@JsonProperty("can_viewer_poke")
	boolean canViewerPoke;
	@JsonProperty("can_viewer_post")
	boolean canViewerPost;
	@Nullable
	@JsonProperty("cover_photo")
	CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel coverPhoto;
	@Nullable
	@JsonProperty("friendship_status")
	GraphQLFriendshipStatus friendshipStatus;
	@Nullable
	@JsonProperty("id")
	String id;
	@JsonProperty("is_verified")
	boolean isVerified;
	@JsonProperty("is_work_user")
	boolean isWorkUser;
	@Nullable
	@JsonProperty("name")
	String name;
	@Nullable
	@JsonProperty("posted_item_privacy_scope")
	FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
	@Nullable
	@JsonProperty("preliminary_profile_picture")
	CommonGraphQLModels$DefaultImageFieldsModel preliminaryProfilePicture;
	@Nullable
	@JsonProperty("profile_picture")
	CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
	@JsonProperty("profile_picture_is_silhouette")
	boolean profilePictureIsSilhouette;
	@Nullable
	@JsonProperty("structured_name")
	CommonGraphQL2Models$DefaultNameFieldsModel structuredName;
	@Nullable
	@JsonProperty("subscribe_status")
	GraphQLSubscribeStatus subscribeStatus;
	@Nullable
	@JsonProperty("timeline_context_items")
	PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel timelineContextItems;
	/**
	 * Filled from the JSON "__type__" key; pack writes it only when it is non-null.
	 */
	@JsonProperty("__type__")
	@Nullable
	GraphQLObjectType graphqlObjectType;
	/**
	 * May be null after JSON or flat-buffer loading, so accept checks it, while getAllPhones and
	 * the Builder constructor replace null with an empty list.
	 */
	@Nullable
	@JsonProperty("all_phones")
	ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> allPhones;
	@Nullable
	@JsonProperty("requestable_fields")
	ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;

	/**
	 * Builds from a fresh Builder, so every field takes whatever a new Builder holds, except
	 * allPhones, which becomes an empty list if the Builder's list is null.
	 */
	public PersonCardGraphQLModels$PersonCardModel() {
		this(new PersonCardGraphQLModels$PersonCardModel$Builder());
	}

	@Nullable
	public CommonGraphQL2Models$DefaultNameFieldsModel getStructuredName() {
	    return structuredName;
	}

	@Nullable
	public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope() {
	    return postedItemPrivacyScope;
	}

	@Nullable
	public CommonGraphQLModels$DefaultImageFieldsModel getPreliminaryProfilePicture() {
	    return preliminaryProfilePicture;
	}

	@Nullable
	public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
	    return profilePicture;
	}

	@Nullable
	public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel getCoverPhoto() {
	    return coverPhoto;
	}

	@Nullable
	public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel getTimelineContextItems() {
	    return timelineContextItems;
	}

	@Nullable
	public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel getRequestableFields() {
	    return requestableFields;
	}

	/**
	 * Never returns null: a missing list comes back as an empty ImmutableList, so callers can
	 * iterate without a null check.
	 */
	@Override
	@Nonnull
	public ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> getAllPhones() {
	 if(allPhones == null ) { return ImmutableList.of(); } else {
	    return allPhones;
	} }

	@Nullable
	public String getId() {
	    return id;
	}

	@Nullable
	public String getName() {
	    return name;
	}

	@Nullable
	public String getAlternateName() {
	    return alternateName;
	}

	@Nullable
	public GraphQLFriendshipStatus getFriendshipStatus() {
	    return friendshipStatus;
	}

	@Nullable
	public GraphQLSubscribeStatus getSubscribeStatus() {
	    return subscribeStatus;
	}

	public boolean isVerified() {
	    return isVerified;
	}

	public boolean isWorkUser() {
	    return isWorkUser;
	}

	public boolean canViewerMessage() {
	    return canViewerMessage;
	}

	public boolean canViewerPoke() {
	    return canViewerPoke;
	}

	/**
	 * Reads values in the same order writeToParcel writes them: the eight nested models, then the
	 * phone list, three strings, two serializable enums and six flag bytes. Swapping any two reads
	 * silently shifts every later value.
	 */
	private PersonCardGraphQLModels$PersonCardModel(Parcel p) {
	    this.modelState = 0;
	    // Each nested model is read with its own class loader, so Android can rebuild its concrete
	    // class.
	    this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
	    this.structuredName = (CommonGraphQL2Models$DefaultNameFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultNameFieldsModel.class.getClassLoader());
	    this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) p.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
	    this.preliminaryProfilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) p.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
	    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) p.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
	    this.coverPhoto = (CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel) p.readParcelable(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class.getClassLoader());
	    this.timelineContextItems = (PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel) p.readParcelable(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel.class.getClassLoader());
	    this.requestableFields = (ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel) p.readParcelable(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class.getClassLoader());
	    // Each phone is read with the AllPhonesModel class loader and the resulting ArrayList is
	    // wrapped as an ImmutableList.
	    this.allPhones = ImmutableListHelper.toImmutableList(p.readArrayList(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class.getClassLoader()));
	    this.id = p.readString();
	    this.name = p.readString();
	    this.alternateName = p.readString();
	    // The two status enums go through Java serialization rather than the Parcelable path used
	    // for the models above.
	    this.friendshipStatus = (GraphQLFriendshipStatus) p.readSerializable();
	    this.subscribeStatus = (GraphQLSubscribeStatus) p.readSerializable();
	    // Each flag takes one byte; only the value 1 means true, so a byte of 1 becomes true and 0
	    // or any other byte becomes false.
	    this.isVerified = (p.readByte() == 1);
	    this.isWorkUser = (p.readByte() == 1);
	    this.canViewerMessage = (p.readByte() == 1);
	    this.canViewerPost = (p.readByte() == 1);
	    this.canViewerPoke = (p.readByte() == 1);
	    this.profilePictureIsSilhouette = (p.readByte() == 1);
	}

	@Override
	public int describeContents() {
	    // 0 tells Android that the parcel holds no file descriptors.
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	    // The write order here is the read order of the Parcel constructor; a field added here
	    // must be added at the same position there.
	    parcel.writeParcelable(this.graphqlObjectType, flags);
	    parcel.writeParcelable(this.structuredName, flags);
	    parcel.writeParcelable(this.postedItemPrivacyScope, flags);
	    parcel.writeParcelable(this.preliminaryProfilePicture, flags);
	    parcel.writeParcelable(this.profilePicture, flags);
	    parcel.writeParcelable(this.coverPhoto, flags);
	    parcel.writeParcelable(this.timelineContextItems, flags);
	    parcel.writeParcelable(this.requestableFields, flags);
	    // Written as a generic list, so each phone is rebuilt through the class loader the Parcel
	    // constructor passes to readArrayList.
	    parcel.writeList(this.allPhones);
	    parcel.writeString(this.id);
	    parcel.writeString(this.name);
	    parcel.writeString(this.alternateName);
	    parcel.writeSerializable(this.friendshipStatus);
	    parcel.writeSerializable(this.subscribeStatus);
	    // Flags are written as 1 or 0 bytes; for example isVerified true writes 1, which the
	    // Parcel constructor turns back into true.
	    parcel.writeByte((byte) (this.isVerified ? 1 : 0));
	    parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
	    parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
	    parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
	    parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
	    parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
	}

	/**
	 * Object.clone gives a shallow copy, so the copy shares the same nested models and phone list
	 * with the original.
	 */
	@Override
	public Object clone() {
	    try {
	        return super.clone();
	    } catch (Throwable throwable) {
	        // The class implements Cloneable, so super.clone should not fail; any throwable it
	        // does raise passes through rethrow unchanged rather than being wrapped.
	        throw rethrow(throwable);
	    }
	}

	/**
	 * Copies every field from the Builder by reference, turning only a null phone list into an
	 * empty one, so the model never starts with a null allPhones from this path.
	 */
	private PersonCardGraphQLModels$PersonCardModel(PersonCardGraphQLModels$PersonCardModel$Builder builder) {
	    super();
	    this.modelState = 0;
	    this.graphqlObjectType = builder.graphqlObjectType;
	    this.structuredName = builder.structuredName;
	    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
	    this.preliminaryProfilePicture = builder.preliminaryProfilePicture;
	    this.profilePicture = builder.profilePicture;
	    this.coverPhoto = builder.coverPhoto;
	    this.timelineContextItems = builder.timelineContextItems;
	    this.requestableFields = builder.requestableFields;
	    if(builder.allPhones == null) {
	        this.allPhones = ImmutableList.of();
	    } else {
	        this.allPhones = builder.allPhones;
	    }
	    this.id = builder.id;
	    this.name = builder.name;
	    this.alternateName = builder.alternateName;
	    this.friendshipStatus = builder.friendshipStatus;
	    this.subscribeStatus = builder.subscribeStatus;
	    this.isVerified = builder.isVerified;
	    this.isWorkUser = builder.isWorkUser;
	    this.canViewerMessage = builder.canViewerMessage;
	    this.canViewerPost = builder.canViewerPost;
	    this.canViewerPoke = builder.canViewerPoke;
	    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
	}

	/**
	 * Same value as getId; a separate accessor so the model can satisfy an interface that asks for
	 * a person id.
	 */
	@Override
	@Nullable
	public String getPersonId() {
	    return id;
	}

	/**
	 * Every instance returns the one static field map held by the generated deserializer, not a
	 * map of its own.
	 */
	@Override
	@Nonnull
	public Map<String, FbJsonField> getJsonFields() {
	    return PersonCardGraphQLModels_PersonCardModelDeserializer.fieldMap;
	}

	/**
	 * Descends into the children only when visitModel returns true, always in the order name,
	 * privacy scope, preliminary picture, picture, cover photo, context items, requestable fields,
	 * then each phone. afterVisitModel runs whether or not the children were visited.
	 */
	@Override
	public void accept(GraphQLModelVisitor visitor) {
	        if (visitor.visitModel(this)) {
	            if (structuredName != null) {
	                structuredName.accept(visitor);
	            }
	            if (postedItemPrivacyScope != null) {
	                postedItemPrivacyScope.accept(visitor);
	            }
	            if (preliminaryProfilePicture != null) {
	                preliminaryProfilePicture.accept(visitor);
	            }
	            if (profilePicture != null) {
	                profilePicture.accept(visitor);
	            }
	            if (coverPhoto != null) {
	                coverPhoto.accept(visitor);
	            }
	            if (timelineContextItems != null) {
	                timelineContextItems.accept(visitor);
	            }
	            if (requestableFields != null) {
	                requestableFields.accept(visitor);
	            }
	            if (allPhones != null) {
	                Iterator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> itr = allPhones.iterator();
	                while (itr.hasNext()) {
	                    // Elements are visited without a null check, so the list must not hold
	                    // null entries.
	                    ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel nodesItem = itr.next();
	                    nodesItem.accept(visitor);
	                }
	            }
	        }
	        visitor.afterVisitModel(this);
	    }

	/**
	 * Always reports Profile, whatever graphqlObjectType holds.
	 */
	@Override
	public GraphQLObjectType.ObjectType getModelObjectType() {
	    return GraphQLObjectType.ObjectType.Profile;
	}

	/**
	 * Writes the model as one table with 20 slots and returns the table's offset. Nested models
	 * and the phone list are serialized first, because the flat-buffer format needs their offsets
	 * before the parent table is started; building them after startObject would nest one object
	 * inside another.
	 */
	public int pack(FlatBufferBuilder flatbufferbuilder) {
	    int structuredNameOffset = flatbufferbuilder.createFlattenable(structuredName);
	    int postedItemPrivacyScopeOffset = flatbufferbuilder.createFlattenable(postedItemPrivacyScope);
	    int preliminaryProfilePictureOffset = flatbufferbuilder.createFlattenable(preliminaryProfilePicture);
	    int profilePictureOffset = flatbufferbuilder.createFlattenable(profilePicture);
	    int coverPhotoOffset = flatbufferbuilder.createFlattenable(coverPhoto);
	    int timelineContextItemsOffset = flatbufferbuilder.createFlattenable(timelineContextItems);
	    int requestableFieldsOffset = flatbufferbuilder.createFlattenable(requestableFields);
	    int[] allPhonesOffsets = flatbufferbuilder.createModelOffsets(allPhones);
	    // 20 matches the highest slot index used below, 19; adding a field needs a larger count
	    // and a new slot index that readFromBuffer reads the same way.
	    flatbufferbuilder.startObject(20);
	    flatbufferbuilder.addReference(0, structuredNameOffset);
	    flatbufferbuilder.addReference(1, postedItemPrivacyScopeOffset);
	    flatbufferbuilder.addReference(2, preliminaryProfilePictureOffset);
	    flatbufferbuilder.addReference(3, profilePictureOffset);
	    flatbufferbuilder.addReference(4, coverPhotoOffset);
	    flatbufferbuilder.addReference(5, timelineContextItemsOffset);
	    flatbufferbuilder.addReference(6, requestableFieldsOffset);
	    flatbufferbuilder.addReferences(7, allPhonesOffsets);
	    flatbufferbuilder.addString(8, id);
	    flatbufferbuilder.addString(9, name);
	    flatbufferbuilder.addString(10, alternateName);
	    // Slots 11 and 12 are read back as strings by readFromBuffer and turned into enums with
	    // fromString.
	    flatbufferbuilder.addEnum(11, friendshipStatus);
	    flatbufferbuilder.addEnum(12, subscribeStatus);
	    // The last argument, 0, is the default that readFromBuffer also passes when reading these
	    // flags; for example isVerified false writes 0 into slot 13 and reads back as false.
	    flatbufferbuilder.addByte(13, (byte) (isVerified ? 1 : 0), 0);
	    flatbufferbuilder.addByte(14, (byte) (isWorkUser ? 1 : 0), 0);
	    flatbufferbuilder.addByte(15, (byte) (canViewerMessage ? 1 : 0), 0);
	    flatbufferbuilder.addByte(16, (byte) (canViewerPost ? 1 : 0), 0);
	    flatbufferbuilder.addByte(17, (byte) (canViewerPoke ? 1 : 0), 0);
	    flatbufferbuilder.addByte(18, (byte) (profilePictureIsSilhouette ? 1 : 0), 0);
	    // The type slot is written only when a type is known; readFromBuffer then gets no string
	    // for slot 19 and skips setting graphqlObjectType.
	    if (graphqlObjectType != null) {
	      flatbufferbuilder.addEnum(19, graphqlObjectType.getType());
	    }
	    return flatbufferbuilder.endObject();
	}

	/**
	 * Fills this instance in place from the table at _offset, using the slot numbers that pack
	 * wrote. It replaces every field except graphqlObjectType, which changes only when slot 19
	 * holds a string.
	 */
	public void readFromBuffer(ByteBuffer _bb, int _offset) {
	    structuredName = FlatBuffer.getModel(_bb, _offset, 0, CommonGraphQL2Models$DefaultNameFieldsModel.class);
	    postedItemPrivacyScope = FlatBuffer.getModel(_bb, _offset, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
	    preliminaryProfilePicture = FlatBuffer.getModel(_bb, _offset, 2, CommonGraphQLModels$DefaultImageFieldsModel.class);
	    profilePicture = FlatBuffer.getModel(_bb, _offset, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
	    coverPhoto = FlatBuffer.getModel(_bb, _offset, 4, CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class);
	    timelineContextItems = FlatBuffer.getModel(_bb, _offset, 5, PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel.class);
	    requestableFields = FlatBuffer.getModel(_bb, _offset, 6, ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class);
	    // The list from slot 7 is wrapped as an ImmutableList before it is stored, so the field
	    // ends up with the same list type that the Builder and Parcel paths give it.
	    allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _offset, 7, ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class));
	    id = FlatBuffer.getString(_bb, _offset, 8);
	    name = FlatBuffer.getString(_bb, _offset, 9);
	    alternateName = FlatBuffer.getString(_bb, _offset, 10);
	    friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(_bb, _offset, 11));
	    subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(_bb, _offset, 12));
	    // Reads each flag with a default of 0, so a flag whose slot gives no byte reads as false;
	    // only a stored 1 gives true.
	    isVerified = FlatBuffer.getByte(_bb, _offset, 13, (byte) 0) == 1;
	    isWorkUser = FlatBuffer.getByte(_bb, _offset, 14, (byte) 0) == 1;
	    canViewerMessage = FlatBuffer.getByte(_bb, _offset, 15, (byte) 0) == 1;
	    canViewerPost = FlatBuffer.getByte(_bb, _offset, 16, (byte) 0) == 1;
	    canViewerPoke = FlatBuffer.getByte(_bb, _offset, 17, (byte) 0) == 1;
	    profilePictureIsSilhouette = FlatBuffer.getByte(_bb, _offset, 18, (byte) 0) == 1;
	    // Slot 19 holds the GraphQL type name; when it is null, graphqlObjectType keeps the value
	    // it had before this call.
	    String typeName = FlatBuffer.getString(_bb, _offset, 19);
	    if (typeName != null) {
	      this.graphqlObjectType = new GraphQLObjectType(typeName);
	    }
	    }

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    // The unchecked cast to T lets the checked throwable leave unchanged without a throws
	    // clause, and the RuntimeException return type lets callers write throw rethrow(...) so
	    // the compiler sees the branch end.
	    throw (T) thrown;
	}

}
