package com.facebook.appirater;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps track of the interactions (screens) the user is in the middle of, which a star rating
 * prompt must not interrupt.
 */
@Singleton
public class InternalStarRatingController {

  /** The interactions that report themselves. */
  public enum InteractionType {
    CONSUMPTION_GALLERY
  }

  private static volatile InternalStarRatingController instance;

  private final Set<InteractionType> activeInteractions = EnumSet.noneOf(InteractionType.class);

  @Inject
  public InternalStarRatingController() {
  }

  public static InternalStarRatingController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (InternalStarRatingController.class) {
        if (instance == null) {
          instance = new InternalStarRatingController();
        }
      }
    }
    return instance;
  }

  public static Lazy<InternalStarRatingController> getLazyInstance(final InjectorLike injector) {
    return new Lazy<InternalStarRatingController>() {
      @Override
      public InternalStarRatingController get() {
        return getInstance(injector);
      }
    };
  }

  /** Marks the interaction as started (true) or finished (false). */
  public synchronized void setInteractionActive(InteractionType interactionType, boolean active) {
    if (active) {
      activeInteractions.add(interactionType);
    } else {
      activeInteractions.remove(interactionType);
    }
  }
}
