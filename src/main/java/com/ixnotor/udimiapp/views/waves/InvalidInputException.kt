package com.ixnotor.udimiapp.views.waves

/** The file is not an audio file that the decoder can read. */
class InvalidInputException(message: String) : Exception(message)
