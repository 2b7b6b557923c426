/*
 * Request body for one item, identified by the id given to the constructor. Setters then fill in a
 * delivery text and two lists of file names and labels, which are meant to be read side by side.
 * Any field whose setter is not called stays null.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

import java.util.ArrayList;

public class ExtrasDeliveryBody {

    private int id;
    private String delivery;
    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    private ArrayList<String> filenames;
    private ArrayList<String> filelabels;

    public ExtrasDeliveryBody(int id) {
        this.id = id;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setFilenames(ArrayList<String> filenames) {
        this.filenames = filenames;
    }

    public void setFilelabels(ArrayList<String> filelabels) {
        this.filelabels = filelabels;
    }

}
