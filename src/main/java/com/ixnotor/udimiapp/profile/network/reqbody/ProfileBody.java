package com.ixnotor.udimiapp.profile.network.reqbody;

import com.google.gson.annotations.SerializedName;

/**
 * Names the profile to load: by user id, by profile uid, or by the solo deal (id_wts) it belongs to.
 */
public class ProfileBody {
    @SerializedName("id")
    private String id;
    @SerializedName("uid_profile")
    private String uidProfile;
    @SerializedName("id_wts")
    private Integer idWts;
    @SerializedName("uid_so")
    private String uidSO;

    public void setId(String id) {
        this.id = id;
    }

    public void setUidProfile(String uidProfile) {
        this.uidProfile = uidProfile;
    }

    public void setIdWts(int idWts) {
        this.idWts = idWts;
    }

    public void setUidSO(String uidSO) {
        this.uidSO = uidSO;
    }
}
