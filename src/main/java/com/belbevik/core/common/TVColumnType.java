/*
 * The two column kinds, RADIO and TV.
 */
package com.belbevik.core.common;

public enum TVColumnType {
    RADIO, TV
}
