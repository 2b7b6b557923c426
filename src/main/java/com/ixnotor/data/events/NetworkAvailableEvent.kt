/*
 * Marker class with no fields or state.
 */
package com.ixnotor.data.events

class NetworkAvailableEvent
