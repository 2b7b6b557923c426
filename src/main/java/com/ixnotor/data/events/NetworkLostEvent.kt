package com.ixnotor.data.events

/**
 * Emitted when the network is lost
 */
class NetworkLostEvent
