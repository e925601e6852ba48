/*
 * Drives inertia after gestures: one self-reposting frame loop continues a fling through an
 * OverScroller plus any scale and rotation the view's animation helper is still producing, and
 * notifies the map once when nothing moves any more. stop cancels all three and makes a frame that
 * was already posted only report the camera change.
 */
package com.facebook.android.maps;

import android.os.Build;
import android.widget.OverScroller;

class MapView$AutoAnimationsRunnable implements Runnable {
	boolean running;
	private boolean stopped;
	private boolean firstFrame;
	private float lastX;
	private float lastY;
	private final OverScroller scroller;
	final MapView mapView;

	public MapView$AutoAnimationsRunnable(MapView mapView) {
		this.mapView = mapView;
		this.scroller = new OverScroller(mapView.context);
		// OverScroller.setFriction needs API level 11.
		if (Build.VERSION.SDK_INT >= 11) {
			this.scroller.setFriction(0.035F);
		}

	}

	public void fling(int width, int height, int vx, int vy) {
		// The scroller starts at (width, height) with unbounded limits; only differences between
		// successive positions are used.
		this.scroller.fling(width, height, vx, vy, -2147483648, 2147483647, -2147483648, 2147483647);
		this.firstFrame = true;
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.stopped = false;
			this.mapView.postRunnable(this);
		}

	}

	public void stop() {
		this.running = false;
		this.stopped = true;
		this.scroller.forceFinished(true);
		this.mapView.animationHelper.stop();
	}

	@Override
	public void run() {
		boolean working;
		if (this.stopped) {
			this.mapView.map.notifyCameraChanged();
		} else {
			working = false;
			if (this.scroller.computeScrollOffset()) {
				working = true;
				this.mapView.tmpPoint[0] = (float) this.scroller.getCurrX();
				this.mapView.tmpPoint[1] = (float) this.scroller.getCurrY();
				// Scroller positions are screen pixels; mapping them through the inverse matrix
				// turns them into world-pixel positions that follow the current rotation and
				// scale.
				this.mapView.inverseMatrix.mapPoints(this.mapView.tmpPoint);
				float x = this.mapView.tmpPoint[0];
				float y = this.mapView.tmpPoint[1];
				// On the first frame the last position is set to the current one, so the first
				// scroll step is zero instead of the whole start offset.
				if (this.firstFrame) {
					this.firstFrame = false;
					this.lastX = x;
					this.lastY = y;
				}

				this.mapView.scrollBy(x - this.lastX, y - this.lastY);
				this.lastX = x;
				this.lastY = y;
			}

			if (this.mapView.animationHelper.isScaling()) {
				float scale = this.mapView.animationHelper.nextScale();
				if (this.mapView.scaleBy(scale, this.mapView.focusX, this.mapView.focusY)) {
					working = true;
				} else {
					this.mapView.animationHelper.stopScaling();
				}
			}

			if (this.mapView.animationHelper.isRotating()) {
				this.mapView.rotateBy(this.mapView.animationHelper.nextRotation(), this.mapView.focusX, this.mapView.focusY);
				working = true;
			}

			if (working) {
				this.mapView.invalidate();
				this.mapView.postRunnable(this);
			} else {
				this.running = false;
				this.mapView.map.notifyCameraChanged();
			}
		}

	}
}
