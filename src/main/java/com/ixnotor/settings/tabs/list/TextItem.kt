package com.ixnotor.settings.tabs.list

/**
 * A plain paragraph of text in a settings list.
 */
class TextItem(val text: CharSequence?)
