/*
 * Registers injector bindings for Android framework managers and app-level objects in configure().
 * Most system managers share one generic provider keyed by a service-name string that is handed to
 * Context.getSystemService. Other types get dedicated providers that read from the injected
 * Context, Activity or PackageManager when asked. Bindings marked asSingleton keep one shared
 * instance, and the rest run their provider on each request. The static provide methods compute
 * the same kinds of values straight from their arguments, without the injector.
 */
package com.facebook.common.android;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.facebook.inject.AbstractLibraryModule;

public class AndroidModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Each system-service binding gets its own provider instance carrying only the service-name
    // string, which must match what Context.getSystemService expects for that type, e.g.
    // "location" for LocationManager.
    bind(LocationManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("location"));

    bind(WindowManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("window"));

    bind(LayoutInflater.class)
        .toProvider(new AndroidModule$SystemServiceProvider("layout_inflater"));

    bind(ActivityManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("activity"));

    bind(PowerManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("power"));

    bind(DevicePolicyManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("device_policy"));

    bind(AlarmManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("alarm"));

    bind(NotificationManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("notification"));

    bind(KeyguardManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("keyguard"));

    bind(SearchManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("search"));

    bind(Vibrator.class)
        .toProvider(new AndroidModule$SystemServiceProvider("vibrator"));

    bind(ConnectivityManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("connectivity"));

    bind(WifiManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("wifi"));

    bind(InputMethodManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("input_method"));

    bind(SensorManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("sensor"));

    bind(ClipboardManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("clipboard"));

    bind(TelephonyManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("phone"));

    bind(AudioManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("audio"));

    bind(AccountManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("account"));

    bind(AccessibilityManager.class)
        .toProvider(new AndroidModule$SystemServiceProvider("accessibility"));

    // GINGERBREAD is API level 9; on an older device this branch is skipped and the module
    // registers no DownloadManager binding at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      bind(DownloadManager.class).toProvider(
          new AndroidModule$SystemServiceProvider("download"));
    }
    // The Wi-Fi P2P manager is bound as plain Object qualified by the annotation, so consumers ask
    // for an @WifiP2pManagerSystemService Object and cast it themselves.
    bind(Object.class).
        annotatedWith(WifiP2pManagerSystemService.class).
        toProvider(new AndroidModule$SystemServiceProvider("wifip2p"));

    // Resources, ContentResolver, Activity, Service and ApplicationInfo have no singleton scope,
    // so their providers read from the current Context on each request.
    bind(Resources.class).toProvider(new AndroidModule$ResourcesProvider());
    bind(ContentResolver.class).toProvider(new AndroidModule$ContentResolverProvider());
    // PackageManager is a singleton, and the PackageInfo provider looks it up from the injector,
    // so both work from this one instance.
    bind(PackageManager.class).toProvider(new AndroidModule$PackageManagerProvider()).asSingleton();
    // FragmentManagerProvider resolves its Activity through this binding, so its result follows
    // whatever findContextOfType returns for the injected Context.
    bind(Activity.class).toProvider(new AndroidModule$ActivityProvider());
    bindDefault(FragmentManager.class).toProvider(new AndroidModule$FragmentManagerProvider());
    bind(Service.class).toProvider(new AndroidModule$ServiceProvider());
    bind(PackageInfo.class).toProvider(new AndroidModule$PackageInfoProvider()).asSingleton();
    // The @PackageName qualifier keeps this apart from any other String binding; a consumer must
    // carry that annotation to receive it.
    bind(String.class).annotatedWith(PackageName.class).toProvider(new AndroidModule$PackageNameProvider()).asSingleton();
    bind(ApplicationInfo.class).toProvider(new AndroidModule$ApplicationInfoProvider());
    // LocalBroadcastManager and Geocoder are singletons, so their providers run once and every
    // consumer shares the result.
    bind(LocalBroadcastManager.class).toProvider(new AndroidModule$LocalBroadcastManagerProvider()).asSingleton();
    bind(Geocoder.class).toProvider(new AndroidModule$GeocoderProvider()).asSingleton();
    bind(MediaRecorder.class).toProvider(new AndroidModule$MediaRecorderProvider());
    bind(ConnectivityManagerCompat.class).toProvider(new AndroidModule$ConnectivityManagerCompatProvider()).asSingleton();
    // Runtime.getRuntime() is evaluated while configure() runs, and that same process-wide object
    // goes to every consumer.
    bind(Runtime.class).toInstance(Runtime.getRuntime());
    // Like MediaRecorder above, MediaPlayer is unscoped, so each injection gets a new player that
    // the caller owns.
    bind(MediaPlayer.class).toProvider(new AndroidModule$MediaPlayerProvider());
  }

  // Static provider methods used by the generated ...MethodAutoProvider classes. Each resolves
  // the value from the given Context, the same way the bindings in configure() do.

  static Geocoder provideGeocoder(Context context) {
    // Builds a new Geocoder per call; unlike the configure() binding, nothing here caches the
    // result.
    return new Geocoder(context);
  }

  static InputMethodManager provideInputMethodManager(Context context) {
    // Each getSystemService lookup here and below uses the Context constant for its service and
    // casts the result to the manager type.
    return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  static KeyguardManager provideKeyguardManager(Context context) {
    return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
  }

  static LayoutInflater provideLayoutInflater(Context context) {
    return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  static LocalBroadcastManager provideLocalBroadcastManager(Context context) {
    // Prefers the application context and falls back to the given one only when
    // getApplicationContext() returns null; getInstance returns the same process-wide manager
    // either way.
    return LocalBroadcastManager.getInstance(context.getApplicationContext() != null
        ? context.getApplicationContext() : context);
  }

  static NotificationManager provideNotificationManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  static PackageManager providePackageManager(Context context) {
    return context.getPackageManager();
  }

  /** The app's own PackageInfo; the package is always installed, so a miss is rethrown. */
  static PackageInfo providePackageInfo(PackageManager packageManager, Context context) {
    try {
      // Flags 0 ask only for the basic PackageInfo fields, the same query PackageInfoProvider
      // makes.
      return packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  static String providePackageName(Context context) {
    return context.getPackageName();
  }

  static PowerManager providePowerManager(Context context) {
    return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
  }

  static Resources provideResources(Context context) {
    return context.getResources();
  }

  static TelephonyManager provideTelephonyManager(Context context) {
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  static Vibrator provideVibrator(Context context) {
    return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  static WifiManager provideWifiManager(Context context) {
    return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  static WindowManager provideWindowManager(Context context) {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }
}
