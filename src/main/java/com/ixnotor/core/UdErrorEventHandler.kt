/*
 * An error handler type that is a lifecycle observer and adds no members.
 */
package com.ixnotor.core

import androidx.lifecycle.DefaultLifecycleObserver

interface UdErrorEventHandler : DefaultLifecycleObserver
