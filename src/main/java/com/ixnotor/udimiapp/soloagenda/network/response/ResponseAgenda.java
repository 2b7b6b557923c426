/*
 * Gson model of the batch agenda response. It holds the API envelope (version, refresh key,
 * error), a meta block, and the agenda under the "data" key. Gson fills the fields through
 * reflection, and there are no setters, so a key missing from the JSON leaves its field null, or 0
 * for an int.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Agenda;

public class ResponseAgenda {

    @SerializedName("apiVersion")
    private String apiVersion;

    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshKey;

    /**
     * The fully qualified type avoids the implicitly imported java.lang.Error.
     */
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;

    @SerializedName("meta")
    private AgendaMeta meta;

    @SerializedName("data")
    private Agenda agenda;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getApiRefreshKey() {
        return apiRefreshKey;
    }

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public AgendaMeta getMeta() {
        return meta;
    }

    /**
     * Holds two seller lock alerts and the sort key for the in-progress solos box; each is null
     * when the server omits it.
     */
    public static class AgendaMeta {

        @SerializedName("seller_lock_alert")
        private LockAlert sellerLockAlert;

        @SerializedName("seller_lock_alert_failed_start")
        private LockAlertFailed sellerLockAlertFailedStart;

        @SerializedName("box_solos_in_progress_sort")
        private String boxSolosInProgressSort;

        public LockAlert getSellerLockAlert() {
            return sellerLockAlert;
        }

        public LockAlertFailed getSellerLockAlertFailedStart() {
            return sellerLockAlertFailedStart;
        }

        public String getBoxSolosInProgressSort() {
            return boxSolosInProgressSort;
        }
    }

    /**
     * Same shape as LockAlert but read from the failed-start key. The current percent stays a
     * string, while the maximum is an int.
     */
    public static class LockAlertFailed {
        @SerializedName("current_user_percent")
        private String currentUserPercent;

        /**
         * Reads 0 when the key is absent, which cannot be told apart from a real zero limit.
         */
        @SerializedName("max_allowed_percent")
        private int maxAllowedPercent;

        public String getCurrentUserPercent() {
            return currentUserPercent;
        }

        public int getMaxAllowedPercent() {
            return maxAllowedPercent;
        }
    }

    public static class LockAlert {
        @SerializedName("current_user_percent")
        private String currentUserPercent;

        @SerializedName("max_allowed_percent")
        private int maxAllowedPercent;

        public String getCurrentUserPercent() {
            return currentUserPercent;
        }

        public int getMaxAllowedPercent() {
            return maxAllowedPercent;
        }
    }
}
