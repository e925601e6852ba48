/*
 * Mutable holder for a ShareProperty's name, value and label, all null until set. build() passes
 * the builder to ShareProperty's constructor.
 */
package com.facebook.messaging.model.share;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class SharePropertyBuilder {
	private String name;
	private String value;
	private String label;

	public final String getName() {
		return this.name;
	}

	/**
	 * These setters return void, so unlike the other builders their calls cannot be chained.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	public final String getValue() {
		return this.value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final ShareProperty build() {
		return new ShareProperty(this);
	}
}
