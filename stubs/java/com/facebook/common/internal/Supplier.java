package com.facebook.common.internal;

/**
 * Stand-in for Fresco's Supplier: hands out a value each time it is asked.
 */
public interface Supplier<T> {
	T get();
}
