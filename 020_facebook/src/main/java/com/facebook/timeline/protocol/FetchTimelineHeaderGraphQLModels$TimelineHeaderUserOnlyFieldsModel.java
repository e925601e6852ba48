/*
 * Holds the user-only part of a timeline header fetched by GraphQL: four optional nested models
 * (featured about profiles, featured friends, recent photo, tagged media set) and two lists
 * (bylines and phones). The same six fields move through four routes: a Builder, an Android
 * Parcel, a FlatBuffer table, and Jackson through the generated serializer and deserializer named
 * in the annotations. Each route has a write side and a read side that must handle the fields in
 * the same order, the four single models first and the two lists last. The list getters never
 * return null, and a GraphQL visitor can walk the model and each non-null child.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelDeserializer.class
)
@JsonSerialize(
   using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineBylines, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserOnlyFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
   /**
    * Android looks this field up by the exact name CREATOR to rebuild the model from a Parcel;
    * createFromParcel only forwards to the private Parcel constructor, and newArray only allocates
    * an array of nulls.
    */
   public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel>() {
      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel createFromParcel(Parcel parcel) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel(parcel);
      }

      @Override
      public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel[] newArray(int size) {
         return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel[size];
      }
   };
   public int mutableFlags = 0;
   /**
    * The four single nested models are nullable and their getters return them unchanged, so
    * callers must check each one for null themselves.
    */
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
    * The two list fields can be null after a Parcel or FlatBuffer read, which is why
    * getUserBylines, getAllPhones and accept all test for null before using them.
    */
   @JsonProperty("bylines")
   @Nullable
   ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;
   @JsonProperty("all_phones")
   @Nullable
   ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;

   /**
    * Exposes the concrete featured-profiles model under its interface type; it returns the same
    * object as getFeaturedAboutProfiles, null included.
    */
   public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfilesConnection() {
      return this.getFeaturedAboutProfiles();
   }

   public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriendsConnection() {
      return this.getFeaturedFriends();
   }

   /**
    * The interface getter must return the interface type, so the concrete model is reached through
    * getRecentPhoto3, which returns the same field.
    */
   @Override
   public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto() {
      return this.getRecentPhoto3();
   }

   /**
    * Builds the model from a fresh Builder, so the builder constructor sets every field, and any
    * list that Builder leaves null becomes an empty list.
    */
   public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel() {
      this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel$Builder());
   }

   @Nullable
   public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel getFeaturedAboutProfiles() {
      return this.featuredAboutProfiles;
   }

   @Nullable
   public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel getFeaturedFriends() {
      return this.featuredFriends;
   }

   @Nullable
   public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel getRecentPhoto3() {
      return this.recentPhoto;
   }

   @Override
   @Nullable
   public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel getTaggedMediaset() {
      return this.taggedMediaset;
   }

   /**
    * A null field yields a shared empty ImmutableList instead of null, so callers can iterate the
    * result without a check.
    */
   @Override
   @Nonnull
   public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> getUserBylines() {
      return this.bylines == null ? ImmutableList.of() : this.bylines;
   }

   @Override
   @Nonnull
   public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> getAllPhones() {
      // Same null-to-empty rule as getUserBylines, applied to the phone list.
      return this.allPhones == null ? ImmutableList.of() : this.allPhones;
   }

   /**
    * Reads the fields in exactly the order writeToParcel writes them: four Parcelables, then
    * bylines, then phones. Each read passes the class loader of the expected model type so the
    * Parcel can create it; changing the order, or adding a field on one side only, would put every
    * later value into the wrong field.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel(Parcel parcel) {
      this.featuredAboutProfiles = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
      this.featuredFriends = (FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
      this.recentPhoto = (FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
      this.taggedMediaset = (FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
      this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getClassLoader()));
      this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
   }

   /**
    * Returns 0 because no field carries a file descriptor.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A null child is written as a null marker, which readParcelable turns back into null on the
      // other side.
      parcel.writeParcelable(this.featuredAboutProfiles, flags);
      parcel.writeParcelable(this.featuredFriends, flags);
      parcel.writeParcelable(this.recentPhoto, flags);
      parcel.writeParcelable(this.taggedMediaset, flags);
      // writeList tags each element with its type, which is why the reading side needs the element
      // class loader to rebuild the list.
      parcel.writeList(this.bylines);
      parcel.writeList(this.allPhones);
   }

   @Override
   @SneakyThrows
   public Object clone() {
      return super.clone();
   }

   /**
    * Copies the builder's references directly; null single models stay null, but a null list
    * becomes an empty ImmutableList, so a model made through this constructor never holds a null
    * list.
    */
   private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel$Builder builder) {
      this.featuredAboutProfiles = builder.featuredAboutProfiles;
      this.featuredFriends = builder.featuredFriends;
      this.recentPhoto = builder.recentPhoto;
      this.taggedMediaset = builder.taggedMediaset;
      if(builder.bylines == null) {
         this.bylines = ImmutableList.of();
      } else {
         this.bylines = builder.bylines;
      }

      if(builder.allPhones == null) {
         this.allPhones = ImmutableList.of();
      } else {
         this.allPhones = builder.allPhones;
      }
   }

   /**
    * Returns the static map owned by the generated deserializer, so every instance shares one map.
    */
   @Nonnull
   public Map<String, FbJsonField> getJsonFields() {
      return FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelDeserializer.jsonFieldMap;
   }

   /**
    * Always reports GraphQL type User, whatever the field values are.
    */
   public GraphQLObjectType.ObjectType getObjectType() {
      return GraphQLObjectType.ObjectType.User;
   }

   // Child models are visited only when the visitor accepts this model.
   @Override
   public void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this)) {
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

         // Each element is cast to GraphQLVisitableModel and visited in list order, after the four
         // single children and with bylines before phones.
         if(this.bylines != null) {
            Iterator bylineIterator = this.bylines.iterator();

            while(bylineIterator.hasNext()) {
               GraphQLVisitableModel byline = (GraphQLVisitableModel)bylineIterator.next();
               byline.accept(visitor);
            }
         }

         if(this.allPhones != null) {
            Iterator phoneIterator = this.allPhones.iterator();

            while(phoneIterator.hasNext()) {
               GraphQLVisitableModel phone = (GraphQLVisitableModel)phoneIterator.next();
               phone.accept(visitor);
            }
         }
      }

      // Runs even when visitModel returned false, so each visitModel call here is paired with
      // exactly one afterVisitModel call.
      visitor.afterVisitModel(this);
   }

   // Slot indices here must match the ones read in initFromBuffer.
   public int pack(FlatBufferBuilder builder) {
      // All child tables and list offsets are written before startObject opens this table, so the
      // table only records references to data already in the builder.
      int featuredAboutProfilesOffset = builder.createFlattenable(this.featuredAboutProfiles);
      int featuredFriendsOffset = builder.createFlattenable(this.featuredFriends);
      int recentPhotoOffset = builder.createFlattenable(this.recentPhoto);
      int taggedMediasetOffset = builder.createFlattenable(this.taggedMediaset);
      int[] bylinesOffsets = builder.createModelOffsets(this.bylines);
      int[] allPhonesOffsets = builder.createModelOffsets(this.allPhones);
      // Six slots: 0 to 3 hold the single models and 4 and 5 the two lists; endObject closes the
      // table and returns its offset as this method's result.
      builder.startObject(6);
      builder.addReference(0, featuredAboutProfilesOffset);
      builder.addReference(1, featuredFriendsOffset);
      builder.addReference(2, recentPhotoOffset);
      builder.addReference(3, taggedMediasetOffset);
      builder.addReferences(4, bylinesOffsets);
      builder.addReferences(5, allPhonesOffsets);
      return builder.endObject();
   }

   /**
    * Replaces every field with the value read from its slot in the table at position; both lists
    * pass through ImmutableListHelper to become ImmutableLists.
    */
   public void initFromBuffer(ByteBuffer buffer, int position) {
      this.featuredAboutProfiles = FlatBuffer.getModel(buffer, position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
      this.featuredFriends = FlatBuffer.getModel(buffer, position, 1, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
      this.recentPhoto = FlatBuffer.getModel(buffer, position, 2, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
      this.taggedMediaset = FlatBuffer.getModel(buffer, position, 3, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
      this.bylines = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 4, FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
      this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 5, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
   }
}
