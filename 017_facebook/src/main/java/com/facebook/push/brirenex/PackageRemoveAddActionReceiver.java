/*
 * Keeps a per-package installed flag current for three fixed package names by reacting to
 * package-change broadcasts. onReceive reads the package name from the intent's data URI and
 * checks it against the fixed list. An update of an installed package marks it installed; a
 * removal marks it uninstalled and reports it through PackageRemovedReporter. getInstance builds
 * one shared instance inside the injector's singleton scope.
 */
package com.facebook.push.brirenex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PackageRemoveAddActionReceiver implements ActionReceiver {
    /**
     * volatile, so the unlocked null check in getInstance sees a fully built object.
     */
    private static volatile PackageRemoveAddActionReceiver instance;
    private static final Class<?> TAG = PackageRemoveAddActionReceiver.class;
    private final AppInstallPreference appInstallPreference;
    private final PackageRemovedReporter packageRemovedReporter;

    private static PackageRemoveAddActionReceiver createInstance(InjectorLike injectorLike) {
        return new PackageRemoveAddActionReceiver(AppInstallPreference.getInstance(injectorLike), PackageRemovedReporter.getInstance(injectorLike));
    }

    @Inject
    public PackageRemoveAddActionReceiver(AppInstallPreference appInstallPreference, PackageRemovedReporter packageRemovedReporter) {
        this.appInstallPreference = appInstallPreference;
        this.packageRemovedReporter = packageRemovedReporter;
    }

    /**
     * Only two cases act. An update sets the flag to true. A removal clears it and sends a report
     * tagged "dynamic_receiver". A first install (PACKAGE_ADDED without the replacing extra) and
     * any other action fall through and do nothing. An intent without data gives a null name,
     * which fails the list check, so it is ignored too.
     */
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        if (isPackageReplaced(intent)) {
            String packageName = getPackageName(intent);
            Class tag = TAG;
            if (PackageRemoveAddActionReceiver.isFacebookApp(packageName)) {
                this.appInstallPreference.setAppInstalled(packageName, true);
            }
        } else if (isPackageRemoved(intent)) {
            String packageName = getPackageName(intent);
            if (PackageRemoveAddActionReceiver.isFacebookApp(packageName)) {
                this.appInstallPreference.setAppInstalled(packageName, false);
                Class tag = TAG;
                this.packageRemovedReporter.reportPackageRemoved(packageName, "dynamic_receiver");
            }
        }
    }

    /**
     * Exact, case-sensitive match against three fixed names; null never matches because equals on
     * a string literal returns false for null.
     */
    private static boolean isFacebookApp(String packageName) {
        return "com.facebook.orca".equals(packageName) || "com.facebook.katana".equals(packageName) || "com.facebook.wakizashi".equals(packageName);
    }

    /**
     * Package broadcasts carry a URI such as "package:com.example.app", whose scheme-specific part
     * is the bare name "com.example.app". Returns null when the intent has no data.
     */
    private static String getPackageName(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            return data.getSchemeSpecificPart();
        }
        return null;
    }

    /**
     * Double-checked locking takes the lock only while no instance exists. A null injector skips
     * construction, so the call returns null until some caller passes a real one. Construction
     * runs with the singleton scope entered on the thread's ScopeSet and then on the
     * SingletonScope stack. Both are exited in reverse order on every path, and a failure is
     * rethrown unchanged after the exits.
     */
    public static PackageRemoveAddActionReceiver getInstance(@Nullable InjectorLike injectorLike) {
        try {
            if (instance == null) {
                synchronized (PackageRemoveAddActionReceiver.class) {
                    if (instance == null && injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScope = scopeSet.enterSingletonScope();
                        Throwable e;
                        InjectorThreadStack stack;
                        try {
                            stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        } catch (Throwable failure) {
                            e = failure;
                            scopeSet.exitScope(previousScope);
                            throw e;
                        }
                        try {
                            // Dependencies are resolved through the application injector, not the
                            // injector passed in.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } catch (Throwable failure) {
                            try {
                                SingletonScope.exitScope(stack);
                                throw failure;
                            } catch (Throwable rethrown) {
                                e = rethrown;
                                scopeSet.exitScope(previousScope);
                                throw e;
                            }
                        }
                        try {
                            SingletonScope.exitScope(stack);
                        } catch (Throwable failure) {
                            e = failure;
                            scopeSet.exitScope(previousScope);
                            throw e;
                        }
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only for PACKAGE_ADDED with EXTRA_REPLACING set, which the platform sends when an
     * already installed package is updated.
     */
    private static boolean isPackageReplaced(Intent intent) {
        Class tag = PackageRemoveAddActionReceiver.class;
        return "android.intent.action.PACKAGE_ADDED".equals(intent.getAction()) && intent.getBooleanExtra("android.intent.extra.REPLACING", false);
    }

    /**
     * Accepts PACKAGE_FULLY_REMOVED outright. PACKAGE_REMOVED counts only when both
     * EXTRA_REPLACING and EXTRA_DATA_REMOVED are true, so one lacking either extra returns false.
     */
    private static boolean isPackageRemoved(Intent intent) {
        Class tag = PackageRemoveAddActionReceiver.class;
        Boolean.valueOf(intent.getBooleanExtra("android.intent.extra.REPLACING", false));
        Boolean.valueOf(intent.getBooleanExtra("android.intent.extra.DATA_REMOVED", false));
        return "android.intent.action.PACKAGE_FULLY_REMOVED".equals(intent.getAction()) || ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()) && intent.getBooleanExtra("android.intent.extra.REPLACING", false) && intent.getBooleanExtra("android.intent.extra.DATA_REMOVED", false));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
