/*
 * Holds one event's common GraphQL fields and moves them between three forms: Jackson JSON through
 * the generated serializer and deserializer, an Android Parcel, and a flat buffer table. A model
 * filled by initFromBuffer keeps only the buffer and a table position. Each object, string and
 * enum getter reads its slot on first call and caches the result in its field, while the booleans
 * and the creation time are copied eagerly. packIntoBuffer writes the same 32 slot numbers that
 * the getters read, and writeToParcel writes values in exactly the order the Parcel constructor
 * reads them. The mutating accept rebuilds the model copy-on-write when a visitor replaces any
 * child model.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.graphql.SaveDefaultsGraphQLInterfaces$DefaultSavableObjectFields;
import com.facebook.api.graphql.SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Jackson is pointed at the generated serializer and deserializer classes named here instead of
 * its own reflection. Everything that reads this model, including writeToParcel, packIntoBuffer
 * and both accept methods, goes through the getters, so a buffer-backed instance loads its lazy
 * fields before they are used.
 */
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCommonFragmentModel
  implements SaveDefaultsGraphQLInterfaces$DefaultSavableObjectFields, EventsGraphQLInterfaces$EventBaseFragment, EventsGraphQLInterfaces$EventCommonFragment, Flattenable, MutableFlattenable, Cloneable
{
  /**
   * Android looks up this static CREATOR to rebuild the model from a Parcel. createFromParcel
   * hands the parcel to the private constructor, which must read values in the order writeToParcel
   * wrote them.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel>()
  {
    @Override
    public final EventsGraphQLModels$EventCommonFragmentModel createFromParcel(Parcel parcel)
    {
      return new EventsGraphQLModels$EventCommonFragmentModel(parcel);
    }
    
    @Override
    public final EventsGraphQLModels$EventCommonFragmentModel[] newArray(int size)
    {
      // Only allocates the array; every slot starts null.
      return new EventsGraphQLModels$EventCommonFragmentModel[size];
    }
  };
  
  /**
   * Package-visible and never loaded lazily. It is set from the parcel, from the builder, or from
   * slot 31 in initFromBuffer, and getGraphQLObjectType returns it as is.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  
  /**
   * Both constructors set it to 0, and it is neither parceled nor packed, so a parceled or packed
   * copy comes back with 0 unless a caller assigns this public field.
   */
  public int trackingId;
  
  /**
   * Enum fields like this one are filled lazily from a buffer slot, and their getters never return
   * null: a null left after the buffer read becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is
   * cached.
   */
  @JsonProperty("action_style")
  @Nullable
  private GraphQLEventActionStyle actionStyle;
  
  /**
   * A primitive has no null to mark "not yet read", so the lazy pattern of the object fields
   * cannot apply. initFromBuffer copies this value from slot 4 as soon as the buffer is attached.
   */
  @JsonProperty("can_guests_invite_friends")
  private boolean canGuestsInviteFriends;
  
  @JsonProperty("connection_style")
  @Nullable
  private GraphQLConnectionStyle connectionStyle;
  
  /**
   * A nested model read lazily from slot 15. Null means either not yet read or absent, so while a
   * buffer is attached an absent child is looked up again on each call.
   */
  @JsonProperty("cover_photo")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
  
  @JsonProperty("created_for_group")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroup;
  
  /**
   * Copied from slot 10 with a default of 0. This matches the default given to addLong in
   * packIntoBuffer, so an unset time comes back as 0.
   */
  @JsonProperty("creation_time")
  private long creationTime;
  
  @JsonProperty("eventCategoryLabel")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
  
  @JsonProperty("event_creator")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
  
  @JsonProperty("event_description")
  @Nullable
  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
  
  @JsonProperty("event_hosts")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
  
  @JsonProperty("event_place")
  @Nullable
  private EventsGraphQLModels$EventPlaceModel eventPlace;
  
  @JsonProperty("event_privacy_type")
  @Nullable
  private GraphQLEventPrivacyType eventPrivacyType;
  
  @JsonProperty("event_type")
  @Nullable
  private GraphQLEventType eventType;
  
  @JsonProperty("event_viewer_capability")
  @Nullable
  private EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapability;
  
  @JsonProperty("event_visibility")
  @Nullable
  private GraphQLEventVisibility eventVisibility;
  
  @JsonProperty("friendEventMaybesFirst5")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5;
  
  @JsonProperty("friendEventMembersFirst5")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5;
  
  /**
   * Read lazily from string slot 27. getPrimaryKey returns this value as well.
   */
  @JsonProperty("id")
  @Nullable
  private String id;
  
  @JsonProperty("is_all_day")
  private boolean isAllDay;
  
  @JsonProperty("is_canceled")
  private boolean isCanceled;
  
  @JsonProperty("is_privacy_locked")
  private boolean isPrivacyLocked;
  
  @JsonProperty("is_scheduled")
  private boolean isScheduled;
  
  @JsonProperty("name")
  @Nullable
  private String name;
  
  @JsonProperty("parent_group")
  @Nullable
  private EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroup;
  
  @JsonProperty("profile_picture")
  @Nullable
  private CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  
  @JsonProperty("saved_collection")
  @Nullable
  private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;
  
  @JsonProperty("time_range")
  @Nullable
  private EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRange;
  
  @JsonProperty("url")
  @Nullable
  private String url;
  
  @JsonProperty("viewer_guest_status")
  @Nullable
  private GraphQLEventGuestStatus viewerGuestStatus;
  
  /**
   * Null until first read. getViewerInviters replaces a null with an empty list, so callers never
   * see null.
   */
  @JsonProperty("viewer_inviters")
  @Nullable
  private ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
  
  @JsonProperty("viewer_saved_state")
  @Nullable
  private GraphQLSavedState viewerSavedState;
  
  /**
   * Offset of this model's table inside flatBuffer, and every getter's slot read is relative to
   * it. It is meaningful only when flatBuffer is non-null and stays 0 otherwise.
   */
  private int bufferPosition;
  
  /**
   * Set only by initFromBuffer. Models built from a Builder or a Parcel leave it null, so their
   * getters return the fields as set. clone shares this reference with the copy.
   */
  private MutableFlatBuffer flatBuffer;
  
  /**
   * A package-visible route to the private Parcel constructor. The byte argument is ignored and
   * serves only to give this constructor a different signature.
   */
  EventsGraphQLModels$EventCommonFragmentModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }
  
  /**
   * Builds from a fresh Builder, so every field takes whatever that Builder starts with, and no
   * buffer is attached.
   */
  public EventsGraphQLModels$EventCommonFragmentModel()
  {
    this(new EventsGraphQLModels$EventCommonFragmentModel$Builder());
  }
  
  /**
   * Reads values in exactly the order writeToParcel writes them. Parcel data carries no field
   * tags, so reordering or adding a read on one side without the other shifts every later value.
   * Each boolean comes back as a byte that is compared with 1.
   */
  private EventsGraphQLModels$EventCommonFragmentModel(Parcel parcel)
  {
    this.trackingId = 0;
    // Read with its own class loader because it was written with writeParcelable. A null written
    // there comes back as null.
    this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
    // Enums travel as Serializable. writeToParcel writes the getter's value, so a parceled model
    // arrives with UNSET_OR_UNRECOGNIZED_ENUM_VALUE here rather than null.
    this.eventType = ((GraphQLEventType)parcel.readSerializable());
    this.viewerGuestStatus = ((GraphQLEventGuestStatus)parcel.readSerializable());
    this.url = parcel.readString();
    this.eventVisibility = ((GraphQLEventVisibility)parcel.readSerializable());
    this.canGuestsInviteFriends = (parcel.readByte() == 1);
    this.isPrivacyLocked = (parcel.readByte() == 1);
    this.eventPrivacyType = ((GraphQLEventPrivacyType)parcel.readSerializable());
    this.connectionStyle = ((GraphQLConnectionStyle)parcel.readSerializable());
    this.actionStyle = ((GraphQLEventActionStyle)parcel.readSerializable());
    this.isScheduled = (parcel.readByte() == 1);
    this.creationTime = parcel.readLong();
    this.isCanceled = (parcel.readByte() == 1);
    this.eventPlace = ((EventsGraphQLModels$EventPlaceModel)parcel.readParcelable(EventsGraphQLModels$EventPlaceModel.class.getClassLoader()));
    this.profilePicture = ((CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader()));
    this.timeRange = ((EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel)parcel.readParcelable(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class.getClassLoader()));
    this.coverPhoto = ((EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class.getClassLoader()));
    this.eventHosts = ((EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class.getClassLoader()));
    this.eventDescription = ((CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel)parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader()));
    this.eventViewerCapability = ((EventsGraphQLModels$EventViewerCapabilityModel)parcel.readParcelable(EventsGraphQLModels$EventViewerCapabilityModel.class.getClassLoader()));
    // readArrayList returns a plain list, which is wrapped as an ImmutableList to match the
    // field's type. The writer used the non-null getter, so at least an empty list arrives here.
    this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader()));
    this.savedCollection = ((SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel)parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader()));
    this.createdForGroup = ((EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class.getClassLoader()));
    this.parentGroup = ((EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class.getClassLoader()));
    this.friendEventMaybesFirst5 = ((EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class.getClassLoader()));
    this.friendEventMembersFirst5 = ((EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class.getClassLoader()));
    this.eventCategoryLabel = ((EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class.getClassLoader()));
    this.eventCreator = ((EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class.getClassLoader()));
    this.id = parcel.readString();
    this.viewerSavedState = ((GraphQLSavedState)parcel.readSerializable());
    this.name = parcel.readString();
    this.isAllDay = (parcel.readByte() == 1);
  }
  
  /**
   * Copies each Builder field by plain assignment: the inviter list and the child models are the
   * same objects the Builder holds. No buffer is attached.
   */
  private EventsGraphQLModels$EventCommonFragmentModel(EventsGraphQLModels$EventCommonFragmentModel$Builder builder)
  {
    this.trackingId = 0;
    this.graphqlObjectType = builder.graphqlObjectType;
    this.eventType = builder.eventType;
    this.viewerGuestStatus = builder.viewerGuestStatus;
    this.url = builder.url;
    this.eventVisibility = builder.eventVisibility;
    this.canGuestsInviteFriends = builder.canGuestsInviteFriends;
    this.isPrivacyLocked = builder.isPrivacyLocked;
    this.eventPrivacyType = builder.eventPrivacyType;
    this.connectionStyle = builder.connectionStyle;
    this.actionStyle = builder.actionStyle;
    this.isScheduled = builder.isScheduled;
    this.creationTime = builder.creationTime;
    this.isCanceled = builder.isCanceled;
    this.eventPlace = builder.eventPlace;
    this.profilePicture = builder.profilePicture;
    this.timeRange = builder.timeRange;
    this.coverPhoto = builder.coverPhoto;
    this.eventHosts = builder.eventHosts;
    this.eventDescription = builder.eventDescription;
    this.eventViewerCapability = builder.eventViewerCapability;
    this.viewerInviters = builder.viewerInviters;
    this.savedCollection = builder.savedCollection;
    this.createdForGroup = builder.createdForGroup;
    this.parentGroup = builder.parentGroup;
    this.friendEventMaybesFirst5 = builder.friendEventMaybesFirst5;
    this.friendEventMembersFirst5 = builder.friendEventMembersFirst5;
    this.eventCategoryLabel = builder.eventCategoryLabel;
    this.eventCreator = builder.eventCreator;
    this.id = builder.id;
    this.viewerSavedState = builder.viewerSavedState;
    this.name = builder.name;
    this.isAllDay = builder.isAllDay;
  }
  
  @Nullable
  public final MutableFlatBuffer getMutableFlatBuffer()
  {
    // Null unless initFromBuffer has run on this instance or on the object it was cloned from.
    return this.flatBuffer;
  }
  
  public final int getPositionInMutableFlatBuffer()
  {
    return this.bufferPosition;
  }
  
  @Override
  @Nullable
  public final GraphQLObjectType getGraphQLObjectType()
  {
    return this.graphqlObjectType;
  }
  
  public final Object getFieldValue(String fieldName)
  {
    // No field is reachable by name: every name yields null.
    return null;
  }
  
  /**
   * Does nothing for any name or value, so writes by name leave the model unchanged.
   */
  public final void setFieldValue(String fieldName, Object value, boolean isLocal) {}
  
  @Override
  @Nullable
  @JsonGetter("action_style")
  public final GraphQLEventActionStyle getActionStyle()
  {
    // Reads the enum's string from slot 8 only while the field is still null, parses it with
    // fromString and caches the result. For example, after initFromBuffer on a table from
    // packIntoBuffer, the first call reads slot 8 (filled by addReference(8, actionStyleOffset)),
    // and later calls return the cached value without touching the buffer.
    if ((this.flatBuffer != null) && (this.actionStyle == null)) {
      this.actionStyle = GraphQLEventActionStyle.fromString(this.flatBuffer.getString(this.bufferPosition, 8));
    }
    // Also runs when there is no buffer, so a model made by a Builder or from a Parcel with no
    // value returns the UNSET constant as well and keeps it. packIntoBuffer and writeToParcel then
    // write that constant instead of null.
    if (this.actionStyle == null) {
      this.actionStyle = GraphQLEventActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.actionStyle;
  }
  
  @Override
  @JsonGetter("can_guests_invite_friends")
  public final boolean getCanGuestsInviteFriends()
  {
    // Returns the field with no buffer read, because initFromBuffer already copied slot 4.
    return this.canGuestsInviteFriends;
  }
  
  @Override
  @Nullable
  @JsonGetter("connection_style")
  public final GraphQLConnectionStyle getConnectionStyle()
  {
    // Slot 7 holds this enum's string. The lazy read and the UNSET fallback follow the same
    // pattern as getActionStyle.
    if ((this.flatBuffer != null) && (this.connectionStyle == null)) {
      this.connectionStyle = GraphQLConnectionStyle.fromString(this.flatBuffer.getString(this.bufferPosition, 7));
    }
    if (this.connectionStyle == null) {
      this.connectionStyle = GraphQLConnectionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.connectionStyle;
  }
  
  @Override
  @Nullable
  @JsonGetter("cover_photo")
  public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel getCoverPhoto()
  {
    // getFlattenable builds the child model stored at slot 15, using the class argument as the
    // model type to create. Unlike the enum getters there is no fallback, so null is a legal
    // result.
    if ((this.flatBuffer != null) && (this.coverPhoto == null)) {
      this.coverPhoto = (this.flatBuffer.getFlattenable(this.bufferPosition, 15, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class));
    }
    return this.coverPhoto;
  }
  
  @Override
  @Nullable
  @JsonGetter("created_for_group")
  public final EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel getCreatedForGroup()
  {
    if ((this.flatBuffer != null) && (this.createdForGroup == null)) {
      // Slot 21 matches the createdForGroupOffset that packIntoBuffer adds at 21.
      this.createdForGroup = (this.flatBuffer.getFlattenable(this.bufferPosition, 21, EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class));
    }
    return this.createdForGroup;
  }
  
  @Override
  @JsonGetter("creation_time")
  public final long getCreationTime()
  {
    // Copied eagerly from slot 10 by initFromBuffer, so no buffer read happens here.
    return this.creationTime;
  }
  
  @Override
  @Nullable
  @JsonGetter("eventCategoryLabel")
  public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel getEventCategoryLabel()
  {
    if ((this.flatBuffer != null) && (this.eventCategoryLabel == null)) {
      // Slot 25. The child is cached after its first read.
      this.eventCategoryLabel = (this.flatBuffer.getFlattenable(this.bufferPosition, 25, EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class));
    }
    return this.eventCategoryLabel;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_creator")
  public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel getEventCreator()
  {
    if ((this.flatBuffer != null) && (this.eventCreator == null)) {
      // Slot 26, the last nested model in the table before the id string at slot 27.
      this.eventCreator = (this.flatBuffer.getFlattenable(this.bufferPosition, 26, EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class));
    }
    return this.eventCreator;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_description")
  public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getEventDescription()
  {
    if ((this.flatBuffer != null) && (this.eventDescription == null)) {
      // Slot 17 holds the description model. The getter returns null when the slot is absent.
      this.eventDescription = (this.flatBuffer.getFlattenable(this.bufferPosition, 17, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class));
    }
    return this.eventDescription;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_hosts")
  public final EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel getEventHosts()
  {
    if ((this.flatBuffer != null) && (this.eventHosts == null)) {
      // Slot 16. The child is cached after its first read.
      this.eventHosts = (this.flatBuffer.getFlattenable(this.bufferPosition, 16, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class));
    }
    return this.eventHosts;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_place")
  public final EventsGraphQLModels$EventPlaceModel getEventPlace()
  {
    if ((this.flatBuffer != null) && (this.eventPlace == null)) {
      // Slot 12 is the first nested model in the table, and the first child that the mutating
      // accept visits.
      this.eventPlace = (this.flatBuffer.getFlattenable(this.bufferPosition, 12, EventsGraphQLModels$EventPlaceModel.class));
    }
    return this.eventPlace;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_privacy_type")
  public final GraphQLEventPrivacyType getEventPrivacyType()
  {
    if ((this.flatBuffer != null) && (this.eventPrivacyType == null)) {
      // Slot 6 holds this enum's string. A null from fromString or from the slot falls back to the
      // UNSET constant.
      this.eventPrivacyType = GraphQLEventPrivacyType.fromString(this.flatBuffer.getString(this.bufferPosition, 6));
    }
    if (this.eventPrivacyType == null) {
      this.eventPrivacyType = GraphQLEventPrivacyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.eventPrivacyType;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_type")
  public final GraphQLEventType getEventType()
  {
    if ((this.flatBuffer != null) && (this.eventType == null)) {
      // Slot 0 is the first slot that packIntoBuffer fills.
      this.eventType = GraphQLEventType.fromString(this.flatBuffer.getString(this.bufferPosition, 0));
    }
    if (this.eventType == null) {
      this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.eventType;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_viewer_capability")
  public final EventsGraphQLModels$EventViewerCapabilityModel getEventViewerCapability()
  {
    if ((this.flatBuffer != null) && (this.eventViewerCapability == null)) {
      // Slot 18. Null is returned as is, with no fallback.
      this.eventViewerCapability = (this.flatBuffer.getFlattenable(this.bufferPosition, 18, EventsGraphQLModels$EventViewerCapabilityModel.class));
    }
    return this.eventViewerCapability;
  }
  
  @Override
  @Nullable
  @JsonGetter("event_visibility")
  public final GraphQLEventVisibility getEventVisibility()
  {
    if ((this.flatBuffer != null) && (this.eventVisibility == null)) {
      // Slot 3 holds this enum's string, between the url at slot 2 and the first boolean at slot
      // 4.
      this.eventVisibility = GraphQLEventVisibility.fromString(this.flatBuffer.getString(this.bufferPosition, 3));
    }
    if (this.eventVisibility == null) {
      this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.eventVisibility;
  }
  
  @Override
  @Nullable
  @JsonGetter("friendEventMaybesFirst5")
  public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model getFriendEventMaybesFirst5()
  {
    if ((this.flatBuffer != null) && (this.friendEventMaybesFirst5 == null)) {
      // Slot 23. This child and the one at slot 24 are separate models, each cached independently.
      this.friendEventMaybesFirst5 = (this.flatBuffer.getFlattenable(this.bufferPosition, 23, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class));
    }
    return this.friendEventMaybesFirst5;
  }
  
  @Override
  @Nullable
  @JsonGetter("friendEventMembersFirst5")
  public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model getFriendEventMembersFirst5()
  {
    if ((this.flatBuffer != null) && (this.friendEventMembersFirst5 == null)) {
      // Slot 24. The child is cached after its first read.
      this.friendEventMembersFirst5 = (this.flatBuffer.getFlattenable(this.bufferPosition, 24, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class));
    }
    return this.friendEventMembersFirst5;
  }
  
  @Override
  @Nullable
  @JsonGetter("id")
  public final String getId()
  {
    if ((this.flatBuffer != null) && (this.id == null)) {
      // Strings are cached like models. An absent id stays null and is looked up again on the next
      // call.
      this.id = this.flatBuffer.getString(this.bufferPosition, 27);
    }
    return this.id;
  }
  
  @Override
  @JsonGetter("is_all_day")
  public final boolean getIsAllDay()
  {
    return this.isAllDay;
  }
  
  @Override
  @JsonGetter("is_canceled")
  public final boolean getIsCanceled()
  {
    return this.isCanceled;
  }
  
  @Override
  @JsonGetter("is_privacy_locked")
  public final boolean getIsPrivacyLocked()
  {
    return this.isPrivacyLocked;
  }
  
  @Override
  @JsonGetter("is_scheduled")
  public final boolean getIsScheduled()
  {
    return this.isScheduled;
  }
  
  @Override
  @Nullable
  @JsonGetter("name")
  public final String getName()
  {
    if ((this.flatBuffer != null) && (this.name == null)) {
      // Slot 29, the last string slot before the boolean at 30 and the type name at 31.
      this.name = this.flatBuffer.getString(this.bufferPosition, 29);
    }
    return this.name;
  }
  
  @Override
  @Nullable
  @JsonGetter("parent_group")
  public final EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel getParentGroup()
  {
    if ((this.flatBuffer != null) && (this.parentGroup == null)) {
      // Slot 22. The child is cached after its first read.
      this.parentGroup = (this.flatBuffer.getFlattenable(this.bufferPosition, 22, EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class));
    }
    return this.parentGroup;
  }
  
  @Override
  @Nullable
  @JsonGetter("profile_picture")
  public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture()
  {
    if ((this.flatBuffer != null) && (this.profilePicture == null)) {
      // Slot 13. The child is cached after its first read.
      this.profilePicture = (this.flatBuffer.getFlattenable(this.bufferPosition, 13, CommonGraphQLModels$DefaultImageFieldsModel.class));
    }
    return this.profilePicture;
  }
  
  @Override
  @Nullable
  @JsonGetter("saved_collection")
  public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection()
  {
    if ((this.flatBuffer != null) && (this.savedCollection == null)) {
      // Slot 20. The child is cached after its first read.
      this.savedCollection = (this.flatBuffer.getFlattenable(this.bufferPosition, 20, SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class));
    }
    return this.savedCollection;
  }
  
  @Override
  @Nullable
  @JsonGetter("time_range")
  public final EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel getTimeRange()
  {
    if ((this.flatBuffer != null) && (this.timeRange == null)) {
      // Slot 14. The child is cached after its first read.
      this.timeRange = (this.flatBuffer.getFlattenable(this.bufferPosition, 14, EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class));
    }
    return this.timeRange;
  }
  
  @Override
  @Nullable
  @JsonGetter("url")
  public final String getUrl()
  {
    if ((this.flatBuffer != null) && (this.url == null)) {
      // Slot 2 holds the url string.
      this.url = this.flatBuffer.getString(this.bufferPosition, 2);
    }
    return this.url;
  }
  
  @Override
  @Nullable
  @JsonGetter("viewer_guest_status")
  public final GraphQLEventGuestStatus getViewerGuestStatus()
  {
    if ((this.flatBuffer != null) && (this.viewerGuestStatus == null)) {
      // Slot 1 holds this enum's string. The UNSET fallback below applies even when no buffer is
      // attached.
      this.viewerGuestStatus = GraphQLEventGuestStatus.fromString(this.flatBuffer.getString(this.bufferPosition, 1));
    }
    if (this.viewerGuestStatus == null) {
      this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.viewerGuestStatus;
  }
  
  @Override
  @JsonGetter("viewer_inviters")
  @Nonnull
  public final ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> getViewerInviters()
  {
    if ((this.flatBuffer != null) && (this.viewerInviters == null)) {
      // Slot 19 is read as a list of inviter models and wrapped as immutable before being cached.
      this.viewerInviters = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.bufferPosition, 19, EventsGraphQLModels$UserInEventFragmentModel.class));
    }
    if (this.viewerInviters == null) {
      // The empty fallback keeps the @Nonnull promise both for models with no buffer and for an
      // absent slot. Because it is cached, writeToParcel and packIntoBuffer always emit a list,
      // never null.
      this.viewerInviters = ImmutableList.of();
    }
    return this.viewerInviters;
  }
  
  @Override
  @Nullable
  @JsonGetter("viewer_saved_state")
  public final GraphQLSavedState getViewerSavedState()
  {
    if ((this.flatBuffer != null) && (this.viewerSavedState == null)) {
      // Slot 28 holds this enum's string.
      this.viewerSavedState = GraphQLSavedState.fromString(this.flatBuffer.getString(this.bufferPosition, 28));
    }
    if (this.viewerSavedState == null) {
      this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.viewerSavedState;
  }
  
  // Returns a copy holding the visited children if any of them changed, otherwise this model.
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor)
  {
    // Stays null until the first child differs. Only then is this model cloned, so a visitor that
    // changes nothing gets this instance back and causes no allocation.
    EventsGraphQLModels$EventCommonFragmentModel copy = null;
    // Each getter call may load the child from the buffer and cache it on this instance before any
    // copy is made, so the clone carries those cached children too. A change is detected by
    // identity (!=), not by equals: a visitor that returns a new but equal object still forces a
    // copy.
    if (getEventPlace() != null)
    {
      EventsGraphQLModels$EventPlaceModel eventPlaceModel = (EventsGraphQLModels$EventPlaceModel)visitor.visitModel(getEventPlace());
      if (getEventPlace() != eventPlaceModel)
      {
        // ensureCopy receives null here because no copy can exist yet. Later blocks pass the
        // current copy so that it can be reused rather than cloned again.
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(null, this);
        // Only the copy's field is replaced. The original keeps its child.
        copy.eventPlace = eventPlaceModel;
      }
    }
    if (getProfilePicture() != null)
    {
      CommonGraphQLModels$DefaultImageFieldsModel defaultImageFieldsModel = (CommonGraphQLModels$DefaultImageFieldsModel)visitor.visitModel(getProfilePicture());
      if (getProfilePicture() != defaultImageFieldsModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.profilePicture = defaultImageFieldsModel;
      }
    }
    if (getTimeRange() != null)
    {
      EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRangeModel = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel)visitor.visitModel(getTimeRange());
      if (getTimeRange() != timeRangeModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.timeRange = timeRangeModel;
      }
    }
    if (getCoverPhoto() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhotoModel = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel)visitor.visitModel(getCoverPhoto());
      if (getCoverPhoto() != coverPhotoModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.coverPhoto = coverPhotoModel;
      }
    }
    if (getEventHosts() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHostsModel = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel)visitor.visitModel(getEventHosts());
      if (getEventHosts() != eventHostsModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.eventHosts = eventHostsModel;
      }
    }
    if (getEventDescription() != null)
    {
      CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel defaultTextWithEntitiesLongFieldsModel = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel)visitor.visitModel(getEventDescription());
      if (getEventDescription() != defaultTextWithEntitiesLongFieldsModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.eventDescription = defaultTextWithEntitiesLongFieldsModel;
      }
    }
    if (getEventViewerCapability() != null)
    {
      EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapabilityModel = (EventsGraphQLModels$EventViewerCapabilityModel)visitor.visitModel(getEventViewerCapability());
      if (getEventViewerCapability() != eventViewerCapabilityModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.eventViewerCapability = eventViewerCapabilityModel;
      }
    }
    if (getViewerInviters() != null)
    {
      // getViewerInviters never returns null, so the list is always visited. A null builder from
      // visitList is taken to mean that no element changed.
      ImmutableList.Builder listBuilder = ModelHelper.visitList(getViewerInviters(), visitor);
      if (listBuilder != null)
      {
        // Uses its own local before assigning copy, but the effect matches the other blocks: the
        // copy gets the rebuilt immutable list.
        EventsGraphQLModels$EventCommonFragmentModel invitersCopy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        invitersCopy.viewerInviters = listBuilder.build();
        copy = invitersCopy;
      }
    }
    if (getSavedCollection() != null)
    {
      SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savableTimelineAppCollectionModel = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel)visitor.visitModel(getSavedCollection());
      if (getSavedCollection() != savableTimelineAppCollectionModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.savedCollection = savableTimelineAppCollectionModel;
      }
    }
    if (getCreatedForGroup() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel)visitor.visitModel(getCreatedForGroup());
      if (getCreatedForGroup() != createdForGroupModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.createdForGroup = createdForGroupModel;
      }
    }
    if (getParentGroup() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel)visitor.visitModel(getParentGroup());
      if (getParentGroup() != parentGroupModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.parentGroup = parentGroupModel;
      }
    }
    if (getFriendEventMaybesFirst5() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model)visitor.visitModel(getFriendEventMaybesFirst5());
      if (getFriendEventMaybesFirst5() != friendEventMaybesFirst5Model)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.friendEventMaybesFirst5 = friendEventMaybesFirst5Model;
      }
    }
    if (getFriendEventMembersFirst5() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model)visitor.visitModel(getFriendEventMembersFirst5());
      if (getFriendEventMembersFirst5() != friendEventMembersFirst5Model)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.friendEventMembersFirst5 = friendEventMembersFirst5Model;
      }
    }
    if (getEventCategoryLabel() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabelModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel)visitor.visitModel(getEventCategoryLabel());
      if (getEventCategoryLabel() != eventCategoryLabelModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.eventCategoryLabel = eventCategoryLabelModel;
      }
    }
    if (getEventCreator() != null)
    {
      EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreatorModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel)visitor.visitModel(getEventCreator());
      if (getEventCreator() != eventCreatorModel)
      {
        copy = (EventsGraphQLModels$EventCommonFragmentModel)ModelHelper.ensureCopy(copy, this);
        copy.eventCreator = eventCreatorModel;
      }
    }
    if (copy == null) {
      copy = this;
    }
    return copy;
  }
  
  @Override
  public final int describeContents()
  {
    // Returns 0, meaning the parcel holds no file descriptors.
    return 0;
  }
  
  @Override
  @SneakyThrows
  public final Object clone()
  {
    // Object.clone makes a shallow copy: the clone shares flatBuffer, bufferPosition, the list and
    // every child model with this instance. @SneakyThrows lets the checked
    // CloneNotSupportedException pass without a throws clause. Object.clone throws it only for
    // classes that do not implement Cloneable.
    return super.clone();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Writes through the getters, so a buffer-backed model loads each lazy field first. The order
    // must stay identical to the Parcel constructor's reads. graphqlObjectType is written from the
    // field, which its getter also returns unchanged.
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeSerializable(getEventType());
    parcel.writeSerializable(getViewerGuestStatus());
    parcel.writeString(getUrl());
    parcel.writeSerializable(getEventVisibility());
    // Each boolean goes out as a single byte, 1 or 0, which matches the constructor's == 1 test.
    parcel.writeByte((byte)(getCanGuestsInviteFriends() ? 1 : 0));
    parcel.writeByte((byte)(getIsPrivacyLocked() ? 1 : 0));
    parcel.writeSerializable(getEventPrivacyType());
    parcel.writeSerializable(getConnectionStyle());
    parcel.writeSerializable(getActionStyle());
    parcel.writeByte((byte)(getIsScheduled() ? 1 : 0));
    parcel.writeLong(getCreationTime());
    parcel.writeByte((byte)(getIsCanceled() ? 1 : 0));
    parcel.writeParcelable(getEventPlace(), flags);
    parcel.writeParcelable(getProfilePicture(), flags);
    parcel.writeParcelable(getTimeRange(), flags);
    parcel.writeParcelable(getCoverPhoto(), flags);
    parcel.writeParcelable(getEventHosts(), flags);
    parcel.writeParcelable(getEventDescription(), flags);
    parcel.writeParcelable(getEventViewerCapability(), flags);
    // writeList writes each inviter by its runtime type. The constructor supplies the inviter
    // model's class loader to read them back.
    parcel.writeList(getViewerInviters());
    parcel.writeParcelable(getSavedCollection(), flags);
    parcel.writeParcelable(getCreatedForGroup(), flags);
    parcel.writeParcelable(getParentGroup(), flags);
    parcel.writeParcelable(getFriendEventMaybesFirst5(), flags);
    parcel.writeParcelable(getFriendEventMembersFirst5(), flags);
    parcel.writeParcelable(getEventCategoryLabel(), flags);
    parcel.writeParcelable(getEventCreator(), flags);
    parcel.writeString(getId());
    parcel.writeSerializable(getViewerSavedState());
    parcel.writeString(getName());
    // isAllDay is written last, using the flags variable to hold its byte. flags is not read again
    // after the final writeParcelable, so no other write is affected.
    if (getIsAllDay()) {
      flags = 1;
    } else {
      flags = 0;
    }
    parcel.writeByte((byte)flags);
  }
  
  public final int getTrackingId()
  {
    // Returns the public field, which both constructors set to 0.
    return this.trackingId;
  }
  
  @Override
  @Nullable
  public final String getPrimaryKey()
  {
    // Delegates to getId, so asking a buffer-backed model for its key can trigger the lazy read of
    // slot 27. The key is null when the model has no id.
    return getId();
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap()
  {
    // The map comes from the generated deserializer class, and getJsonFields returns the result of
    // this same call.
    return EventsGraphQLModels_EventCommonFragmentModelDeserializer.getFieldMap();
  }
  
  @Override
  public final int getGraphQLType()
  {
    // A constant that is not written to the parcel or the buffer.
    return 292;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return getGraphQLFieldNameToJsonFieldMap();
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // Only id, name and viewer_inviters are reported as fields, each with its JSON name and its
    // Java name. Child models and enums are not reported here. afterVisitModel runs even when
    // visitModel returns false, so each visitModel call is paired with an afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", getId(), this);
      visitor.visitStringField("name", "name", getName(), this);
      visitor.visitListField("viewer_inviters", "viewerInviters", getViewerInviters(), this);
    }
    visitor.afterVisitModel(this);
  }
  
  public final int packIntoBuffer(FlatBufferBuilder builder)
  {
    // Every string, enum and child is written before startObject, because a flat buffer table can
    // only point at data already in the builder, and a table under construction cannot be
    // interrupted to write another. Getters are used so that a model still backed by another
    // buffer copies its lazy fields instead of dropping them.
    int eventTypeOffset = builder.createEnum(getEventType());
    int viewerGuestStatusOffset = builder.createEnum(getViewerGuestStatus());
    int urlOffset = builder.createString(getUrl());
    int eventVisibilityOffset = builder.createEnum(getEventVisibility());
    int eventPrivacyTypeOffset = builder.createEnum(getEventPrivacyType());
    int connectionStyleOffset = builder.createEnum(getConnectionStyle());
    int actionStyleOffset = builder.createEnum(getActionStyle());
    int eventPlaceOffset = builder.createFlattenable(getEventPlace());
    int profilePictureOffset = builder.createFlattenable(getProfilePicture());
    int timeRangeOffset = builder.createFlattenable(getTimeRange());
    int coverPhotoOffset = builder.createFlattenable(getCoverPhoto());
    int eventHostsOffset = builder.createFlattenable(getEventHosts());
    int eventDescriptionOffset = builder.createFlattenable(getEventDescription());
    int eventViewerCapabilityOffset = builder.createFlattenable(getEventViewerCapability());
    // The getter never yields null, so an empty list is written rather than leaving the slot out.
    int viewerInvitersOffset = builder.createFlattenableList(getViewerInviters());
    int savedCollectionOffset = builder.createFlattenable(getSavedCollection());
    int createdForGroupOffset = builder.createFlattenable(getCreatedForGroup());
    int parentGroupOffset = builder.createFlattenable(getParentGroup());
    int friendEventMaybesFirst5Offset = builder.createFlattenable(getFriendEventMaybesFirst5());
    int friendEventMembersFirst5Offset = builder.createFlattenable(getFriendEventMembersFirst5());
    int eventCategoryLabelOffset = builder.createFlattenable(getEventCategoryLabel());
    int eventCreatorOffset = builder.createFlattenable(getEventCreator());
    int idOffset = builder.createString(getId());
    int viewerSavedStateOffset = builder.createEnum(getViewerSavedState());
    int nameOffset = builder.createString(getName());
    // The type is stored by name in slot 31 and rebuilt with new GraphQLObjectType(name) in
    // initFromBuffer. null is passed when there is no type.
    int typeNameOffset = builder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
    // The table has 32 slots, numbered 0 to 31. These numbers are the contract with the getters
    // and initFromBuffer, so changing one side without the other reads the wrong slot. For
    // example, the action style is added at 8 and read back by getActionStyle from slot 8.
    builder.startObject(32);
    builder.addReference(0, eventTypeOffset);
    builder.addReference(1, viewerGuestStatusOffset);
    builder.addReference(2, urlOffset);
    builder.addReference(3, eventVisibilityOffset);
    // Booleans and the long are written from the fields rather than getters. initFromBuffer copies
    // them eagerly, so the fields are already current.
    builder.addBoolean(4, this.canGuestsInviteFriends);
    builder.addBoolean(5, this.isPrivacyLocked);
    builder.addReference(6, eventPrivacyTypeOffset);
    builder.addReference(7, connectionStyleOffset);
    builder.addReference(8, actionStyleOffset);
    builder.addBoolean(9, this.isScheduled);
    // 0L is the default: a creation time of 0 may be left unstored, and the matching getLong(…,
    // 10, 0L) in initFromBuffer returns 0 for it.
    builder.addLong(10, this.creationTime, 0L);
    builder.addBoolean(11, this.isCanceled);
    builder.addReference(12, eventPlaceOffset);
    builder.addReference(13, profilePictureOffset);
    builder.addReference(14, timeRangeOffset);
    builder.addReference(15, coverPhotoOffset);
    builder.addReference(16, eventHostsOffset);
    builder.addReference(17, eventDescriptionOffset);
    builder.addReference(18, eventViewerCapabilityOffset);
    builder.addReference(19, viewerInvitersOffset);
    builder.addReference(20, savedCollectionOffset);
    builder.addReference(21, createdForGroupOffset);
    builder.addReference(22, parentGroupOffset);
    builder.addReference(23, friendEventMaybesFirst5Offset);
    builder.addReference(24, friendEventMembersFirst5Offset);
    builder.addReference(25, eventCategoryLabelOffset);
    builder.addReference(26, eventCreatorOffset);
    builder.addReference(27, idOffset);
    builder.addReference(28, viewerSavedStateOffset);
    builder.addReference(29, nameOffset);
    builder.addBoolean(30, this.isAllDay);
    builder.addReference(31, typeNameOffset);
    // The returned offset is what a parent table's addReference takes, just as this method adds
    // each child's createFlattenable result.
    return builder.endObject();
  }
  
  // Scalar fields are read eagerly; object and string fields are read lazily by their getters.
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int bufferPosition)
  {
    // Attaching the buffer does not clear cached fields. A getter reads its slot only while its
    // field is null, so values already set on this instance take precedence over the buffer.
    this.flatBuffer = flatBuffer;
    this.bufferPosition = bufferPosition;
    // Slots 4, 5, 9, 10, 11 and 30 are the ones that packIntoBuffer fills with addBoolean or
    // addLong, and they are all copied here at once.
    this.canGuestsInviteFriends = flatBuffer.getBoolean(bufferPosition, 4);
    this.isPrivacyLocked = flatBuffer.getBoolean(bufferPosition, 5);
    this.isScheduled = flatBuffer.getBoolean(bufferPosition, 9);
    this.creationTime = flatBuffer.getLong(bufferPosition, 10, 0L);
    this.isCanceled = flatBuffer.getBoolean(bufferPosition, 11);
    this.isAllDay = flatBuffer.getBoolean(bufferPosition, 30);
    String typeName = flatBuffer.getString(bufferPosition, 31);
    // When slot 31 is empty, the previous graphqlObjectType, if any, is kept.
    if (typeName != null) {
      this.graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }
}
