/*
 * Sealed root type for contents-menu rows such as headers and page links.
 */
package com.ixnotor.help

sealed class ContentsMenuItem
