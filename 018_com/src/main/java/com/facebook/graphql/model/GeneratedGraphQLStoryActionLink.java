/*
 * Holds the fields of a story action link and moves them between four forms: JSON through the
 * Jackson annotations and a shared field map, a flatbuffer table by fixed slot index, an Android
 * Parcel in fixed positional order, and the builder through the builder constructor. accept walks
 * the nested model fields for a visitor, descending only when the visitor asks to. When the
 * __type__ field names LinkOpenActionLink, getLinkOpenActionLink builds a typed view from the
 * common fields once and caches it on the instance. The slot indices and the Parcel order are each
 * a contract between a writer and a reader, so any change must be made on both sides together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStoryActionLink implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * Android finds a Parcelable's static CREATOR field to rebuild instances; this one delegates to
   * the Parcel constructor through the creator class.
   */
  public static final Parcelable.Creator<GraphQLStoryActionLink> CREATOR = new GeneratedGraphQLStoryActionLinkCreator();
  
  @Nullable
  @JsonProperty("composer_prefill")
  private GraphQLComposerPromptPrefill composerPrefill;
  @Nullable
  @JsonProperty("coupon")
  private GraphQLCoupon coupon;
  /**
   * destinationType, linkStyle and linkType are the only fields not marked nullable; every
   * constructor except the Parcel one gives them an UNSET_OR_UNRECOGNIZED_ENUM_VALUE default.
   */
  @JsonProperty("destination_type")
  private GraphQLStoryActionLinkDestinationType destinationType;
  @Nullable
  @JsonProperty("item")
  private GraphQLNode item;
  @Nullable
  @JsonProperty("link_description")
  private String linkDescription;
  @Nullable
  @JsonProperty("link_display")
  private String linkDisplay;
  @Nullable
  @JsonProperty("link_icon_image")
  private GraphQLImage linkIconImage;
  @JsonProperty("link_style")
  private GraphQLCallToActionStyle linkStyle;
  @Nullable
  @JsonProperty("link_title")
  private String linkTitle;
  @JsonProperty("link_type")
  private GraphQLCallToActionType linkType;
  @Nullable
  @JsonProperty("link_video_endscreen_icon")
  private GraphQLImage linkVideoEndscreenIcon;
  @Nullable
  @JsonProperty("page")
  private GraphQLPage page;
  @Nullable
  @JsonProperty("lead_gen_user_status")
  private GraphQLLeadGenUserStatus leadGenUserStatus;
  @Nullable
  @JsonProperty("save_context")
  private String saveContext;
  @Nullable
  @JsonProperty("save_target")
  private GraphQLSaveTarget saveTarget;
  @Nullable
  @JsonProperty("sponsorship")
  private GraphQLSponsorshipData sponsorship;
  @Nullable
  @JsonProperty("title")
  private String title;
  @Nullable
  @JsonProperty("url")
  private String urlString;
  /**
   * Carries the concrete server type of this link; it is separate from getModelObjectType and is
   * what getLinkOpenActionLink checks before translating.
   */
  @Nullable
  @JsonProperty("__type__")
  private GraphQLObjectType objectType;
  
  /**
   * Cache for the view built by getLinkOpenActionLink. It is not written to JSON, flatbuffers or
   * Parcels and is not set by the builder constructor, so after any of those it starts null and is
   * rebuilt on demand; clone copies it by reference.
   */
  private GraphQLLinkOpenActionLink linkOpenActionLink = null;
  private GraphQLBoostPostActionLink boostPostActionLink = null;
  private GraphQLCreatePostActionLink createPostActionLink = null;
  private GraphQLSaveActionLink saveActionLink = null;
  private GraphQLAYMTLogClickActionLink aymtLogClickActionLink = null;
  private GraphQLPagePostPermalinkActionLink pagePostPermalinkActionLink = null;
  public int flags = 0;
  
  @Nullable
  @JsonGetter("composer_prefill")
  public GraphQLComposerPromptPrefill getComposerPrefill() {
    return this.composerPrefill;
  }
  
  @Nullable
  @JsonGetter("coupon")
  public GraphQLCoupon getCoupon() {
    return this.coupon;
  }
  
  @JsonGetter("destination_type")
  public GraphQLStoryActionLinkDestinationType getDestinationType() {
    return this.destinationType;
  }
  
  @Nullable
  @JsonGetter("item")
  public GraphQLNode getItem() {
    return this.item;
  }
  
  @Nullable
  @JsonGetter("link_description")
  public String getLinkDescription() {
    return this.linkDescription;
  }
  
  @Nullable
  @JsonGetter("link_display")
  public String getLinkDisplay() {
    return this.linkDisplay;
  }
  
  @Nullable
  @JsonGetter("link_icon_image")
  public GraphQLImage getLinkIconImage() {
    return this.linkIconImage;
  }
  
  @JsonGetter("link_style")
  public GraphQLCallToActionStyle getLinkStyle() {
    return this.linkStyle;
  }
  
  @Nullable
  @JsonGetter("link_title")
  public String getLinkTitle() {
    return this.linkTitle;
  }
  
  @JsonGetter("link_type")
  public GraphQLCallToActionType getLinkType() {
    return this.linkType;
  }
  
  @Nullable
  @JsonGetter("link_video_endscreen_icon")
  public GraphQLImage getLinkVideoEndscreenIcon() {
    return this.linkVideoEndscreenIcon;
  }
  
  @Nullable
  @JsonGetter("page")
  public GraphQLPage getPage() {
    return this.page;
  }

  /**
   * Whether the viewer already shared their information with a lead_gen link's advertiser.
   */
  @Nullable
  @JsonGetter("lead_gen_user_status")
  public GraphQLLeadGenUserStatus getLeadGenUserStatus() {
    return this.leadGenUserStatus;
  }
  
  @Nullable
  @JsonGetter("save_context")
  public String getSaveContext() {
    return this.saveContext;
  }
  
  /** What the link saves (a save action link's saved item and its saved state). */
  @Nullable
  @JsonGetter("save_target")
  public GraphQLSaveTarget getSaveTarget() {
    return this.saveTarget;
  }
  
  @Nullable
  @JsonGetter("sponsorship")
  public GraphQLSponsorshipData getSponsorship() {
    return this.sponsorship;
  }
  
  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }
  
  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.urlString;
  }
  
  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }
  
  /**
   * Starts every nullable field at null and the three enums at UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
   * the same defaults the builder uses.
   */
  public GeneratedGraphQLStoryActionLink() {
    composerPrefill = null;
    coupon = null;
    destinationType = GraphQLStoryActionLinkDestinationType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    item = null;
    linkDescription = null;
    linkDisplay = null;
    linkIconImage = null;
    linkStyle = GraphQLCallToActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    linkTitle = null;
    linkType = GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    linkVideoEndscreenIcon = null;
    page = null;
    leadGenUserStatus = null;
    saveContext = null;
    saveTarget = null;
    sponsorship = null;
    title = null;
    urlString = null;
    objectType = null;
  }
  
  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so nested models, strings and the cached views are
      // shared with the original; it succeeds because this class implements Cloneable.
      return super.clone();
    } catch (Throwable t) {
      // Any throwable, including the checked CloneNotSupportedException, is rethrown unchanged
      // rather than wrapped, which is why clone needs no throws clause.
      throw sneakyThrow(t);
    }
  }
  
  /**
   * Each value is read from the slot index writeToBuffer wrote it to, so the two methods must use
   * matching indices; the order of the statements does not matter, only the numbers.
   */
  public void readFromBuffer(ByteBuffer _buffer, int _pos) {
    composerPrefill = FlatBuffer.getModel(_buffer, _pos, 0, GraphQLComposerPromptPrefill.class);
    coupon = FlatBuffer.getModel(_buffer, _pos, 1, GraphQLCoupon.class);
    destinationType = FlatBuffer.getEnum(_buffer, _pos, 2, GraphQLStoryActionLinkDestinationType.class);
    item = FlatBuffer.getModel(_buffer, _pos, 3, GraphQLNode.class);
    linkDescription = FlatBuffer.getString(_buffer, _pos, 4);
    linkDisplay = FlatBuffer.getString(_buffer, _pos, 5);
    linkIconImage = FlatBuffer.getModel(_buffer, _pos, 6, GraphQLImage.class);
    linkStyle = FlatBuffer.getEnum(_buffer, _pos, 7, GraphQLCallToActionStyle.class);
    linkTitle = FlatBuffer.getString(_buffer, _pos, 8);
    linkType = FlatBuffer.getEnum(_buffer, _pos, 9, GraphQLCallToActionType.class);
    linkVideoEndscreenIcon = FlatBuffer.getModel(_buffer, _pos, 10, GraphQLImage.class);
    page = FlatBuffer.getModel(_buffer, _pos, 11, GraphQLPage.class);
    saveContext = FlatBuffer.getString(_buffer, _pos, 12);
    sponsorship = FlatBuffer.getModel(_buffer, _pos, 13, GraphQLSponsorshipData.class);
    title = FlatBuffer.getString(_buffer, _pos, 14);
    urlString = FlatBuffer.getString(_buffer, _pos, 15);
   // Slot 16 holds only the enum, which is wrapped into a new GraphQLObjectType object here.
   GraphQLObjectType.ObjectType objectTypeType = FlatBuffer.getEnum(_buffer, _pos, 16, GraphQLObjectType.ObjectType.class);
   // If slot 16 is empty the field is left as it was, for example null after the no-argument
   // constructor, instead of being set to a wrapper around a missing type.
   if (objectTypeType != null) objectType = new GraphQLObjectType(objectTypeType);
    // leadGenUserStatus and saveTarget sit in slots 17 and 18, after objectType, although they are
    // declared earlier among the fields.
    leadGenUserStatus = FlatBuffer.getModel(_buffer, _pos, 17, GraphQLLeadGenUserStatus.class);
    saveTarget = FlatBuffer.getModel(_buffer, _pos, 18, GraphQLSaveTarget.class);
  }
  
  /**
   * Child tables are serialized first because their offsets must exist before this table is
   * opened, and the builder cannot nest objects while one is open. 19 is the slot count, 0 through
   * 18.
   */
  public int writeToBuffer(FlatBufferBuilder _flatBufferBuilder) {
    int composerPrefillOffset = _flatBufferBuilder.createFlattenable(composerPrefill);
    int couponOffset = _flatBufferBuilder.createFlattenable(coupon);
    int itemOffset = _flatBufferBuilder.createFlattenable(item);
    int linkIconImageOffset = _flatBufferBuilder.createFlattenable(linkIconImage);
    int linkVideoEndscreenIconOffset = _flatBufferBuilder.createFlattenable(linkVideoEndscreenIcon);
    int pageOffset = _flatBufferBuilder.createFlattenable(page);
    int sponsorshipOffset = _flatBufferBuilder.createFlattenable(sponsorship);
    int leadGenUserStatusOffset = _flatBufferBuilder.createFlattenable(leadGenUserStatus);
    int saveTargetOffset = _flatBufferBuilder.createFlattenable(saveTarget);
    _flatBufferBuilder.startObject(19);
    _flatBufferBuilder.addReference(0, composerPrefillOffset);
    _flatBufferBuilder.addReference(1, couponOffset);
    _flatBufferBuilder.addEnum(2, destinationType);
    _flatBufferBuilder.addReference(3, itemOffset);
    _flatBufferBuilder.addString(4, linkDescription);
    _flatBufferBuilder.addString(5, linkDisplay);
    _flatBufferBuilder.addReference(6, linkIconImageOffset);
    _flatBufferBuilder.addEnum(7, linkStyle);
    _flatBufferBuilder.addString(8, linkTitle);
    _flatBufferBuilder.addEnum(9, linkType);
    _flatBufferBuilder.addReference(10, linkVideoEndscreenIconOffset);
    _flatBufferBuilder.addReference(11, pageOffset);
    _flatBufferBuilder.addString(12, saveContext);
    _flatBufferBuilder.addReference(13, sponsorshipOffset);
    _flatBufferBuilder.addString(14, title);
    _flatBufferBuilder.addString(15, urlString);
    // With a null objectType slot 16 is left unset, which readFromBuffer then reads back as a
    // missing type and leaves the field null.
    if (objectType != null )  _flatBufferBuilder.addEnum(16, objectType.getType());
    _flatBufferBuilder.addReference(17, leadGenUserStatusOffset);
    _flatBufferBuilder.addReference(18, saveTargetOffset);
    return _flatBufferBuilder.endObject();
  }
  
  @Nonnull
  public Map<String,FbJsonField> getJsonFields() {
    // Returns one static map owned by the deserializer, so every instance shares it and it does
    // not reflect this object's values.
    return GraphQLStoryActionLinkDeserializer.fieldMap;
  }
  
  /**
   * Parcels are positional, so the fields must be read in exactly the order writeToParcel writes
   * them; moving or adding a field on one side shifts every later read. Nested models are read
   * with their own class's loader so those classes can be found during unparceling.
   */
  protected GeneratedGraphQLStoryActionLink(Parcel p) {
    this.composerPrefill = (GraphQLComposerPromptPrefill) p.readParcelable(GraphQLComposerPromptPrefill.class.getClassLoader());
    this.coupon = (GraphQLCoupon) p.readParcelable(GraphQLCoupon.class.getClassLoader());
    // The enums travel as Java serializables, so the cast recovers the same enum constant.
    this.destinationType = (GraphQLStoryActionLinkDestinationType) p.readSerializable();
    this.item = (GraphQLNode) p.readParcelable(GraphQLNode.class.getClassLoader());
    this.linkDescription = p.readString();
    this.linkDisplay = p.readString();
    this.linkIconImage = (GraphQLImage) p.readParcelable(GraphQLImage.class.getClassLoader());
    this.linkStyle = (GraphQLCallToActionStyle) p.readSerializable();
    this.linkTitle = p.readString();
    this.linkType = (GraphQLCallToActionType) p.readSerializable();
    this.linkVideoEndscreenIcon = (GraphQLImage) p.readParcelable(GraphQLImage.class.getClassLoader());
    this.page = (GraphQLPage) p.readParcelable(GraphQLPage.class.getClassLoader());
    this.saveContext = p.readString();
    this.saveTarget = (GraphQLSaveTarget) p.readParcelable(GraphQLSaveTarget.class.getClassLoader());
    this.sponsorship = (GraphQLSponsorshipData) p.readParcelable(GraphQLSponsorshipData.class.getClassLoader());
    this.title = p.readString();
    this.urlString = p.readString();
    this.objectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.leadGenUserStatus = (GraphQLLeadGenUserStatus) p.readParcelable(GraphQLLeadGenUserStatus.class.getClassLoader());
  }
  
  @Override
  public int describeContents() {
    // Zero means no file descriptors are written into the Parcel.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(composerPrefill, flags);
    dest.writeParcelable(coupon, flags);
    // The three enums go out with writeSerializable to match the readSerializable calls in the
    // Parcel constructor.
    dest.writeSerializable(destinationType);
    dest.writeParcelable(item, flags);
    dest.writeString(linkDescription);
    dest.writeString(linkDisplay);
    dest.writeParcelable(linkIconImage, flags);
    dest.writeSerializable(linkStyle);
    dest.writeString(linkTitle);
    dest.writeSerializable(linkType);
    dest.writeParcelable(linkVideoEndscreenIcon, flags);
    dest.writeParcelable(page, flags);
    dest.writeString(saveContext);
    dest.writeParcelable(saveTarget, flags);
    dest.writeParcelable(sponsorship, flags);
    dest.writeString(title);
    dest.writeString(urlString);
    dest.writeParcelable(objectType, flags);
    dest.writeParcelable(leadGenUserStatus, flags);
  }
  
  /**
   * Copies references, not deep copies, of the builder's fields; flags and the cached views keep
   * their initial values of 0 and null.
   */
  protected GeneratedGraphQLStoryActionLink(GeneratedGraphQLStoryActionLink$Builder builder) {
    this.composerPrefill = builder.composerPrefill;
    this.coupon = builder.coupon;
    this.destinationType = builder.destinationType;
    this.item = builder.item;
    this.linkDescription = builder.linkDescription;
    this.linkDisplay = builder.linkDisplay;
    this.linkIconImage = builder.linkIconImage;
    this.linkStyle = builder.linkStyle;
    this.linkTitle = builder.linkTitle;
    this.linkType = builder.linkType;
    this.linkVideoEndscreenIcon = builder.linkVideoEndscreenIcon;
    this.page = builder.page;
    this.leadGenUserStatus = builder.leadGenUserStatus;
    this.saveContext = builder.saveContext;
    this.saveTarget = builder.saveTarget;
    this.sponsorship = builder.sponsorship;
    this.title = builder.title;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nested models are visited only when visitModel returns true; afterVisitModel is still called
    // when it returns false.
    if (visitor.visitModel(this)) {
      // Only the nine nested model fields are walked, each skipped when null; strings, enums and
      // objectType are not handed to the visitor.
      if (getComposerPrefill() != null) {
        getComposerPrefill().accept(visitor);
      }
      if (getCoupon() != null) {
        getCoupon().accept(visitor);
      }
      if (getItem() != null) {
        getItem().accept(visitor);
      }
      if (getLinkIconImage() != null) {
        getLinkIconImage().accept(visitor);
      }
      if (getLinkVideoEndscreenIcon() != null) {
        getLinkVideoEndscreenIcon().accept(visitor);
      }
      if (getPage() != null) {
        getPage().accept(visitor);
      }
      if (getLeadGenUserStatus() != null) {
        getLeadGenUserStatus().accept(visitor);
      }
      if (getSaveTarget() != null) {
        getSaveTarget().accept(visitor);
      }
      if (getSponsorship() != null) {
        getSponsorship().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Always names StoryActionLink for this class, whatever concrete type the objectType field
    // holds.
    return GraphQLObjectType.ObjectType.StoryActionLink;
  }
  
  public @Nullable GraphQLLinkOpenActionLink getLinkOpenActionLink() {
    // Returns null when the type is missing or is any type other than LinkOpenActionLink, so
    // callers must check for null.
    if (objectType == null || objectType.getType() != GraphQLObjectType.ObjectType.LinkOpenActionLink) {
      return null;
    }
    // Later calls return the first translation, built from the field values at the time of that
    // first call.
    if (linkOpenActionLink != null) {
      return linkOpenActionLink;
    }
    
    GraphQLLinkOpenActionLink$Builder translatedModel =
      new GraphQLLinkOpenActionLink$Builder();
    
    // Copy GraphQLStoryActionLink fields into the new model instance
    translatedModel.setDestinationType(this.getDestinationType());
    // Eleven common fields are carried over, destinationType through url; composerPrefill, coupon,
    // item, page, leadGenUserStatus, saveContext, saveTarget and objectType are not copied into
    // the view.
    translatedModel.setLinkDescription(this.getLinkDescription());
    translatedModel.setLinkDisplay(this.getLinkDisplay());
    translatedModel.setLinkIconImage(this.getLinkIconImage());
    translatedModel.setLinkStyle(this.getLinkStyle());
    translatedModel.setLinkTitle(this.getLinkTitle());
    translatedModel.setLinkType(this.getLinkType());
    translatedModel.setLinkVideoEndscreenIcon(this.getLinkVideoEndscreenIcon());
    translatedModel.setSponsorship(this.getSponsorship());
    translatedModel.setTitle(this.getTitle());
    translatedModel.setUrl(this.getUrl());

    // Stored before returning so repeated calls on this instance give back the same object.
    this.linkOpenActionLink = translatedModel.build();
    return this.linkOpenActionLink;
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and therefore unchecked, so the original throwable propagates
    // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t) to
    // satisfy the compiler, but the method never returns normally.
    throw (T) thrown;
  }

}
