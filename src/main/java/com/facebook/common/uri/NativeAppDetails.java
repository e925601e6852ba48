/*
 * Holds one native app's install details in fields set once by a single constructor. Null
 * permission and store lists become empty read-only lists, so isSupportedBy and other readers
 * never need a null check. Only referrer and loggingData are non-final and can be assigned after
 * construction.
 */
package com.facebook.common.uri;

import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * What the app needs to know to install a native app directly from a story: the app's name,
 * description, store identifiers, version, permissions and legal links. {@link #referrer} and
 * {@link #loggingData} are filled in by the handler that starts the install.
 */
public class NativeAppDetails {
  public final String appName;
  @Nullable public final String description;
  @Nullable public final String installId;
  public final List<String> permissions;
  public final List<String> supportedAppStores;
  @Nullable public final String appStoreIdentifier;
  @Nullable public final String publisher;
  @Nullable public final String iconUrl;
  @Nullable public final String storyCacheId;
  @Nullable public final String versionName;
  public final int versionCode;
  @Nullable public final String applicationId;
  @Nullable public final String artifactSizeDescription;
  @Nullable public final GraphQLAppStoreApplicationInstallState installState;
  @Nullable public final String privacyPolicyUrl;
  @Nullable public final String termsOfServiceUrl;
  @Nullable public final String downloadConnectivityPolicy;

  /**
   * The constructor sets referrer from its argument but never sets loggingData, which stays null
   * until something assigns it.
   */
  @Nullable public String referrer;
  @Nullable public Map<String, Object> loggingData;

  public NativeAppDetails(
      String appName,
      @Nullable String description,
      @Nullable String installId,
      @Nullable List<String> permissions,
      @Nullable List<String> supportedAppStores,
      @Nullable String appStoreIdentifier,
      @Nullable String publisher,
      @Nullable String iconUrl,
      @Nullable String storyCacheId,
      @Nullable String versionName,
      int versionCode,
      @Nullable String applicationId,
      @Nullable String artifactSizeDescription,
      @Nullable GraphQLAppStoreApplicationInstallState installState,
      @Nullable String privacyPolicyUrl,
      @Nullable String termsOfServiceUrl,
      @Nullable String referrer,
      @Nullable String downloadConnectivityPolicy) {
    this.appName = appName;
    this.description = description;
    this.installId = installId;
    // The list is wrapped, not copied. No holder of this object can change it, but later edits to
    // the caller's original list still show through. The same rule applies to supportedAppStores
    // below.
    this.permissions = permissions == null
        ? Collections.<String>emptyList() : Collections.unmodifiableList(permissions);
    this.supportedAppStores = supportedAppStores == null
        ? Collections.<String>emptyList() : Collections.unmodifiableList(supportedAppStores);
    this.appStoreIdentifier = appStoreIdentifier;
    this.publisher = publisher;
    this.iconUrl = iconUrl;
    this.storyCacheId = storyCacheId;
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.applicationId = applicationId;
    this.artifactSizeDescription = artifactSizeDescription;
    this.installState = installState;
    this.privacyPolicyUrl = privacyPolicyUrl;
    this.termsOfServiceUrl = termsOfServiceUrl;
    this.referrer = referrer;
    this.downloadConnectivityPolicy = downloadConnectivityPolicy;
  }

  /** True if the app can be installed from the given store (for instance "GOOGLE_PLAY"). */
  public boolean isSupportedBy(String appStore) {
    // An exact, case-sensitive match against the stored names. When no stores were given the list
    // is empty, so every store name yields false.
    return supportedAppStores.contains(appStore);
  }

  @Override
  public String toString() {
    // Shows only the name, store id and version. For example, name "Maps", store id "x", version
    // "2.1" and code 21 give NativeAppDetails{Maps, store id=x, version=2.1 (21)}.
    return "NativeAppDetails{" + appName + ", store id=" + appStoreIdentifier
        + ", version=" + versionName + " (" + versionCode + ")}";
  }
}
