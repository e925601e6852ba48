package com.facebook.feed.ui;

/**
 * A feed view whose layout depends on how deep its story sits in the story tree (a story shared
 * inside another is drawn indented).
 */
public interface DepthAwareView {
}
