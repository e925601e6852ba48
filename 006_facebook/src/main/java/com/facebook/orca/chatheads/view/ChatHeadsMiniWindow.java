/*
 * Non-focusable floating window that holds the collapsed stack view and docks it to a screen side.
 * The window is as wide as a chat head less the dock overshoot. When docked on the left,
 * setDockedOnLeft shifts the heads left by that same overshoot.
 */
package com.facebook.orca.chatheads.view;

import android.content.res.Resources;
import android.view.WindowManager;

import com.facebook.R;
import com.google.common.util.concurrent.ListenableFuture;

public class ChatHeadsMiniWindow extends FloatingChatWindow<ChatHeadsMiniView> {
    private int dockOvershootX;

    public ChatHeadsMiniWindow(WindowManager windowManager, Resources resources) {
        super(windowManager, createLayoutParams(resources));
        setFocusable(false);
        this.dockOvershootX = resources.getDimensionPixelOffset(R.dimen.chat_head_dock_overshoot_x);
    }

    /**
     * Resets x to 0, keeps the gravity bits above the low three and takes the low three from the
     * given gravity. It also clears window flag bit 512 (-513 is its complement), then applies the
     * params.
     */
    public final void dockAt(int gravity, int y) {
        setX(0);
        setY(y);
        WindowManager.LayoutParams windowLayoutParams = getLayoutParams();
        windowLayoutParams.gravity = (windowLayoutParams.gravity & -8) | (gravity & 7);
        windowLayoutParams.flags &= -513;
        setLayoutParams(windowLayoutParams);
    }

    public final void setDockedOnLeft(boolean dockedOnLeft) {
        ChatHeadsMiniView miniView = getView();
        miniView.setDockedOnLeft(dockedOnLeft);
        if (dockedOnLeft) {
            miniView.setChatHeadsOffsetX(-this.dockOvershootX);
        } else {
            miniView.setChatHeadsOffsetX(0);
        }
    }

    public final ListenableFuture<Void> show() {
        return getView().show();
    }

    /**
     * Fades to alpha 0.6 over 500, and show brings it back to 1.
     */
    public final ListenableFuture<Void> dim() {
        return getView().animateAlpha(0.6f, 500);
    }

    private static WindowManager.LayoutParams createLayoutParams(Resources resources) {
        int chatHeadWidth = resources.getDimensionPixelOffset(R.dimen.chat_head_width);
        int chatHeadOvershoot = resources.getDimensionPixelOffset(R.dimen.chat_head_dock_overshoot_x);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(chatHeadWidth - chatHeadOvershoot, -2,
                FloatingChatWindow.windowType, 768, -3);
        params.gravity = 51;
        return params;
    }
}
