/*
 * Models one keyword search module: its display styles, role, title, estimated count, taggable
 * activity and module id, plus three nested models for live conversation settings, results and a
 * see-more query. The same nine fields travel through Jackson JSON via the generated classes named
 * in the annotations, and through Android Parcels in a fixed write and read order. They also
 * travel through a nine-slot FlatBuffer table that pack writes and initFromBuffer reads. Interface
 * getters return the nested models under their interface types, and getDisplayStyles never returns
 * null. When the visitor accepts this model, accept walks the three nested models.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment, Cloneable {
  /**
   * Parcel creator, assigned in the static block to a separate creator class that builds instances
   * through the package-private (Parcel, byte) constructor.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel> CREATOR;
  @JsonProperty("display_style")
  @Nullable
  ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyle;
  @JsonProperty("estimated_count")
  int estimatedCount;
  @JsonProperty("live_conversation_module_config")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel liveConversationModuleConfig;
  @JsonProperty("results")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel results;
  @JsonProperty("role")
  @Nullable
  GraphQLGraphSearchResultRole role;
  @JsonProperty("see_more_query")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel seeMoreQuery;
  @JsonProperty("taggable_activity")
  @Nullable
  String taggableActivity;
  @JsonProperty("title")
  @Nullable
  String title;
  @JsonProperty("module_id")
  @Nullable
  String moduleId;
  public int modelVersion = 0;

  @Override
  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig getLiveConversationModuleConfig() {
    // Like getResults and getSeeMoreQuery, this returns the concrete nested model under its
    // interface type and yields null when the model is absent.
    return this.getLiveConversationModuleConfigModel();
  }

  @Override
  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results getResults() {
    return this.getResultsModel();
  }

  @Override
  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery getSeeMoreQuery() {
    return this.getSeeMoreQueryModel();
  }

  static {
    CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$1();
  }

  /**
   * The separate creator class cannot reach the private Parcel constructor, so it uses this
   * overload; the byte argument only picks the signature.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel() {
    // Delegates to the builder constructor, which maps a null display-style list to an empty one.
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$Builder());
  }

  @Override
  @Nonnull
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;
    // A null list is replaced by ImmutableList.of(), so callers never receive null and can iterate
    // directly.
    if (this.displayStyle == null) {
      displayStyles = ImmutableList.of();
    }
    else {
      displayStyles = this.displayStyle;
    }
    return displayStyles;
  }

  @Override
  @Nullable
  public final GraphQLGraphSearchResultRole getRole() {
    return this.role;
  }

  @Override
  @Nullable
  public final String getTitle() {
    return this.title;
  }

  @Override
  @Nullable
  public final String getModuleId() {
    return this.moduleId;
  }

  @Override
  @Nullable
  public final String getTaggableActivity() {
    return this.taggableActivity;
  }

  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel getLiveConversationModuleConfigModel() {
    return this.liveConversationModuleConfig;
  }

  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel getResultsModel() {
    return this.results;
  }

  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel getSeeMoreQueryModel() {
    return this.seeMoreQuery;
  }

  /**
   * Field order must match writeToParcel exactly: display styles, role, title, estimated count,
   * taggable activity, live conversation config, results, see more query, module id. A mismatch shifts every
   * later read.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel(Parcel parcel) {
    super();
    // The list is read with the enum class's loader and then wrapped as an ImmutableList to match
    // the field's type.
    this.displayStyle = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class.getClassLoader()));
    // writeToParcel stores the role with writeSerializable, so it comes back as a Serializable and
    // the cast restores the enum type.
    this.role = ((GraphQLGraphSearchResultRole)parcel.readSerializable());
    this.title = parcel.readString();
    this.estimatedCount = parcel.readInt();
    this.taggableActivity = parcel.readString();
    // Each nested model is read with its own class's loader so readParcelable can resolve the
    // class that writeParcelable recorded.
    this.liveConversationModuleConfig = ((FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getClassLoader()));
    this.results = ((FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class.getClassLoader()));
    this.seeMoreQuery = ((FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel.class.getClassLoader()));
    this.moduleId = parcel.readString();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the enum elements generically; the constructor reads them back with
    // readArrayList.
    parcel.writeList(this.displayStyle);
    parcel.writeSerializable(this.role);
    parcel.writeString(this.title);
    parcel.writeInt(this.estimatedCount);
    parcel.writeString(this.taggableActivity);
    parcel.writeParcelable(this.liveConversationModuleConfig, flags);
    parcel.writeParcelable(this.results, flags);
    parcel.writeParcelable(this.seeMoreQuery, flags);
    parcel.writeString(this.moduleId);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the nested models and the
      // display-style list. Any throwable is rethrown unchecked.
      return super.clone();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$Builder builder) {
    super();
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;
    // Applies the same null-to-empty rule as getDisplayStyles, once, at construction.
    if (builder.resultsDisplayStyles == null) {
      displayStyles = ImmutableList.of();
    }
    else {
      displayStyles = builder.resultsDisplayStyles;
    }
    this.displayStyle = displayStyles;
    this.role = builder.role;
    this.title = builder.title;
    // The builder's displayCount and headerText fields feed estimatedCount and taggableActivity
    // respectively.
    this.estimatedCount = builder.displayCount;
    this.taggableActivity = builder.headerText;
    this.liveConversationModuleConfig = builder.liveConversationConfig;
    this.results = builder.results;
    this.seeMoreQuery = builder.seeMoreQuery;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns a static map owned by the generated deserializer, shared by every instance.
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelDeserializer.jsonFields;
  }

  public final int getGraphQLType() {
    return 355;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Only when visitModel returns true are the children visited, in the order live conversation
    // config, results, then see-more query; null children are skipped.
    if (visitor.visitModel(this)) {
      if (this.liveConversationModuleConfig != null) {
        this.liveConversationModuleConfig.accept(visitor);
      }

      if (this.results != null) {
        this.results.accept(visitor);
      }

      if (this.seeMoreQuery != null) {
        this.seeMoreQuery.accept(visitor);
      }
    }
  }

  /**
   * All reference offsets are created before startObject(9), so only slot entries are added while
   * the object is open. Slots 0 to 8 must match initFromBuffer; estimatedCount sits inline as an
   * int in slot 3, the rest are references.
   */
  public final int pack(FlatBufferBuilder builder) {
    int displayStyleOffset = builder.createEnumList(this.displayStyle);
    int roleOffset = builder.createEnum(this.role);
    int titleOffset = builder.createString(this.title);
    int taggableActivityOffset = builder.createString(this.taggableActivity);
    int liveConversationModuleConfigOffset = builder.createFlattenable(this.liveConversationModuleConfig);
    int resultsOffset = builder.createFlattenable(this.results);
    int seeMoreQueryOffset = builder.createFlattenable(this.seeMoreQuery);
    int moduleIdOffset = builder.createString(this.moduleId);
    builder.startObject(9);
    builder.addReference(0, displayStyleOffset);
    builder.addReference(1, roleOffset);
    builder.addReference(2, titleOffset);
    builder.addInt(3, this.estimatedCount);
    builder.addReference(4, taggableActivityOffset);
    builder.addReference(5, liveConversationModuleConfigOffset);
    builder.addReference(6, resultsOffset);
    builder.addReference(7, seeMoreQueryOffset);
    builder.addReference(8, moduleIdOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Slot 0 comes back as an enum list and is converted to an ImmutableList to match the field's
    // type.
    this.displayStyle = ImmutableListHelper.toImmutableList(buffer.getEnumList(position, 0, GraphQLGraphSearchResultsDisplayStyle.class));
    // Slot 1 is read as a string and turned into the enum by
    // GraphQLGraphSearchResultRole.fromString.
    this.role = GraphQLGraphSearchResultRole.fromString(buffer.getString(position, 1));
    this.title = buffer.getString(position, 2);
    // Slot 3 is read as an inline int, matching the addInt call in pack.
    this.estimatedCount = buffer.getInt(position, 3);
    this.taggableActivity = buffer.getString(position, 4);
    this.liveConversationModuleConfig = (buffer.getFlattenable(position, 5, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class));
    this.results = (buffer.getFlattenable(position, 6, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class));
    this.seeMoreQuery = (buffer.getFlattenable(position, 7, FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel.class));
    // Slot 8 is the last of the nine slots that startObject(9) declares in pack.
    this.moduleId = buffer.getString(position, 8);
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
