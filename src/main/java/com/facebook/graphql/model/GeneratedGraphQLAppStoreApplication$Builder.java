/*
 * Gathers the fourteen values of a GraphQLAppStoreApplication, either from scratch or copied from
 * an existing model by from, and turns them into a new model with build. The values include
 * Strings, a description text model, a platform application model, two immutable String lists, an
 * install state enum and an int version code. Each setter stores its argument as given and returns
 * this cast to GraphQLAppStoreApplication$Builder, so calls can be chained.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLAppStoreApplication. Only GraphQLAppStoreApplication$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLAppStoreApplication$Builder {
  @Nullable
  public String appStoreIdentifier;

  @Nullable
  public String artifactSizeDescription;

  @Nullable
  public String clientHandling;

  @Nullable
  public GraphQLTextWithEntities description;

  @Nullable
  public String downloadConnectivityPolicy;

  @Nullable
  public String id;

  @Nullable
  public String installId;

  /**
   * Unlike the other reference fields, the install state starts at
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, so a builder that never calls
   * setInstallState holds that value.
   */
  @Nullable
  public GraphQLAppStoreApplicationInstallState installState = GraphQLAppStoreApplicationInstallState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * Guava's ImmutableList cannot be changed after creation, so sharing one list between builder
   * and model lets neither alter the other's contents.
   */
  @Nullable
  public ImmutableList<String> permissions;

  @Nullable
  public GraphQLApplication platformApplication;

  @Nullable
  public String publisher;

  @Nullable
  public ImmutableList<String> supportedAppStores;

  /**
   * Primitive, so it is 0 until set; versionName is a separate, nullable String.
   */
  public int versionCode;

  @Nullable
  public String versionName;

  public GeneratedGraphQLAppStoreApplication$Builder() {
    // Guava's checkState throws IllegalStateException unless this object is a
    // GraphQLAppStoreApplication$Builder, which guarantees that the downcasts in every setter and
    // in build succeed.
    Preconditions.checkState(this instanceof GraphQLAppStoreApplication$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAppStoreApplication$Builder from(GraphQLAppStoreApplication model) {
    GraphQLAppStoreApplication$Builder builder = new GraphQLAppStoreApplication$Builder();
    builder.appStoreIdentifier = model.getAppStoreIdentifier();
    builder.artifactSizeDescription = model.getArtifactSizeDescription();
    builder.clientHandling = model.getClientHandling();
    builder.description = model.getDescription();
    builder.downloadConnectivityPolicy = model.getDownloadConnectivityPolicy();
    builder.id = model.getId();
    builder.installId = model.getInstallId();
    // Copies whatever the model holds, which may be null, replacing the builder's starting install
    // state.
    builder.installState = model.getInstallState();
    builder.permissions = model.getPermissions();
    builder.platformApplication = model.getPlatformApplication();
    builder.publisher = model.getPublisher();
    builder.supportedAppStores = model.getSupportedAppStores();
    builder.versionCode = model.getVersionCode();
    builder.versionName = model.getVersionName();
    return builder;
  }

  public GraphQLAppStoreApplication$Builder setAppStoreIdentifier(@Nullable String appStoreIdentifier) {
    this.appStoreIdentifier = appStoreIdentifier;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setArtifactSizeDescription(@Nullable String artifactSizeDescription) {
    this.artifactSizeDescription = artifactSizeDescription;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setClientHandling(@Nullable String clientHandling) {
    this.clientHandling = clientHandling;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setDescription(@Nullable GraphQLTextWithEntities description) {
    this.description = description;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setDownloadConnectivityPolicy(@Nullable String downloadConnectivityPolicy) {
    this.downloadConnectivityPolicy = downloadConnectivityPolicy;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setInstallId(@Nullable String installId) {
    this.installId = installId;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setInstallState(@Nullable GraphQLAppStoreApplicationInstallState installState) {
    // A null argument is stored as null; the UNSET value is only the starting value of the field.
    this.installState = installState;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setPermissions(@Nullable ImmutableList<String> permissions) {
    this.permissions = permissions;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  /**
   * Stores the given application model itself, not a copy of it.
   */
  public GraphQLAppStoreApplication$Builder setPlatformApplication(@Nullable GraphQLApplication platformApplication) {
    this.platformApplication = platformApplication;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setPublisher(@Nullable String publisher) {
    this.publisher = publisher;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setSupportedAppStores(@Nullable ImmutableList<String> supportedAppStores) {
    this.supportedAppStores = supportedAppStores;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  /**
   * Any int is accepted, including negatives; no check is made.
   */
  public GraphQLAppStoreApplication$Builder setVersionCode(int versionCode) {
    this.versionCode = versionCode;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  public GraphQLAppStoreApplication$Builder setVersionName(@Nullable String versionName) {
    this.versionName = versionName;
    return (GraphQLAppStoreApplication$Builder) this;
  }

  /**
   * Each call constructs a new model from the builder's current values, so the builder can be
   * changed and built again.
   */
  public GraphQLAppStoreApplication build() {
    GraphQLAppStoreApplication model = new GraphQLAppStoreApplication((GraphQLAppStoreApplication$Builder) this);
    // postProcess is called only when the model class implements Postprocessable, and before the
    // model is returned.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
