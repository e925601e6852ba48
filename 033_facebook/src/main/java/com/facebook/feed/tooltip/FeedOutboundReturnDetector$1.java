package com.facebook.feed.tooltip;

/* package */ class FeedOutboundReturnDetector$1 {

}
