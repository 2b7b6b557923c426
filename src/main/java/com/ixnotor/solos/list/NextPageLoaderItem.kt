/*
 * Declares another list item class with no fields or methods.
 */
package com.ixnotor.solos.list

class NextPageLoaderItem
