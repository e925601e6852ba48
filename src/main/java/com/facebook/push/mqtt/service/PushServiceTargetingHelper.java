package com.facebook.push.mqtt.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.common.process.ProcessName;
import com.facebook.common.process.ProcessUtil;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Describes this process as a target of MQTT pushes: the app's package, the current process's
 * name and the package's signatures as char strings.
 */
@Singleton
public class PushServiceTargetingHelper {
  private final Context context;
  private final ProcessUtil processUtil;

  @Inject
  public PushServiceTargetingHelper(Context context, ProcessUtil processUtil) {
    this.context = context;
    this.processUtil = processUtil;
  }

  public MqttPushServiceTargetComponent getCurrentTargetComponent() {
    ProcessName processName = processUtil.getCurrentProcess();
    String packageName = context.getPackageName();
    return new MqttPushServiceTargetComponent(
        packageName,
        processName == null ? packageName : processName.getName(),
        getSignatures(packageName));
  }

  /**
   * The signatures of the package, empty when the package manager doesn't know it.
   */
  @SuppressWarnings("deprecation")
  public ImmutableSet<String> getSignatures(String packageName) {
    ImmutableSet.Builder<String> signatures = ImmutableSet.builder();
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      if (packageInfo.signatures != null) {
        for (Signature signature : packageInfo.signatures) {
          signatures.add(signature.toCharsString());
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Unknown package: no signatures.
    }
    return signatures.build();
  }
}
