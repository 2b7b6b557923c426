/*
 * Declares a list item class that holds no data or behaviour.
 */
package com.ixnotor.solos.list

class LoaderItem
