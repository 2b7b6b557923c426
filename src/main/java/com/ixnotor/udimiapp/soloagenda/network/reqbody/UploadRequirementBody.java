/*
 * Request body for an item id with an accuracy flag, a list of answers and two lists of file names
 * and labels. The file name and label lists are meant to be read side by side. Each list stays
 * null until its setter is called.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

import java.util.ArrayList;

public class UploadRequirementBody {

    private int id;
    /**
     * Held as an int, not a boolean, so it defaults to 0 when setIsAccurate is never called.
     */
    private int is_accurate;
    private ArrayList<String> answers;
    private ArrayList<String> filenames;
    private ArrayList<String> filelabels;

    public UploadRequirementBody(int id) {
        this.id = id;
    }

    public void setIsAccurate(int is_accurate) {
        this.is_accurate = is_accurate;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public void setFilenames(ArrayList<String> filenames) {
        this.filenames = filenames;
    }

    public void setFilelabels(ArrayList<String> filelabels) {
        this.filelabels = filelabels;
    }

}
