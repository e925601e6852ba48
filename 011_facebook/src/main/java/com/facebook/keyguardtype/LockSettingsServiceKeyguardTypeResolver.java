/*
 * Reads the stored password type through the system lock settings binder and maps it to a keyguard
 * type through the shared device-policy mapper. Hidden classes are reached by reflection, and
 * every failure collapses to -1, so callers never see an exception from here.
 */
package com.facebook.keyguardtype;

import android.app.admin.DevicePolicyManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.widget.ILockSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the lock screen password type from the hidden lock settings service, reached through
 * reflection on ServiceManager.
 */
@Singleton
class LockSettingsServiceKeyguardTypeResolver {
  private final KeyguardTypeFromDevicePolicyManagerPasswordType devicePolicyPasswordType;

  @Inject
  public LockSettingsServiceKeyguardTypeResolver(
      KeyguardTypeFromDevicePolicyManagerPasswordType devicePolicyPasswordType) {
    this.devicePolicyPasswordType = devicePolicyPasswordType;
  }

  @Nullable
  public KeyguardType getKeyguardType() {
    // The result may be null, depending on how the mapper treats the number read, including -1.
    return devicePolicyPasswordType.getKeyguardType(readPasswordType());
  }

  /**
   * Static hidden methods are invoked with a null receiver. The value is stored as a string,
   * defaulting to the unspecified password quality, and is parsed into an int for the calling
   * user.
   */
  private int readPasswordType() {
    try {
      final Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
      final Method getService =
          serviceManagerClass.getDeclaredMethod("getService", String.class);
      final IBinder locksettings = (IBinder) getService.invoke(
          null,
          "lock_settings");

      final ILockSettings service = ILockSettings.Stub.asInterface(locksettings);

      Class<?> userIdClass = Class.forName("android.os.UserId");
      Method getCallingUserId = userIdClass.getDeclaredMethod("getCallingUserId");

      // A non-numeric stored string makes Integer.valueOf throw, which the Throwable catch also
      // turns into -1.
      return Integer.valueOf(service.getString(
          "lockscreen.password_type",
          String.valueOf(DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED),
          (Integer) (getCallingUserId.invoke(null))));
    } catch (final ClassNotFoundException e) {
    } catch (final NoSuchMethodException e) {
    } catch (final IllegalAccessException e) {
    } catch (final InvocationTargetException e) {
    } catch (final RemoteException e) {
    } catch (final Throwable t) {
      // Detection through the lock settings service failed; report an unknown type.
    }

    // Same -1 sentinel that the secure-settings reader uses when its setting is missing, so the
    // mapper sees one value for unreadable input.
    return -1;
  }
}
