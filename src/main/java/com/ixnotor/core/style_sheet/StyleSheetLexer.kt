/*
 * Splits style sheet text into tokens on demand. Braces, colon, semicolon and comma are
 * one-character tokens, and each other run of non-whitespace characters becomes a value token, so
 * values cannot contain spaces. Each nextToken call moves the position forward, and peekNextToken
 * puts it back afterwards.
 */
package com.ixnotor.core.style_sheet

class StyleSheetLexer(private val text: String) {
    private var pos = 0
    private val buf = StringBuffer()

    sealed interface Token

    class TokenEOL : Token
    class TokenValue(val value: String) : Token {
        override fun toString(): String {
            return "${super.toString()} value=$value"
        }
    }

    class TokenLeftBrace : Token
    class TokenRightBrace : Token
    class TokenColon : Token
    class TokenSemiColon : Token
    class TokenComma : Token

    fun hasNextToken(): Boolean {
        val token = peekNextToken()
        return token !is TokenEOL
    }

    fun peekNextToken(): Token {
        // Lexes the next token and then rewinds, so each hasNextToken call scans that token once
        // more before nextToken reads it.
        val posHolder = pos
        val token = nextToken()
        pos = posHolder
        return token
    }

    fun nextToken(): Token {
        while (pos < text.length) {
            val ch = text[pos++]
            val special = getSpecialToken(ch)
            if (special != null) {
                return special
            }
            if (!ch.isWhitespace()) {
                buf.append(ch)
                val nextCh = text.getOrNull(pos)
                val nextSpecial = getSpecialToken(nextCh)
                // A value ends before whitespace, a special character or the end of the text, so
                // "12sp;" gives the value "12sp" and then a semicolon token.
                if (nextCh == null || nextCh.isWhitespace() || nextSpecial != null) {
                    val s = buf.toString()
                    buf.setLength(0)
                    return TokenValue(s)
                }
            }
        }
        return TokenEOL()
    }

    private fun getSpecialToken(ch: Char?): Token? {
        return when (ch) {
            '{' -> TokenLeftBrace()
            '}' -> TokenRightBrace()
            ':' -> TokenColon()
            ';' -> TokenSemiColon()
            ',' -> TokenComma()
            else -> null
        }
    }
}
