/*
 * Gson maps the article reply: error holds a failure, data the article itself. Data keeps the HTML
 * body and the CSS as two separate raw strings, unparsed, so whoever shows the article has to put
 * them together.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

/**
 * A help article: its HTML, its CSS and an optional video frame.
 */
public class ResponseSupportArticle {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private Data data;

    public Error getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("text")
        private String text;
        @SerializedName("styles")
        private String styles;
        /**
         * ytFrame stays null when the yt_frame key is absent, so it needs a null check before use.
         */
        @SerializedName("yt_frame")
        private String ytFrame;

        public String getText() {
            return text;
        }

        public String getStyles() {
            return styles;
        }

        public String getYtFrame() {
            return ytFrame;
        }
    }
}
