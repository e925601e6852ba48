/*
 * Holds a celebrity's basic biographical data from a keyword search result: a list of name
 * strings, lists of child and spouse-marriage sub-models, and four optional sub-models for birth
 * and death date and place. Instances are filled by Jackson through the annotated deserializer, by
 * the builder constructor, from an Android Parcel, or from a FlatBuffer table. writeToParcel and
 * the Parcel constructor share one field order, and packToBuffer and readFromBuffer share seven
 * slot indices, so each pair must change together. accept walks the nested models for a visitor.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The fields being queried to fetch the celeb data
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CelebrityBasicInfo, Cloneable {
  /**
   * Android finds this static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$1();
  public int cachedOffset = 0;
  /**
   * Nested child models, visited by accept and packed as a list; the builder path stores an empty
   * list here rather than null.
   */
  @JsonProperty("children")
  @Nullable
  ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel> children;

  @JsonProperty("date_of_birth")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel dateOfBirth;

  @JsonProperty("date_of_death")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel dateOfDeath;

  /**
   * Plain strings under the JSON key children_names; unlike the model lists they are not visited
   * by accept and are packed as a string list.
   */
  @JsonProperty("children_names")
  @Nullable
  ImmutableList<String> childrenNames;

  @JsonProperty("place_of_birth")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel placeOfBirth;

  @JsonProperty("place_of_death")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel placeOfDeath;

  @JsonProperty("spouses_marriage_info")
  @Nullable
  ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel> spousesMarriageInfo;

  // Used by the parcelable creator.
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel(Parcel parcel, byte marker) {
    // The byte only gives this package-visible constructor a signature distinct from the private
    // one-argument Parcel constructor it delegates to.
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel() {
    // An empty builder leaves the three lists empty and the four single sub-models null.
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A Parcel is read by position, so this write order must match the Parcel constructor exactly;
    // writeParcelable records a null marker for absent sub-models so they read back as null.
    parcel.writeList(this.childrenNames);
    parcel.writeList(this.children);
    parcel.writeParcelable(this.dateOfBirth, flags);
    parcel.writeParcelable(this.dateOfDeath, flags);
    parcel.writeParcelable(this.placeOfBirth, flags);
    parcel.writeParcelable(this.placeOfDeath, flags);
    parcel.writeList(this.spousesMarriageInfo);
  }

  @Override
  public Object clone() {
    try {
      // The class implements Cloneable, so Object.clone returns a shallow copy sharing the same
      // lists and sub-model objects with this one.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel(Parcel parcel) {
    // Reads the seven values in the order writeToParcel wrote them; each class loader lets Parcel
    // find the element classes when rebuilding them.
    this.childrenNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.children = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class.getClassLoader()));
    this.dateOfBirth = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel.class.getClassLoader());
    this.dateOfDeath = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel.class.getClassLoader());
    this.placeOfBirth = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel.class.getClassLoader());
    this.placeOfDeath = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel.class.getClassLoader());
    this.spousesMarriageInfo = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel.class.getClassLoader()));
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$Builder builder) {
    // Null lists from the builder become empty immutable lists, so this path never leaves a list
    // field null, while the four single sub-models are copied as given and may stay null. The
    // builder's nicknames field fills childrenNames and its spouses field fills
    // spousesMarriageInfo.
    if (builder.nicknames == null) {
      this.childrenNames = ImmutableList.of();
    } else {
      this.childrenNames = builder.nicknames;
    }
    if (builder.children == null) {
      this.children = ImmutableList.of();
    } else {
      this.children = builder.children;
    }
    this.dateOfBirth = builder.dateOfBirth;
    this.dateOfDeath = builder.dateOfDeath;
    this.placeOfBirth = builder.placeOfBirth;
    this.placeOfDeath = builder.placeOfDeath;
    if (builder.spouses == null) {
      this.spousesMarriageInfo = ImmutableList.of();
    } else {
      this.spousesMarriageInfo = builder.spouses;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map held by the generated deserializer, keyed by
    // field name.
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 100;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Nested models are visited only when visitModel returns true, in the order children, birth
    // date, death date, birth place, death place, then spouse entries; childrenNames holds plain
    // strings and is skipped. Each list element is cast to GraphQLVisitableModel, so a list
    // holding anything else would throw ClassCastException.
    if (visitor.visitModel(this)) {
      if (this.children != null) {
        Iterator childIterator = this.children.iterator();
        GraphQLVisitableModel child;
        while (childIterator.hasNext()) {
          child = (GraphQLVisitableModel) childIterator.next();
          child.accept(visitor);
        }
      }
      if (this.dateOfBirth != null) {
        this.dateOfBirth.accept(visitor);
      }
      if (this.dateOfDeath != null) {
        this.dateOfDeath.accept(visitor);
      }
      if (this.placeOfBirth != null) {
        this.placeOfBirth.accept(visitor);
      }
      if (this.placeOfDeath != null) {
        this.placeOfDeath.accept(visitor);
      }
      if (this.spousesMarriageInfo != null) {
        Iterator spouseIterator = this.spousesMarriageInfo.iterator();
        GraphQLVisitableModel spouse;
        while (spouseIterator.hasNext()) {
          spouse = (GraphQLVisitableModel) spouseIterator.next();
          spouse.accept(visitor);
        }
      }
    }
  }

  public final int packToBuffer(FlatBufferBuilder builder) {
    // Every nested offset is built before startObject, because a FlatBuffer table can only refer
    // to data already written and nothing else may be built while a table is open.
    int childrenNamesOffset = builder.createStringList(this.childrenNames);
    int childrenOffset = builder.createFlattenableList(this.children);
    int dateOfBirthOffset = builder.createFlattenable(this.dateOfBirth);
    int dateOfDeathOffset = builder.createFlattenable(this.dateOfDeath);
    int placeOfBirthOffset = builder.createFlattenable(this.placeOfBirth);
    int placeOfDeathOffset = builder.createFlattenable(this.placeOfDeath);
    int spousesMarriageInfoOffset = builder.createFlattenableList(this.spousesMarriageInfo);
    // Seven slots are reserved; indices 0 through 6 here must match those readFromBuffer passes to
    // the buffer getters, e.g. the spouse list sits in slot 6 on both sides.
    builder.startObject(7);
    builder.addReference(0, childrenNamesOffset);
    builder.addReference(1, childrenOffset);
    builder.addReference(2, dateOfBirthOffset);
    builder.addReference(3, dateOfDeathOffset);
    builder.addReference(4, placeOfBirthOffset);
    builder.addReference(5, placeOfDeathOffset);
    builder.addReference(6, spousesMarriageInfoOffset);
    // Returns the offset of the finished table, which a parent model can hand to its own
    // addReference.
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position) {
    // Rebuilds each field from the table at position using the slot indices packToBuffer used,
    // wrapping lists as immutable lists.
    this.childrenNames = ImmutableListHelper.toImmutableList(buffer.getStringList(position, 0));
    this.children = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 1, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class));
    this.dateOfBirth = buffer.getFlattenable(position, 2, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel.class);
    this.dateOfDeath = buffer.getFlattenable(position, 3, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel.class);
    this.placeOfBirth = buffer.getFlattenable(position, 4, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel.class);
    this.placeOfDeath = buffer.getFlattenable(position, 5, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel.class);
    this.spousesMarriageInfo = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 6, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel.class));
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast is unchecked and the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
    // that branch end.
    throw (T) thrown;
  }
}
