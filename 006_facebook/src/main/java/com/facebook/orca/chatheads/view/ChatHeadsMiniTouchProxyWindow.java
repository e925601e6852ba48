/*
 * Touchable, never-focusable window holding an empty View. It is as tall as a chat head and as
 * wide as a chat head less the dock overshoot, so it can receive touches in that area.
 */
package com.facebook.orca.chatheads.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import com.facebook.R;

public class ChatHeadsMiniTouchProxyWindow extends FloatingChatWindow<View> {
    public ChatHeadsMiniTouchProxyWindow(WindowManager windowManager, Context context) {
        super(windowManager, createLayoutParams(context.getResources()));
        setFocusable(false);
        setTouchable(true);
        setContentView(new View(context));
    }

    /**
     * A negative x is clamped to 0; for example, -15 becomes 0.
     */
    @Override
    public void setX(int x) {
        super.setX(Math.max(0, x));
    }

    private static WindowManager.LayoutParams createLayoutParams(Resources resources) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(resources.getDimensionPixelSize(R.dimen.chat_head_width) - resources.getDimensionPixelSize(R.dimen.chat_head_dock_overshoot_x), resources.getDimensionPixelSize(R.dimen.chat_head_height), FloatingChatWindow.windowType, 768, -2);
        params.gravity = 51;
        return params;
    }
}
