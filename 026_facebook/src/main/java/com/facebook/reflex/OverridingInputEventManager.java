/*
 * Moves a window's input handling onto a dedicated looper thread. The constructor starts the
 * ReflexInputMove thread and blocks until that thread has published its Looper. attach walks to
 * the window's root view parent and uses reflection to read its input channel and
 * enqueueInputEvent method. It then builds a ReflexInputEventReceiver on that looper, disposes the
 * root's own receiver and clears its field. detach takes a window's receiver out of the weak map
 * and disposes it. The error reporter logs duplicate attaches, unmatched detaches and any attach
 * failure.
 */
package com.facebook.reflex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.view.InputChannel;
import android.view.InputEvent;
import android.view.InputEventReceiver;
import android.view.ViewParent;
import android.view.Window;

import com.facebook.common.errorreporting.FbErrorReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

@SuppressLint({"BadMethodUse-java.lang.Thread.start"})
@TargetApi(18)
public final class OverridingInputEventManager extends InputEventManager {
    // Written by the input thread inside a block synchronized on this manager, and read by the
    // constructor under the same lock.
    Looper looper;
    private final FbErrorReporter errorReporter;
    private final OverridingInputEventManager$CustomInputThread inputThread = new OverridingInputEventManager$CustomInputThread(this);
    // Weak keys let a Window be collected without a detach. An entry for a window means it is
    // currently attached.
    private final WeakHashMap<Window, InputEventReceiver> receiversByWindow = new WeakHashMap();

    public OverridingInputEventManager(FbErrorReporter errorReporter) {
        synchronized (this) {
            this.inputThread.setName("ReflexInputMove");
            this.inputThread.start();
            // Wait until the input thread has published its looper.
            while (this.looper == null) {
                try {
                    // wait releases this lock so the input thread can set looper and notify. An
                    // interrupt is swallowed and the loop waits again, so the constructor returns
                    // only once looper is non-null.
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        this.errorReporter = errorReporter;
    }

    @Override
    public void attach(Window window) {
        // A second attach without a detach is reported and ignored, and the first receiver stays
        // in place.
        if (this.receiversByWindow.containsKey(window)) {
            this.errorReporter.reportError("Reflex Input Override Attach", "Attaching a window which was not previously detached");
            return;
        }
        ReflexInputEventReceiver receiver = null;
        try {
            // Replace the root view's input receiver with one running on the custom input thread.
            ViewParent viewParent = findRootViewParent(window);
            Class rootViewClass = viewParent.getClass();
            // getDeclaredField searches only the root's exact class. If the field is declared
            // elsewhere, this throws NoSuchFieldException, which lands in the catch.
            Field receiverField = rootViewClass.getDeclaredField("mInputEventReceiver");
            receiverField.setAccessible(true);
            InputEventReceiver oldReceiver = (InputEventReceiver) receiverField.get(viewParent);
            Method enqueueInputEventMethod = rootViewClass.getDeclaredMethod("enqueueInputEvent", new Class[]{InputEvent.class, InputEventReceiver.class, Integer.TYPE, Boolean.TYPE});
            enqueueInputEventMethod.setAccessible(true);
            Field inputChannelField = rootViewClass.getDeclaredField("mInputChannel");
            inputChannelField.setAccessible(true);
            InputChannel channel = (InputChannel) inputChannelField.get(viewParent);
            // These lookups discard their results. Each one throws if its member is absent, which
            // aborts before any receiver is created.
            InputEventReceiver.class.getDeclaredConstructor(new Class[]{InputChannel.class, Looper.class});
            InputEventReceiver.class.getDeclaredMethod("dispose", new Class[0]);
            InputEventReceiver.class.getDeclaredMethod("onInputEvent", new Class[]{InputEvent.class});
            Handler handler = window.getDecorView().getHandler();
            // The new receiver is created before the old one is touched. A failure up to this
            // point leaves the root's original receiver and field unchanged.
            receiver = new ReflexInputEventReceiver(channel, this.looper, handler, enqueueInputEventMethod, viewParent);
            oldReceiver.dispose();
            receiverField.set(viewParent, null);
            // The window enters the map only after the old receiver is disposed and the field
            // cleared. A throw before this put leaves no entry, so a later attach of the same
            // window is not rejected.
            this.receiversByWindow.put(window, receiver);
        } catch (Throwable t) {
            // Only a receiver created in this call is disposed on failure; the root's original
            // receiver is left as it was at the point of the throw.
            if (receiver != null) {
                receiver.dispose();
            }
            this.errorReporter.reportError("Reflex Input Override Attach", "Failed to attach window to InputEventManager", t);
        }
    }

    @Override
    public void detach(Window window) {
        // remove both looks up and drops the entry, so detaching the same window twice reports an
        // error the second time.
        InputEventReceiver recevier = this.receiversByWindow.remove(window);
        if (recevier == null) {
            this.errorReporter.reportError("Reflex Input Override Detach", "Detaching a window which was not previously attached");
        } else {
            recevier.dispose();
        }
    }

    // Walks getParent up from the decor view and returns the topmost non-null parent. It returns
    // null if the decor view has no parent, and attach then fails inside its catch.
    private ViewParent findRootViewParent(Window window) {
        ViewParent viewParent = null;
        ViewParent currentParent = window.getDecorView().getParent();
        while (currentParent != null) {
            viewParent = currentParent;
            currentParent = currentParent.getParent();
        }
        return viewParent;
    }
}
