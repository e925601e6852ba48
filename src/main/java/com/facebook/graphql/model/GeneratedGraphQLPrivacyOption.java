/*
 * Holds a privacy option (name, id, explanation, icon, legacy JSON, included and excluded audience
 * members, and tag expansion settings) and converts it between JSON, a nine-slot flat buffer
 * table, an Android Parcel and a builder. Each reader and its writer keep one field order, current
 * tag expansion first and tag expansion options last, and both sides must stay in step. accept
 * visits the excluded members, then the icon, then the included members. The no-argument
 * constructor starts the three lists empty and the tag expansion at its unset enum value, and a
 * null enum read from a flat buffer becomes that same value.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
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
public abstract class GeneratedGraphQLPrivacyOption
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * These fields are public, so any code can reassign them after construction; the getters only
   * return them.
   */
  @JsonProperty("current_tag_expansion")
  @Nullable
  public GraphQLPrivacyOptionTagExpansionType currentTagExpansion;
  @JsonProperty("excluded_members")
  @Nullable
  public ImmutableList<GraphQLPrivacyAudienceMember> excludedMembers;
  @JsonProperty("explanation")
  @Nullable
  public String explanation;
  @JsonProperty("icon_image")
  @Nullable
  public GraphQLImage iconImage;
  @JsonProperty("id")
  @Nullable
  public String id;
  @JsonProperty("included_members")
  @Nullable
  public ImmutableList<GraphQLPrivacyAudienceMember> includedMembers;
  @JsonProperty("legacy_graph_api_privacy_json")
  @Nullable
  public String legacyGraphApiPrivacyJson;
  @JsonProperty("name")
  @Nullable
  public String name;
  /**
   * Stored as an enum list in flat buffer slot 8 and through writeList in a Parcel; accept never
   * visits it.
   */
  @JsonProperty("tag_expansion_options")
  @Nullable
  public ImmutableList<GraphQLPrivacyOptionTagExpansionType> tagExpansionOptions;

  @Nullable
  @JsonGetter("current_tag_expansion")
  public GraphQLPrivacyOptionTagExpansionType getCurrentTagExpansion() {
    return this.currentTagExpansion;
  }

  @Nullable
  @JsonGetter("excluded_members")
  public ImmutableList<GraphQLPrivacyAudienceMember> getExcludedMembers() {
    return this.excludedMembers;
  }

  @Nullable
  @JsonGetter("explanation")
  public String getExplanation() {
    return this.explanation;
  }

  @Nullable
  @JsonGetter("icon_image")
  public GraphQLImage getIconImage() {
    return this.iconImage;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("included_members")
  public ImmutableList<GraphQLPrivacyAudienceMember> getIncludedMembers() {
    return this.includedMembers;
  }

  @Nullable
  @JsonGetter("legacy_graph_api_privacy_json")
  public String getLegacyGraphApiPrivacyJson() {
    return this.legacyGraphApiPrivacyJson;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("tag_expansion_options")
  public ImmutableList<GraphQLPrivacyOptionTagExpansionType> getTagExpansionOptions() {
    return this.tagExpansionOptions;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map owned by the deserializer.
    return GraphQLPrivacyOptionDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // With one excluded member, an icon and two included members, the visitor sees this option,
    // the excluded member, the icon, then both included members in list order, and afterVisitModel
    // on this option comes last; the strings and the tag expansion settings are not visited.
    if (modelVisitor.visitModel(this)) {
      visitChildren(modelVisitor, this.excludedMembers);
      visitChild(modelVisitor, this.iconImage);
      visitChildren(modelVisitor, this.includedMembers);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPrivacyOption() {
    // Starts at the unset value rather than null, the same value loadFromBuffer falls back to.
    this.currentTagExpansion = GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.excludedMembers = ImmutableList.of();
    this.explanation = null;
    this.iconImage = null;
    this.id = null;
    this.includedMembers = ImmutableList.of();
    this.legacyGraphApiPrivacyJson = null;
    this.name = null;
    this.tagExpansionOptions = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the three lists and the icon image with this
      // option.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Object.clone throws this only for classes that are not Cloneable, and this class is.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 8 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // A null from getEnum is replaced by UNSET_OR_UNRECOGNIZED_ENUM_VALUE through orUnset, so the
    // field matches the no-argument constructor's default.
    this.currentTagExpansion = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 0, GraphQLPrivacyOptionTagExpansionType.class), GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.excludedMembers = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLPrivacyAudienceMember.class));
    this.explanation = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.iconImage = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLImage.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.includedMembers = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 5, GraphQLPrivacyAudienceMember.class));
    this.legacyGraphApiPrivacyJson = FlatBuffer.getString(customBuffer, customOffset, 6);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 7);
    // Read with getEnumList to match the addEnumList call that writes slot 8 in pack.
    this.tagExpansionOptions = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 8, GraphQLPrivacyOptionTagExpansionType.class));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // A FlatBufferBuilder builds one table at a time, so the offsets of both member lists and the
    // icon must exist before this table opens; they go into slots 1, 5 and 3.
    int[] i1 = flatBufferBuilder.createModelOffsets(this.excludedMembers);
    int i3 = flatBufferBuilder.createFlattenable(this.iconImage);
    int[] i5 = flatBufferBuilder.createModelOffsets(this.includedMembers);
    // 9 is the slot count and covers indexes 0 to 8.
    flatBufferBuilder.startObject(9);
    // Read back with getEnum in slot 0, which falls back to the unset value when it yields null.
    flatBufferBuilder.addEnum(0, this.currentTagExpansion);
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addString(2, this.explanation);
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addString(4, this.id);
    flatBufferBuilder.addReferences(5, i5);
    flatBufferBuilder.addString(6, this.legacyGraphApiPrivacyJson);
    flatBufferBuilder.addString(7, this.name);
    flatBufferBuilder.addEnumList(8, this.tagExpansionOptions);
    // The returned offset is what the caller keeps as the reference to this option's table.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPrivacyOption(Parcel parcel) {
    // Java enum deserialization returns the existing constant, so the value read here compares
    // equal by identity to the one written.
    this.currentTagExpansion = (GraphQLPrivacyOptionTagExpansionType) parcel.readSerializable();
    this.excludedMembers = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPrivacyAudienceMember.class.getClassLoader()));
    this.explanation = parcel.readString();
    this.iconImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    this.includedMembers = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPrivacyAudienceMember.class.getClassLoader()));
    this.legacyGraphApiPrivacyJson = parcel.readString();
    this.name = parcel.readString();
    // The elements were written by writeValue as Serializable enums, so the same constants come
    // back.
    this.tagExpansionOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPrivacyOptionTagExpansionType.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A Parcel has no field names, so this order and these write calls must match the Parcel
    // constructor exactly.
    parcel.writeSerializable(this.currentTagExpansion);
    parcel.writeList(this.excludedMembers);
    parcel.writeString(this.explanation);
    parcel.writeValue(this.iconImage);
    parcel.writeString(this.id);
    parcel.writeList(this.includedMembers);
    parcel.writeString(this.legacyGraphApiPrivacyJson);
    parcel.writeString(this.name);
    parcel.writeList(this.tagExpansionOptions);
  }

  /**
   * Android looks up this static field by the name CREATOR when it unparcels the subclass.
   */
  public static final Parcelable.Creator<GraphQLPrivacyOption> CREATOR = new GeneratedGraphQLPrivacyOption$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPrivacyOption(GeneratedGraphQLPrivacyOption$Builder builder) {
    this.currentTagExpansion = builder.currentTagExpansion;
    // A builder with excludedMembers null and includedMembers holding two members gives an empty
    // excluded list and that same two-member list; currentTagExpansion gets no such swap and is
    // copied as it is, null included.
    this.excludedMembers = builder.excludedMembers == null ? ImmutableList.<GraphQLPrivacyAudienceMember>of() : builder.excludedMembers;
    this.explanation = builder.explanation;
    this.iconImage = builder.iconImage;
    this.id = builder.id;
    this.includedMembers = builder.includedMembers == null ? ImmutableList.<GraphQLPrivacyAudienceMember>of() : builder.includedMembers;
    this.legacyGraphApiPrivacyJson = builder.legacyGraphApiPrivacyJson;
    this.name = builder.name;
    this.tagExpansionOptions = builder.tagExpansionOptions == null ? ImmutableList.<GraphQLPrivacyOptionTagExpansionType>of() : builder.tagExpansionOptions;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a null icon image is skipped as well.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list is skipped; elements are visited in list order, and null elements fail
    // visitChild's instanceof test.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  private static <T> T orUnset(@Nullable T value, T unset) {
    // For example, orUnset(null, UNSET) gives UNSET, while a non-null value comes back unchanged.
    return value == null ? unset : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast throws the original exception unchanged, checked or not; nothing is ever
    // returned.
    throw (T) thrown;
  }
}
