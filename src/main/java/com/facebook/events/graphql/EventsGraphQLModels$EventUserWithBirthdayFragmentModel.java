/*
 * Holds a user record: three nullable strings, a can-post flag and three nested models for the
 * profile picture, the birthdate and a privacy scope. The seven fields move in one fixed order
 * through JSON, a Parcel, a seven-slot flat buffer table and a visitor. Slot numbers follow that
 * order, 0 to 6, with the boolean at 3. Getters return fields as stored, so any string or nested
 * model may be null; only canViewerPost always has a value.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventUserWithBirthdayFragmentModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel>() {
    @Override
    public EventsGraphQLModels$EventUserWithBirthdayFragmentModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventUserWithBirthdayFragmentModel[] newArray(int size) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("first_name")
  @Nullable
  String firstName;
  /**
   * A primitive, so a missing value is false rather than null. In every serialized order it sits
   * between the strings and the nested models.
   */
  @JsonProperty("can_viewer_post")
  boolean canViewerPost;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @JsonProperty("birthdate")
  @Nullable
  EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel birthdate;
  /**
   * The privacy scope model comes from another package, yet it is packed, parceled and visited the
   * same way as the birthdate.
   */
  @JsonProperty("posted_item_privacy_scope")
  @Nullable
  FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;

  public EventsGraphQLModels$EventUserWithBirthdayFragmentModel() {
  }

  protected EventsGraphQLModels$EventUserWithBirthdayFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.firstName = parcel.readString();
    // A boolean travels as one byte, written as 1 or 0 by writeToParcel. Only 1 reads back as
    // true, so any other byte value gives false.
    this.canViewerPost = parcel.readByte() == 1;
    // Each nested model is read with its own class loader, in the order writeToParcel wrote them:
    // picture, birthdate, privacy scope.
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.birthdate = (EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel) parcel.readParcelable(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel.class.getClassLoader());
    this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getFirstName() {
    return firstName;
  }

  public boolean getCanViewerPost() {
    return canViewerPost;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel getBirthdate() {
    return birthdate;
  }

  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope() {
    return postedItemPrivacyScope;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Strings and nested models get their offsets before startObject. Each offset is named after
    // its slot number.
    int offset0 = builder.createString(id);
    int offset1 = builder.createString(name);
    int offset2 = builder.createString(firstName);
    // There is no offset3 because slot 3 is canViewerPost, a boolean stored inline by addBoolean,
    // so nothing needs to be built ahead for it.
    int offset4 = builder.createFlattenable(profilePicture);
    int offset5 = builder.createFlattenable(birthdate);
    int offset6 = builder.createFlattenable(postedItemPrivacyScope);
    // Seven slots: 0-2 hold strings, 3 the boolean and 4-6 the nested models. A new field needs
    // its own slot and a higher count here, and initFromBuffer must read that same slot.
    builder.startObject(7);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    builder.addBoolean(3, canViewerPost);
    builder.addReference(4, offset4);
    builder.addReference(5, offset5);
    builder.addReference(6, offset6);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.id = flatBuffer.getString(position, 0);
    this.name = flatBuffer.getString(position, 1);
    this.firstName = flatBuffer.getString(position, 2);
    // getBoolean takes no default argument here, unlike getInt or getDouble in the other models.
    this.canViewerPost = flatBuffer.getBoolean(position, 3);
    // Each nested model is looked up by slot and rebuilt as the class passed in. That class must
    // be the one packIntoBuffer wrote into the same slot.
    this.profilePicture = flatBuffer.getFlattenable(position, 4, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.birthdate = flatBuffer.getFlattenable(position, 5, EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel.class);
    this.postedItemPrivacyScope = flatBuffer.getFlattenable(position, 6, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(firstName);
    // Writes 1 for true and 0 for false, the pair the parcel constructor expects.
    parcel.writeByte((byte) (canViewerPost ? 1 : 0));
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(birthdate, flags);
    parcel.writeParcelable(postedItemPrivacyScope, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: nested models are shared between the original and the clone.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only when visitModel returns true are the seven fields reported, in slot order, each with
    // its JSON key and Java name.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("first_name", "firstName", firstName, this);
      visitor.visitBooleanField("can_viewer_post", "canViewerPost", canViewerPost, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("birthdate", "birthdate", birthdate, this);
      visitor.visitModelField("posted_item_privacy_scope", "postedItemPrivacyScope", postedItemPrivacyScope, this);
    }
    visitor.afterVisitModel(this);
  }
}
