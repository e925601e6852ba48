/*
 * Click callback that MapDelegate forwards; its boolean result goes back to the map.
 */
package com.facebook.maps.delegate;

public interface MapDelegate$OnMyLocationButtonClickListener {
    boolean onMyLocationButtonClick();
}
