/*
 * Holds an actor's identity, profile images, verification and messaging flags, friendship and
 * subscription status, and timeline connections, and moves them between forms. Jackson maps the
 * fields to the snake_case keys in the annotations. pack and loadFromBuffer write and read a
 * FlatBuffer table of 21 slots. writeToParcel and the Parcel constructor write and read an Android
 * Parcel, and the builder constructor takes the values from a builder. accept walks the
 * model-typed children with a visitor. Each write-and-read pair must handle the fields in the same
 * order, or values land in the wrong fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLActor
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The default and builder constructors never leave the three list fields null.
   */
  @JsonProperty("app_collection_items")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> appCollectionItems;
  @JsonProperty("app_collections")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> appCollections;
  @JsonProperty("bio_text")
  @Nullable
  private GraphQLTextWithEntities bioText;
  /**
   * Null when a builder passed null; loadFromBuffer instead turns a null it reads into the unset
   * value.
   */
  @JsonProperty("friendship_status")
  @Nullable
  private GraphQLFriendshipStatus friendshipStatus;
  /**
   * id, name, profilePicture, urlString and objectType are package-private, so code in this
   * package can read and set them without the getters.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("is_verified")
  private boolean isVerified;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  GraphQLImage profilePicture;
  @JsonProperty("url")
  @Nullable
  String urlString;
  /**
   * The JSON __type__ key; pack stores it in slot 9 as its name string, and loadFromBuffer
   * rebuilds it from that name.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType objectType;
  @JsonProperty("background_image_high")
  @Nullable
  private GraphQLImage backgroundImageHigh;
  @JsonProperty("background_image_low")
  @Nullable
  private GraphQLImage backgroundImageLow;
  @JsonProperty("background_image_medium")
  @Nullable
  private GraphQLImage backgroundImageMedium;
  @JsonProperty("can_viewer_message")
  private boolean canViewerMessage;
  @JsonProperty("cover_photo")
  @Nullable
  private GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("first_section")
  @Nullable
  private GraphQLTimelineSectionsConnection firstSection;
  @JsonProperty("liked_profiles")
  @Nullable
  private GraphQLLikedProfilesConnection likedProfiles;
  @JsonProperty("name_search_tokens")
  @Nullable
  private ImmutableList<String> nameSearchTokens;
  @JsonProperty("profile_photo")
  @Nullable
  private GraphQLPhoto profilePhoto;
  @JsonProperty("subscribe_status")
  @Nullable
  private GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("timeline_sections")
  @Nullable
  private GraphQLTimelineSectionsConnection timelineSections;

  @Nullable
  @JsonGetter("app_collection_items")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollectionItems() {
    // The list is immutable, so a caller cannot change the model through the returned reference.
    return this.appCollectionItems;
  }

  @Nullable
  @JsonGetter("app_collections")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollections() {
    return this.appCollections;
  }

  @Nullable
  @JsonGetter("bio_text")
  public GraphQLTextWithEntities getBioText() {
    return this.bioText;
  }

  @Nullable
  @JsonGetter("friendship_status")
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return this.friendshipStatus;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonGetter("is_verified")
  public boolean getIsVerified() {
    return this.isVerified;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    // Null until a value arrives from JSON, a buffer, a parcel or a builder; the default
    // constructor leaves it null.
    return this.objectType;
  }

  @Nullable
  @JsonGetter("background_image_high")
  public GraphQLImage getBackgroundImageHigh() {
    return this.backgroundImageHigh;
  }

  @Nullable
  @JsonGetter("background_image_low")
  public GraphQLImage getBackgroundImageLow() {
    return this.backgroundImageLow;
  }

  @Nullable
  @JsonGetter("background_image_medium")
  public GraphQLImage getBackgroundImageMedium() {
    return this.backgroundImageMedium;
  }

  @JsonGetter("can_viewer_message")
  public boolean getCanViewerMessage() {
    return this.canViewerMessage;
  }

  @Nullable
  @JsonGetter("cover_photo")
  public GraphQLFocusedPhoto getCoverPhoto() {
    return this.coverPhoto;
  }

  @Nullable
  @JsonGetter("first_section")
  public GraphQLTimelineSectionsConnection getFirstSection() {
    return this.firstSection;
  }

  @Nullable
  @JsonGetter("liked_profiles")
  public GraphQLLikedProfilesConnection getLikedProfiles() {
    return this.likedProfiles;
  }

  @Nullable
  @JsonGetter("name_search_tokens")
  public ImmutableList<String> getNameSearchTokens() {
    return this.nameSearchTokens;
  }

  @Nullable
  @JsonGetter("profile_photo")
  public GraphQLPhoto getProfilePhoto() {
    return this.profilePhoto;
  }

  @Nullable
  @JsonGetter("subscribe_status")
  public GraphQLSubscribeStatus getSubscribeStatus() {
    return this.subscribeStatus;
  }

  @Nullable
  @JsonGetter("timeline_sections")
  public GraphQLTimelineSectionsConnection getTimelineSections() {
    return this.timelineSections;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every actor returns the same static map, which GraphQLActorDeserializer owns.
    return GraphQLActorDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Always Actor, whatever the objectType field holds.
    return GraphQLObjectType.ObjectType.Actor;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The two lists are walked first, then the single children in field order; the string, boolean
    // and enum fields and the name token list are never handed to the visitor.
    if (modelVisitor.visitModel(this)) {
      visitChildren(modelVisitor, this.appCollectionItems);
      visitChildren(modelVisitor, this.appCollections);
      visitChild(modelVisitor, this.bioText);
      visitChild(modelVisitor, this.profilePicture);
      visitChild(modelVisitor, this.backgroundImageHigh);
      visitChild(modelVisitor, this.backgroundImageLow);
      visitChild(modelVisitor, this.backgroundImageMedium);
      visitChild(modelVisitor, this.coverPhoto);
      visitChild(modelVisitor, this.firstSection);
      visitChild(modelVisitor, this.likedProfiles);
      visitChild(modelVisitor, this.profilePhoto);
      visitChild(modelVisitor, this.timelineSections);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLActor() {
    // These are the values of any field that nothing sets later: empty lists, the unset enum value
    // for both statuses, false for the flags and null for the rest.
    this.appCollectionItems = ImmutableList.of();
    this.appCollections = ImmutableList.of();
    this.bioText = null;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.id = null;
    this.isVerified = false;
    this.name = null;
    this.profilePicture = null;
    this.urlString = null;
    this.objectType = null;
    this.backgroundImageHigh = null;
    this.backgroundImageLow = null;
    this.backgroundImageMedium = null;
    this.canViewerMessage = false;
    this.coverPhoto = null;
    this.firstSection = null;
    this.likedProfiles = null;
    this.nameSearchTokens = ImmutableList.of();
    this.profilePhoto = null;
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.timelineSections = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares every list and child model with
      // this actor. CloneNotSupportedException cannot arise, because the class implements
      // Cloneable.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow always throws; the throw written in front lets Java see that the branch ends
      // without a return value.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 20 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // The list read from slot 0 goes through toImmutableList to fit the field's ImmutableList
    // type.
    this.appCollectionItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLTimelineAppCollection.class));
    this.appCollections = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLTimelineAppCollection.class));
    this.bioText = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLTextWithEntities.class);
    // orUnset swaps a null result from getEnum for UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so after a
    // load friendshipStatus and subscribeStatus are never null, unlike after the builder
    // constructor.
    this.friendshipStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 3, GraphQLFriendshipStatus.class), GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.isVerified = FlatBuffer.getBoolean(customBuffer, customOffset, 5);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 6);
    this.profilePicture = FlatBuffer.getModel(customBuffer, customOffset, 7, GraphQLImage.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 8);
    // Slot 9 holds the type's name as pack wrote it. A null string gives a null objectType, and
    // any other string makes a new GraphQLObjectType from that name. The string is read twice:
    // once for the test and once for the value.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 9) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 9));
    this.backgroundImageHigh = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLImage.class);
    this.backgroundImageLow = FlatBuffer.getModel(customBuffer, customOffset, 11, GraphQLImage.class);
    this.backgroundImageMedium = FlatBuffer.getModel(customBuffer, customOffset, 12, GraphQLImage.class);
    this.canViewerMessage = FlatBuffer.getBoolean(customBuffer, customOffset, 13);
    this.coverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 14, GraphQLFocusedPhoto.class);
    this.firstSection = FlatBuffer.getModel(customBuffer, customOffset, 15, GraphQLTimelineSectionsConnection.class);
    this.likedProfiles = FlatBuffer.getModel(customBuffer, customOffset, 16, GraphQLLikedProfilesConnection.class);
    // Slot 17 is a string list, matched by addStringList in pack.
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 17));
    this.profilePhoto = FlatBuffer.getModel(customBuffer, customOffset, 18, GraphQLPhoto.class);
    this.subscribeStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 19, GraphQLSubscribeStatus.class), GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.timelineSections = FlatBuffer.getModel(customBuffer, customOffset, 20, GraphQLTimelineSectionsConnection.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The local names follow the slot numbers: i2 holds bioText's offset for slot 2, i7 holds
    // profilePicture's for slot 7, and so on. Only the list and child-model slots get an offset
    // here; the other slots (3 to 6, 8, 9, 13, 17 and 19) are added directly with their values
    // after startObject.
    int[] i0 = flatBufferBuilder.createModelOffsets(this.appCollectionItems);
    int[] i1 = flatBufferBuilder.createModelOffsets(this.appCollections);
    int i2 = flatBufferBuilder.createFlattenable(this.bioText);
    int i7 = flatBufferBuilder.createFlattenable(this.profilePicture);
    int i10 = flatBufferBuilder.createFlattenable(this.backgroundImageHigh);
    int i11 = flatBufferBuilder.createFlattenable(this.backgroundImageLow);
    int i12 = flatBufferBuilder.createFlattenable(this.backgroundImageMedium);
    int i14 = flatBufferBuilder.createFlattenable(this.coverPhoto);
    int i15 = flatBufferBuilder.createFlattenable(this.firstSection);
    int i16 = flatBufferBuilder.createFlattenable(this.likedProfiles);
    int i18 = flatBufferBuilder.createFlattenable(this.profilePhoto);
    int i20 = flatBufferBuilder.createFlattenable(this.timelineSections);
    // 21 slots, numbered 0 to 20, one for each field; loadFromBuffer reads the same indexes.
    flatBufferBuilder.startObject(21);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addEnum(3, this.friendshipStatus);
    flatBufferBuilder.addString(4, this.id);
    flatBufferBuilder.addBoolean(5, this.isVerified, false);
    flatBufferBuilder.addString(6, this.name);
    flatBufferBuilder.addReference(7, i7);
    flatBufferBuilder.addString(8, this.urlString);
    // objectType goes in as its name only; the null check keeps a missing type from calling
    // getName on null.
    flatBufferBuilder.addString(9, this.objectType == null ? null : this.objectType.getName());
    flatBufferBuilder.addReference(10, i10);
    flatBufferBuilder.addReference(11, i11);
    flatBufferBuilder.addReference(12, i12);
    flatBufferBuilder.addBoolean(13, this.canViewerMessage, false);
    flatBufferBuilder.addReference(14, i14);
    flatBufferBuilder.addReference(15, i15);
    flatBufferBuilder.addReference(16, i16);
    flatBufferBuilder.addStringList(17, this.nameSearchTokens);
    flatBufferBuilder.addReference(18, i18);
    flatBufferBuilder.addEnum(19, this.subscribeStatus);
    flatBufferBuilder.addReference(20, i20);
    // The int that endObject returns identifies this finished table in the builder's buffer.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // 0 declares no special contents, such as file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLActor(Parcel parcel) {
    // readArrayList uses the element class's loader to resolve the parcelled models and returns a
    // raw list, which causes the suppressed unchecked warning; toImmutableList then fits it to the
    // field's type.
    this.appCollectionItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.appCollections = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.bioText = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    // Enums travel through Java serialization, matching writeSerializable in writeToParcel;
    // nothing here maps a null to the unset value as loadFromBuffer does.
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.id = parcel.readString();
    // Each flag travels as one byte, 1 for true and 0 for false, so any byte other than 1 reads
    // back as false.
    this.isVerified = parcel.readByte() == 1;
    this.name = parcel.readString();
    this.profilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.urlString = parcel.readString();
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    this.backgroundImageHigh = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.backgroundImageLow = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.backgroundImageMedium = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.canViewerMessage = parcel.readByte() == 1;
    this.coverPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.firstSection = (GraphQLTimelineSectionsConnection) parcel.readValue(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.likedProfiles = (GraphQLLikedProfilesConnection) parcel.readValue(GraphQLLikedProfilesConnection.class.getClassLoader());
    // createStringArrayList pairs with writeStringList for the token list.
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.profilePhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    this.timelineSections = (GraphQLTimelineSectionsConnection) parcel.readValue(GraphQLTimelineSectionsConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each write here has its read at the same position in the Parcel constructor; adding a field
    // to only one of the two methods makes every later field read the wrong data.
    parcel.writeList(this.appCollectionItems);
    parcel.writeList(this.appCollections);
    parcel.writeValue(this.bioText);
    parcel.writeSerializable(this.friendshipStatus);
    parcel.writeString(this.id);
    parcel.writeByte((byte) (this.isVerified ? 1 : 0));
    parcel.writeString(this.name);
    parcel.writeValue(this.profilePicture);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.objectType);
    parcel.writeValue(this.backgroundImageHigh);
    parcel.writeValue(this.backgroundImageLow);
    parcel.writeValue(this.backgroundImageMedium);
    parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
    parcel.writeValue(this.coverPhoto);
    parcel.writeValue(this.firstSection);
    parcel.writeValue(this.likedProfiles);
    parcel.writeStringList(this.nameSearchTokens);
    parcel.writeValue(this.profilePhoto);
    parcel.writeSerializable(this.subscribeStatus);
    parcel.writeValue(this.timelineSections);
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild parcelled actors; it
   * always makes GraphQLActor objects.
   */
  public static final Parcelable.Creator<GraphQLActor> CREATOR = new GeneratedGraphQLActor$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLActor(GeneratedGraphQLActor$Builder builder) {
    // The lists are taken over by reference, not copied. The enum statuses are copied as given, so
    // a null friendshipStatus or subscribeStatus from the builder stays null here.
    this.appCollectionItems = builder.appCollectionItems == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.appCollectionItems;
    this.appCollections = builder.appCollections == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.appCollections;
    this.bioText = builder.bioText;
    this.friendshipStatus = builder.friendshipStatus;
    this.id = builder.id;
    this.isVerified = builder.isVerified;
    this.name = builder.name;
    this.profilePicture = builder.profilePicture;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
    this.backgroundImageHigh = builder.backgroundImageHigh;
    this.backgroundImageLow = builder.backgroundImageLow;
    this.backgroundImageMedium = builder.backgroundImageMedium;
    this.canViewerMessage = builder.canViewerMessage;
    this.coverPhoto = builder.coverPhoto;
    this.firstSection = builder.firstSection;
    this.likedProfiles = builder.likedProfiles;
    this.nameSearchTokens = builder.nameSearchTokens == null ? ImmutableList.<String>of() : builder.nameSearchTokens;
    this.profilePhoto = builder.profilePhoto;
    this.subscribeStatus = builder.subscribeStatus;
    this.timelineSections = builder.timelineSections;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a null child is skipped as well.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list is skipped; otherwise the elements are visited in list order, and any null or
    // non-visitable element is passed over.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  private static <T> T orUnset(@Nullable T value, T unset) {
    // orUnset(null, d) gives d, and orUnset(v, d) gives v for any non-null v.
    return value == null ? unset : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so no check happens and the original exception,
    // checked or not, is thrown unchanged; the RuntimeException return type only lets callers
    // write throw rethrow(e).
    throw (T) thrown;
  }
}
