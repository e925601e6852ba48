package com.facebook.graphql.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.intent.thirdparty.NativeThirdPartyUriHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.base.Strings;

import java.util.List;

/**
 * A digital good item of a feed unit, with the app it links to.
 */
@JsonDeserialize(using = GraphQLDigitalGoodFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLDigitalGoodFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLDigitalGoodFeedUnitItem extends GeneratedGraphQLDigitalGoodFeedUnitItem implements FeedTrackable, ItemListFeedUnitItemViewModel {
  private static final Class<?> logTag = GraphQLDigitalGoodFeedUnitItem.class;
  private static final ObjectMapper objectMapper = new FbObjectMapper(null);

  @JsonIgnore
  private ArrayNode trackingNodes;
  @JsonIgnore
  private SponsoredImpression sponsoredImpression;
  @JsonIgnore
  private float priceRatio;
  private Intent launchIntent;
  // Value taken from the parent feed unit, also added to the tracking nodes.
  @JsonIgnore
  private String applinkArgs;

  public GraphQLDigitalGoodFeedUnitItem() {
    super();
  }

  /**
   * Reads in the same order writeToParcel writes: the parent's fields, then applinkArgs.
   * applinkArgs is read before the tracking nodes are built so that they include it.
   */
  public GraphQLDigitalGoodFeedUnitItem(Parcel in) {
    super(in);
    this.applinkArgs = in.readString();
    ensureTrackingNodes();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only applinkArgs is added to the parcel. After unparceling, priceRatio is 0 and the
    // impression is rebuilt lazily, until bindFeedUnit runs.
    super.writeToParcel(dest, flags);
    dest.writeString(applinkArgs);
  }

  /**
   * applinkArgs must be set before ensureTrackingNodes, because the nodes are built only once.
   * With a null unit, the ratio comes from computePriceRatio, which needs media and its image to
   * be non-null.
   */
  public void bindFeedUnit(GraphQLDigitalGoodsFeedUnit unit) {
    this.applinkArgs = unit != null ? unit.getTracking() : null;
    ensureTrackingNodes();
    // Called only to create and cache the impression.
    getSponsoredImpression();

    // Cache the priceRatio if we know it, otherwise compute it
    this.priceRatio = unit != null ? unit.getPriceRatio() : computePriceRatio();
  }

  /**
   * Built once and then reused. It holds this item's tracking, then the unit's tracking if one was
   * bound, e.g. ["item-tracking", "unit-tracking"].
   */
  private void ensureTrackingNodes() {
    if (this.trackingNodes == null) {
      this.trackingNodes = new ArrayNode(JsonNodeFactory.instance);
      this.trackingNodes.add(getTracking());
      if (applinkArgs != null) {
        this.trackingNodes.add(applinkArgs);
      }
    }
  }

  private boolean isPackageInstalled(String packagename, Context context) {
      PackageManager pm = context.getPackageManager();
      try {
          // A NameNotFoundException means the package is not installed.
          pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
          return true;
      } catch (PackageManager.NameNotFoundException e) {
          return false;
      }
  }

  /**
   * True at the first non-empty detection string that names an installed package. A null or
   * all-empty list gives false.
   */
  public boolean hasInstalledPackage(Context context) {
    if (getDetectionStrings() != null) {
      for (String className: getDetectionStrings()) {
        if (!Strings.isNullOrEmpty(className)
            && isPackageInstalled(className, context)) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean hasAndroidPackage() {
    return !Strings.isNullOrEmpty(getAndroidIntentPackage());
  }

  public boolean canResolveIntent(Context context) {
      // The && short-circuit means resolution, which caches its result, runs only when a package
      // is set.
      return hasAndroidPackage() && resolveLaunchIntent(context) != null;
  }

  private Intent buildViewIntent() {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      // The component is set only when both package and class are given. Otherwise
      // resolveLaunchIntent picks an activity.
      if (!Strings.isNullOrEmpty(getAndroidIntentPackage()) && !Strings.isNullOrEmpty(getAndroidIntentClass())) {
        intent.setComponent(new ComponentName(getAndroidIntentPackage(), getAndroidIntentClass()));
      }

      if (!Strings.isNullOrEmpty(getAndroidIntentDataUrlString())) {
        intent.setData(Uri.parse(getAndroidIntentDataUrlString()));
      }

      if (!Strings.isNullOrEmpty(getAndroidApplinkArgs())) {
          // Add args to the actual intent
        intent.putExtra("com.facebook.platform.APPLINK_ARGS", getAndroidApplinkArgs());

        // If the args fail to parse, the error is logged and the intent keeps only the
        // APPLINK_ARGS extra.
        try {
          intent.putExtra("al_applink_data", NativeThirdPartyUriHelper.fromJson(
              objectMapper.readTree(getAndroidApplinkArgs().getBytes())));
        } catch (Exception e) {
          BLog.error(logTag, "Error parsing applink", e);
        }
      }

      return intent;
  }

  /**
   * Resolves the intent that opens this item: a dial intent for phone numbers, the launch intent of the
   * installed package, or a view intent resolved to an activity. The result is cached.
   *
   * @param context
   * @return the intent, or null if none can be resolved
   */
  public Intent resolveLaunchIntent(Context context) {
    // Return the cached result if there is one.
    if (launchIntent != null) {
      // Only non-null results are cached, so an item that did not resolve is retried on every
      // call.
      return launchIntent;
    }

    // Phone numbers get a dial intent.
    if (!Strings.isNullOrEmpty(getAndroidIntentDataUrlString())
      && (getAndroidIntentDataUrlString().startsWith("tel:")
            || getAndroidIntentDataUrlString().startsWith("telprompt:"))) {
      // tel: and telprompt: URLs always get a dial intent, whatever package or class is set.
      launchIntent = new Intent(
        Intent.ACTION_DIAL,
        Uri.parse(getAndroidIntentDataUrlString()));
      return launchIntent;
    }

    // Unless only an installed package is given, build a view intent and resolve it.
    if (!Strings.isNullOrEmpty(getAndroidIntentDataUrlString()) ||
        !Strings.isNullOrEmpty(getAndroidIntentClass()) ||
        !isPackageInstalled(getAndroidIntentPackage(), context)) {
      // Reached when a data URL or class is given, or when the package is not installed.
      Intent intent = buildViewIntent();


      // If the item doesn't indicate which class in the package to use, find a class for the item. Return
      // null if we are unable to
      List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(
              intent,
              PackageManager.MATCH_DEFAULT_ONLY);
      // With no class given, the first matching activity that belongs to the item's package is
      // chosen.
      if (intent.getComponent() == null) {
          for(ResolveInfo resolveInfo : resolveInfoList) {
              if (resolveInfo.activityInfo.packageName.equals(getAndroidIntentPackage())) {
                  intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                  break;
              }
          }
      }

      // Reset to null if nothing resolved or no Component is set
      if (resolveInfoList.isEmpty() || intent.getComponent() == null) {
          // An intent whose package has no matching activity yields null rather than an unresolved
          // intent.
          intent = null;
      }

      if (intent != null) {
        // Cache the result, if available.
        launchIntent = intent;
      }
      return intent;
    } else {
      // Launch the installed package directly.

      launchIntent = context.getPackageManager().getLaunchIntentForPackage(getAndroidIntentPackage());
      // getLaunchIntentForPackage can return null, so the extra is added only to a real intent.
      if (!Strings.isNullOrEmpty(getAndroidApplinkArgs()) && launchIntent != null) {
        final String APPLINK_ARGS_KEY = "com.facebook.platform.APPLINK_ARGS";
        launchIntent.putExtra(APPLINK_ARGS_KEY, getAndroidApplinkArgs());
      }
      return launchIntent;
    }
  }

  public String getDisplayTitle() {
    // A sponsored click-tracking URL, when present and non-empty, takes priority over the store URL.
    return (getSponsoredData() != null && !TextUtils.isEmpty(getSponsoredData().getThirdPartyClickTrackingUrlString())) ? getSponsoredData().getThirdPartyClickTrackingUrlString() : getStoreUrlString();
  }

  @Override
  @JsonIgnore
  public ArrayNode getTrackingNodes() {
    ensureTrackingNodes();
    return trackingNodes;
  }

  @Override
  @JsonIgnore
  public SponsoredImpression getSponsoredImpression() {
    if (sponsoredImpression == null) {
      sponsoredImpression = SponsoredImpression.create(getSponsoredData());
    }

    return sponsoredImpression;
  }

  // Can't be sure that getMedia() is non-null here.
  @JsonIgnore
  public float computePriceRatio() {
    // Float division, e.g. a 600x300 image gives 2.0. hasPriceRatioData checks that the sizes are
    // positive.
    return (float) getMedia().getImage().getWidth() / getMedia().getImage().getHeight();
  }

  @JsonIgnore
  public boolean hasPriceRatioData() {
    // Requires a URI and positive width and height, so the ratio has no zero divisor.
    return getMedia() != null && getMedia().getImage() != null &&
      !StringUtil.isEmpty(getMedia().getImage().getUriString()) &&
      getMedia().getImage().getWidth() > 0 &&
      getMedia().getImage().getHeight() > 0;
  }

  public float getPriceRatio() {
    return priceRatio;
  }

  // These params indicate the product is a virtual good.
  public boolean hasVirtualGoodParams() {
    Uri uri = getWebFallbackUri();
    return uri != null &&
      !StringUtil.isEmpty(uri.getQueryParameter("__vg_price")) &&
      !StringUtil.isEmpty(uri.getQueryParameter("from_virtual_good_page_post"));
  }

  // Builds the web fallback url of a virtual good.
  public String buildVirtualGoodUrl() {
    Uri uri = getWebFallbackUri();
    // Needs a non-null web fallback URI.
    Uri.Builder builder = getWebFallbackUri().buildUpon();

    // Only add the app package name if it exists and if the parameter __vg_launch_app is set
    if (!StringUtil.isEmpty(getAndroidIntentPackage()) && !StringUtil.isEmpty(uri.getQueryParameter("__vg_launch_app"))) {
      builder.appendQueryParameter("__vg_app_package_name", getAndroidIntentPackage());
    }

    return builder.build().toString();
  }

  /**
   * Shows the original price, when present, struck through at 90% size in gray, then two spaces
   * and the current price, e.g. "$4.99  $2.99".
   */
  public Spannable buildPriceText() {
    String originalPrice = getWebFallbackUri().getQueryParameter("__vg_original_price");
    String currentPrice = getWebFallbackUri().getQueryParameter("__vg_price");
    SpannableStringBuilder price = new SpannableStringBuilder();
    if (originalPrice != null) {
      price.append(originalPrice);
      StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
      RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.9f);
      ForegroundColorSpan grayTextSpan = new ForegroundColorSpan(Color.GRAY);
      price.setSpan(strikethroughSpan, 0, originalPrice.length(), 0);
      price.setSpan(relativeSizeSpan, 0, originalPrice.length(), 0);
      price.setSpan(grayTextSpan, 0, originalPrice.length(), 0);
      price.append("  ");
    }
    int currentPriceStart = price.length();
    price.append(currentPrice);

    ForegroundColorSpan blackTextSpan = new ForegroundColorSpan(Color.BLACK);
    price.setSpan(blackTextSpan, currentPriceStart, price.length(), 0);
    return price;
  }

  public static void installPackage(GraphQLDigitalGoodFeedUnitItem item, Context context) {
    NativeThirdPartyUriHelper.InstallData.install(item.getAndroidApplinkArgs(), item.getAndroidIntentPackage(), context);
  }
}
