/*
 * Callback through which the overflow adapter reports which shortcut item a row click chose.
 */
package com.facebook.messaging.composershortcuts;

interface OverflowComposerShortcutsAdapter$Listener {
    void onItemClicked(ComposerShortcutItem composerShortcutItem);
}
