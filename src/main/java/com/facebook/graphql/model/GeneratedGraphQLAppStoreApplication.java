/*
 * Holds one app-store application record and moves it between four forms: JSON through the
 * annotated fields and getters, a FlatBuffer table through pack and loadFromBuffer, an Android
 * Parcel through writeToParcel and the Parcel constructor, and a builder through the builder
 * constructor. The buffer and Parcel paths walk the same fourteen fields in the same order, so
 * adding or moving a field means changing each of those paths together. accept lets a visitor walk
 * the two child models, description and platformApplication. clone gives a shallow copy that
 * shares lists and child models with the original.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;
import com.facebook.graphql.enums.GraphQLObjectType;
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
public abstract class GeneratedGraphQLAppStoreApplication
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("app_store_identifier")
  @Nullable
  private String appStoreIdentifier;
  @JsonProperty("artifact_size_description")
  @Nullable
  private String artifactSizeDescription;
  @JsonProperty("client_handling")
  @Nullable
  private String clientHandling;
  /**
   * A child model: accept hands it to the visitor, and pack writes it as a nested table in slot 3.
   */
  @JsonProperty("description")
  @Nullable
  private GraphQLTextWithEntities description;
  @JsonProperty("download_connectivity_policy")
  @Nullable
  private String downloadConnectivityPolicy;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("install_id")
  @Nullable
  private String installId;
  /**
   * Starts as UNSET_OR_UNRECOGNIZED_ENUM_VALUE, and loadFromBuffer falls back to that value when
   * the buffer yields no enum, so those two paths never leave it null.
   */
  @JsonProperty("install_state")
  @Nullable
  private GraphQLAppStoreApplicationInstallState installState;
  /**
   * Set to an empty list, not null, by the no-arg constructor, and by the builder constructor when
   * the builder holds null.
   */
  @JsonProperty("permissions")
  @Nullable
  private ImmutableList<String> permissions;
  /**
   * The second child model, visited after description in accept and packed as a nested table in
   * slot 9.
   */
  @JsonProperty("platform_application")
  @Nullable
  private GraphQLApplication platformApplication;
  @JsonProperty("publisher")
  @Nullable
  private String publisher;
  @JsonProperty("supported_app_stores")
  @Nullable
  private ImmutableList<String> supportedAppStores;
  /**
   * A primitive, so an unset value reads as 0 rather than null; 0 is also the default passed to
   * the buffer in pack and loadFromBuffer.
   */
  @JsonProperty("version_code")
  private int versionCode;
  @JsonProperty("version_name")
  @Nullable
  private String versionName;

  @Nullable
  @JsonGetter("app_store_identifier")
  public String getAppStoreIdentifier() {
    return this.appStoreIdentifier;
  }

  @Nullable
  @JsonGetter("artifact_size_description")
  public String getArtifactSizeDescription() {
    return this.artifactSizeDescription;
  }

  @Nullable
  @JsonGetter("client_handling")
  public String getClientHandling() {
    return this.clientHandling;
  }

  @Nullable
  @JsonGetter("description")
  public GraphQLTextWithEntities getDescription() {
    return this.description;
  }

  @Nullable
  @JsonGetter("download_connectivity_policy")
  public String getDownloadConnectivityPolicy() {
    return this.downloadConnectivityPolicy;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("install_id")
  public String getInstallId() {
    return this.installId;
  }

  @Nullable
  @JsonGetter("install_state")
  public GraphQLAppStoreApplicationInstallState getInstallState() {
    // Returns the unset constant rather than null after the no-arg constructor or loadFromBuffer;
    // the builder path copies whatever the builder held.
    return this.installState;
  }

  @Nullable
  @JsonGetter("permissions")
  public ImmutableList<String> getPermissions() {
    // Hands out the stored list itself; an ImmutableList cannot be changed through it, and a clone
    // shares the same instance.
    return this.permissions;
  }

  @Nullable
  @JsonGetter("platform_application")
  public GraphQLApplication getPlatformApplication() {
    return this.platformApplication;
  }

  @Nullable
  @JsonGetter("publisher")
  public String getPublisher() {
    return this.publisher;
  }

  @Nullable
  @JsonGetter("supported_app_stores")
  public ImmutableList<String> getSupportedAppStores() {
    return this.supportedAppStores;
  }

  @JsonGetter("version_code")
  public int getVersionCode() {
    return this.versionCode;
  }

  @Nullable
  @JsonGetter("version_name")
  public String getVersionName() {
    return this.versionName;
  }

  /**
   * The map is a static field of the deserializer class, so every instance returns the same map
   * rather than its own copy.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAppStoreApplicationDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // When visitModel returns false, both children are skipped but afterVisitModel still runs, so
    // a visitor can prune this subtree and still see it end.
    if (modelVisitor.visitModel(this)) {
      // Only the two child models are walked, description first; the strings, the enum, the lists
      // and versionCode are not visited.
      visitChild(modelVisitor, this.description);
      visitChild(modelVisitor, this.platformApplication);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * Leaves both lists empty and installState at the unset constant, so their getters on a fresh
   * instance never return null.
   */
  public GeneratedGraphQLAppStoreApplication() {
    this.appStoreIdentifier = null;
    this.artifactSizeDescription = null;
    this.clientHandling = null;
    this.description = null;
    this.downloadConnectivityPolicy = null;
    this.id = null;
    this.installId = null;
    this.installState = GraphQLAppStoreApplicationInstallState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.permissions = ImmutableList.of();
    this.platformApplication = null;
    this.publisher = null;
    this.supportedAppStores = ImmutableList.of();
    this.versionCode = 0;
    this.versionName = null;
  }

  /**
   * Object.clone copies each field by reference; because the class is Cloneable the catch is not
   * reached in practice, and lists and child models end up shared.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow lets the checked exception leave without a throws clause on clone.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 13 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Each call reads one slot of the table at customOffset; for example slot 0 here pairs with
    // addString(0, appStoreIdentifier) in pack.
    this.appStoreIdentifier = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.artifactSizeDescription = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.clientHandling = FlatBuffer.getString(customBuffer, customOffset, 2);
    // Rebuilds the nested table that pack linked into slot 3 with addReference(3, i3), as a
    // GraphQLTextWithEntities.
    this.description = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLTextWithEntities.class);
    this.downloadConnectivityPolicy = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 5);
    this.installId = FlatBuffer.getString(customBuffer, customOffset, 6);
    // If getEnum yields null for an absent or unknown value, orUnset substitutes
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE, keeping installState non-null.
    this.installState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 7, GraphQLAppStoreApplicationInstallState.class), GraphQLAppStoreApplicationInstallState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    // The raw string list is wrapped by ImmutableListHelper.toImmutableList so the field keeps its
    // ImmutableList type.
    this.permissions = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 8));
    this.platformApplication = FlatBuffer.getModel(customBuffer, customOffset, 9, GraphQLApplication.class);
    this.publisher = FlatBuffer.getString(customBuffer, customOffset, 10);
    this.supportedAppStores = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 11));
    // The trailing 0 is the value used when slot 12 is absent, the same default that pack passes
    // to addInt.
    this.versionCode = FlatBuffer.getInt(customBuffer, customOffset, 12, 0);
    this.versionName = FlatBuffer.getString(customBuffer, customOffset, 13);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // A FlatBuffer builder cannot start a nested table while another is open, so both children are
    // serialized first and only their offsets are kept; i3 and i9 are named after the slots they
    // later fill.
    int i3 = flatBufferBuilder.createFlattenable(this.description);
    int i9 = flatBufferBuilder.createFlattenable(this.platformApplication);
    // 14 is the slot count, one per field, which must exceed the highest slot index used here, 13.
    flatBufferBuilder.startObject(14);
    flatBufferBuilder.addString(0, this.appStoreIdentifier);
    flatBufferBuilder.addString(1, this.artifactSizeDescription);
    flatBufferBuilder.addString(2, this.clientHandling);
    // Links slot 3 to the description table already written before startObject.
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addString(4, this.downloadConnectivityPolicy);
    flatBufferBuilder.addString(5, this.id);
    flatBufferBuilder.addString(6, this.installId);
    flatBufferBuilder.addEnum(7, this.installState);
    flatBufferBuilder.addStringList(8, this.permissions);
    flatBufferBuilder.addReference(9, i9);
    flatBufferBuilder.addString(10, this.publisher);
    flatBufferBuilder.addStringList(11, this.supportedAppStores);
    // With 0 as the default, FlatBuffers may leave the field out when versionCode is 0;
    // loadFromBuffer's getInt default of 0 restores it.
    flatBufferBuilder.addInt(12, this.versionCode, 0);
    flatBufferBuilder.addString(13, this.versionName);
    // endObject closes the table and returns its offset, the value a parent model passes to
    // addReference.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // 0 means the Parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLAppStoreApplication(Parcel parcel) {
    // A Parcel stores no field names, so reading one field out of order would hand the next
    // field's bytes to this one.
    this.appStoreIdentifier = parcel.readString();
    this.artifactSizeDescription = parcel.readString();
    this.clientHandling = parcel.readString();
    // readValue rebuilds the child with the given class loader and returns null when writeValue
    // wrote null.
    this.description = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.downloadConnectivityPolicy = parcel.readString();
    this.id = parcel.readString();
    this.installId = parcel.readString();
    // The enum travels through Java serialization, matching writeSerializable.
    this.installState = (GraphQLAppStoreApplicationInstallState) parcel.readSerializable();
    // readArrayList gives a mutable list, wrapped here into an ImmutableList.
    this.permissions = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.platformApplication = (GraphQLApplication) parcel.readValue(GraphQLApplication.class.getClassLoader());
    this.publisher = parcel.readString();
    this.supportedAppStores = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.versionCode = parcel.readInt();
    this.versionName = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.appStoreIdentifier);
    parcel.writeString(this.artifactSizeDescription);
    parcel.writeString(this.clientHandling);
    parcel.writeValue(this.description);
    parcel.writeString(this.downloadConnectivityPolicy);
    parcel.writeString(this.id);
    parcel.writeString(this.installId);
    // Writes the enum through Java serialization, which the Parcel constructor undoes with
    // readSerializable.
    parcel.writeSerializable(this.installState);
    // writeList writes the element count followed by each element, which readArrayList reads back
    // in the same order.
    parcel.writeList(this.permissions);
    parcel.writeValue(this.platformApplication);
    parcel.writeString(this.publisher);
    parcel.writeList(this.supportedAppStores);
    parcel.writeInt(this.versionCode);
    parcel.writeString(this.versionName);
  }

  /**
   * Android looks up this public static field by name to unparcel the concrete
   * GraphQLAppStoreApplication subclass.
   */
  public static final Parcelable.Creator<GraphQLAppStoreApplication> CREATOR = new GeneratedGraphQLAppStoreApplication$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLAppStoreApplication(GeneratedGraphQLAppStoreApplication$Builder builder) {
    // Fields are copied by reference, so the model shares child models and lists with the builder.
    this.appStoreIdentifier = builder.appStoreIdentifier;
    this.artifactSizeDescription = builder.artifactSizeDescription;
    this.clientHandling = builder.clientHandling;
    this.description = builder.description;
    this.downloadConnectivityPolicy = builder.downloadConnectivityPolicy;
    this.id = builder.id;
    this.installId = builder.installId;
    // Copied as is, without the unset fallback that loadFromBuffer applies.
    this.installState = builder.installState;
    this.permissions = builder.permissions == null ? ImmutableList.<String>of() : builder.permissions;
    this.platformApplication = builder.platformApplication;
    this.publisher = builder.publisher;
    this.supportedAppStores = builder.supportedAppStores == null ? ImmutableList.<String>of() : builder.supportedAppStores;
    this.versionCode = builder.versionCode;
    this.versionName = builder.versionName;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so absent children are skipped as well.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list is skipped, and each element goes through visitChild, so null entries are passed
   * over too.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Returns value unless it is null, in which case the fallback; loadFromBuffer uses it to keep
   * installState non-null.
   */
  private static <T> T orUnset(@Nullable T value, T unset) {
    return value == null ? unset : value;
  }

  /**
   * The cast to T is erased at runtime, so the original exception is thrown unchanged even when
   * checked; the declared RuntimeException return lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
