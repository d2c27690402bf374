/*
 * Bundles the data named for sharing an NFT item: the share URL, the item's picture and name, the
 * author's picture and name, the producer name, the token id, the numeric id and the sold flag.
 * produceTime is a raw long whose unit the class does not fix. Setters return void, so each value
 * is set in a separate statement.
 */
package com.ralmetec.xingdong.service;

public class ShareBean {
    private String shareUrl;
    private String nftPic;
    private String nftName;
    private long produceTime;
    private String authorPic;
    private String authorName;
    private String produceName;
    private String nftTokenId;//NFT编号
    private int nftId;//NFTid
    private boolean isSale;//是否已出售

    /**
     * Because of the "is" prefix, the JavaBean property name is sale, not isSale.
     */
    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public String getNftPic() {
        return nftPic;
    }

    public void setNftPic(String nftPic) {
        this.nftPic = nftPic;
    }

    public String getNftName() {
        return nftName;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

    /**
     * Returned exactly as stored; no conversion to a time type happens here.
     */
    public long getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(long produceTime) {
        this.produceTime = produceTime;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    /**
     * The numeric id is kept separately from the string token id in nftTokenId.
     */
    public int getNftId() {
        return nftId;
    }

    public void setNftId(int nftId) {
        this.nftId = nftId;
    }
}
