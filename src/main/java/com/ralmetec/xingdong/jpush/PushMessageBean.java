/*
 * Nine fields, each with a plain getter and setter and no checks or logic. A field that a message
 * does not carry keeps its default: null for the strings and 0 for the ints.
 */
package com.ralmetec.xingdong.jpush;

/**
 * Body of a push or news message: a news picture with its link, or a gifted item and its sender.
 */
public class PushMessageBean {
    private String image;
    private String linkUrl;
    /**
     * An int code whose default is 0, so a missing value reads the same as an explicit 0.
     */
    private int linkType;
    private int nftId;
    private String nftImage;
    /**
     * The token id is kept as a String, while nftId and nftSeq are ints.
     */
    private String nftTokenId;
    private int nftSeq;
    private String nftName;
    /**
     * The name shown as the sender of a gifted item.
     */
    private String fromName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getNftId() {
        return nftId;
    }

    public void setNftId(int nftId) {
        this.nftId = nftId;
    }

    public String getNftImage() {
        return nftImage;
    }

    public void setNftImage(String nftImage) {
        this.nftImage = nftImage;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public int getNftSeq() {
        return nftSeq;
    }

    public void setNftSeq(int nftSeq) {
        this.nftSeq = nftSeq;
    }

    public String getNftName() {
        return nftName;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
}
