/*
 * Models one digital-goods item in a feed unit, together with the Android intent that opens its
 * app. resolveIntent picks, in turn, the cached intent, a dial intent for tel: or telprompt: data,
 * the package's launch intent when only a package is given, or a VIEW intent matched to the
 * package. The tracking node joins the item's own tracking with the tracking string taken from its
 * unit. Install checks and the aspect ratio come from the package manager and the media image
 * fields.
 */
package com.facebook.graphql.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.util.StringUtil;
import com.facebook.intent.thirdparty.NativeThirdPartyUriHelper$InstallData;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.base.Strings;

import java.util.Iterator;
import java.util.List;

@JsonDeserialize(using = GraphQLDigitalGoodFeedUnitItemDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLDigitalGoodFeedUnitItem extends GeneratedGraphQLDigitalGoodFeedUnitItem implements ItemListFeedUnitItemViewModel {
    /**
     * Set by bindUnit; 0 until then.
     */
    @JsonIgnore
    private float aspectRatio;
    @JsonIgnore
    private SponsoredImpression impression;
    /**
     * Once non-null, resolveIntent returns it without looking anything up again.
     */
    private Intent launchIntent;
    /**
     * The owning unit's tracking string; it is parceled, unlike the other ignored fields.
     */
    @JsonIgnore
    private String trackingData;
    @JsonIgnore
    private ArrayNode trackingNode;

    /**
     * Reads trackingData right after the superclass state, mirroring writeToParcel.
     */
    public GraphQLDigitalGoodFeedUnitItem(Parcel in) {
        super(in);
        this.trackingData = in.readString();
        buildTrackingNode();
    }

    public GraphQLDigitalGoodFeedUnitItem(){}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.trackingData);
    }

    /**
     * trackingData must be set before buildTrackingNode, or the node would lack it. If the node
     * was built earlier, it is kept and the new trackingData is left out of it. Every bound item
     * takes the unit's largest ratio; only a null unit falls back to the item's own ratio.
     * getImpression is called to fill its cache.
     */
    public void bindUnit(GraphQLDigitalGoodsFeedUnit unit) {
        this.trackingData = unit != null ? unit.tracking : null;
        buildTrackingNode();
        getImpression();
        this.aspectRatio = unit != null ? unit.getMaxAspectRatio() : computeAspectRatio();
    }

    /**
     * Built once. The item's tracking comes first and the unit's second, giving [item, unit], or
     * just [item] when no unit tracking was set.
     */
    private void buildTrackingNode() {
        if (this.trackingNode == null) {
            this.trackingNode = new ArrayNode(JsonNodeFactory.instance);
            this.trackingNode.add(this.tracking);
            if (this.trackingData != null) {
                this.trackingNode.add(this.trackingData);
            }
        }
    }

    /**
     * Only whether getPackageInfo throws NameNotFoundException matters; the returned info is
     * discarded.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stops at the first installed match. Null or empty strings are skipped, and a null list gives
     * false.
     */
    public boolean isAnyDetectionAppInstalled(Context context) {
        if (this.detectionStrings != null) {
            Iterator it = this.detectionStrings.iterator();
            while (it.hasNext()) {
                String detectionString = (String) it.next();
                if (!Strings.isNullOrEmpty(detectionString) && isPackageInstalled(detectionString, context)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAndroidIntentPackage() {
        return !Strings.isNullOrEmpty(this.androidIntentPackage);
    }

    /**
     * Calling resolveIntent can also fill the launchIntent cache as a side effect.
     */
    public boolean canOpenIntent(Context context) {
        return hasAndroidIntentPackage() && resolveIntent(context) != null;
    }

    /**
     * The component is set only when both package and class are non-empty; the data URI and
     * applink extra are added only when present.
     */
    private Intent buildViewIntent() {
        Intent i = new Intent("android.intent.action.VIEW");
        i.addFlags(268435456);
        if (!Strings.isNullOrEmpty(this.androidIntentPackage) && !Strings.isNullOrEmpty(this.androidIntentClass)) {
            i.setComponent(new ComponentName(this.androidIntentPackage, this.androidIntentClass));
        }
        if (!Strings.isNullOrEmpty(this.androidIntentDataUrlString)) {
            i.setData(Uri.parse(this.androidIntentDataUrlString));
        }
        if (!Strings.isNullOrEmpty(this.androidApplinkArgs)) {
            i.putExtra("com.facebook.platform.APPLINK_ARGS", this.androidApplinkArgs);
        }
        return i;
    }

    /**
     * Example: data "tel:123" gives a DIAL intent. With no data URL and no class, an installed
     * package gets its launch intent, which may be null and is returned as is.
     */
    public Intent resolveIntent(Context context) {
        Intent intent;
        if (this.launchIntent != null) {
            intent = this.launchIntent;
        } else if (Strings.isNullOrEmpty(this.androidIntentDataUrlString) || !(this.androidIntentDataUrlString.startsWith("tel:") || this.androidIntentDataUrlString.startsWith("telprompt:"))) {
            if (Strings.isNullOrEmpty(this.androidIntentDataUrlString) && Strings.isNullOrEmpty(this.androidIntentClass)) {
                String detectedPackageName = null;
                if (isPackageInstalled(this.androidIntentPackage, context)) {
                    detectedPackageName = this.androidIntentPackage;
                }
                if (detectedPackageName != null) {
                    this.launchIntent = context.getPackageManager().getLaunchIntentForPackage(detectedPackageName);
                    if (!(Strings.isNullOrEmpty(this.androidApplinkArgs) || this.launchIntent == null)) {
                        this.launchIntent.putExtra("com.facebook.platform.APPLINK_ARGS", this.androidApplinkArgs);
                    }
                    intent = this.launchIntent;
                    return intent;
                }
            }
            // Otherwise a VIEW intent is built; without an explicit component, it takes the first
            // resolved activity whose package matches androidIntentPackage.
            intent = buildViewIntent();
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 65536);
            if (intent.getComponent() == null) {
                for (ResolveInfo activity : activities) {
                    if (activity.activityInfo.packageName.equals(this.androidIntentPackage)) {
                        intent.setComponent(new ComponentName(activity.activityInfo.packageName, activity.activityInfo.name));
                        break;
                    }
                }
            }
            // Gives null when nothing resolved or no component was found; an explicit component
            // only needs any activity to resolve. Only a non-null result is cached.
            if (activities.isEmpty() || intent.getComponent() == null) {
                intent = null;
            }
            if (intent != null) {
                this.launchIntent = intent;
            }
        } else {
            this.launchIntent = new Intent("android.intent.action.DIAL", Uri.parse(this.androidIntentDataUrlString));
            intent = this.launchIntent;
        }
        return intent;
    }

    /**
     * Uses the third-party click URL when sponsoredData exists and that URL is non-empty, and the
     * store URL otherwise.
     */
    public String getClickTrackingUrl() {
        return (this.sponsoredData == null || TextUtils.isEmpty(this.sponsoredData.thirdPartyClickTrackingUrlString)) ? this.storeUrlString : this.sponsoredData.thirdPartyClickTrackingUrlString;
    }

    @JsonIgnore
    public ArrayNode getTrackingNode() {
        buildTrackingNode();
        return this.trackingNode;
    }

    /**
     * Computed from sponsoredData once, then reused.
     */
    @JsonIgnore
    public SponsoredImpression getImpression() {
        if (this.impression == null) {
            this.impression = SponsoredImpression.fromSponsoredData(this.sponsoredData);
        }
        return this.impression;
    }

    /**
     * Has no guard of its own; hasValidImage checks the same inputs. Example: 1200 by 600 gives
     * 2.0.
     */
    @JsonIgnore
    public float computeAspectRatio() {
        return ((float) this.media.image.width) / ((float) this.media.image.height);
    }

    /**
     * True only with media, an image, a non-empty URI and positive width and height.
     */
    @JsonIgnore
    public boolean hasValidImage() {
        return (this.media == null || this.media.image == null || StringUtil.isEmpty((CharSequence) this.media.image.uriString) || this.media.image.width <= 0 || this.media.image.height <= 0) ? false : true;
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    /**
     * Passes the item's applink args and intent package, together with the context, to the install
     * data helper.
     */
    public static void launchInstall(GraphQLDigitalGoodFeedUnitItem digitalGoodsItem, Context context) {
        NativeThirdPartyUriHelper$InstallData.save(digitalGoodsItem.androidApplinkArgs, digitalGoodsItem.androidIntentPackage, context);
    }
}
