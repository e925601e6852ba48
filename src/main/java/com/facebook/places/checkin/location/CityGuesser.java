package com.facebook.places.checkin.location;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Guesses the user's current city for the place picker when no location fix can be had.
 * LocationPresenter holds one beside its Geocoder.
 */
public class CityGuesser {

  public static CityGuesser getInstance(InjectorLike injector) {
    return new CityGuesser();
  }

  @Inject
  public CityGuesser() {
  }
}
