/*
 * Carries a megaphone's texts, image, action, survey session, persistence flag and placement, and
 * moves them between Jackson JSON, a flatbuffer table, an Android Parcel and a clone.
 * packIntoBuilder and initFromBuffer share slot indices 0 to 12. writeToParcel and the Parcel
 * constructor share a single field order, so a new field must go in at the same position on both
 * sides. accept walks the five nested models (action, content, image, social context, survey
 * session) only when the visitor asks to descend, and it always finishes with afterVisitModel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLMegaphone implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("action")
  @Nullable
  private GraphQLMegaphoneAction action;
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("close_label")
  @Nullable
  private String closeLabel;
  @JsonProperty("content")
  @Nullable
  private GraphQLTextWithEntities content;
  @JsonProperty("image")
  @Nullable
  private GraphQLImage image;
  @JsonProperty("image_action")
  @Nullable
  private String imageActionString;
  @JsonProperty("is_persistent")
  private boolean isPersistent;
  /**
   * Unlike the other object fields this one is not marked Nullable; the no-argument constructor
   * sets it to the enum's unset value instead of null.
   */
  @JsonProperty("location")
  private GraphQLMegaphoneLocation location;
  @JsonProperty("social_context")
  @Nullable
  private GraphQLTextWithEntities socialContext;
  @JsonProperty("survey_session")
  @Nullable
  private GraphQLStructuredSurveySession surveySession;
  @JsonProperty("title")
  @Nullable
  private String title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("ui_version")
  @Nullable
  private String uiVersion;

  @Nullable
  @JsonGetter("action")
  public GraphQLMegaphoneAction getAction() {
    return action;
  }

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return cacheId;
  }

  @Nullable
  @JsonGetter("close_label")
  public String getCloseLabel() {
    return closeLabel;
  }

  @Nullable
  @JsonGetter("content")
  public GraphQLTextWithEntities getContent() {
    return content;
  }

  @Nullable
  @JsonGetter("image")
  public GraphQLImage getImage() {
    return image;
  }

  @Nullable
  @JsonGetter("image_action")
  public String getImageActionString() {
    return imageActionString;
  }

  @JsonGetter("is_persistent")
  public boolean isPersistent() {
    return isPersistent;
  }

  @JsonGetter("location")
  public GraphQLMegaphoneLocation getLocation() {
    return location;
  }

  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return socialContext;
  }

  @Nullable
  @JsonGetter("survey_session")
  public GraphQLStructuredSurveySession getSurveySession() {
    return surveySession;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nullable
  @JsonGetter("ui_version")
  public String getUiVersion() {
    return uiVersion;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMegaphoneDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Megaphone;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, no child is visited, but afterVisitModel still runs. Each
    // null child is skipped on its own, and children are visited in the order action, content,
    // image, social context, survey session.
    if (visitor.visitModel(this)) {
      if (getAction() != null) {
        getAction().accept(visitor);
      }
      if (getContent() != null) {
        getContent().accept(visitor);
      }
      if (getImage() != null) {
        getImage().accept(visitor);
      }
      if (getSocialContext() != null) {
        getSocialContext().accept(visitor);
      }
      if (getSurveySession() != null) {
        getSurveySession().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMegaphone() {
    this.action = null;
    this.cacheId = null;
    this.closeLabel = null;
    this.content = null;
    this.image = null;
    this.imageActionString = null;
    this.isPersistent = false;
    // The unset enum constant is used so that getLocation returns a non-null value on a
    // default-built model.
    this.location = GraphQLMegaphoneLocation.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.socialContext = null;
    this.surveySession = null;
    this.title = null;
    this.tracking = null;
    this.uiVersion = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable t) {
      // Object.clone is shallow, so the clone shares the same nested model objects as the
      // original, and a child changed through one is seen by the other.
      throw sneakyRethrow(t);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int offset) {
    this.action = FlatBuffer.getModel(bb, offset, 0, GraphQLMegaphoneAction.class);
    this.cacheId = FlatBuffer.getString(bb, offset, 1);
    this.closeLabel = FlatBuffer.getString(bb, offset, 2);
    this.content = FlatBuffer.getModel(bb, offset, 3, GraphQLTextWithEntities.class);
    this.image = FlatBuffer.getModel(bb, offset, 4, GraphQLImage.class);
    this.imageActionString = FlatBuffer.getString(bb, offset, 5);
    // Slot 6 stores the flag as a byte: only 1 reads as true, and an absent slot falls back to 0,
    // which is false.
    this.isPersistent = FlatBuffer.getByte(bb, offset, 6, (byte) 0) == (byte) 1;
    // Slot 7 is converted back to GraphQLMegaphoneLocation by FlatBuffer.getEnum, the counterpart
    // of addEnum in packIntoBuilder.
    this.location = FlatBuffer.getEnum(bb, offset, 7, GraphQLMegaphoneLocation.class);
    this.socialContext = FlatBuffer.getModel(bb, offset, 8, GraphQLTextWithEntities.class);
    this.surveySession = FlatBuffer.getModel(bb, offset, 9, GraphQLStructuredSurveySession.class);
    this.title = FlatBuffer.getString(bb, offset, 10);
    this.tracking = FlatBuffer.getString(bb, offset, 11);
    this.uiVersion = FlatBuffer.getString(bb, offset, 12);
  }

  public int packIntoBuilder(FlatBufferBuilder builder) {
    // Nested models are serialized first, so only their returned offsets are added while this
    // table is open; this follows the flatbuffer rule that one table cannot be built inside
    // another that is still open.
    int actionOffset = builder.createFlattenable(this.action);
    int contentOffset = builder.createFlattenable(this.content);
    int imageOffset = builder.createFlattenable(this.image);
    int socialContextOffset = builder.createFlattenable(this.socialContext);
    int surveySessionOffset = builder.createFlattenable(this.surveySession);
    // Opens a table of 13 slots, one per field, indexed 0 to 12 in the same order initFromBuffer
    // reads them.
    builder.startObject(13);
    // Slots 0, 3, 4, 8 and 9 hold references to the child tables built above; string slots are
    // written directly.
    builder.addReference(0, actionOffset);
    builder.addString(1, this.cacheId);
    builder.addString(2, this.closeLabel);
    builder.addReference(3, contentOffset);
    builder.addReference(4, imageOffset);
    builder.addString(5, this.imageActionString);
    // Stores true as 1 and false as 0, and passes 0 as the default, matching the fallback used in
    // initFromBuffer.
    builder.addByte(6, (byte) (this.isPersistent ? 1 : 0), 0);
    builder.addEnum(7, this.location);
    builder.addReference(8, socialContextOffset);
    builder.addReference(9, surveySessionOffset);
    builder.addString(10, this.title);
    builder.addString(11, this.tracking);
    builder.addString(12, this.uiVersion);
    return builder.endObject();
  }

  protected GeneratedGraphQLMegaphone(Parcel parcel) {
    // Each nested model is read with its own class's loader so Android can find its CREATOR; a
    // null written by writeParcelable comes back as null.
    this.action = (GraphQLMegaphoneAction) parcel.readParcelable(GraphQLMegaphoneAction.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.closeLabel = parcel.readString();
    this.content = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.image = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.imageActionString = parcel.readString();
    // Mirrors writeByte in writeToParcel: 1 means true, and any other byte means false.
    this.isPersistent = parcel.readByte() == (byte) 1;
    // The enum travels as a Serializable at this position, matching writeSerializable in
    // writeToParcel.
    this.location = (GraphQLMegaphoneLocation) parcel.readSerializable();
    this.socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveySession = (GraphQLStructuredSurveySession) parcel.readParcelable(GraphQLStructuredSurveySession.class.getClassLoader());
    this.title = parcel.readString();
    this.tracking = parcel.readString();
    this.uiVersion = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    // The writes must follow the Parcel constructor's order exactly: action, cacheId, closeLabel,
    // content, image, imageActionString, isPersistent, location, socialContext, surveySession,
    // title, tracking, uiVersion.
    p.writeParcelable(this.action, i);
    p.writeString(this.cacheId);
    p.writeString(this.closeLabel);
    p.writeParcelable(this.content, i);
    p.writeParcelable(this.image, i);
    p.writeString(this.imageActionString);
    p.writeByte((byte) (this.isPersistent ? 1 : 0));
    p.writeSerializable(this.location);
    p.writeParcelable(this.socialContext, i);
    p.writeParcelable(this.surveySession, i);
    p.writeString(this.title);
    p.writeString(this.tracking);
    p.writeString(this.uiVersion);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public int mutationFlags = 0;
  /**
   * Android uses this field to recreate GraphQLMegaphone objects; GeneratedGraphQLMegaphone$1
   * calls the Parcel constructor for each one.
   */
  public static final Parcelable.Creator<GraphQLMegaphone> CREATOR = new GeneratedGraphQLMegaphone$1();
}
