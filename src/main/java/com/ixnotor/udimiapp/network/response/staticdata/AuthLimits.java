/*
 * Nine int bounds decoded from the static data reply. No field carries @SerializedName, so each is
 * read by its field name, and any key the reply lacks reads as 0.
 */
package com.ixnotor.udimiapp.network.response.staticdata;

/** Length bounds of the sign-up and login fields. */
public class AuthLimits {
    /**
     * JSON keys must match these field names exactly, such as "nameMin", because Gson maps them by
     * name.
     */
    private int nameMin;
    private int nameMax;
    private int passwordMin;
    private int passwordMax;
    private int phoneMin;
    private int phoneMax;
    private int emailMin;
    private int emailMax;
    /**
     * A single fixed length, not a min and max pair.
     */
    private int codeLength;

    public int getNameMin() { return nameMin; }

    public int getNameMax() { return nameMax; }

    public int getPasswordMin() { return passwordMin; }

    public int getPasswordMax() { return passwordMax; }

    public int getPhoneMin() { return phoneMin; }

    public int getPhoneMax() { return phoneMax; }

    public int getEmailMin() { return emailMin; }

    public int getEmailMax() { return emailMax; }

    public int getCodeLength() { return codeLength; }
}
