/*
 * Builds StyleSheet objects from text with a three-state machine driven by the lexer's tokens. It
 * reads ids until an opening brace, then alternates property names and values until a closing
 * brace returns it to ids. Any unexpected token throws IllegalStateException, so malformed input
 * returns no partial list. The colon after a name and the separator after a value are read
 * straight from the lexer inside a state, not through the main loop.
 */
package com.ixnotor.core.style_sheet

class StyleSheetParser {

    private enum class State {
        ID, PROPERTY_NAME, PROPERTY_VALUE,
    }

    fun parse(src: String): List<StyleSheet> {
        val sheets = mutableListOf<StyleSheet>()
        var currentSheet = StyleSheet()
        var state = State.ID
        var prevToken: StyleSheetLexer.Token? = null
        val lexer = StyleSheetLexer(src)
        while (lexer.hasNextToken()) {
            val token = lexer.nextToken()
            when (state) {
                State.ID -> {
                    // A block must start with an id, so input that opens with a comma or a brace
                    // is rejected; later commas and the opening brace are allowed once an id is
                    // present.
                    if (currentSheet.ids.isEmpty() && token !is StyleSheetLexer.TokenValue) {
                        throw IllegalStateException("Missing id")
                    }
                    when (token) {
                        is StyleSheetLexer.TokenValue -> {
                            currentSheet.ids.add(token.value)
                        }
                        is StyleSheetLexer.TokenComma -> {
                            // separator between ids, nothing to do
                        }
                        is StyleSheetLexer.TokenLeftBrace -> {
                            state = State.PROPERTY_NAME
                        }
                        else -> {
                            throw IllegalStateException("Illegal token=$token")
                        }
                    }
                    // Only the first sheet is added here; addNewSheet adds each later one when the
                    // block before it closes.
                    if (sheets.isEmpty()) {
                        sheets.add(currentSheet)
                    }
                }
                State.PROPERTY_NAME -> {
                    when (token) {
                        is StyleSheetLexer.TokenValue -> {
                            currentSheet.properties[token.value] = ""
                            val nextToken = lexer.nextToken()
                            if (nextToken !is StyleSheetLexer.TokenColon) {
                                throw IllegalStateException("Missing colon after property name token=$token")
                            }
                            state = State.PROPERTY_VALUE
                        }
                        is StyleSheetLexer.TokenRightBrace -> {
                            currentSheet = addNewSheet(sheets)
                            state = State.ID
                        }
                        else -> {
                            throw IllegalStateException("Missing property name token=$token")
                        }
                    }
                }
                State.PROPERTY_VALUE -> {
                    when (token) {
                        is StyleSheetLexer.TokenValue -> {
                            // prevToken holds the property name, because the colon was read
                            // directly from the lexer and never became prevToken; for "alpha: 0.5"
                            // it holds "alpha".
                            val name = (prevToken as StyleSheetLexer.TokenValue).value
                            currentSheet.properties[name] = token.value
                            // A value must be followed by ';' to read another name or by '}' to
                            // end the block, so the last property may leave out its semicolon.
                            when (lexer.nextToken()) {
                                is StyleSheetLexer.TokenSemiColon -> {
                                    state = State.PROPERTY_NAME
                                }
                                is StyleSheetLexer.TokenRightBrace -> {
                                    currentSheet = addNewSheet(sheets)
                                    state = State.ID
                                }
                                else -> {
                                    throw IllegalStateException("Missing semicolon after property value token=$token")
                                }
                            }
                        }
                        else -> {
                            throw IllegalStateException("Missing property value token=$token")
                        }
                    }
                }
            }
            prevToken = token
        }
        return sheets
    }

    /**
     * Adds the next sheet as soon as a block closes, so the list ends with a sheet that has no
     * ids, and applying that sheet changes nothing.
     */
    private fun addNewSheet(sheets: MutableList<StyleSheet>): StyleSheet {
        val styleSheet = StyleSheet()
        sheets.add(styleSheet)
        return styleSheet
    }
}
