package com.facebook.composer.ui.dialog;

import com.facebook.composer.tip.Tip;
import com.facebook.composer.tip.TipControllerInterface;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps the composer's tips: the controller that shows each one, and which tips the user has
 * already seen or dismissed in this composer. A seen or dismissed tip is not shown again.
 */
public class TipManager {
  private final Map<Tip, TipControllerInterface> controllers = new EnumMap<>(Tip.class);
  private final Set<Tip> seenTips = EnumSet.noneOf(Tip.class);
  private final Set<Tip> dismissedTips = EnumSet.noneOf(Tip.class);

  @Inject
  public TipManager() {
  }

  /**
   * The controller that decides when the tip can show. Given its completion callback, the
   * controller shows the tip, so that happens only when it allows the tip now; it tells the
   * manager once it is done.
   */
  public void setTipController(final Tip tip, TipControllerInterface controller) {
    controllers.put(tip, controller);
    if (!canShowTip(tip)) {
      return;
    }
    controller.setCompletionCallback(new Runnable() {
      @Override
      public void run() {
        setTipSeen(tip, true);
      }
    });
  }

  @Nullable
  public TipControllerInterface getTipController(Tip tip) {
    return controllers.get(tip);
  }

  public void setTipSeen(Tip tip, boolean seen) {
    if (seen) {
      seenTips.add(tip);
    } else {
      seenTips.remove(tip);
    }
  }

  public void setTipDismissed(Tip tip, boolean dismissed) {
    if (dismissed) {
      dismissedTips.add(tip);
    } else {
      dismissedTips.remove(tip);
    }
  }

  /** Whether the tip may show now: not seen or dismissed yet, and its controller allows it. */
  public boolean canShowTip(Tip tip) {
    TipControllerInterface controller = controllers.get(tip);
    return controller != null
        && !seenTips.contains(tip)
        && !dismissedTips.contains(tip)
        && controller.canShow();
  }
}
