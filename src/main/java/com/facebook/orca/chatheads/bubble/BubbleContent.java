package com.facebook.orca.chatheads.bubble;

/**
 * What a chat head's bubble shows when it opens: a thread view or the dive head.
 */
public interface BubbleContent {
}
