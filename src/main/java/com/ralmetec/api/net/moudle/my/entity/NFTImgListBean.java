package com.ralmetec.api.net.moudle.my.entity;

/**
 * Plain data holder. Every setter stores its argument as given, with no range, null or consistency
 * checks, and every getter returns the stored value unchanged.
 */
public class NFTImgListBean {

    /**
     * Primitive fields default to 0, 0.0 or false when never set, so an absent value cannot be
     * told apart from a real zero.
     */
    private int actQty;
    private String author;
    private String authorAvatar;
    private String authorName;
    /**
     * This is stored independently of transferAvailableTime and transferLimitDays, and nothing in
     * this class keeps the three in agreement.
     */
    private boolean canTransfer;
    /**
     * Time values are kept as strings and never parsed here, so their format is whatever the
     * setter received.
     */
    private String createTime;
    private String firstOwnerWalletAddr;
    private int id;
    private String image;
    private String locker;
    /**
     * The int type caps this at 2147483647; a larger block number cannot be held without changing
     * the type.
     */
    private int mintBlockNo;
    private int mintStatus;
    private String mintTxHash;
    private String name;
    /**
     * This stays null until setNft is called, so callers of getNft must handle null.
     */
    private NftBean nft;
    private int nftId;
    private int nftSeq;
    /**
     * This is kept as a string, unlike the int nftId, so it is not bound by int range.
     */
    private String nftTokenId;
    private String ownTime;
    private String owner;
    private String ownerAvatar;
    private String ownerName;
    private String ownerWalletAddr;
    private int payType;
    /**
     * A float holds most decimal prices only approximately: 0.1f is stored as about 0.10000000149.
     * Comparing prices with == or summing many of them can drift.
     */
    private float rmbPrice;
    /**
     * saleStatus, saleSupply and salesVolume are not checked against each other; a volume above
     * supply is accepted.
     */
    private int saleStatus;
    private int saleSupply;
    private int salesVolume;
    private int source;
    private float tlbcPrice;
    private String transferAvailableTime;
    private int transferLimitDays;
    private String unlockTime;

    public int getActQty() {
        return actQty;
    }

    public void setActQty(int actQty) {
        this.actQty = actQty;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFirstOwnerWalletAddr() {
        return firstOwnerWalletAddr;
    }

    public void setFirstOwnerWalletAddr(String firstOwnerWalletAddr) {
        this.firstOwnerWalletAddr = firstOwnerWalletAddr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocker() {
        return locker;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }

    public int getMintBlockNo() {
        return mintBlockNo;
    }

    public void setMintBlockNo(int mintBlockNo) {
        this.mintBlockNo = mintBlockNo;
    }

    public int getMintStatus() {
        return mintStatus;
    }

    public void setMintStatus(int mintStatus) {
        this.mintStatus = mintStatus;
    }

    public String getMintTxHash() {
        return mintTxHash;
    }

    public void setMintTxHash(String mintTxHash) {
        this.mintTxHash = mintTxHash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored nested object itself, so changes made through it show in this instance.
     */
    public NftBean getNft() {
        return nft;
    }

    public void setNft(NftBean nft) {
        this.nft = nft;
    }

    public int getNftId() {
        return nftId;
    }

    public void setNftId(int nftId) {
        this.nftId = nftId;
    }

    public int getNftSeq() {
        return nftSeq;
    }

    public void setNftSeq(int nftSeq) {
        this.nftSeq = nftSeq;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public String getOwnTime() {
        return ownTime;
    }

    public void setOwnTime(String ownTime) {
        this.ownTime = ownTime;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerWalletAddr() {
        return ownerWalletAddr;
    }

    public void setOwnerWalletAddr(String ownerWalletAddr) {
        this.ownerWalletAddr = ownerWalletAddr;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public float getRmbPrice() {
        return rmbPrice;
    }

    public void setRmbPrice(float rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleSupply() {
        return saleSupply;
    }

    public void setSaleSupply(int saleSupply) {
        this.saleSupply = saleSupply;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public float getTlbcPrice() {
        return tlbcPrice;
    }

    public void setTlbcPrice(float tlbcPrice) {
        this.tlbcPrice = tlbcPrice;
    }

    public String getTransferAvailableTime() {
        return transferAvailableTime;
    }

    public void setTransferAvailableTime(String transferAvailableTime) {
        this.transferAvailableTime = transferAvailableTime;
    }

    public int getTransferLimitDays() {
        return transferLimitDays;
    }

    public void setTransferLimitDays(int transferLimitDays) {
        this.transferLimitDays = transferLimitDays;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

       /**
        * Static nested type, so it can be created without an outer instance.
        */
       public static class NftBean {
           /**
            * nftImage is separate from image further down; both are stored and returned
            * independently.
            */
           private String nftImage;
           private int nftImageType;


           public String getNftImage() {
               return nftImage;
           }

           public void setNftImage(String nftImage) {
               this.nftImage = nftImage;
           }

           public int getNftImageType() {
               return nftImageType;
           }

           public void setNftImageType(int nftImageType) {
               this.nftImageType = nftImageType;
           }

        /**
         * Several of these names (author, name, image, id, payType, rmbPrice, tlbcPrice) repeat
         * the outer class. Each getter reads only its own level, and setting one level never
         * updates the other.
         */
        private String author;
        private String authorAvatar;
        private String authorName;
        private String authorWalletAddr;
        private String authorizer;
        private String bgImage;
        private String chain;
        private String contractAddr;
        private String description;
        private String extra;
        private int id;
        private String image;
        private String launchTime;
        private String launcher;
        private String name;
        /**
         * Both flags default to false when never set.
         */
        private boolean onlyForWhitelist;
        private boolean original;
        private int payType;
        /**
         * The same float rounding as the outer prices applies here.
         */
        private float rmbPrice;
        private String shareImage;
        private String tags;
        private float tlbcPrice;
        /**
         * The int type caps this at 2147483647, and no check relates it to the outer saleSupply.
         */
        private int totalSupply;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorWalletAddr() {
            return authorWalletAddr;
        }

        public void setAuthorWalletAddr(String authorWalletAddr) {
            this.authorWalletAddr = authorWalletAddr;
        }

        public String getAuthorizer() {
            return authorizer;
        }

        public void setAuthorizer(String authorizer) {
            this.authorizer = authorizer;
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getChain() {
            return chain;
        }

        public void setChain(String chain) {
            this.chain = chain;
        }

        public String getContractAddr() {
            return contractAddr;
        }

        public void setContractAddr(String contractAddr) {
            this.contractAddr = contractAddr;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public String getLauncher() {
            return launcher;
        }

        public void setLauncher(String launcher) {
            this.launcher = launcher;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOnlyForWhitelist() {
            return onlyForWhitelist;
        }

        public void setOnlyForWhitelist(boolean onlyForWhitelist) {
            this.onlyForWhitelist = onlyForWhitelist;
        }

        public boolean isOriginal() {
            return original;
        }

        public void setOriginal(boolean original) {
            this.original = original;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public float getRmbPrice() {
            return rmbPrice;
        }

        public void setRmbPrice(float rmbPrice) {
            this.rmbPrice = rmbPrice;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public float getTlbcPrice() {
            return tlbcPrice;
        }

        public void setTlbcPrice(float tlbcPrice) {
            this.tlbcPrice = tlbcPrice;
        }

        public int getTotalSupply() {
            return totalSupply;
        }

        public void setTotalSupply(int totalSupply) {
            this.totalSupply = totalSupply;
        }
    }
}
