/*
 * Thread that prepares a Looper and stores it in the owning manager's looper field while holding
 * that manager's lock. It then notifies the waiting constructor and runs the loop until the looper
 * quits.
 */
package com.facebook.reflex;

import android.os.Looper;

final class OverridingInputEventManager$CustomInputThread extends Thread {
    final OverridingInputEventManager manager;

    OverridingInputEventManager$CustomInputThread(OverridingInputEventManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        OverridingInputEventManager manager = this.manager;
        Looper.prepare();
        synchronized (manager) {
            manager.looper = Looper.myLooper();
            manager.notify();
        }
        Looper looper = this.manager.looper;
        Looper.loop();
    }
}
