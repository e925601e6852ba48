/*
 * A GraphQL model for a timeline app collection, holding the collection's own strings, a
 * suggestions flag, a style list and several nested models. It can be filled in three ways:
 * Jackson, using the names in the JsonProperty annotations; readFromBuffer, from a flatbuffer
 * table; or the Parcel constructor. It is written out by the Jackson getters, by toFlatBuffer and
 * by writeToParcel. Each persisted field has a fixed flatbuffer slot from 0 to 22 and a fixed
 * place in the parcel stream, and each reader must use the same slots and order as its writer.
 * accept walks the nested models for a GraphQLModelVisitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTimelineAppCollectionStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The class is abstract, and CREATOR builds the concrete GraphQLTimelineAppCollection subclass.
 * That subclass must therefore supply the Parcel constructor that chains to the protected one
 * here.
 */
public abstract class GeneratedGraphQLTimelineAppCollection implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  @Nullable
  @JsonProperty("add_item_action_info")
  private GraphQLTimelineAppCollectionMembershipStateInfo addItemActionInfo;

  @Nullable
  @JsonProperty("added_item_state_info")
  private GraphQLTimelineAppCollectionMembershipStateInfo addedItemStateInfo;

  @Nullable
  @JsonProperty("app_section")
  private GraphQLTimelineAppSection appSection;

  @Nullable
  @JsonProperty("application")
  private GraphQLApplication application;

  @Nullable
  @JsonProperty("curation_nux_message")
  private String curationNuxMessage;

  @Nullable
  @JsonProperty("curation_search_placeholder")
  private String curationSearchPlaceholder;

  @Nullable
  @JsonProperty("curation_title")
  private String curationTitle;

  @Nullable
  @JsonProperty("curation_url")
  private String curationUrlString;

  @Nullable
  @JsonProperty("description")
  private String description;

  @Nullable
  @JsonProperty("id")
  private String id;

  @Nullable
  @JsonProperty("items")
  private GraphQLTimelineAppCollectionItemsConnection items;

  @Nullable
  @JsonProperty("name")
  private String name;

  @Nullable
  @JsonProperty("new_item_default_privacy")
  private GraphQLPrivacyOption newItemDefaultPrivacy;

  @Nullable
  @JsonProperty("rating_title")
  private GraphQLTextWithEntities ratingTitle;

  @Nullable
  @JsonProperty("remove_item_action_info")
  private GraphQLTimelineAppCollectionMembershipStateInfo removeItemActionInfo;

  @Nullable
  @JsonProperty("requestable_fields")
  private GraphQLInfoRequestFieldsConnection requestableFields;

  @Nullable
  @JsonProperty("saved_dashboard_section")
  private GraphQLSavedDashboardSection savedDashboardSection;

  /**
   * Unlike the other reference fields, the no-argument constructor starts this list as an empty
   * list rather than null. The buffer and parcel readers replace it with whatever
   * ImmutableListHelper.toImmutableList returns.
   */
  @Nullable
  @JsonProperty("style_list")
  private ImmutableList<GraphQLTimelineAppCollectionStyle> styleList;

  @Nullable
  @JsonProperty("suggestions")
  private GraphQLTimelineAppCollectionSuggestionsConnection suggestions;

  /**
   * In both the flatbuffer and the parcel this is one byte, 1 for true and 0 for false. On
   * reading, only the byte value 1 gives true, so a stored 2 would read back as false.
   */
  @JsonProperty("supports_suggestions")
  private boolean supportsSuggestions;

  @Nullable
  @JsonProperty("tracking")
  private String tracking;

  @Nullable
  @JsonProperty("url")
  private String urlString;

  @Nullable
  @JsonProperty("view_collection_prompt")
  private String viewCollectionPrompt;

  /**
   * No JsonProperty annotation is on this field, and readFromBuffer, toFlatBuffer, writeToParcel
   * and the Parcel constructor never touch it. A parcel or flatbuffer round trip therefore leaves
   * it null.
   */
  @Nullable
  private GraphQLNode node = null;

  /**
   * Like node, this field is not part of any shown serialization path and starts as null.
   */
  @Nullable
  private GraphQLEntity entity = null;

  /**
   * This public field is not stored in the flatbuffer or the parcel, so an object read back from
   * either has 0 here. clone copies its current value.
   */
  public int sortIndex = 0;

  @JsonGetter("add_item_action_info")
  @Nullable
  public GraphQLTimelineAppCollectionMembershipStateInfo getAddItemActionInfo() {
    return this.addItemActionInfo;
  }

  @JsonGetter("added_item_state_info")
  @Nullable
  public GraphQLTimelineAppCollectionMembershipStateInfo getAddedItemStateInfo() {
    return this.addedItemStateInfo;
  }

  @JsonGetter("app_section")
  @Nullable
  public GraphQLTimelineAppSection getAppSection() {
    return this.appSection;
  }

  @JsonGetter("application")
  @Nullable
  public GraphQLApplication getApplication() {
    return this.application;
  }

  @JsonGetter("curation_nux_message")
  @Nullable
  public String getCurationNuxMessage() {
    return this.curationNuxMessage;
  }

  @JsonGetter("curation_search_placeholder")
  @Nullable
  public String getCurationSearchPlaceholder() {
    return this.curationSearchPlaceholder;
  }

  @JsonGetter("curation_title")
  @Nullable
  public String getCurationTitle() {
    return this.curationTitle;
  }

  /**
   * The JSON name is curation_url, but the value is held in the curationUrlString field.
   */
  @JsonGetter("curation_url")
  @Nullable
  public String getCurationUrl() {
    return this.curationUrlString;
  }

  @JsonGetter("description")
  @Nullable
  public String getDescription() {
    return this.description;
  }

  @JsonGetter("id")
  @Nullable
  public String getId() {
    return this.id;
  }

  @JsonGetter("items")
  @Nullable
  public GraphQLTimelineAppCollectionItemsConnection getItems() {
    return this.items;
  }

  @JsonGetter("name")
  @Nullable
  public String getName() {
    return this.name;
  }

  @JsonGetter("new_item_default_privacy")
  @Nullable
  public GraphQLPrivacyOption getNewItemDefaultPrivacy() {
    return this.newItemDefaultPrivacy;
  }

  @JsonGetter("rating_title")
  @Nullable
  public GraphQLTextWithEntities getRatingTitle() {
    return this.ratingTitle;
  }

  @JsonGetter("remove_item_action_info")
  @Nullable
  public GraphQLTimelineAppCollectionMembershipStateInfo getRemoveItemActionInfo() {
    return this.removeItemActionInfo;
  }

  @JsonGetter("requestable_fields")
  @Nullable
  public GraphQLInfoRequestFieldsConnection getRequestableFields() {
    return this.requestableFields;
  }

  @JsonGetter("saved_dashboard_section")
  @Nullable
  public GraphQLSavedDashboardSection getSavedDashboardSection() {
    return this.savedDashboardSection;
  }

  @JsonGetter("style_list")
  @Nullable
  public ImmutableList<GraphQLTimelineAppCollectionStyle> getStyleList() {
    return this.styleList;
  }

  @JsonGetter("suggestions")
  @Nullable
  public GraphQLTimelineAppCollectionSuggestionsConnection getSuggestions() {
    return this.suggestions;
  }

  @JsonGetter("supports_suggestions")
  public boolean getSupportsSuggestions() {
    return this.supportsSuggestions;
  }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    return this.tracking;
  }

  /**
   * The JSON name is url, backed by the urlString field.
   */
  @JsonGetter("url")
  @Nullable
  public String getUrl() {
    return this.urlString;
  }

  @JsonGetter("view_collection_prompt")
  @Nullable
  public String getViewCollectionPrompt() {
    return this.viewCollectionPrompt;
  }

  /**
   * Returns the same id field as getId, but has no JsonGetter annotation, so it does not add a
   * second JSON property.
   */
  @Nullable
  public String getIdString() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {

    // The map of JSON field names to FbJsonField is a static owned by the deserializer class, so
    // every instance returns the same map.
    return GraphQLTimelineAppCollectionDeserializer.fieldMap;

  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {

    // A constant type tag. It does not depend on any field, so even an empty instance reports
    // TimelineAppCollection.
    return GraphQLObjectType.ObjectType.TimelineAppCollection;

  }

  /**
   * Visits this model and, if the visitor asks to continue, each non-null nested model.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only the nested model fields are visited. The strings, the flag and styleList are not
    // models. node and entity are also skipped, even when set.
    boolean shouldContinueVisiting = visitor.visitModel(this);
    if(shouldContinueVisiting) {
      if(getAddItemActionInfo() != null)
        {
          getAddItemActionInfo().accept(visitor);
        }

      if(getAddedItemStateInfo() != null)
        {
          getAddedItemStateInfo().accept(visitor);
        }

      if(getAppSection() != null)
        {
          getAppSection().accept(visitor);
        }

      if(getApplication() != null)
        {
          getApplication().accept(visitor);
        }


      if(getItems() != null)
        {
          getItems().accept(visitor);
        }
      if(getNewItemDefaultPrivacy() != null)
        {
          getNewItemDefaultPrivacy().accept(visitor);
        }

      if(getRatingTitle() != null)
        {
          getRatingTitle().accept(visitor);
        }

      if(getRemoveItemActionInfo() != null)
        {
          getRemoveItemActionInfo().accept(visitor);
        }

      if(getRequestableFields() != null)
        {
          getRequestableFields().accept(visitor);
        }

      if(getSavedDashboardSection() != null)
        {
          getSavedDashboardSection().accept(visitor);
        }


      if(getSuggestions() != null)
        {
          getSuggestions().accept(visitor);
        }

    }
    // This runs whether or not visitModel returned true, so a visitor that stops descent still
    // gets the closing call for this model.
    visitor.afterVisitModel(this);
  }

  /**
   * Gives a fully empty model: every reference field is null except styleList, which is an empty
   * list, and supportsSuggestions is false. node, entity and sortIndex keep their field
   * initializers.
   */
  public GeneratedGraphQLTimelineAppCollection() {
    addItemActionInfo = null;
    addedItemStateInfo = null;
    appSection = null;
    application = null;
    curationNuxMessage = null;
    curationSearchPlaceholder = null;
    curationTitle = null;
    curationUrlString = null;
    description = null;
    id = null;
    items = null;
    name = null;
    newItemDefaultPrivacy = null;
    ratingTitle = null;
    removeItemActionInfo = null;
    requestableFields = null;
    savedDashboardSection = null;
    styleList = ImmutableList.of();
    suggestions = null;
    supportsSuggestions = false;
    tracking = null;
    urlString = null;
    viewCollectionPrompt = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy. The clone shares the nested model objects and the
      // styleList instance with the original, so changing a nested model through one is visible
      // through the other.
      return super.clone();
       } catch (Throwable t) {
      // rethrow throws the caught throwable itself. Writing it as throw rethrow(t) only tells the
      // compiler that this branch never falls through to a missing return.
      throw rethrow(t);
       }
  }

  /**
   * _position is the position of this object's table within _bbuf. Each field is read from the
   * slot number that toFlatBuffer writes it to, so changing a slot on one side without the other
   * mixes up fields.
   */
  public void readFromBuffer(ByteBuffer _bbuf, int _position) {
    this.addItemActionInfo = FlatBuffer.getModel(_bbuf, _position, 0, GraphQLTimelineAppCollectionMembershipStateInfo.class);
    this.addedItemStateInfo = FlatBuffer.getModel(_bbuf, _position, 1, GraphQLTimelineAppCollectionMembershipStateInfo.class);
    this.appSection = FlatBuffer.getModel(_bbuf, _position, 2, GraphQLTimelineAppSection.class);
    this.application = FlatBuffer.getModel(_bbuf, _position, 3, GraphQLApplication.class);
    this.curationNuxMessage = FlatBuffer.getString(_bbuf, _position, 4);
    this.curationSearchPlaceholder = FlatBuffer.getString(_bbuf, _position, 5);
    this.curationTitle = FlatBuffer.getString(_bbuf, _position, 6);
    this.curationUrlString = FlatBuffer.getString(_bbuf, _position, 7);
    this.description = FlatBuffer.getString(_bbuf, _position, 8);
    this.id = FlatBuffer.getString(_bbuf, _position, 9);
    this.items = FlatBuffer.getModel(_bbuf, _position, 10, GraphQLTimelineAppCollectionItemsConnection.class);
    this.name = FlatBuffer.getString(_bbuf, _position, 11);
    this.newItemDefaultPrivacy = FlatBuffer.getModel(_bbuf, _position, 12, GraphQLPrivacyOption.class);
    this.ratingTitle = FlatBuffer.getModel(_bbuf, _position, 13, GraphQLTextWithEntities.class);
    this.removeItemActionInfo = FlatBuffer.getModel(_bbuf, _position, 14, GraphQLTimelineAppCollectionMembershipStateInfo.class);
    this.requestableFields = FlatBuffer.getModel(_bbuf, _position, 15, GraphQLInfoRequestFieldsConnection.class);
    this.savedDashboardSection = FlatBuffer.getModel(_bbuf, _position, 16, GraphQLSavedDashboardSection.class);
    // The enum list in slot 17 is turned into an ImmutableList to match the declared field type.
    this.styleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(_bbuf, _position, 17, GraphQLTimelineAppCollectionStyle.class));
    this.suggestions = FlatBuffer.getModel(_bbuf, _position, 18, GraphQLTimelineAppCollectionSuggestionsConnection.class);
    // The fallback of 0 passed here is the same default that toFlatBuffer gives addByte. So an
    // absent slot and a stored 0 both read as false.
    this.supportsSuggestions = FlatBuffer.getByte(_bbuf, _position, 19, (byte) 0) == 1;
    this.tracking = FlatBuffer.getString(_bbuf, _position, 20);
    this.urlString = FlatBuffer.getString(_bbuf, _position, 21);
    this.viewCollectionPrompt = FlatBuffer.getString(_bbuf, _position, 22);
  }

  /**
   * Returns the builder's offset for this object's table, which a parent can pass to addReference.
   * Each nested model is serialized first through createFlattenable. Only after all of them are
   * done is this table opened, because their offsets must exist before they are referenced inside
   * it.
   */
  public int toFlatBuffer(FlatBufferBuilder builder) {
    int offset_addItemActionInfo = builder.createFlattenable(this.addItemActionInfo);
    int offset_addedItemStateInfo = builder.createFlattenable(this.addedItemStateInfo);
    int offset_appSection = builder.createFlattenable(this.appSection);
    int offset_application = builder.createFlattenable(this.application);
    int offset_items = builder.createFlattenable(this.items);
    int offset_newItemDefaultPrivacy = builder.createFlattenable(this.newItemDefaultPrivacy);
    int offset_ratingTitle = builder.createFlattenable(this.ratingTitle);
    int offset_removeItemActionInfo = builder.createFlattenable(this.removeItemActionInfo);
    int offset_requestableFields = builder.createFlattenable(this.requestableFields);
    int offset_savedDashboardSection = builder.createFlattenable(this.savedDashboardSection);
    int offset_suggestions = builder.createFlattenable(this.suggestions);
    
    // Opens a table with 23 slots, one for each persisted field, numbered 0 through 22 to match
    // readFromBuffer.
    builder.startObject(23);
    // References, strings and the enum list are added by slot number, so the order of these add
    // calls does not decide where a value is read from. Only the slot argument does.
    builder.addReference(0, offset_addItemActionInfo);
    builder.addReference(1, offset_addedItemStateInfo);
    builder.addReference(2, offset_appSection);
    builder.addReference(3, offset_application);
    builder.addString(4, this.curationNuxMessage);
    builder.addString(5, this.curationSearchPlaceholder);
    builder.addString(6, this.curationTitle);
    builder.addString(7, this.curationUrlString);
    builder.addString(8, this.description);
    builder.addString(9, this.id);
    builder.addReference(10, offset_items);
    builder.addString(11, this.name);
    builder.addReference(12, offset_newItemDefaultPrivacy);
    builder.addReference(13, offset_ratingTitle);
    builder.addReference(14, offset_removeItemActionInfo);
    builder.addReference(15, offset_requestableFields);
    builder.addReference(16, offset_savedDashboardSection);
    builder.addEnumList(17, this.styleList);
    builder.addReference(18, offset_suggestions);
    // Writes 1 or 0, with 0 given as the default. For example, a true flag stores byte 1 in slot
    // 19, which readFromBuffer turns back into true.
    builder.addByte(19, (byte)(this.supportsSuggestions ? 1 : 0), 0);
    builder.addString(20, this.tracking);
    builder.addString(21, this.urlString);
    builder.addString(22, this.viewCollectionPrompt);
    return builder.endObject();
  }

  /**
   * Android uses this static CREATOR to rebuild the concrete subclass from a Parcel. newArray
   * supplies typed arrays when the platform needs them.
   */
  public static final Parcelable.Creator<GraphQLTimelineAppCollection> CREATOR = new Parcelable.Creator<GraphQLTimelineAppCollection>() {
    public GraphQLTimelineAppCollection createFromParcel(Parcel source) {
      return new GraphQLTimelineAppCollection(source);
    }

    public GraphQLTimelineAppCollection[] newArray(int size) {
      return new GraphQLTimelineAppCollection[size];
    }
  };

  /**
   * Reads the fields in exactly the order writeToParcel writes them: 23 values with no tags.
   * Inserting, removing or reordering a read here without the same change in writeToParcel shifts
   * every later field. Each nested model is read with its own class's loader so the platform can
   * find its creator.
   */
  protected GeneratedGraphQLTimelineAppCollection(Parcel source) {
    this.addItemActionInfo = (GraphQLTimelineAppCollectionMembershipStateInfo)
        source.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
    this.addedItemStateInfo = (GraphQLTimelineAppCollectionMembershipStateInfo)
        source.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
    this.appSection = (GraphQLTimelineAppSection)
        source.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    this.application = (GraphQLApplication)
        source.readParcelable(GraphQLApplication.class.getClassLoader());
    this.curationNuxMessage = source.readString();
    this.curationSearchPlaceholder = source.readString();
    this.curationTitle = source.readString();
    this.curationUrlString = source.readString();
    this.description = source.readString();
    this.id = source.readString();
    this.items = (GraphQLTimelineAppCollectionItemsConnection)
        source.readParcelable(GraphQLTimelineAppCollectionItemsConnection.class.getClassLoader());
    this.name = source.readString();
    this.newItemDefaultPrivacy = (GraphQLPrivacyOption)
        source.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    this.ratingTitle = (GraphQLTextWithEntities)
        source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.removeItemActionInfo = (GraphQLTimelineAppCollectionMembershipStateInfo)
        source.readParcelable(GraphQLTimelineAppCollectionMembershipStateInfo.class.getClassLoader());
    this.requestableFields = (GraphQLInfoRequestFieldsConnection)
        source.readParcelable(GraphQLInfoRequestFieldsConnection.class.getClassLoader());
    this.savedDashboardSection = (GraphQLSavedDashboardSection)
        source.readParcelable(GraphQLSavedDashboardSection.class.getClassLoader());
    // Reads back the list that writeToParcel stored with writeList, using the enum class's loader,
    // and wraps it as an ImmutableList.
    this.styleList = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineAppCollectionStyle.class.getClassLoader()));
    this.suggestions = (GraphQLTimelineAppCollectionSuggestionsConnection)
        source.readParcelable(GraphQLTimelineAppCollectionSuggestionsConnection.class.getClassLoader());
    // Only a stored byte of 1 restores true. writeToParcel writes only 1 or 0.
    this.supportsSuggestions = source.readByte() == 1;
    this.tracking = source.readString();
    this.urlString = source.readString();
    this.viewCollectionPrompt = source.readString();
  }

  @Override
  public int describeContents() {
    // Returns 0, so the parcel declares no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each field's position in this sequence is its only key in the parcel, and the Parcel
    // constructor reads them back in the same sequence. node, entity and sortIndex are not
    // written.
    dest.writeParcelable(this.addItemActionInfo, flags);
    dest.writeParcelable(this.addedItemStateInfo, flags);
    dest.writeParcelable(this.appSection, flags);
    dest.writeParcelable(this.application, flags);
    dest.writeString(this.curationNuxMessage);
    dest.writeString(this.curationSearchPlaceholder);
    dest.writeString(this.curationTitle);
    dest.writeString(this.curationUrlString);
    dest.writeString(this.description);
    dest.writeString(this.id);
    dest.writeParcelable(this.items, flags);
    dest.writeString(this.name);
    dest.writeParcelable(this.newItemDefaultPrivacy, flags);
    dest.writeParcelable(this.ratingTitle, flags);
    dest.writeParcelable(this.removeItemActionInfo, flags);
    dest.writeParcelable(this.requestableFields, flags);
    dest.writeParcelable(this.savedDashboardSection, flags);
    // Written as a generic list, which is why the Parcel constructor reads it with readArrayList
    // rather than a typed reader.
    dest.writeList(this.styleList);
    dest.writeParcelable(this.suggestions, flags);
    dest.writeByte((byte) (this.supportsSuggestions ? 1 : 0));
    dest.writeString(this.tracking);
    dest.writeString(this.urlString);
    dest.writeString(this.viewCollectionPrompt);
  }

  // Rethrows the given throwable unchanged, without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure, the cast to T is not checked at run time. The original throwable,
    // checked or not, leaves this method unchanged, and no call site is forced to declare or catch
    // it.
    throw (T) thrown;
  }
}
