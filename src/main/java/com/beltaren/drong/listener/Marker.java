/*
 * Empty interface with no methods; implementations add nothing to satisfy it.
 */
package com.beltaren.drong.listener;

public interface Marker {
}
