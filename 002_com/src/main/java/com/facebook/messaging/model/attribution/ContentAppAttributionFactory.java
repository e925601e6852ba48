/*
 * Builds ContentAppAttribution values from three sources: a blob attachment from a thread query,
 * fresh app info for an existing attribution, and an Android intent sent by another app. The first
 * two share applyAppInfo(), which sets name, package name and visibility from an app info model.
 * fromIntent() accepts the intent only if MessengerPlatformConfigManager supports its protocol
 * version and PlatformPackageUtilities returns a signature for the sending package. getInstance()
 * creates a new factory on every call.
 */
package com.facebook.messaging.model.attribution;

import android.content.Intent;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.graphql.threads.AppAttributionQueriesInterfaces$AttachmentAttribution$AttributionAppScopedIds;
import com.facebook.messaging.graphql.threads.AppAttributionQueriesModels$AppAttributionInfoModel;
import com.facebook.messaging.graphql.threads.AppAttributionQueriesModels$AppAttributionInfoModel$MessengerAppAttributionVisibilityModel;
import com.facebook.messaging.graphql.threads.ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel;
import com.facebook.messaging.platform.MessengerPlatformConfigManager;
import com.facebook.platform.common.util.PlatformPackageUtilities;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ContentAppAttributionFactory {
    private final PlatformPackageUtilities platformPackageUtilities;
    private final MessengerPlatformConfigManager platformConfigManager;

    private static ContentAppAttributionFactory createFromInjector(InjectorLike injector) {
        // A new factory is made on each call; only the config manager it receives is a shared
        // instance.
        return new ContentAppAttributionFactory(PlatformPackageUtilities.getInstance(injector),
                MessengerPlatformConfigManager.getInstance(injector));
    }

    public static ContentAppAttributionFactory getInstance(InjectorLike injector) {
        return createFromInjector(injector);
    }

    @Inject
    public ContentAppAttributionFactory(PlatformPackageUtilities platformPackageUtilities,
            MessengerPlatformConfigManager platformConfigManager) {
        this.platformPackageUtilities = platformPackageUtilities;
        this.platformConfigManager = platformConfigManager;
    }

    @Nullable
    public final ContentAppAttribution buildFromAttachment(
            ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel attachment) {
        // Stays null when the attachment has no attribution app, and the method then returns null.
        ContentAppAttribution contentAppAttribution = null;
        if (attachment.getAttributionApp() != null) {
            ImmutableMap.Builder<String, String> createId = ImmutableMap.builder();
            for (AppAttributionQueriesInterfaces$AttachmentAttribution$AttributionAppScopedIds id :
                attachment.getAttributionAppScopedIds()) {
                // Pairs missing either ID are skipped because ImmutableMap.Builder rejects null
                // keys and values; two entries with the same user ID make build() throw
                // IllegalArgumentException.
                if (id.getUserId() != null &&
                    id.getAppScopedId() != null) {
                    createId.put(id.getUserId(), id.getAppScopedId());
                }
            }

            // applyAppInfo runs first, then the remaining fields come from the attachment itself;
            // the app signature is never set on this path, so it stays null.
            contentAppAttribution = applyAppInfo(ContentAppAttribution.newBuilder(),
                    attachment.getAttributionApp())
                    .setAppId(attachment.getAttributionApp().getId())
                    .setMetadata(attachment.getAttributionMetadata())
                    .setAttachmentFbid(attachment.getAttachmentFbid())
                    .setAppScopedIds(createId.build())
                    .build();
        }

        return contentAppAttribution;
    }

    /**
     * Keeps every field of attribution except name and visibility, which are always replaced, and
     * package name, which is replaced only when appInfo has an Android app config.
     */
    public final ContentAppAttribution updateFromAppInfo(ContentAppAttribution attribution,
            AppAttributionQueriesModels$AppAttributionInfoModel appInfo) {
        return applyAppInfo(ContentAppAttribution.newBuilder().copyFrom(attribution), appInfo)
                .build();
    }

    /**
     * Mutates and returns the same builder so callers can keep chaining. The name is copied even
     * when null, while a missing Android config leaves the existing package name untouched.
     */
    private static ContentAppAttributionBuilder applyAppInfo(ContentAppAttributionBuilder builder,
            AppAttributionQueriesModels$AppAttributionInfoModel appInfo) {
        builder.setName(appInfo.getName());
        if (appInfo.getAndroidAppConfig() != null) {
            builder.setPackageName(appInfo.getAndroidAppConfig().getPackageName());
        }

        // Visibility is always replaced, so appInfo must carry a visibility model;
        // buildVisibility() reads it without a null check.
        builder.setVisibility(
                buildVisibility(appInfo.getMessengerAppAttributionVisibility()));
        return builder;
    }

    private static AttributionVisibility buildVisibility(
            AppAttributionQueriesModels$AppAttributionInfoModel$MessengerAppAttributionVisibilityModel vis) {
        // Starts from a fresh builder with every flag false, and only four flags are copied, so
        // the app-name flag stays false (shown) whatever the server model holds.
        return AttributionVisibility.newBuilder()
                .setHideAttribution(vis.getHideAttribution())
                .setHideInstallButton(vis.getHideInstallButton())
                .setHideReplyButton(vis.getHideReplyButton())
                .setHideOpenButton(vis.getHideOpenButton())
                .build();
    }

    /**
     * Create a ContentAppAttribution entity from an app-sent intent and the package name of the app
     * that sent the intent.
     *
     * @param intent The intent sent by the app.
     * @param packageName package name of the app that sent the intent.
     * @return the corresponding ContentAppAttribution, or null if the intent doesn't carry usable
     * attribution information.
     */
    public final ContentAppAttribution fromIntent(Intent intent, String packageName) {
        ContentAppAttribution contentAppAttribution = null;
        // getIntExtra returns the -1 default both when the extra is absent and when it was put as
        // another type, which is why a string value is tried next.
        int protocolVersion =  intent.getIntExtra(
            "com.facebook.orca.extra.PROTOCOL_VERSION", -1);
        if (protocolVersion == -1) {
            // The protocol version may also be sent as a string.
            String protocolVersionString =  intent.getStringExtra(
                "com.facebook.orca.extra.PROTOCOL_VERSION");
            try {
                // A string such as "20150314" becomes 20150314; a null or non-numeric string
                // leaves -1, which isVersionSupported() rejects because -1 matches no enabled
                // version.
                protocolVersion = protocolVersionString != null ?
                    Integer.parseInt(protocolVersionString) :
                    protocolVersion;
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }

        // Only one of the three known versions whose flag is currently on passes; any other value
        // gives a null result.
        if (platformConfigManager.isVersionSupported(protocolVersion)) {
            String applicationId = intent.getStringExtra("com.facebook.orca.extra.APPLICATION_ID");
            if (applicationId != null) {
                // The signature is looked up from the packageName argument, not from the intent,
                // so callers must pass the real sender; no signature means a null result.
                String appSignature = platformPackageUtilities.getAppSignature(packageName);
                if (appSignature != null) {
                    String metadata = intent.getStringExtra("com.facebook.orca.extra.METADATA");
                    // Oversized metadata is dropped rather than truncated, and the attribution is
                    // still built without it.
                    metadata = limitMetadata(metadata);
                    // No name, package name or visibility is set, so the builder's hide-all
                    // visibility default applies.
                    contentAppAttribution = ContentAppAttribution.newBuilder()
                        .setAppId(applicationId)
                        .setAppSignature(appSignature)
                        .setMetadata(metadata)
                        .build();
                }
            }
        }

        return contentAppAttribution;
    }

    @Nullable
    private static String limitMetadata(@Nullable String metadata) {
      // length() counts UTF-16 chars: a string of exactly 262144 chars is kept, one of 262145 is
      // replaced by null.
      if (metadata == null || metadata.length() > 262144) {
            return null;
        }
        return metadata;
    }
}
