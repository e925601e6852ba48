/*
 * Full-screen floating window that holds a ChatHeadsFullView. It is created neither focusable nor
 * touchable, so input passes through it. enableInput turns on focus and touch and darkens the
 * background. disableTouch removes touch at once but removes focus only after the undarken
 * animation succeeds. The other methods adjust the window layout params or forward to the view.
 */
package com.facebook.orca.chatheads.view;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.WindowManager;

import com.facebook.debug.log.BLog;
import com.facebook.orca.chatheads.bubble.BubbleView;
import com.facebook.orca.chatheads.view.chathead.ChatHeadCloseTargetView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
public class ChatHeadsFullWindow extends FloatingChatWindow<ChatHeadsFullView> {
    static final Class<?> logTag = ChatHeadsFullWindow.class;

    public ChatHeadsFullWindow(WindowManager windowManager) {
        super(windowManager, createLayoutParams());
        setFocusable(false);
        setTouchable(false);
    }

    public final void applySystemWindowInsets(Rect insets) {
        ChatHeadsFullView view = getView();
        view.setSystemWindowInsets(insets);
    }

    /**
     * Sets window flag bit 512 when x is 10000 or more and clears it below that (-513 is its
     * complement), then applies the params before moving the window.
     */
    @Override
    public void setX(int x) {
        WindowManager.LayoutParams layoutParams = getLayoutParams();
        if (x >= 10000) {
            layoutParams.flags |= 512;
        } else {
            layoutParams.flags &= -513;
        }
        setLayoutParams(layoutParams);
        super.setX(x);
    }

    /**
     * Stores the requested screen orientation in the window params, and setLayoutParams applies
     * it.
     */
    public final void setScreenOrientation(int orientation) {
        WindowManager.LayoutParams layoutParams = getLayoutParams();
        layoutParams.screenOrientation = orientation;
        setLayoutParams(layoutParams);
    }

    public final ListenableFuture<Void> enableInput() {
        setFocusable(true);
        setTouchable(true);
        return getView().darkenBackground();
    }

    /**
     * Focus stays on until the undarken future succeeds. On failure the error is only logged and
     * the window stays focusable. With directExecutor, the callback runs on whichever thread
     * completes the future.
     */
    public final ListenableFuture<Void> disableTouch() {
        setTouchable(false);
        ListenableFuture<Void> future = getView().undarkenBackground();
        Futures.addCallback(future, new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void none) {
                disableFocus();
            }

            private void disableFocus() {
                ChatHeadsFullWindow.this.setFocusable(false);
            }

            @Override
            public void onFailure(Throwable t) {
                BLog.error(ChatHeadsFullWindow.logTag, "Failure undarkenBackground: " + t);
            }
        }, MoreExecutors.directExecutor());
        return future;
    }

    public final ChatHeadCloseTargetView getCloseTargetView() {
        return getView().getCloseTargetView();
    }

    public final BubbleView getBubbleView() {
        return getView().getBubbleView();
    }

    /**
     * Fills the whole screen, lays out in screen coordinates including the decor area, and is
     * translucent. configureLayoutParams applies the shared settings before gravity is set.
     */
    private static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, FloatingChatWindow.windowType, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
        configureLayoutParams(params);
        params.gravity = 51;
        return params;
    }
}
