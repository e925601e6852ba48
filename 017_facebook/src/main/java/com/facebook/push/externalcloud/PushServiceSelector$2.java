/*
 * PushServiceSelector runs this task through an AsyncTaskRunner. For each given component class,
 * created in the selector's context, it leaves already enabled components alone. The rest are
 * enabled only if the named package is installed.
 */
package com.facebook.push.externalcloud;

import android.content.ComponentName;
import android.content.pm.PackageManager;

class PushServiceSelector$2 implements Runnable {
    final Class[] componentClasses;
    final String packageName;
    final PushServiceSelector selector;

    PushServiceSelector$2(PushServiceSelector pushServiceSelector, Class[] classArr, String str) {
        this.selector = pushServiceSelector;
        this.componentClasses = classArr;
        this.packageName = str;
    }

    public void run() {
        for (Class cls : this.componentClasses) {
            ComponentName componentName = new ComponentName(this.selector.context, cls);
            if (this.selector.isComponentEnabled(componentName)) {
                Class cls2 = PushServiceSelector.TAG;
                componentName.toString();
            } else {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which skips the enable call. The lookup repeats for every component not yet
                    // enabled.
                    this.selector.packageManager.getPackageInfo(this.packageName, 0);
                    this.selector.enableComponent(componentName);
                } catch (PackageManager.NameNotFoundException e) {
                    // Package not installed; the component stays disabled.
                }
            }
        }
    }
}
