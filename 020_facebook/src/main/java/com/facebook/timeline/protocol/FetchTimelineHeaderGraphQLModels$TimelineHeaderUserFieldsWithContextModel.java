/*
 * Holds one user record for a timeline header (nested photo, name, privacy and connection models,
 * a phone list, viewer-permission booleans, relationship enums and identity strings) and moves it
 * between four forms. JSON goes through the generated deserializer and serializer named in the
 * annotations. Android Parcels go through CREATOR, the private Parcel constructor and
 * writeToParcel, which must read and write fields in the same order. Flat buffers go through
 * packIntoBuilder and readFromFlatBuffer, which must agree on the slot number of every field.
 * accept walks the nested models for a GraphQLModelVisitor, and the Builder constructor is the
 * other way to fill the fields.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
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
 * Jackson uses the two generated classes named here for JSON, and getJsonFields hands out the
 * deserializer's field map, so the JSON property names on the fields below must match what those
 * classes expect.
 */
@JsonDeserialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer.class
)
@JsonSerialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext, FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
   /**
    * Android calls createFromParcel to rebuild an instance, which goes straight to the private
    * Parcel constructor; newArray only allocates an empty array of the given size.
    */
   public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel>() {
      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel createFromParcel(Parcel parcel) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(parcel);
      }

      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel[] newArray(int size) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel[size];
      }
   };
   public int flags;
   /**
    * Kept under the JSON key "__type__"; in a flat buffer only its name string is stored (slot 26)
    * and a new GraphQLObjectType is built from that name on read.
    */
   @JsonProperty("__type__")
   @Nullable
   GraphQLObjectType graphqlObjectType;
   @JsonProperty("structured_name")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
   @JsonProperty("posted_item_privacy_scope")
   @Nullable
   FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
   @JsonProperty("profile_picture")
   @Nullable
   ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
   @JsonProperty("profile_photo")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
   @JsonProperty("cover_photo")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
   @JsonProperty("timeline_context_items")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
   @JsonProperty("featured_about_profiles")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
   @JsonProperty("featured_friends")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
   @JsonProperty("recent_photo")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
   @JsonProperty("tagged_mediaset")
   @Nullable
   FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
   /**
    * May hold null here, but getAllPhones substitutes an empty list and the Builder constructor
    * stores an empty list in place of a null one.
    */
   @JsonProperty("all_phones")
   @Nullable
   ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
   /**
    * Every boolean field travels as one byte in both Parcel and flat buffer, written as 1 or 0 and
    * read back as "== 1", so any other stored byte reads as false.
    */
   @JsonProperty("profile_picture_is_silhouette")
   boolean profilePictureIsSilhouette;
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
   /**
    * Written after every other boolean, in both the Parcel and the flat buffer (slot 27), and read
    * back with an explicit default of 0.
    */
   @JsonProperty("can_viewer_act_as_memorial_contact")
   boolean canViewerActAsMemorialContact;
   /**
    * Last value in the Parcel and in flat buffer slot 28, so it must stay last in both
    * writeToParcel and the Parcel constructor.
    */
   @JsonProperty("secondary_subscribe_status")
   @Nullable
   GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
   @JsonProperty("friendship_status")
   @Nullable
   GraphQLFriendshipStatus friendshipStatus;
   @JsonProperty("subscribe_status")
   @Nullable
   GraphQLSubscribeStatus subscribeStatus;
   /**
    * Also returned by getPrimaryKey, so changing how it is set changes the model's key too.
    */
   @JsonProperty("id")
   @Nullable
   String id;
   @JsonProperty("name")
   @Nullable
   String name;
   @JsonProperty("alternate_name")
   @Nullable
   String alternateName;
   @JsonProperty("is_partial")
   boolean isPartial;
   @JsonProperty("is_verified")
   boolean isVerified;
   @JsonProperty("is_work_user")
   boolean isWorkUser;
   @JsonProperty("is_memorialized")
   boolean isMemorialized;

   /**
    * Returns 0 because the Parcel written below holds no file descriptors.
    */
   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Each public interface getter returns the stored field itself through its private
    * concrete-typed getter, so callers share the nested model rather than receiving a copy, and
    * get null when the field is unset.
    */
   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles() {
      return this.getFeaturedAboutProfilesModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends() {
      return this.getFeaturedFriendsModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto() {
      return this.getRecentPhotoModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaset() {
      return this.getTaggedMediaSetModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems() {
      return this.getTimelineContextItemsModel();
   }

   @Override
   public final FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope() {
      return this.getPostedItemPrivacyScopeModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields getProfilePhoto() {
      return this.getProfilePhotoModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto() {
      return this.getCoverPhotoModel();
   }

   @Override
   public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName() {
      return this.getStructuredNameModel();
   }

   @Override
   public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture() {
      return this.getProfilePictureModel();
   }

   @Override
   @Nullable
   public final GraphQLObjectType getObjectType() {
      return this.graphqlObjectType;
   }

   /**
    * The private getters return fields under their concrete model types; they are only called by
    * the public interface-typed getters above.
    */
   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel getStructuredNameModel() {
      return this.structuredName;
   }

   @Nullable
   private FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScopeModel() {
      return this.postedItemPrivacyScope;
   }

   @Nullable
   private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePictureModel() {
      return this.profilePicture;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel getProfilePhotoModel() {
      return this.profilePhoto;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel getCoverPhotoModel() {
      return this.coverPhoto;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel getTimelineContextItemsModel() {
      return this.timelineContextItems;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfilesModel() {
      return this.featuredAboutProfiles;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriendsModel() {
      return this.featuredFriends;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhotoModel() {
      return this.recentPhoto;
   }

   @Nullable
   private FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaSetModel() {
      return this.taggedMediaset;
   }

   @Override
   @Nonnull
   public final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> getAllPhones() {
      // Turns a null field into an empty immutable list, so callers can iterate without a null
      // check; a model whose phone field was never set yields a list of size 0.
      return this.allPhones == null?ImmutableList.of():this.allPhones;
   }

   @Override
   public final boolean getProfilePictureIsSilhouette() {
      return this.profilePictureIsSilhouette;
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
   public boolean getCanViewerActAsMemorialContact() {
      return this.canViewerActAsMemorialContact;
   }

   @Override
   @Nullable
   public GraphQLSecondarySubscribeStatus getSecondarySubscribeStatus() {
      return this.secondarySubscribeStatus;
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
   @Nullable
   public final String getId() {
      return this.id;
   }

   @Override
   @Nullable
   public final String getName() {
      return this.name;
   }

   @Override
   @Nullable
   public final String getAlternateName() {
      return this.alternateName;
   }

   @Override
   public final boolean getIsPartial() {
      return this.isPartial;
   }

   @Override
   public final boolean getIsVerified() {
      return this.isVerified;
   }

   @Override
   public final boolean getIsWorkUser() {
      return this.isWorkUser;
   }

   @Override
   public final boolean getIsMemorialized() {
      return this.isMemorialized;
   }

   /**
    * Reads values in exactly the order writeToParcel writes them; moving, adding or dropping one
    * read without mirroring it there shifts every later read onto the wrong bytes.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(Parcel parcel) {
      this.flags = 0;
      this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
      this.structuredName = (FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
      this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel)parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
      this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel)parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
      this.profilePhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
      this.coverPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
      this.timelineContextItems = (FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
      this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
      this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
      this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
      this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
      // The phone list is read with the phone model's class loader so its elements can be
      // unparcelled, then converted to an immutable list.
      this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
      this.profilePictureIsSilhouette = parcel.readByte() == 1;
      this.canViewerMessage = parcel.readByte() == 1;
      this.canViewerPost = parcel.readByte() == 1;
      this.canViewerPoke = parcel.readByte() == 1;
      this.canViewerReport = parcel.readByte() == 1;
      this.canViewerBlock = parcel.readByte() == 1;
      // The two enum values are read with readSerializable, matching writeSerializable on the
      // write side, and cast back to their enum types.
      this.friendshipStatus = (GraphQLFriendshipStatus)parcel.readSerializable();
      this.subscribeStatus = (GraphQLSubscribeStatus)parcel.readSerializable();
      this.id = parcel.readString();
      this.name = parcel.readString();
      this.alternateName = parcel.readString();
      this.isPartial = parcel.readByte() == 1;
      this.isVerified = parcel.readByte() == 1;
      this.isWorkUser = parcel.readByte() == 1;
      this.isMemorialized = parcel.readByte() == 1;
      // These two values come after the four identity booleans because writeToParcel writes them
      // last.
      this.canViewerActAsMemorialContact = parcel.readByte() == (byte) 1;
   this.secondarySubscribeStatus = (GraphQLSecondarySubscribeStatus) parcel.readSerializable();
   }

   /**
    * Gives code in the same package a way to reach the private Parcel constructor; the byte
    * argument is ignored.
    */
   FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(Parcel parcel, byte unused) {
      this(parcel);
   }

   /**
    * Builds from a fresh Builder, so every field takes the Builder's initial value, and allPhones
    * becomes an empty list if the Builder holds none.
    */
   public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel() {
      this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel$Builder());
   }

   /**
    * Nested models go through writeParcelable with the caller's flags, the phone list through
    * writeList, booleans as single bytes, enums through writeSerializable and strings through
    * writeString, in the same order the Parcel constructor reads them back.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.graphqlObjectType, flags);
      parcel.writeParcelable(this.structuredName, flags);
      parcel.writeParcelable(this.postedItemPrivacyScope, flags);
      parcel.writeParcelable(this.profilePicture, flags);
      parcel.writeParcelable(this.profilePhoto, flags);
      parcel.writeParcelable(this.coverPhoto, flags);
      parcel.writeParcelable(this.timelineContextItems, flags);
      parcel.writeParcelable(this.featuredAboutProfiles, flags);
      parcel.writeParcelable(this.featuredFriends, flags);
      parcel.writeParcelable(this.recentPhoto, flags);
      parcel.writeParcelable(this.taggedMediaset, flags);
      parcel.writeList(this.allPhones);
      parcel.writeByte((byte)(this.profilePictureIsSilhouette?1:0));
      parcel.writeByte((byte)(this.canViewerMessage?1:0));
      parcel.writeByte((byte)(this.canViewerPost?1:0));
      parcel.writeByte((byte)(this.canViewerPoke?1:0));
      parcel.writeByte((byte)(this.canViewerReport?1:0));
      parcel.writeByte((byte)(this.canViewerBlock?1:0));
      parcel.writeSerializable(this.friendshipStatus);
      parcel.writeSerializable(this.subscribeStatus);
      parcel.writeString(this.id);
      parcel.writeString(this.name);
      parcel.writeString(this.alternateName);
      parcel.writeByte((byte)(this.isPartial?1:0));
      parcel.writeByte((byte)(this.isVerified?1:0));
      parcel.writeByte((byte)(this.isWorkUser?1:0));
      parcel.writeByte((byte)(this.isMemorialized?1:0));
      parcel.writeByte((byte) (this.canViewerActAsMemorialContact ? 1 : 0));
   parcel.writeSerializable(this.secondarySubscribeStatus);
   }

   /**
    * super.clone makes a shallow copy, so the clone shares the nested models, the phone list and
    * the strings with this instance.
    */
   @Override
   public final Object clone() {
      try {
         return super.clone();
      } catch(Throwable throwable) {
         // sneakyThrow always throws before it can return; the "throw" keyword here only tells the
         // compiler that this branch never falls through.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Copies every Builder field as is, except that a null phone list is replaced by an empty one.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel$Builder builder) {
      this.flags = 0;
      this.graphqlObjectType = builder.graphqlObjectType;
      this.structuredName = builder.structuredName;
      this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
      this.profilePicture = builder.profilePicture;
      this.profilePhoto = builder.profilePhoto;
      this.coverPhoto = builder.coverPhoto;
      this.timelineContextItems = builder.timelineContextItems;
      this.featuredAboutProfiles = builder.featuredAboutProfiles;
      this.featuredFriends = builder.featuredFriends;
      this.recentPhoto = builder.recentPhoto;
      this.taggedMediaset = builder.taggedMediaset;
      if(builder.allPhones == null) {
         this.allPhones = ImmutableList.of();
      } else {
         this.allPhones = builder.allPhones;
      }

      this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
      this.canViewerMessage = builder.canViewerMessage;
      this.canViewerPost = builder.canViewerPost;
      this.canViewerPoke = builder.canViewerPoke;
      this.canViewerReport = builder.canViewerReport;
      this.canViewerBlock = builder.canViewerBlock;
      this.canViewerActAsMemorialContact = builder.canViewerActAsMemorialContact;
      this.secondarySubscribeStatus = builder.secondarySubscribeStatus;
      this.friendshipStatus = builder.friendshipStatus;
      this.subscribeStatus = builder.subscribeStatus;
      this.id = builder.id;
      this.name = builder.name;
      this.alternateName = builder.alternateName;
      this.isPartial = builder.isPartial;
      this.isVerified = builder.isVerified;
      this.isWorkUser = builder.isWorkUser;
      this.isMemorialized = builder.isMemorialized;
   }

   /**
    * The primary key is the same value as getId.
    */
   @Override
   @Nullable
   public final String getPrimaryKey() {
      return this.id;
   }

   @Nonnull
   public final Map<String, FbJsonField> getJsonFields() {
      // Returns the deserializer's static map itself, shared by all instances, not a copy.
      return FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
   }

   /**
    * Returns the same constant for every instance, whatever its field values.
    */
   public final int getGraphQLType() {
      return 1021;
   }

   /**
    * visitModel's result decides whether the nested models are walked; null ones are skipped,
    * children are visited in field order followed by each phone, and afterVisitModel runs whether
    * or not the children were visited. The object type, strings, enums and booleans are not passed
    * to the visitor.
    */
   @Override
   public final void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this)) {
         if(this.structuredName != null) {
            this.structuredName.accept(visitor);
         }

         if(this.postedItemPrivacyScope != null) {
            this.postedItemPrivacyScope.accept(visitor);
         }

         if(this.profilePicture != null) {
            this.profilePicture.accept(visitor);
         }

         if(this.profilePhoto != null) {
            this.profilePhoto.accept(visitor);
         }

         if(this.coverPhoto != null) {
            this.coverPhoto.accept(visitor);
         }

         if(this.timelineContextItems != null) {
            this.timelineContextItems.accept(visitor);
         }

         if(this.featuredAboutProfiles != null) {
            this.featuredAboutProfiles.accept(visitor);
         }

         if(this.featuredFriends != null) {
            this.featuredFriends.accept(visitor);
         }

         if(this.recentPhoto != null) {
            this.recentPhoto.accept(visitor);
         }

         if(this.taggedMediaset != null) {
            this.taggedMediaset.accept(visitor);
         }

         if(this.allPhones != null) {
            Iterator iterator = this.allPhones.iterator();

            while(iterator.hasNext()) {
               // The raw iterator yields Object, so each phone is cast to GraphQLVisitableModel to
               // call accept on it.
               GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
               model.accept(visitor);
            }
         }
      }
      visitor.afterVisitModel(this);
   }

   /**
    * Offsets for the nested models, the phone list and the three strings are all created before
    * startObject, so the table itself only stores references to data already in the buffer; the
    * offset from endObject is returned. The slot numbers used here are the contract with
    * readFromFlatBuffer.
    */
   public final int packIntoBuilder(FlatBufferBuilder builder) {
      int structuredNameOffset = builder.createFlattenable(this.structuredName);
      int postedItemPrivacyScopeOffset = builder.createFlattenable(this.postedItemPrivacyScope);
      int profilePictureOffset = builder.createFlattenable(this.profilePicture);
      int profilePhotoOffset = builder.createFlattenable(this.profilePhoto);
      int coverPhotoOffset = builder.createFlattenable(this.coverPhoto);
      int timelineContextItemsOffset = builder.createFlattenable(this.timelineContextItems);
      int featuredAboutProfilesOffset = builder.createFlattenable(this.featuredAboutProfiles);
      int featuredFriendsOffset = builder.createFlattenable(this.featuredFriends);
      int recentPhotoOffset = builder.createFlattenable(this.recentPhoto);
      int taggedMediasetOffset = builder.createFlattenable(this.taggedMediaset);
      int[] allPhonesOffsets = builder.createModelOffsets(this.allPhones);
      int idOffset = builder.createString(this.id);
      int nameOffset = builder.createString(this.name);
      int alternateNameOffset = builder.createString(this.alternateName);
      // 26 model fields plus the object type name in the last slot
      builder.startObject(29);
      builder.addReference(0, structuredNameOffset);
      builder.addReference(1, postedItemPrivacyScopeOffset);
      builder.addReference(2, profilePictureOffset);
      builder.addReference(3, profilePhotoOffset);
      builder.addReference(4, coverPhotoOffset);
      builder.addReference(5, timelineContextItemsOffset);
      builder.addReference(6, featuredAboutProfilesOffset);
      builder.addReference(7, featuredFriendsOffset);
      builder.addReference(8, recentPhotoOffset);
      builder.addReference(9, taggedMediasetOffset);
      // The phone list is stored as one vector of the element offsets gathered before the table
      // was opened.
      builder.addReferences(10, allPhonesOffsets);
      builder.addByte(11, (byte)(this.profilePictureIsSilhouette?1:0));
      builder.addByte(12, (byte)(this.canViewerMessage?1:0));
      builder.addByte(13, (byte)(this.canViewerPost?1:0));
      builder.addByte(14, (byte)(this.canViewerPoke?1:0));
      builder.addByte(15, (byte)(this.canViewerReport?1:0));
      builder.addByte(16, (byte)(this.canViewerBlock?1:0));
      // The enums are added with addEnum, and readFromFlatBuffer reads slots 17, 18 and 28 back
      // with getString and each enum's fromString.
      builder.addEnum(17, this.friendshipStatus);
      builder.addEnum(18, this.subscribeStatus);
      builder.addReference(19, idOffset);
      builder.addReference(20, nameOffset);
      builder.addReference(21, alternateNameOffset);
      builder.addByte(22, (byte)(this.isPartial?1:0));
      builder.addByte(23, (byte)(this.isVerified?1:0));
      builder.addByte(24, (byte)(this.isWorkUser?1:0));
      builder.addByte(25, (byte)(this.isMemorialized?1:0));
      // The object type is written by name only when present; with no type, slot 26 is left empty
      // and a later read leaves graphqlObjectType as it was.
      if(this.graphqlObjectType != null) {
         builder.addString(26, this.graphqlObjectType.getName());
      }

      // The trailing 0 is this slot's default value; the read side also supplies 0, so a buffer
      // without slot 27 reads false.
      builder.addByte(27, (byte) (this.canViewerActAsMemorialContact ? 1 : 0), 0);

      builder.addEnum(28, this.secondarySubscribeStatus);

      return builder.endObject();
   }

   /**
    * Fills every field from the table at the given position by slot number, so the order of the
    * reads here is free to differ from packIntoBuilder, but each slot must hold the same type on
    * both sides.
    */
   public final void readFromFlatBuffer(ByteBuffer buffer, int position) {
      this.structuredName = FlatBuffer.getModel(buffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
      this.postedItemPrivacyScope = FlatBuffer.getModel(buffer, position, 1, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
      this.profilePicture = FlatBuffer.getModel(buffer, position, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
      this.profilePhoto = FlatBuffer.getModel(buffer, position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
      this.coverPhoto = FlatBuffer.getModel(buffer, position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
      this.timelineContextItems = FlatBuffer.getModel(buffer, position, 5, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
      this.featuredAboutProfiles = FlatBuffer.getModel(buffer, position, 6, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
      this.featuredFriends = FlatBuffer.getModel(buffer, position, 7, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
      this.recentPhoto = FlatBuffer.getModel(buffer, position, 8, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
      this.taggedMediaset = FlatBuffer.getModel(buffer, position, 9, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
      // The phone models stored in slot 10 come back as a list that is then converted to an
      // immutable one.
      this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 10, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
      this.profilePictureIsSilhouette = FlatBuffer.getByte(buffer, position, 11) == 1;
      this.canViewerMessage = FlatBuffer.getByte(buffer, position, 12) == 1;
      this.canViewerPost = FlatBuffer.getByte(buffer, position, 13) == 1;
      this.canViewerPoke = FlatBuffer.getByte(buffer, position, 14) == 1;
      this.canViewerReport = FlatBuffer.getByte(buffer, position, 15) == 1;
      this.canViewerBlock = FlatBuffer.getByte(buffer, position, 16) == 1;
      // Supplies 0 as the default, so a buffer without slot 27 gives false rather than depending
      // on a missing entry.
      this.canViewerActAsMemorialContact = FlatBuffer.getByte(buffer, position, 27, (byte) 0) == 1;
      this.secondarySubscribeStatus = GraphQLSecondarySubscribeStatus.fromString(FlatBuffer.getString(buffer, position, 28));
      this.friendshipStatus = GraphQLFriendshipStatus.fromString(FlatBuffer.getString(buffer, position, 17));
      this.subscribeStatus = GraphQLSubscribeStatus.fromString(FlatBuffer.getString(buffer, position, 18));
      this.id = FlatBuffer.getString(buffer, position, 19);
      this.name = FlatBuffer.getString(buffer, position, 20);
      this.alternateName = FlatBuffer.getString(buffer, position, 21);
      this.isPartial = FlatBuffer.getByte(buffer, position, 22) == 1;
      this.isVerified = FlatBuffer.getByte(buffer, position, 23) == 1;
      this.isWorkUser = FlatBuffer.getByte(buffer, position, 24) == 1;
      this.isMemorialized = FlatBuffer.getByte(buffer, position, 25) == 1;
      // The object type is replaced only when slot 26 holds a name; for example, an instance that
      // already has a type and reads a buffer without that slot keeps its old type.
      String typeName = FlatBuffer.getString(buffer, position, 26);
      if(typeName != null) {
         this.graphqlObjectType = new GraphQLObjectType(typeName);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast does no check at runtime, so the original throwable, checked
      // or not, propagates unchanged without any throws clause at the call site.
      throw (T) thrown;
   }
}
