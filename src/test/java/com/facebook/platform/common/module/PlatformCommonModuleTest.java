/*
 * Each test builds a fresh injector from PlatformCommonModule, FbHttpModule and the application,
 * and checks one binding. The first test creates a call's temp directory with a file under
 * cache/platform. It runs the delete operation through the handler bound with the
 * PlatformOperationQueue annotation, then expects the directory to be gone. The second scans the
 * bound set of PlatformServiceHandler for a GetProtocolVersionsServiceHandler.
 */
package com.facebook.platform.common.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.platform.common.server.DeleteTempFilesForAppCallOperation;
import com.facebook.platform.common.server.PlatformOperationQueue;
import com.facebook.platform.common.service.GetProtocolVersionsServiceHandler;
import com.facebook.platform.common.service.PlatformServiceHandler;
import com.google.common.collect.ImmutableList;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The module's bindings: the platform queue's handler runs a platform operation, and the platform
 * service's handlers include the protocol versions handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformCommonModuleTest {
  private Application application;
  private FbInjector injector;

  /** The operations of the platform queue run API methods: the app binds their runner in FbHttpModule. */
  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(PlatformCommonModule.class, FbHttpModule.class),
        new FbApplicationModule(application));
  }

  @Test
  public void thePlatformQueueDeletesTheTempFilesOfAnAppCall() throws Exception {
    // The directory is named after the call id, so "call-1" here has to match the id put in the
    // bundle.
    File callDir = new File(new File(application.getCacheDir(), "platform"), "call-1");
    // mkdirs returns false if it did not create the directory, which would make the deletion check
    // meaningless.
    assertTrue(callDir.mkdirs());
    // The file inside means the operation has to remove a directory that is not empty.
    assertTrue(new File(callDir, "photo.jpg").createNewFile());

    Bundle bundle = new Bundle();
    // The call id whose temp files are deleted goes in under platform_delete_temp_files_params.
    bundle.putString("platform_delete_temp_files_params", "call-1");
    BlueServiceHandler handler =
        injector.getInstanceWithAnnotation(BlueServiceHandler.class, PlatformOperationQueue.class);
    // Calls the handler directly on this thread, so the deletion has finished when handleOperation
    // returns.
    assertTrue(handler.handleOperation(new OperationParams(
        DeleteTempFilesForAppCallOperation.deleteTempFilesType, bundle)).isSuccess());
    assertFalse(callDir.exists());
  }

  @Test
  public void theServiceHandlersIncludeTheProtocolVersionsHandler() {
    boolean found = false;
    // The or-assignment keeps found true once any handler matches, so a match anywhere in the set
    // passes.
    for (PlatformServiceHandler handler : injector.getSet(PlatformServiceHandler.class)) {
      found |= handler instanceof GetProtocolVersionsServiceHandler;
    }
    assertTrue(found);
  }
}
