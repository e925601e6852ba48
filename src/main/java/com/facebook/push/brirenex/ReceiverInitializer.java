package com.facebook.push.brirenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers, at runtime, the receiver of the package broadcasts (a package added, replaced or
 * removed) that PackageRemoveAddActionReceiver handles. It registers once; later calls do nothing.
 */
@Singleton
public class ReceiverInitializer {
  private static volatile ReceiverInitializer instance;

  private final Context context;
  private final PackageRemoveAddActionReceiver actionReceiver;
  @Nullable private PackageReceiver receiver;

  @Inject
  public ReceiverInitializer(Context context, PackageRemoveAddActionReceiver actionReceiver) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.actionReceiver = actionReceiver;
  }

  public static ReceiverInitializer getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ReceiverInitializer.class) {
        if (instance == null) {
          InjectorLike applicationInjector = injector.getApplicationInjector();
          instance = new ReceiverInitializer(
              applicationInjector.getInstance(Context.class),
              PackageRemoveAddActionReceiver.getInstance(applicationInjector));
        }
      }
    }
    return instance;
  }

  public static Lazy<ReceiverInitializer> getLazy(final InjectorLike injector) {
    return new Lazy<ReceiverInitializer>() {
      @Override
      public ReceiverInitializer get() {
        return getInstance(injector);
      }
    };
  }

  public void initialize() {
    register();
  }

  /**
   * A user who signs in after the start gets the receiver too.
   */
  public void onAuthenticated() {
    register();
  }

  private synchronized void register() {
    if (receiver != null) {
      return;
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
    // Package broadcasts carry the package as a "package:" URI; without the scheme none arrives.
    filter.addDataScheme("package");
    receiver = new PackageReceiver(actionReceiver);
    context.registerReceiver(receiver, filter);
  }

  /**
   * Hands each package broadcast to the action receiver.
   */
  static class PackageReceiver extends BroadcastReceiver implements BroadcastReceiverLike {
    private final PackageRemoveAddActionReceiver actionReceiver;

    PackageReceiver(PackageRemoveAddActionReceiver actionReceiver) {
      this.actionReceiver = actionReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      actionReceiver.onReceive(context, intent, this);
    }
  }
}
