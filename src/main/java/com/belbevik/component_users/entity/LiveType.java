/*
 * The two orientations of a live stream; SingleLiveFragment shows the chosen constant's name.
 */
package com.belbevik.component_users.entity;

public enum LiveType {
    LANDSCAPE, PORTRAIT
}
