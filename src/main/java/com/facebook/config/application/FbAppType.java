/*
 * Holds the running app's identity, fixed at construction: name, server app id, product, audience,
 * signature type and a work-build flag. It meets PlatformAppConfig by returning the same name from
 * getAppName as from getName. Providers such as ProductMethodAutoProvider read it through
 * injection.
 */
package com.facebook.config.application;

import com.facebook.common.build.SignatureType;

/**
 * Describes the running app: its product, audience, signature and server app id. Made once by
 * the application and bound by {@link FbAppTypeModule}.
 */
public class FbAppType implements PlatformAppConfig {

  private final String name;
  private final String appId;
  private final Product product;
  private final IntendedAudience intendedAudience;
  private final SignatureType signatureType;
  private final boolean workBuild;

  public FbAppType(
      String name,
      String appId,
      Product product,
      IntendedAudience intendedAudience,
      SignatureType signatureType,
      boolean workBuild) {
    this.name = name;
    this.appId = appId;
    this.product = product;
    this.intendedAudience = intendedAudience;
    this.signatureType = signatureType;
    this.workBuild = workBuild;
  }

  public String getName() {
    return name;
  }

  @Override
  public String getAppName() {
    return name;
  }

  @Override
  public String getAppId() {
    return appId;
  }

  public Product getProduct() {
    return product;
  }

  public IntendedAudience getIntendedAudience() {
    return intendedAudience;
  }

  public SignatureType getSignatureType() {
    return signatureType;
  }

  public boolean isWorkBuild() {
    return workBuild;
  }

  @Override
  public String toString() {
    // Gives the name followed by the product and the audience. For example, a name of "Sample"
    // with FB4A and PUBLIC prints "Sample (FB4A, PUBLIC)"; the app id, the signature type and the
    // work flag are left out.
    return name + " (" + product + ", " + intendedAudience + ")";
  }
}
