/*
 * Holds a dialog width and height and writes them into a Bundle under two argument keys.
 * forFragment chooses the size from the fragment's context. If that context chain contains a
 * Service, the size comes from the root content view, less a right margin, the top and bottom
 * padding and a top offset. Otherwise both values are -1, the same values fullScreen uses.
 */
package com.facebook.messaging.fullscreendialog;

import android.app.Service;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.R;
import com.facebook.common.ui.util.ViewDimensions;
import com.facebook.common.util.ContextUtils;

public class FullScreenDialogParams {
    private int width;
    private int height;

    /**
     * Uses putInt, so any earlier values under these two keys in the same bundle are replaced.
     */
    public final void writeTo(Bundle bundle) {
        bundle.putInt("arg_dialog_width", this.width);
        bundle.putInt("arg_dialog_height", this.height);
    }

    public static FullScreenDialogParams fullScreen() {
        return new FullScreenDialogParams(-1, -1);
    }

    public static FullScreenDialogParams forFragment(Fragment fragment) {
        FullScreenDialogParams params;
        // Inside a Service the dialog is sized to the content view minus the chat head margins.
        if (ContextUtils.findContextOfType(fragment.getContext(), Service.class) != null) {
            // The fragment must already have a view here, because its root view is searched for
            // the content view.
            ViewDimensions dimensions = computeChatHeadDimensions(fragment.getResources(), fragment.getView());
            params = new FullScreenDialogParams(dimensions.width, dimensions.height);
        } else {
            params = FullScreenDialogParams.fullScreen();
        }
        return params;
    }

    private static ViewDimensions computeChatHeadDimensions(Resources resources, View view) {
        // Measures the window's content view, not the fragment's own view, so the size follows the
        // whole window.
        View contentView = view.getRootView().findViewById(android.R.id.content);
        // Example: a content width of 1080 with a right margin of 120 gives 1080 - 120 = 960.
        int width = contentView.getWidth() - resources.getDimensionPixelSize(R.dimen.chat_heads_custom_keyboard_right_margin);
        // Example: a height of 1920 with 60 top padding, 0 bottom padding and a 100 offset gives
        // 1920 - 60 - 0 - 100 = 1760.
        int height = ((contentView.getHeight() - contentView.getPaddingTop()) - contentView.getPaddingBottom()) - resources.getDimensionPixelSize(R.dimen.chat_bubble_tab_top_offset);
        return new ViewDimensions(width, height);
    }

    private FullScreenDialogParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
