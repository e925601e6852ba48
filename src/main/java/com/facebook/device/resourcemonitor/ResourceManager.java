package com.facebook.device.resourcemonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the device has to spare: its memory and whether its network is slow. Code that runs out of
 * memory reports it here, so that the app's caches give memory back.
 */
@Singleton
public class ResourceManager {
  private static ResourceManager sInstance;
  private static InjectorLike sInstanceInjector;

  private final Context context;
  private final MemoryManager memoryManager;

  @Inject
  public ResourceManager(Context context, MemoryManager memoryManager) {
    this.context = context;
    this.memoryManager = memoryManager;
  }

  /** One instance per application injector. */
  public static ResourceManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ResourceManager.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ResourceManager(
            applicationInjector.getInstance(Context.class),
            MemoryManager.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /** The device's total memory, in bytes. */
  public long getTotalMemory() {
    ActivityManager activityManager =
        (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    return memoryInfo.totalMem;
  }

  /**
   * Whether the active network is a slow (2G) mobile one, on which large downloads such as high
   * resolution images are best avoided.
   */
  public boolean isBandwidthConstrained() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivityManager.getActiveNetworkInfo();
    if (network == null || network.getType() != ConnectivityManager.TYPE_MOBILE) {
      return false;
    }
    switch (network.getSubtype()) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return true;
      default:
        return false;
    }
  }

  /** The app ran out of memory: the caches give back what they hold. */
  public void notifyLowMemory() {
    this.memoryManager.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
  }
}
