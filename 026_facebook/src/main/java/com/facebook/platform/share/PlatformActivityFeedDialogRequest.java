/*
 * Final subclass that adds nothing to PlatformActivityRequest, giving feed dialog requests their
 * own type.
 */
package com.facebook.platform.share;

import com.facebook.platform.common.activity.PlatformActivityRequest;

public final class PlatformActivityFeedDialogRequest extends PlatformActivityRequest {
}
