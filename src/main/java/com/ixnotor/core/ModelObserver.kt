/*
 * Callback contract that receives the changed model of type T.
 */
package com.ixnotor.core

interface ModelObserver<T> {
    
    fun onModelChanged(model: T)
}
