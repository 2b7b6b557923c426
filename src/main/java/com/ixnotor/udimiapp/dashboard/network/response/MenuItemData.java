/*
 * One menu entry: a label plus cntPrimary and cntSlave counts, each kept both raw and formatted as
 * strings. The fields have no SerializedName, so Gson matches them by their exact camelCase names.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import java.io.Serializable;

public class MenuItemData implements Serializable {
    String label;
    String cntPrimary;
    String cntPrimaryFormatted;
    String cntSlave;
    String cntSlaveFormatted;

    public String getLabel() {
        return label;
    }

    public String getCntPrimary() {
        return cntPrimary;
    }

    public String getCntPrimaryFormatted() {
        return cntPrimaryFormatted;
    }

    public String getCntSlave() {
        return cntSlave;
    }

    public String getCntSlaveFormatted() {
        return cntSlaveFormatted;
    }

    /**
     * The only setter, letting a caller replace the formatted primary count after the entry has
     * been parsed.
     */
    public void setCntPrimaryFormatted(String cntPrimaryFormatted) {
        this.cntPrimaryFormatted = cntPrimaryFormatted;
    }
}
