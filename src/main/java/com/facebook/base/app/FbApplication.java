package com.facebook.base.app;

import android.app.Application;
import android.util.Log;

import com.facebook.R;
import com.facebook.auth.login.SignInStandIn;
import com.facebook.common.build.SignatureType;
import com.facebook.common.init.FbAppInitializer;
import com.facebook.common.process.ProcessUtil;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;

import valrano.GeneratedModuleLists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The application. On create it builds the injector of its process from the module classes that
 * {@link GeneratedModuleLists} names for it, signs a user in when nobody is (the sign-in stand-in,
 * {@link SignInStandIn}), and starts the app's init ({@link FbAppInitializer}).
 * No module is skipped: when one can't be had or configured, the start stops there, and the
 * failure is kept ({@link #getStartFailure}) and logged.
 */
public class FbApplication extends Application {

  private static final String TAG = "FbApplication";

  @Nullable private FbInjector injector;
  @Nullable private RuntimeException startFailure;
  @Nullable private Thread initThread;

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      String processName = new ProcessUtil(this).getProcessName().getPrivateName();
      List<Class<? extends Module>> moduleClasses = new ArrayList<Class<? extends Module>>();
      for (Class<?> moduleClass : new GeneratedModuleLists().getModuleClasses(processName)) {
        moduleClasses.add(moduleClass.asSubclass(Module.class));
      }
      injector = FbInjectorImpl.create(this, moduleClasses,
          new FbAppTypeModule(createAppType()), new FbApplicationModule(this));
      SignInStandIn.signInIfSignedOut(injector);
      initThread = FbAppInitializer.start(injector);
    } catch (RuntimeException e) {
      startFailure = e;
      Log.e(TAG, "The start stopped: " + describe(e), e);
    }
  }

  private FbAppType createAppType() {
    return new FbAppType(
        getString(R.string.app_name),
        getString(R.string.app_id),
        Product.FB4A,
        IntendedAudience.DEVELOPMENT,
        SignatureType.DEBUG,
        false);
  }

  /**
   * Why the start stopped, or null when the injector was built and the init started.
   */
  @Nullable
  public RuntimeException getStartFailure() {
    return startFailure;
  }

  /**
   * The thread of the app's init ({@link FbAppInitializer#start}): the init has finished once it
   * has ended. Null when the start stopped before the init.
   */
  @Nullable
  public Thread getInitThread() {
    return initThread;
  }

  /**
   * The failure and its causes, one line: the first module class not in the build shows here.
   */
  public static String describe(Throwable failure) {
    StringBuilder text = new StringBuilder();
    for (Throwable t = failure; t != null; t = t.getCause() == t ? null : t.getCause()) {
      if (text.length() > 0) {
        text.append(" <- ");
      }
      text.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
    }
    return text.toString();
  }
}
