/*
 * Implements Marker with no members, giving StatePresenter a concrete instance to hold.
 */
package com.beltaren.drong.listener.impl;

import com.beltaren.drong.listener.Marker;

public class MarkerImpl implements Marker {
}
