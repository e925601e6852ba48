package com.facebook.interstitial.manager;

import android.os.Parcelable;

import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.api.FetchInterstitialResult;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Picks the interstitial to show for a trigger among the controllers the app binds: the first
 * one that answers the trigger, is eligible, is not invalidated and whose least delay since it
 * was last shown has passed.
 */
@Singleton
public class InterstitialManager {

  private static InterstitialManager sInstance;

  private final Provider<Set<InterstitialController>> controllersProvider;
  private final InterstitialImpressionTracker impressionTracker =
      new InterstitialImpressionTracker();
  private final Set<String> invalidatedIds = new java.util.HashSet<>();
  private final InterstitialEventLogger eventLogger = new InterstitialEventLogger(impressionTracker);

  @Inject
  public InterstitialManager(Provider<Set<InterstitialController>> controllersProvider) {
    this.controllersProvider = controllersProvider;
  }

  public static synchronized InterstitialManager getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new InterstitialManager(injector.getSetProvider(InterstitialController.class));
    }
    return sInstance;
  }

  public InterstitialImpressionTracker getImpressionTracker() {
    return impressionTracker;
  }

  public InterstitialEventLogger getEventLogger() {
    return eventLogger;
  }

  /**
   * The controller with this id, or null when none is bound.
   */
  @Nullable
  public InterstitialController getInterstitialControllerForId(String interstitialId) {
    for (InterstitialController controller : controllersProvider.get()) {
      if (interstitialId.equals(controller.getInterstitialId())) {
        return controller;
      }
    }
    return null;
  }

  /**
   * The controller with this id if it is of the given class, else null.
   */
  @Nullable
  public <T> T getInterstitialControllerForId(String interstitialId, Class<T> controllerClass) {
    InterstitialController controller = getInterstitialControllerForId(interstitialId);
    return controllerClass.isInstance(controller) ? controllerClass.cast(controller) : null;
  }

  /**
   * The bound controllers of the given class.
   */
  public <T> List<T> getInterstitialControllers(Class<T> controllerClass) {
    List<T> controllers = new ArrayList<>();
    for (InterstitialController controller : controllersProvider.get()) {
      if (controllerClass.isInstance(controller)) {
        controllers.add(controllerClass.cast(controller));
      }
    }
    return controllers;
  }

  /**
   * The first controller that may show for the trigger now, or null.
   */
  @Nullable
  public InterstitialController getControllerForTrigger(InterstitialTrigger trigger) {
    return getControllerForTrigger(trigger, InterstitialController.class);
  }

  /**
   * The first controller of the given class that may show for the trigger now, or null.
   */
  @Nullable
  public <T> T getControllerForTrigger(InterstitialTrigger trigger, Class<T> controllerClass) {
    for (InterstitialController controller : controllersProvider.get()) {
      if (controllerClass.isInstance(controller) && canShow(controller, trigger)) {
        return controllerClass.cast(controller);
      }
    }
    return null;
  }

  public boolean hasEligibleInterstitial(InterstitialTrigger trigger) {
    return getControllerForTrigger(trigger) != null;
  }

  /**
   * Whether the controller answers the trigger, is eligible for it, is not invalidated and has
   * waited its least delay since it was last shown.
   */
  public boolean canShow(InterstitialController controller, InterstitialTrigger trigger) {
    if (controller == null) {
      return false;
    }
    String id = controller.getInterstitialId();
    synchronized (invalidatedIds) {
      if (invalidatedIds.contains(id)) {
        return false;
      }
    }
    return controller.getTriggers() != null
        && controller.getTriggers().contains(trigger)
        && impressionTracker.hasDelayPassed(id, controller.getMinDelayMillis())
        && controller.getInterstitialState(trigger)
            == InterstitialController.InterstitialControllerState.ELIGIBLE;
  }

  /**
   * The controller is not shown again until the server sends its state anew.
   */
  public void invalidate(InterstitialController controller) {
    synchronized (invalidatedIds) {
      invalidatedIds.add(controller.getInterstitialId());
    }
  }

  /**
   * Reads the rows of a fetch answer (the parser on their array): rank, "nux_id" and "nux_data",
   * the data read as the state class of the controller with that id. Rows of ids no bound
   * controller knows are dropped.
   */
  public ArrayList<FetchInterstitialResult> parseFetchResults(JsonParser parser) {
    ArrayList<FetchInterstitialResult> results = new ArrayList<>();
    try {
      if (parser.getCurrentToken() != JsonToken.START_ARRAY) {
        return results;
      }
      while (parser.nextToken() == JsonToken.START_OBJECT) {
        JsonNode row = parser.readValueAsTree();
        String interstitialId = row.path("nux_id").asText(null);
        InterstitialController controller =
            interstitialId == null ? null : getInterstitialControllerForId(interstitialId);
        if (controller == null) {
          continue;
        }
        Parcelable data = null;
        Class<? extends Parcelable> stateClass = controller.getStateClass();
        JsonNode dataNode = row.get("nux_data");
        if (stateClass != null && dataNode != null && !dataNode.isNull()) {
          data = parser.getCodec().treeToValue(dataNode, stateClass);
        }
        results.add(new FetchInterstitialResult(row.path("rank").asInt(), interstitialId, data));
      }
    } catch (IOException e) {
      throw new IllegalStateException("Interstitial fetch answer is no JSON", e);
    }
    return results;
  }

  /**
   * Hands each fetched state to its controller; a controller the server sends state for again
   * may show again.
   */
  public void restoreFetchResults(List<FetchInterstitialResult> results) {
    for (FetchInterstitialResult result : results) {
      InterstitialController controller = getInterstitialControllerForId(result.interstitialId);
      if (controller == null) {
        continue;
      }
      if (result.data != null) {
        controller.onRestoreState(result.data);
      }
      synchronized (invalidatedIds) {
        invalidatedIds.remove(result.interstitialId);
      }
    }
  }

  /**
   * The ids of all bound controllers.
   */
  public List<String> getInterstitialIds() {
    List<String> ids = new ArrayList<>();
    for (InterstitialController controller : controllersProvider.get()) {
      ids.add(controller.getInterstitialId());
    }
    return ids;
  }
}
