package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The file of a message: a voice message (duration in seconds, waves) or an image (width,
 * height). A file that is still being sent is local and its url is the file's path.
 */
public class MessageFileInfo implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("duration")
    private String duration;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("waves")
    private AudioFileWaves waves;
    private transient boolean isLocal;

    public MessageFileInfo(boolean isLocal, String duration, String url, AudioFileWaves waves) {
        this.isLocal = isLocal;
        this.type = "audio";
        this.duration = duration;
        this.url = url;
        this.waves = waves;
    }

    public MessageFileInfo(boolean isLocal, int width, int height, String url) {
        this.isLocal = isLocal;
        this.type = "image";
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public boolean isAudio() {
        return "audio".equals(type);
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isLocal() {
        return isLocal;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public AudioFileWaves getWaves() {
        return waves;
    }
}
