/*
 * Carries one person in an events view: id, name, whether the viewer can post to them, and nested
 * models for the profile picture, birthdate and privacy scope of posted items. An instance is
 * filled from a Builder, from a Parcel written by writeToParcel, from a flatbuffer through
 * readFromFlatBuffer, or through Jackson with the deserializer named in the annotations. The
 * parcel form and the flatbuffer form each rely on a fixed field order that their writer and
 * reader must share. accept carries a visitor down into the three nested models.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventUserWithBirthdayFragmentModel implements EventsGraphQLInterfaces$EventUserWithBirthdayFragment, Flattenable, Cloneable {
  /**
   * Android rebuilds instances through this public static field: createFromParcel passes the
   * parcel to the private constructor, and newArray returns an array whose slots all start as
   * null.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel>() {
    public final EventsGraphQLModels$EventUserWithBirthdayFragmentModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel(parcel);
    }

    public final EventsGraphQLModels$EventUserWithBirthdayFragmentModel[] newArray(int size) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel[size];
    }
  };
  @JsonProperty("id")
    @Nullable
      String id;
  @JsonProperty("name")
    @Nullable
      String name;
  @JsonProperty("can_viewer_post")
    boolean canViewerPost;
  @JsonProperty("profile_picture")
    @Nullable
      CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @JsonProperty("birthdate")
    @Nullable
      EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel birthdate;
  @JsonProperty("posted_item_privacy_scope")
    @Nullable
      FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
  // Fields
  public int cachedHashValue = 0;
  // Constructors
  public EventsGraphQLModels$EventUserWithBirthdayFragmentModel() {
    // Passes a fresh Builder to the builder constructor, so a no-argument instance holds whatever
    // values a new Builder starts with.
    this(new EventsGraphQLModels$EventUserWithBirthdayFragmentModel$Builder());
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, name, the flag byte, then the three
   * nested parcelables. Reordering only one side shifts every later read onto the wrong value.
   * Each nested model is read with its own class's loader so that readParcelable can resolve the
   * class.
   */
  private EventsGraphQLModels$EventUserWithBirthdayFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Only a byte equal to 1 gives true; writeToParcel writes 1 or 0.
    this.canViewerPost = parcel.readByte() == 1;
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.birthdate = (EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel) parcel.readParcelable(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel.class.getClassLoader());
    this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    // The boolean becomes one byte, 1 for true and 0 for false, which is the byte the parcel
    // constructor reads at this position.
    parcel.writeByte((byte) (canViewerPost == true ? 1 : 0));
    // writeParcelable accepts null, so a missing nested model is written as null and comes back as
    // null from readParcelable.
    parcel.writeParcelable(this.profilePicture, flags);
    parcel.writeParcelable(this.birthdate, flags);
    parcel.writeParcelable(this.postedItemPrivacyScope, flags);
  }

    // Getter for id.
    @Nullable
    public final String getId() {
      return id;
    }
  // Getter for name.
    @Nullable
    public final String getName() {
      return name;
    }
  // Getter for canViewerPost.
    public final boolean getCanViewerPost() {
      return canViewerPost;
    }
  // Getter for profilePicture.
    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
      return profilePicture;
    }
  // Getter for birthdate.
    @Nullable
    public final EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel getBirthdate() {
      return birthdate;
    }
  // Getter for postedItemPrivacyScope.
    @Nullable
    public final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope() {
      return postedItemPrivacyScope;
    }

  // Other methods
  @Override
  public final Object clone() {
    // Object.clone makes a shallow copy, so the clone shares the same nested model objects as the
    // original. Any Throwable is passed on unchecked through sneakyThrow.
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Custom Builder.
  private EventsGraphQLModels$EventUserWithBirthdayFragmentModel(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$Builder builder) {
      // Takes each value from the builder as it is, so the nested models are the same objects the
      // builder holds.
      id = builder.id;
      name = builder.name;
      canViewerPost = builder.canViewerPost;
      profilePicture = builder.profilePicture;
      birthdate = builder.birthdate;
      postedItemPrivacyScope = builder.postedItemPrivacyScope;
    }

  
  // Primary key.
  @Nullable
  public final String getPrimaryKey() {
      // The id serves as the primary key, so this is null whenever id is null.
      return id;
    }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map held by the deserializer.
    return EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer.fieldNameToJsonFieldMap;
  }
  public final int getGraphQLType() {
        // The invitee-candidate node model returns this same type number.
        return 1136;
      }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The nested models are visited only when visitModel returns true. They are visited in the
    // order profile picture, birthdate, privacy scope, and null ones are skipped.
    if (visitor.visitModel(this)) {
          if (this.profilePicture != null) {
            this.profilePicture.accept(visitor);
          }
          if (this.birthdate != null) {
            this.birthdate.accept(visitor);
          }
          if (this.postedItemPrivacyScope != null) {
            this.postedItemPrivacyScope.accept(visitor);
          }
        }
  }

  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Strings and nested objects are written before startObject opens this object's table, because
    // the table stores only the offsets returned here.
    int offset_id = flatBufferBuilder.createString(id);
    int offset_name = flatBufferBuilder.createString(name);
    int offset_profilePicture = flatBufferBuilder.createFlattenable(profilePicture);
    int offset_birthdate = flatBufferBuilder.createFlattenable(birthdate);
    int offset_postedItemPrivacyScope = flatBufferBuilder.createFlattenable(postedItemPrivacyScope);
    // Six slots: 0 id, 1 name, 2 the can-post flag, 3 profile picture, 4 birthdate, 5 privacy
    // scope. readFromFlatBuffer uses the same indices, so any slot change must be made in both
    // methods.
    flatBufferBuilder.startObject(6);
    flatBufferBuilder.addReference(0, offset_id);
    flatBufferBuilder.addReference(1, offset_name);
    // The flag is stored inline as a byte, 1 for true and 0 for false.
    flatBufferBuilder.addByte(2, (byte) (canViewerPost ? 1 : 0));
    flatBufferBuilder.addReference(3, offset_profilePicture);
    flatBufferBuilder.addReference(4, offset_birthdate);
    flatBufferBuilder.addReference(5, offset_postedItemPrivacyScope);
    // Returns the offset of the finished table for the caller to reference.
    return flatBufferBuilder.endObject();
  }

  public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    this.id = mutableFlatBuffer.getString(offset, 0);
    this.name = mutableFlatBuffer.getString(offset, 1);
    // Any stored byte other than 1 reads as false.
    this.canViewerPost = mutableFlatBuffer.getByte(offset, 2) == 1;
    // Each nested model is read from its slot as the given class; slots 3, 4 and 5 match the order
    // in writeToFlatBuffer.
    this.profilePicture = mutableFlatBuffer.getFlattenable(offset, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.birthdate = mutableFlatBuffer.getFlattenable(offset, 4, EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel.class);
    this.postedItemPrivacyScope = mutableFlatBuffer.getFlattenable(offset, 5, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
    // exceptions escape without a throws clause. The method always throws, and its return type
    // exists only so that callers can write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
