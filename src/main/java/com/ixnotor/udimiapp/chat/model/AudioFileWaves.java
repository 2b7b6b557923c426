package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wave heights of a voice message, as drawn by the waveform bar.
 */
public class AudioFileWaves implements Serializable {
    @SerializedName("data")
    private List<Integer> data = new ArrayList<>();

    public AudioFileWaves(int[] sample) {
        for (int value : sample) data.add(value);
    }

    public List<Integer> getData() {
        return data;
    }
}
