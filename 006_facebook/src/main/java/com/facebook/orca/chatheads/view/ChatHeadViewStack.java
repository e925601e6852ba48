/*
 * Keeps the chat head views by thread key, plus their stacking order as a list of keys with index
 * 0 at the front. Every method that changes the stack asserts the UI thread. The map is
 * concurrent, so size, isEmpty, hasChatHead and getAllChatHeads read only the map, while the
 * ordered reads use the plain list. Adding and removing check afterwards that the list and the map
 * have the same size.
 */
package com.facebook.orca.chatheads.view;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.chatheads.view.chathead.ChatHeadView;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class ChatHeadViewStack {
    private final AndroidThreadUtil threadUtil;
    @GuardedBy("ui thread")
    private final List<ThreadKey> orderedKeys;
    @GuardedBy("only updated on ui thread; can be read on other threads")
    private final ConcurrentMap<ThreadKey, ChatHeadView> viewsByKey;

    ChatHeadViewStack(AndroidThreadUtil androidThreadUtil) {
        this.threadUtil = androidThreadUtil;
        this.orderedKeys = Lists.newArrayList();
        this.viewsByKey = Maps.newConcurrentMap();
    }

    /**
     * New heads go to the front. The view's pending key must be the very same object as threadKey,
     * since the check uses ==. Adding a key already present puts it in the list twice while the
     * map keeps one entry, so the size check throws after both have changed.
     */
    final void addChatHead(ThreadKey threadKey, ChatHeadView chatHeadView) {
        this.threadUtil.assertOnUiThread();
        Preconditions.checkArgument(chatHeadView.getPendingThreadKey() == threadKey);
        this.viewsByKey.put(threadKey, chatHeadView);
        this.orderedKeys.add(0, threadKey);
        Preconditions.checkState(this.orderedKeys.size() == this.viewsByKey.size());
    }

    /**
     * Removing a key that is absent changes neither collection, and the check passes.
     */
    final void removeChatHead(ThreadKey threadKey) {
        this.threadUtil.assertOnUiThread();
        this.orderedKeys.remove(threadKey);
        this.viewsByKey.remove(threadKey);
        Preconditions.checkState(this.orderedKeys.size() == this.viewsByKey.size());
    }

    final void clear() {
        this.threadUtil.assertOnUiThread();
        this.orderedKeys.clear();
        this.viewsByKey.clear();
    }

    final boolean moveToFront(ThreadKey threadKey) {
        return moveTo(threadKey, 0);
    }

    /**
     * i must be in [0, size()), and the method returns false when the key is already there. A key
     * not in the stack gives indexOf -1, and remove(-1) throws IndexOutOfBoundsException.
     */
    final boolean moveTo(ThreadKey threadKey, int i) {
        Preconditions.checkState(i >= 0 && i < size());
        this.threadUtil.assertOnUiThread();
        int currentIndex = this.orderedKeys.indexOf(threadKey);
        if (currentIndex == i) {
            return false;
        }
        // Removing first and then inserting puts the key at final index i. For example, moving
        // index 0 to 2 in [A, B, C] gives [B, C, A].
        this.orderedKeys.remove(currentIndex);
        this.orderedKeys.add(i, threadKey);
        return true;
    }

    final boolean hasChatHead(ThreadKey threadKey) {
        return this.viewsByKey.containsKey(threadKey);
    }

    final int size() {
        return this.viewsByKey.size();
    }

    final boolean isEmpty() {
        return this.viewsByKey.isEmpty();
    }

    final int indexOf(ThreadKey threadKey) {
        this.threadUtil.assertOnUiThread();
        return this.orderedKeys.indexOf(threadKey);
    }

    /**
     * Also checks that the view's current key equals the lookup key and throws
     * IllegalStateException if they differ. An unknown key returns null.
     */
    final ChatHeadView getChatHead(ThreadKey threadKey) {
        this.threadUtil.assertOnUiThread();
        ChatHeadView chatHeadView = this.viewsByKey.get(threadKey);
        if (chatHeadView != null) {
            Preconditions.checkState(Objects.equal(chatHeadView.getThreadKey(), threadKey));
        }
        return chatHeadView;
    }

    /**
     * The index counts in front-to-back order; an out-of-range index throws from the list.
     */
    final ChatHeadView getChatHeadAt(int i) {
        return this.viewsByKey.get(this.orderedKeys.get(i));
    }

    /**
     * Comes in map iteration order, not stack order; getOrderedChatHeads gives front to back.
     */
    final ImmutableList<ChatHeadView> getAllChatHeads() {
        return ImmutableList.copyOf(this.viewsByKey.values());
    }

    /**
     * Front to back, starting with index 0.
     */
    final ImmutableList<ChatHeadView> getOrderedChatHeads() {
        ImmutableList.Builder<ChatHeadView> builder = ImmutableList.builder();
        for (ThreadKey threadKey : this.orderedKeys) {
            builder.add(this.viewsByKey.get(threadKey));
        }
        return builder.build();
    }
}
