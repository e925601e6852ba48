package com.facebook.intent.thirdparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.debug.log.BLog;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Links to content of another app (a third-party URI): the query names the app's package and
 * display name, the address to open in the app, and the web page to fall back on. Such a link
 * opens in the app when it is installed, else offers to install it or to open the web page.
 */
public class NativeThirdPartyUriHelper {
  private static final Class<?> TAG = NativeThirdPartyUriHelper.class;

  static final String PARAM_PACKAGE = "package";
  static final String PARAM_APP_NAME = "app_name";
  static final String PARAM_TARGET_URL = "target_url";
  static final String PARAM_FALLBACK_URL = "fallback_url";
  static final String EXTRA_APP_NAME = "extra_app_name";
  private static final String INSTALL_DATA_PREFS = "native_third_party_install_data";

  private NativeThirdPartyUriHelper() {
  }

  /**
   * Whether the link names an app to open it in.
   */
  public static boolean isThirdPartyUri(@Nullable String uriString) {
    if (uriString == null || uriString.isEmpty()) {
      return false;
    }
    Uri uri = Uri.parse(uriString);
    return uri.isHierarchical() && uri.getQueryParameter(PARAM_PACKAGE) != null;
  }

  /**
   * The ways to open the link: the web page, the app (when installed) or its install page (when
   * not); the app ones carry the app's name as EXTRA_APP_NAME.
   */
  public static NativeThirdPartyIntents getNativeThirdPartyIntents(Context context, @Nullable Uri uri) {
    if (uri == null || !uri.isHierarchical()) {
      return new NativeThirdPartyIntents(null, null, null);
    }
    String fallbackUrl = uri.getQueryParameter(PARAM_FALLBACK_URL);
    Intent webIntent = fallbackUrl == null
        ? null
        : new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
    String packageName = uri.getQueryParameter(PARAM_PACKAGE);
    if (packageName == null) {
      return new NativeThirdPartyIntents(webIntent, null, null);
    }
    String appName = uri.getQueryParameter(PARAM_APP_NAME);
    Intent appIntent = null;
    Intent installIntent = null;
    if (isInstalled(context, packageName)) {
      String targetUrl = uri.getQueryParameter(PARAM_TARGET_URL);
      if (targetUrl != null) {
        appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)).setPackage(packageName);
        if (appIntent.resolveActivity(context.getPackageManager()) == null) {
          appIntent = null;
        }
      }
      if (appIntent == null) {
        appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      }
      if (appIntent != null) {
        appIntent.putExtra(EXTRA_APP_NAME, appName);
      }
    } else {
      installIntent = createInstallIntent(packageName).putExtra(EXTRA_APP_NAME, appName);
    }
    return new NativeThirdPartyIntents(webIntent, appIntent, installIntent);
  }

  private static boolean isInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  static Intent createInstallIntent(String packageName) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
  }

  /**
   * An app link's data as the receiving app reads it: objects become bundles, texts strings,
   * numbers and flags their values, lists of texts string arrays.
   */
  public static Bundle fromJson(JsonNode node) {
    Bundle bundle = new Bundle();
    Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> field = fields.next();
      JsonNode value = field.getValue();
      String key = field.getKey();
      if (value.isObject()) {
        bundle.putBundle(key, fromJson(value));
      } else if (value.isArray()) {
        String[] items = new String[value.size()];
        for (int i = 0; i < value.size(); i++) {
          items[i] = value.get(i).isTextual() ? value.get(i).asText() : value.get(i).toString();
        }
        bundle.putStringArray(key, items);
      } else if (value.isBoolean()) {
        bundle.putBoolean(key, value.asBoolean());
      } else if (value.isIntegralNumber()) {
        bundle.putLong(key, value.asLong());
      } else if (value.isNumber()) {
        bundle.putDouble(key, value.asDouble());
      } else if (!value.isNull()) {
        bundle.putString(key, value.asText());
      }
    }
    return bundle;
  }

  /**
   * Records that the user opened a third-party app (or its install page) from a link.
   */
  public static void logLaunch(Context context, Intent intent, @Nullable Bundle loggingData) {
    ComponentName component = intent.getComponent();
    BLog.info(TAG, "Third-party launch: package=%s data=%s logging=%s",
        component != null ? component.getPackageName() : intent.getPackage(),
        intent.getData(),
        loggingData);
  }

  /**
   * The app link data an app gets once it is installed from a link.
   */
  public static class InstallData {
    private InstallData() {
    }

    /**
     * Keeps the app link data for the package and opens its install page.
     */
    public static void install(@Nullable String applinkArgs, String packageName, Context context) {
      SharedPreferences prefs =
          context.getSharedPreferences(INSTALL_DATA_PREFS, Context.MODE_PRIVATE);
      if (applinkArgs != null) {
        prefs.edit().putString(packageName, applinkArgs).apply();
      }
      context.startActivity(
          createInstallIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  /**
   * The ways to open a third-party link; each may be null.
   */
  public static class NativeThirdPartyIntents {
    @Nullable private final Intent webIntent;
    @Nullable private final Intent appIntent;
    @Nullable private final Intent installIntent;

    NativeThirdPartyIntents(
        @Nullable Intent webIntent, @Nullable Intent appIntent, @Nullable Intent installIntent) {
      this.webIntent = webIntent;
      this.appIntent = appIntent;
      this.installIntent = installIntent;
    }

    @Nullable
    public Intent getWebIntent() {
      return webIntent;
    }

    @Nullable
    public Intent getAppIntent() {
      return appIntent;
    }

    @Nullable
    public Intent getInstallIntent() {
      return installIntent;
    }
  }

  /**
   * What a launch from a link logs, passed along with the link's intent.
   */
  public static class LoggingParams implements Parcelable {
    public static final Creator<LoggingParams> CREATOR = new Creator<LoggingParams>() {
      @Override
      public LoggingParams createFromParcel(Parcel in) {
        return new LoggingParams(in.readBundle(LoggingParams.class.getClassLoader()));
      }

      @Override
      public LoggingParams[] newArray(int size) {
        return new LoggingParams[size];
      }
    };

    @Nullable private final Bundle data;

    public LoggingParams(@Nullable Bundle data) {
      this.data = data;
    }

    @Nullable
    public Bundle getData() {
      return data;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeBundle(data);
    }
  }
}
