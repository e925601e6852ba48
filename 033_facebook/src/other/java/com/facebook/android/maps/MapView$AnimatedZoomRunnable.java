/*
 * Animates a zoom to a target level: start picks a per-frame scale step toward the target and
 * posts itself, and each run scales the view about the pivot until the target is reached or
 * passed, then snaps exactly to it with a non-animated setZoom.
 */
package com.facebook.android.maps;

class MapView$AnimatedZoomRunnable implements Runnable {
	private float zoomTarget;
	private float pivotX;
	private float pivotY;
	private float zoomStep;
	final MapView mapView;

	MapView$AnimatedZoomRunnable(MapView view) {
		this.mapView = view;
	}

	public void start(float level, float focusX, float focusY) {
		this.zoomTarget = level;
		this.pivotX = focusX;
		this.pivotY = focusY;
		// A step above 1 zooms in and a step below 1 zooms out; the current zoom is zoomLevel +
		// zoomScale - 1.
		this.zoomStep = level > this.mapView.zoomLevel + this.mapView.zoomScale - 1 ? 1.055F : 0.94786733F;
		this.mapView.postRunnable(this);
	}

	@Override
	public void run() {
		boolean working = this.mapView.scaleBy(this.zoomStep, this.pivotX, this.pivotY);
		boolean scalingDirection = this.zoomStep > 1.0F;
		boolean levelDirection = this.mapView.zoomLevel + this.mapView.zoomScale - 1 < this.zoomTarget;
		// Continues only while scaleBy still changed something and the zoom is still on the start
		// side of the target for the step's direction.
		if (working && (levelDirection && scalingDirection || !levelDirection && !scalingDirection)) {
			this.mapView.postRunnable(this);
		} else {
			this.mapView.setZoom(this.zoomTarget, this.pivotX, this.pivotY, false);
			this.mapView.map.notifyCameraChanged();
		}

		this.mapView.invalidate();
	}
}
