/*
 * Supplies the check-in footer controller with place-tagging state, target and location settings,
 * the composition and composer types, and a boolean getter. The controller uses these for the
 * button's visibility, its badge, its tip and its hint text.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition$Type;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.composer.plugin.ComposerPlugin$BooleanGetterWithTargetType;
import com.google.common.base.Optional;

public interface ComposerCheckInFooterBarController$CheckInFooterDataProvider {
    boolean canTagPlace();

    boolean isCheckedIn();

    /**
     * An absent count is treated as zero, which hides the badge.
     */
    Optional<Integer> getTagPlaceCount();

    boolean isPlaceTagged();

    TargetType getTargetType();

    boolean isLocationShareable();

    Composition$Type getCompositionType();

    ComposerPlugin$BooleanGetterWithTargetType getBooleanGetter();

    ComposerType getComposerType();
}
