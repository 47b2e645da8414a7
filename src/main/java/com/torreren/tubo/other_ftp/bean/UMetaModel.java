package com.torreren.tubo.other_ftp.bean;

/**
 * A metadata row of a disk: a file's md5 and its NLI features.
 */
public class UMetaModel {
    private int id;
    private String md5;
    private String nli_feats;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getNli_feats() {
        return nli_feats;
    }

    public void setNli_feats(String nli_feats) {
        this.nli_feats = nli_feats;
    }
}
