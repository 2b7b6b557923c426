package com.ixnotor.udimiapp.network.response.staticdata;

/** The length of the password-reset code. */
public class ForgotLimits {
    private int codeLength;

    public int getCodeLength() { return codeLength; }
}
