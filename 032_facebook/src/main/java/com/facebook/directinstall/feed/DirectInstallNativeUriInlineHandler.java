package com.facebook.directinstall.feed;

import android.content.Context;

import com.facebook.common.uri.NativeAppDetails;
import com.facebook.common.uri.NativeUri;
import com.facebook.common.uri.NativeUriInlineHandler;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link NativeUriInlineHandler} that will handle DirectInstall.
 */
@Singleton
public class DirectInstallNativeUriInlineHandler implements NativeUriInlineHandler {

  private final DirectInstallHandler directInstallHandler;

  @Inject
  public DirectInstallNativeUriInlineHandler(DirectInstallHandler directInstallHandler) {
    this.directInstallHandler = directInstallHandler;
  }

  /**
   * Tries to perform a DirectInstall if the URI contains a app-details blob.
   * @param context the context that could handle the uri.
   * @param target the target uri to launch.
   * @return true if the uri was handled as a direct install; false otherwise.
   */
  @Override
  public final boolean tryDirectInstall(Context context, NativeUri target) {
    // Without app details there is nothing to install, so the URI is left to other handlers.
    if (target.getAppDetails() != null) {

      NativeAppDetails details = target.getAppDetails();

      // set the referrer and logging data into the details.
      details.referrer = target.getReferrer();
      details.loggingData = target.getLoggingData();

      // If the install does not start, handleUri is skipped and false is returned.
      if (directInstallHandler.startInstall(context, target.getAppDetails())) {
        // copy the logging data and mark it as a direct install
        Map<String, Object> eventData =
            target.getLoggingData() != null ? new HashMap<String, Object>(target.getLoggingData()) :
                new HashMap<String, Object>();
        // The flag goes into a copy, so the target's own logging map is never modified. With no
        // logging data, the map holds only this flag.
        eventData.put("did_direct_install", true);

        directInstallHandler.handleUri(
            context,
            target.getUri(),
            eventData);

        // True tells the caller this handler has consumed the URI.
        return true;
      }
    }

    return false;
  }

  private static DirectInstallNativeUriInlineHandler createInstance(InjectorLike injector) {
    return new DirectInstallNativeUriInlineHandler(DirectInstallHandler.getInstance(injector));
  }

  /**
   * Same lazy singleton pattern: a null injector yields whatever instance already exists, possibly
   * null. Scope state is restored in finally blocks even if construction throws.
   */
  public static DirectInstallNativeUriInlineHandler getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (DirectInstallNativeUriInlineHandler.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
                SingletonScope.exitScope(threadStack);
            }

          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }

    return INSTANCE;
  }

  private static volatile DirectInstallNativeUriInlineHandler INSTANCE;
}
