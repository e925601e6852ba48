/*
 * Supplies the multibound set of platform operations that the operation handler indexes by name.
 * The instance methods delegate to the static factory with the injector captured at construction,
 * while the handler's provider calls the static factory directly with itself as the injector. The
 * factory creates each of the ten operations through its own getInstance, so every call builds a
 * new set.
 */
package com.facebook.platform.common.server;

import com.facebook.inject.MultiBinderSet;

public class STATICDI_MULTIBIND_PROVIDER$PlatformOperation implements javax.inject.Provider<java.util.Set<com.facebook.platform.common.server.PlatformOperation>> {
  private final com.facebook.inject.InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$PlatformOperation(com.facebook.inject.InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public java.util.Set<com.facebook.platform.common.server.PlatformOperation> get() {
    return getPlatformOperations();
  }

  public java.util.Set<com.facebook.platform.common.server.PlatformOperation> getPlatformOperations() {
    // No caching: repeated get calls rebuild the set each time.
    return createPlatformOperations(injector);
  }

  public static java.util.Set<com.facebook.platform.common.server.PlatformOperation> createPlatformOperations(com.facebook.inject.InjectorLike injector) {
    // The 10 matches the ten operations added below. Keep them in step when adding or removing an
    // operation.
    MultiBinderSet set = new MultiBinderSet(10);

    // Each operation added must report a distinct name, because the handler keys operations by
    // name and a repeat would replace an earlier entry.
    set.add(com.facebook.platform.common.server.DeleteTempFilesForAppCallOperation.getInstance(injector));
    set.add(com.facebook.platform.server.handler.GetAppNameOperation.getInstance(injector));
    set.add(com.facebook.platform.server.handler.GetAppPermissionsOperation.getInstance(injector));
    set.add(com.facebook.platform.server.handler.GetCanonicalProfileIdOperation.getInstance(injector));
    set.add(com.facebook.platform.server.handler.SaveUrlOperation.getInstance(injector));
    set.add(com.facebook.platform.opengraph.server.GetRobotextPreviewOperation.getInstance(injector));
    set.add(com.facebook.platform.opengraph.server.PublishOpenGraphActionOperation.getInstance(injector));
    set.add(com.facebook.platform.opengraph.server.UploadStagingResourcePhotosOperation.getInstance(injector));
    set.add(com.facebook.orca.platform.LinkShareMessageBatchOperation.getInstance(injector));
    set.add(com.facebook.orca.platform.OpenGraphMessageBatchOperation.getInstance(injector));
    return set;
  }
}
