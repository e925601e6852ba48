/*
 * Decides whether the call promo, the deep-link promo and the call-start and call-end
 * interstitials should appear, and fills in deep-link intents that target the call screen in the
 * com.facebook.orca package. Both promo checks run cheap build and gatekeeper tests before
 * getMessengerStatus, which looks up that package's version. When that version supports deep
 * links, getMessengerStatus also sets useLegacyCallAction. applyDeepLinkExtras reads that flag, so
 * it picks the right target class only after a status lookup has run; until then the flag is
 * false. One shared instance is built lazily through getInstance.
 */
package com.facebook.orca.voip;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.common.build.IsWorkBuild;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.util.ContextUtils;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.config.versioninfo.module.VersionStringComparatorMethodAutoProvider;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.interstitial.InterstitialStartHelper;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.messages.ipc.MessengerUserUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.rtc.activities.WebrtcIncallActivity;
import com.facebook.rtc.interfaces.VoipDiodeHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class OrcaVoipDiodeHandler implements VoipDiodeHandler {

    /**
     * Default class named in the deep-link ComponentName. It is replaced by a hard-coded older
     * class name when useLegacyCallAction is set.
     */
    public static final String WEBRTC_INCALL_ACTIVITY = WebrtcIncallActivity.class.getName();

    // 50 MB of internal storage
    private static final long MINIMUM_STORAGE_REQUIRED = 52428800L;

    private FbAppType appType;
    private PackageManager packageManager;
    private VersionStringComparator versionComparator;
    private final Provider<String> loggedInUserIdProvider;
    private final MessengerUserUtils messengerUserUtils;
    private FbSharedPreferences prefs;
    private InterstitialStartHelper interstitialStartHelper;
    private StatFsHelper statFsHelper;
    /**
     * Written only in the SUPPORTS_DEEP_LINK branch of getMessengerStatus. The NO_DEEP_LINK and
     * NOT_INSTALLED outcomes leave the previous value in place.
     */
    private boolean useLegacyCallAction;
    private final boolean isWorkBuild;

    private static OrcaVoipDiodeHandler instance;

    private static OrcaVoipDiodeHandler createInstance(final InjectorLike injector) {
        return new OrcaVoipDiodeHandler(
            (injector.getInstance(FbAppType.class)),
            PackageManagerMethodAutoProvider.getPackageManager(injector),
            VersionStringComparatorMethodAutoProvider.getInstance(injector),
            String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
            MessengerUserUtils.getInstance(injector),
            (injector.getInstance(FbSharedPreferences.class)),
            InterstitialStartHelper.getInstance(injector),
            StatFsHelper.getInstance(injector),
            Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector));
    }

    public static OrcaVoipDiodeHandler getInstance(@Nullable final InjectorLike injector) {
        synchronized (OrcaVoipDiodeHandler.class) {
            // With no instance and no injector, nothing is built and null is returned. Once an
            // instance exists, the injector argument is ignored.
            if (instance == null && injector != null) {
                final ScopeSet scopeSet = ScopeSet.get();
                // The scope set is entered first and then the singleton scope. The nested finally
                // blocks exit them in reverse order even if createInstance throws, and in that
                // case instance stays null.
                final byte oldSequenceNumber = scopeSet.enterSingletonScope();
                try { SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    final InjectorThreadStack oldThreadStack = singletonScope.enterScope();
                    try { instance = createInstance(injector.getScopeAwareInjector()); } finally { singletonScope.exitScope(oldThreadStack); } } finally {
                    scopeSet.exitScope(oldSequenceNumber);
                }
            }
        }
        return instance;
    }

    @Inject
    public OrcaVoipDiodeHandler(
            FbAppType appType,
            PackageManager packageManager,
            VersionStringComparator versionStringComparator,
            @LoggedInUserId Provider<String> loggedInUserIdProvider,
            MessengerUserUtils messengerUserUtils,
            FbSharedPreferences prefs,
            InterstitialStartHelper interstitialStartHelper,
            StatFsHelper statFsHelper,
            @IsWorkBuild Boolean isWorkBuild) {
        this.appType = appType;
        this.packageManager = packageManager;
        this.versionComparator = versionStringComparator;
        this.loggedInUserIdProvider = loggedInUserIdProvider;
        this.messengerUserUtils = messengerUserUtils;
        this.prefs = prefs;
        this.interstitialStartHelper = interstitialStartHelper;
        this.statFsHelper = statFsHelper;
        this.isWorkBuild = isWorkBuild;
    }

    @Override
    public boolean shouldShowDiodePromo(String initiatingScreen) {
        // Because && short-circuits, the package lookup runs only after the build, work-build,
        // screen and gatekeeper checks pass, and storage is checked last. Calls from "thread_menu"
        // never show this promo, while a null screen is allowed. The gatekeeper pref reads as
        // false when unset.
        return isFb4aBuild()
                && !isWorkBuild
                && (initiatingScreen == null || !initiatingScreen.equals("thread_menu"))
                && prefs.getBoolean(GkPrefKeys.forGatekeeper("voip_fb4a_diode_promo"), false)
                && getMessengerStatus() == OrcaVoipDiodeHandler$MessengerStatus.NOT_INSTALLED
                && hasEnoughStorage();
    }

    @Override
    public boolean shouldShowDeepLinkPromo() {
        // This promo needs the package installed at a deep-link-capable version and an eligible
        // logged-in user. Reaching the status check also refreshes useLegacyCallAction for
        // applyDeepLinkExtras.
        return isFb4aBuild()
                && !isWorkBuild
                && prefs.getBoolean(GkPrefKeys.forGatekeeper("voip_enabled_deep_linking"), false)
                && getMessengerStatus() == OrcaVoipDiodeHandler$MessengerStatus.SUPPORTS_DEEP_LINK
                && isMessengerUserEligible();
    }

    @Override
    public void applyDeepLinkExtras(Intent intent, long callableFreshness) {
        // Example: suppose the last lookup found a versionName that the comparator ranks at or
        // above "6.0.0" but below "8.0.0". Then the older class name and an explicit CALL action
        // are used. At "8.0.0" or above, the default class is used and the intent's existing
        // action is kept.
        String className = WEBRTC_INCALL_ACTIVITY;
        if (useLegacyCallAction) {
            className = "com.facebook.orca.fbwebrtc.WebrtcIncallActivity";
            intent.setAction("com.facebook.orca.fbwebrtc.intent.action.CALL");
        }

        // The freshness value and the deep-link flag are added in both cases, and the component
        // always targets the com.facebook.orca package.
        intent.putExtra("callable_freshness", callableFreshness)
            .putExtra("IS_DEEP_LINKING", true)
            .setComponent(new ComponentName("com.facebook.orca", className));
    }

    public boolean isFb4aBuild() {
        return appType.getProduct() == Product.FB4A;
    }

    @Override
    public boolean shouldShowCallStartInterstitial(Context context) {
        // Walks from the given context to an Activity. If none is found, no interstitial can start
        // and false is returned.
        Activity activity = ContextUtils.findContextOfType(context, Activity.class);
        if (activity == null) {
            return false;
        } else {
            InterstitialTrigger trigger = new InterstitialTrigger(InterstitialTrigger.Action.VOIP_CALL_START);
            return interstitialStartHelper.startIfEligibleForActivity(activity, trigger);
        }
    }

    @Override
    public boolean shouldShowCallEndInterstitial(Activity activity) {
        InterstitialTrigger trigger = new InterstitialTrigger(InterstitialTrigger.Action.VOIP_CALL_END);
        return interstitialStartHelper.startIfEligibleForActivity(activity, trigger);
    }

    private boolean hasEnoughStorage() {
        return !statFsHelper.isLowOnSpace(StatFsHelper.StorageType.INTERNAL, MINIMUM_STORAGE_REQUIRED);
    }

    private boolean isMessengerUserEligible() {
        // The id is read from the provider on each call, so it reflects whoever is logged in at
        // that moment.
        String userId = loggedInUserIdProvider.get();
        return messengerUserUtils.getUserStatus(userId).isEligible();
    }

    private OrcaVoipDiodeHandler$MessengerStatus getMessengerStatus() {
        OrcaVoipDiodeHandler$MessengerStatus status;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.orca", 0);
            // Below "6.0.0" the package is installed but cannot take deep links.
            if (versionComparator.compare(packageInfo.versionName, "6.0.0") < 0) {
                status = OrcaVoipDiodeHandler$MessengerStatus.NO_DEEP_LINK;
            } else {
                useLegacyCallAction = versionComparator.compare(packageInfo.versionName, "8.0.0") < 0;
                status = OrcaVoipDiodeHandler$MessengerStatus.SUPPORTS_DEEP_LINK;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            status = OrcaVoipDiodeHandler$MessengerStatus.NOT_INSTALLED;
        }
        return status;
    }
}
