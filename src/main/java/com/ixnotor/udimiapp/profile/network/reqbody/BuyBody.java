package com.ixnotor.udimiapp.profile.network.reqbody;

/**
 * Puts a solo order from the seller with this id into the cart; price_only 1 would only price it.
 */
public class BuyBody {
    private String id;
    private int price_only;
    private SolosBuyBody solos;
    private String uid_so;
    private String source_hash;
    private Integer id_wts;

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice_only(int priceOnly) {
        this.price_only = priceOnly;
    }

    public void setSolos(SolosBuyBody solos) {
        this.solos = solos;
    }

    public void setUidSo(String uidSo) {
        this.uid_so = uidSo;
    }

    public void setSourceHash(String sourceHash) {
        this.source_hash = sourceHash;
    }

    public void setId_wts(int idWts) {
        this.id_wts = idWts;
    }
}
