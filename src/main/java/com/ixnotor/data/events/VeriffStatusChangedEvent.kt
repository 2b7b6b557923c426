/*
 * Marker with no payload; as a plain class, instances compare by identity.
 */
package com.ixnotor.data.events

class VeriffStatusChangedEvent
