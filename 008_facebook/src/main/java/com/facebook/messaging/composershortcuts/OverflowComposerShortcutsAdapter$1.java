/*
 * Click handler for one shortcut row. It keeps the adapter and the row's item, and on click passes
 * that item to the listener the adapter holds at that moment, or does nothing when it is null.
 */
package com.facebook.messaging.composershortcuts;

import android.view.View;

class OverflowComposerShortcutsAdapter$1 implements View.OnClickListener {
    final ComposerShortcutItem item;
    final OverflowComposerShortcutsAdapter adapter;

    OverflowComposerShortcutsAdapter$1(OverflowComposerShortcutsAdapter overflowComposerShortcutsAdapter, ComposerShortcutItem composerShortcutItem) {
        this.adapter = overflowComposerShortcutsAdapter;
        this.item = composerShortcutItem;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClicked(this.item);
        }
    }
}
