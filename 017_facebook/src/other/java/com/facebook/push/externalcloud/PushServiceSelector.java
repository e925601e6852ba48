/*
 * Decides which push services the app uses. The constructor fixes one base type from the device's
 * manufacturer and model. Each getServiceTypes call then adds or removes FBNS_LITE and FBNS from
 * an experiment flag, the product and a gatekeeper, unregistering whichever is off. The type set
 * is shared mutable state that outside callers see only as copies. A helper enables app components
 * once a given package is installed.
 */
package com.facebook.push.externalcloud;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.common.async.AsyncTaskRunner;
import com.facebook.common.util.TriState;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.push.FbnsTokenRegistrationGateKeeper;
import com.facebook.push.TriState_FbnsTokenRegistrationGateKeeperGatekeeperAutoProvider;
import com.facebook.push.fbns.FbnsRegistrar;
import com.facebook.push.fbnslite.FbnsLiteRegistrar;
import com.facebook.push.registration.ServiceType;
import com.facebook.rti.orca.MqttLiteBroadcastReceiverRegistrar;
import com.facebook.rti.orca.MqttLiteQeConfigResolver;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PushServiceSelector {
    private static volatile PushServiceSelector instance;
    static final Class<?> TAG = PushServiceSelector.class;
    /**
     * Queried through get() on every getServiceTypes call rather than once at construction.
     */
    private final Provider<TriState> fbnsTokenRegistrationGateKeeper;
    private final Lazy<FbnsRegistrar> fbnsRegistrar;
    private final Lazy<FbnsLiteRegistrar> fbnsLiteRegistrar;
    final PackageManager packageManager;
    final Context context;
    private final MqttLiteQeConfigResolver mqttLiteQeConfigResolver;
    private final Product product;
    /**
     * Holds the base type plus whichever FBNS types the last getServiceTypes call kept.
     */
    private final HashSet<ServiceType> serviceTypes = Sets.newHashSet();

    private static PushServiceSelector createInstance(InjectorLike injectorLike) {
        return new PushServiceSelector(FbnsRegistrar.getLazy(injectorLike), FbnsLiteRegistrar.getLazy(injectorLike), TriState_FbnsTokenRegistrationGateKeeperGatekeeperAutoProvider.getProvider(injectorLike), PackageManagerMethodAutoProvider.getPackageManager(injectorLike), (Context) injectorLike.getInstance(Context.class), MqttLiteQeConfigResolver.getInstance(injectorLike), ProductMethodAutoProvider.getInstance(injectorLike), MqttLiteBroadcastReceiverRegistrar.getInstance(injectorLike));
    }

    /**
     * Returns null while no instance exists and the injector is null. The first caller with an
     * injector builds the instance under the class lock, entering the singleton scope on ScopeSet
     * and SingletonScope. Both are exited in reverse order even when construction throws, and the
     * throwable is then rethrown unchanged.
     */
    public static PushServiceSelector getInstance(@Nullable InjectorLike injectorLike) {
        try {
            if (instance == null) {
                synchronized (PushServiceSelector.class) {
                    if (instance == null && injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScope = scopeSet.enterSingletonScope();
                        Throwable e;
                        InjectorThreadStack stack;
                        try {
                            stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        } catch (Throwable e1) {
                            e = e1;
                            scopeSet.exitScope(previousScope);
                            throw e;
                        }
                        try {
                            // All eight dependencies come from the application injector, not the
                            // one passed in.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } catch (Throwable e1) {
                            try {
                                SingletonScope.exitScope(stack);
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                                scopeSet.exitScope(previousScope);
                                throw e;
                            }
                        }
                        try {
                            SingletonScope.exitScope(stack);
                        } catch (Throwable e1) {
                            e = e1;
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

    @Inject
    public PushServiceSelector(Lazy<FbnsRegistrar> lazy, Lazy<FbnsLiteRegistrar> lazy2, @FbnsTokenRegistrationGateKeeper Provider<TriState> provider, PackageManager packageManager, Context context, MqttLiteQeConfigResolver mqttLiteQeConfigResolver, Product product, MqttLiteBroadcastReceiverRegistrar mqttLiteBroadcastReceiverRegistrar) {
        this.fbnsTokenRegistrationGateKeeper = provider;
        this.fbnsRegistrar = lazy;
        this.fbnsLiteRegistrar = lazy2;
        this.packageManager = packageManager;
        this.context = context;
        this.mqttLiteQeConfigResolver = mqttLiteQeConfigResolver;
        this.product = product;
        // Exactly one base type is chosen: the first device check that matches wins, and a device
        // matching neither gets ServiceType.GCM.
        if (PushServiceSelector.isAmazonDevice()) {
            this.serviceTypes.add(ServiceType.ADM);
        } else if (PushServiceSelector.isNokiaDevice()) {
            this.serviceTypes.add(ServiceType.NNA);
        } else {
            this.serviceTypes.add(ServiceType.GCM);
        }
        mqttLiteBroadcastReceiverRegistrar.register(new PushServiceSelector$1(this));
    }

    /**
     * Returns at once; PushServiceSelector$2 does the checks and enabling through an
     * AsyncTaskRunner. With no classes given, the task does nothing.
     */
    public final void enableComponentsIfPackageInstalled(String str, Class<?>... classArr) {
        new AsyncTaskRunner(new PushServiceSelector$2(this, classArr, str)).execute();
    }

    void enableComponent(ComponentName componentName) {
        // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP, so the change
        // does not stop the running app.
        this.packageManager.setComponentEnabledSetting(componentName, 1, 1);
        Class cls = TAG;
        componentName.toString();
    }

    boolean isComponentEnabled(ComponentName componentName) {
        // Only the explicit enabled state counts. A component still in the default state (0)
        // reports false, so PushServiceSelector$2 enables it if the package exists.
        return 1 == this.packageManager.getComponentEnabledSetting(componentName);
    }

    public final boolean isServiceTypeEnabled(ServiceType serviceType) {
        // Called for its side effect: it refreshes the FBNS entries before the membership test.
        getServiceTypes();
        return this.serviceTypes.contains(serviceType);
    }

    /**
     * On devices matching neither special check, FBNS_LITE is present exactly when
     * isFbnsLiteEnabled is true. FBNS is present only when FBNS_LITE is off and the gatekeeper
     * gives YES, so at most one is kept, and a type that is off is unregistered on every call. For
     * example, lite off and gatekeeper YES gives {GCM, FBNS}. On the special devices the set stays
     * as the constructor left it.
     */
    public final Set<ServiceType> getServiceTypes() {
        if (!(PushServiceSelector.isAmazonDevice() || PushServiceSelector.isNokiaDevice())) {
            boolean fbnsLiteEnabled = isFbnsLiteEnabled();
            Class cls = TAG;
            Boolean.valueOf(fbnsLiteEnabled);
            if (fbnsLiteEnabled) {
                this.serviceTypes.add(ServiceType.FBNS_LITE);
            } else {
                ((FbnsLiteRegistrar) this.fbnsLiteRegistrar.get()).unregister();
                this.serviceTypes.remove(ServiceType.FBNS_LITE);
            }
            // Any value other than TriState.YES, including null, counts as off.
            boolean gateKeeperEnabled = TriState.YES.equals(this.fbnsTokenRegistrationGateKeeper.get());
            if (!fbnsLiteEnabled && gateKeeperEnabled) {
                this.serviceTypes.add(ServiceType.FBNS);
            } else {
                ((FbnsRegistrar) this.fbnsRegistrar.get()).unregister();
                this.serviceTypes.remove(ServiceType.FBNS);
            }
        }
        Class cls2 = TAG;
        this.serviceTypes.toString();
        // Returns a copy, so callers cannot change the internal set.
        return Sets.newHashSet(this.serviceTypes);
    }

    @Deprecated
    public static ServiceType getPrimaryServiceType() {
        if (PushServiceSelector.isAmazonDevice()) {
            return ServiceType.ADM;
        }
        return PushServiceSelector.isNokiaDevice() ? ServiceType.NNA : ServiceType.GCM;
    }

    private static boolean isAmazonDevice() {
        // Matches one fixed manufacturer string, or one fixed model string regardless of
        // manufacturer; both comparisons are case-sensitive.
        return "Amazon".equals(Build.MANUFACTURER) || "SD4930UR".equals(Build.MODEL);
    }

    private static boolean isNokiaDevice() {
        // Needs the manufacturer match and excludes one fixed model string. Every caller evaluates
        // it only after the previous check failed.
        return "Nokia".equals(Build.MANUFACTURER) && !"N1".equals(Build.MODEL);
    }

    private boolean isFbnsLiteEnabled() {
        // Bit value 4 must be set, and negative values are rejected outright. For example, 5 gives
        // 5 & 4 = 4, so the bit counts, while 3 gives 0. -1 fails the sign check even though all
        // its bits are set. Even a set bit only counts for the two listed Product values.
        int flags = this.mqttLiteQeConfigResolver.getFlags();
        boolean flagSet = flags >= 0 && (flags & 4) != 0;
        return (Product.MESSENGER == this.product || Product.FB4A == this.product) && flagSet;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
