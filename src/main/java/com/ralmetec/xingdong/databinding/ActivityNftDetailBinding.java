/*
 * Binds the views of the R.layout.activity_nft_detail layout to typed, non-null fields, so callers
 * can reach them without doing their own lookups. A caller gets an instance in one of two ways:
 * from inflate, which inflates the layout and hands the new root to bind, or by calling bind
 * directly on a root that already exists. bind looks up all 60 child ids under that root. It
 * either returns a binding holding every view or throws an exception naming the first id it could
 * not find. The object keeps no state beyond these view references, which the private constructor
 * sets once and which never change afterwards.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null and of its declared type once a binding is returned; the root stays private and is
 * reached through getRoot.
 */
public final class ActivityNftDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it was given to RelativeLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView rather than a button type, so the view under btn_download only needs to
     * be a TextView or a subclass for bind to accept it.
     */
    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final TextView btnDownload2;

    /**
     * Typed as CircleImageView from the core_base module; because bind assigns the generic
     * findViewById result to this type, the view under iv_author_pic must be that class or a
     * subclass, otherwise bind fails with a ClassCastException instead of the missing-view error,
     * and the same holds for ivOwnerPic.
     */
    @NonNull
    public final CircleImageView ivAuthorPic;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivNftLogo;

    @NonNull
    public final CircleImageView ivOwnerPic;

    /**
     * The layout has to carry both this ImageView under iv_pic and the WebView under wv_pic, since
     * bind fails if either is absent.
     */
    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivShare;

    /**
     * Animation view from the Lottie library, looked up under lav_detail like any other child;
     * bind neither starts nor configures it.
     */
    @NonNull
    public final LottieAnimationView lavDetail;

    /**
     * llNftInfo is a framework LinearLayout while llTag below is the AppCompat LinearLayoutCompat,
     * which extends ViewGroup rather than LinearLayout, so each id's element in the XML has to use
     * the matching class for the typed assignments in bind to succeed.
     */
    @NonNull
    public final LinearLayout llNftInfo;

    @NonNull
    public final LinearLayoutCompat llTag;

    @NonNull
    public final TextView nftDesc;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final RelativeLayout rlBrand;

    @NonNull
    public final RelativeLayout rlBrandOut2;

    @NonNull
    public final RelativeLayout rlCreate;

    @NonNull
    public final RelativeLayout rlCreateTime;

    @NonNull
    public final RelativeLayout rlDownload;

    @NonNull
    public final RelativeLayout rlMainPage;

    @NonNull
    public final RelativeLayout rlMainPage2;

    @NonNull
    public final RelativeLayout rlNftDesc;

    @NonNull
    public final RelativeLayout rlNftId;

    @NonNull
    public final RelativeLayout rlNftSeq;

    @NonNull
    public final RelativeLayout rlNotSale;

    @NonNull
    public final RelativeLayout rlOwner;

    @NonNull
    public final RelativeLayout rlProduceName;

    @NonNull
    public final RelativeLayout sendLayout;

    @NonNull
    public final RelativeLayout sendLayout1;

    @NonNull
    public final TextView tvAnd;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvBanhao;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvBrand2;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvGetTime;

    @NonNull
    public final TextView tvLaunchDate;

    @NonNull
    public final TextView tvNftAddress;

    @NonNull
    public final TextView tvNftId2;

    @NonNull
    public final TextView tvNftName;

    @NonNull
    public final TextView tvNftSeq;

    @NonNull
    public final TextView tvOwner;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProduce;

    @NonNull
    public final TextView tvProduceName2;

    @NonNull
    public final TextView tvProduceTime2;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendTime;

    /**
     * tvTag1, tvTag2 and tvTagNum are separate TextViews, checked in the order tv_tag1, tv_tag2,
     * tv_tag_num because the digits sort before the underscore.
     */
    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTagNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTlbcPrice;

    @NonNull
    public final TextView tvToHomepage;

    @NonNull
    public final TextView tvToHomepage2;

    /**
     * Last of the 60 child views; bind checks wv_pic only after the other 59 were found, so a
     * layout missing several ids reports this one only when it is the sole gap.
     */
    @NonNull
    public final WebView wvPic;

    /**
     * The parameters are positional and many share a type, so the compiler will not catch two
     * swapped arguments; adding or removing a view means editing the field, this parameter list,
     * the assignment below, and the lookup and constructor call in bind, all in matching order.
     */
    private ActivityNftDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDownload,
            @NonNull TextView btnDownload2, @NonNull CircleImageView ivAuthorPic, @NonNull ImageView ivBack,
            @NonNull ImageView ivCopy, @NonNull ImageView ivNftLogo, @NonNull CircleImageView ivOwnerPic,
            @NonNull ImageView ivPic, @NonNull ImageView ivShare, @NonNull LottieAnimationView lavDetail,
            @NonNull LinearLayout llNftInfo, @NonNull LinearLayoutCompat llTag, @NonNull TextView nftDesc,
            @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout rlBrand,
            @NonNull RelativeLayout rlBrandOut2, @NonNull RelativeLayout rlCreate,
            @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlDownload,
            @NonNull RelativeLayout rlMainPage, @NonNull RelativeLayout rlMainPage2,
            @NonNull RelativeLayout rlNftDesc, @NonNull RelativeLayout rlNftId, @NonNull RelativeLayout rlNftSeq,
            @NonNull RelativeLayout rlNotSale, @NonNull RelativeLayout rlOwner,
            @NonNull RelativeLayout rlProduceName, @NonNull RelativeLayout sendLayout,
            @NonNull RelativeLayout sendLayout1, @NonNull TextView tvAnd, @NonNull TextView tvAuthor,
            @NonNull TextView tvBanhao, @NonNull TextView tvBrand, @NonNull TextView tvBrand2,
            @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
            @NonNull TextView tvDownload, @NonNull TextView tvGetTime, @NonNull TextView tvLaunchDate,
            @NonNull TextView tvNftAddress, @NonNull TextView tvNftId2, @NonNull TextView tvNftName,
            @NonNull TextView tvNftSeq, @NonNull TextView tvOwner, @NonNull TextView tvPrice,
            @NonNull TextView tvProduce, @NonNull TextView tvProduceName2, @NonNull TextView tvProduceTime2,
            @NonNull TextView tvSend, @NonNull TextView tvSendTime, @NonNull TextView tvTag1,
            @NonNull TextView tvTag2, @NonNull TextView tvTagNum, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTlbcPrice, @NonNull TextView tvToHomepage,
            @NonNull TextView tvToHomepage2, @NonNull WebView wvPic) {
        // Stores the references as given; rootView is the same object bind received, so getRoot
        // later returns exactly that view.
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnDownload2 = btnDownload2;
        this.ivAuthorPic = ivAuthorPic;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivNftLogo = ivNftLogo;
        this.ivOwnerPic = ivOwnerPic;
        this.ivPic = ivPic;
        this.ivShare = ivShare;
        this.lavDetail = lavDetail;
        this.llNftInfo = llNftInfo;
        this.llTag = llTag;
        this.nftDesc = nftDesc;
        this.priceLayout = priceLayout;
        this.rlBrand = rlBrand;
        this.rlBrandOut2 = rlBrandOut2;
        this.rlCreate = rlCreate;
        this.rlCreateTime = rlCreateTime;
        this.rlDownload = rlDownload;
        this.rlMainPage = rlMainPage;
        this.rlMainPage2 = rlMainPage2;
        this.rlNftDesc = rlNftDesc;
        this.rlNftId = rlNftId;
        this.rlNftSeq = rlNftSeq;
        this.rlNotSale = rlNotSale;
        this.rlOwner = rlOwner;
        this.rlProduceName = rlProduceName;
        this.sendLayout = sendLayout;
        this.sendLayout1 = sendLayout1;
        this.tvAnd = tvAnd;
        this.tvAuthor = tvAuthor;
        this.tvBanhao = tvBanhao;
        this.tvBrand = tvBrand;
        this.tvBrand2 = tvBrand2;
        this.tvBuy = tvBuy;
        this.tvDesc = tvDesc;
        this.tvDesc2 = tvDesc2;
        this.tvDownload = tvDownload;
        this.tvGetTime = tvGetTime;
        this.tvLaunchDate = tvLaunchDate;
        this.tvNftAddress = tvNftAddress;
        this.tvNftId2 = tvNftId2;
        this.tvNftName = tvNftName;
        this.tvNftSeq = tvNftSeq;
        this.tvOwner = tvOwner;
        this.tvPrice = tvPrice;
        this.tvProduce = tvProduce;
        this.tvProduceName2 = tvProduceName2;
        this.tvProduceTime2 = tvProduceTime2;
        this.tvSend = tvSend;
        this.tvSendTime = tvSendTime;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTagNum = tvTagNum;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTlbcPrice = tvTlbcPrice;
        this.tvToHomepage = tvToHomepage;
        this.tvToHomepage2 = tvToHomepage2;
        this.wvPic = wvPic;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to RelativeLayout so callers get the
     * root's real type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form for callers with no parent: the view is created detached.
     */
    @NonNull
    public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ attributes because
        // there is no parent to build LayoutParams from; callers that need them must use the
        // three-argument form with a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
     * called on it directly; with false, parent may be null and serves only for layout parameters.
     */
    @NonNull
    public static ActivityNftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root instead of
        // parent; passing parent still lets the inflater build LayoutParams for that root, and any
        // attaching happens separately below so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_nft_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so inflated views pass the same checks as roots supplied
        // from elsewhere.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all 60 ids, whether just inflated or obtained
     * elsewhere; lookups run in statement order, which follows the ids alphabetically, and stop at
     * the first absent one. Example: if both iv_back and tv_title are missing, only iv_back is
     * reported because it is checked first.
     */
    @NonNull
    public static ActivityNftDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The label shares its name with the String declared after the block; Java keeps labels
        // and variables in separate namespaces, so the two do not clash.
        missingId: {
            // id is reassigned before every lookup, so after a break it holds the id of the lookup
            // that failed.
            id = R.id.btn_download;
            // findViewById checks rootView itself and then its descendants; its generic result is
            // cast to the variable's type, so a view of the wrong class throws ClassCastException
            // here instead of breaking out.
            TextView btnDownload = rootView.findViewById(id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_download2;
            TextView btnDownload2 = rootView.findViewById(id);
            if (btnDownload2 == null) {
                break missingId;
            }

            id = R.id.iv_author_pic;
            CircleImageView ivAuthorPic = rootView.findViewById(id);
            if (ivAuthorPic == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_nft_logo;
            ImageView ivNftLogo = rootView.findViewById(id);
            if (ivNftLogo == null) {
                break missingId;
            }

            id = R.id.iv_owner_pic;
            CircleImageView ivOwnerPic = rootView.findViewById(id);
            if (ivOwnerPic == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.lav_detail;
            LottieAnimationView lavDetail = rootView.findViewById(id);
            if (lavDetail == null) {
                break missingId;
            }

            id = R.id.ll_nft_info;
            LinearLayout llNftInfo = rootView.findViewById(id);
            if (llNftInfo == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayoutCompat llTag = rootView.findViewById(id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.nft_desc;
            TextView nftDesc = rootView.findViewById(id);
            if (nftDesc == null) {
                break missingId;
            }

            id = R.id.price_layout;
            RelativeLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.rl_brand;
            RelativeLayout rlBrand = rootView.findViewById(id);
            if (rlBrand == null) {
                break missingId;
            }

            id = R.id.rl_brand_out2;
            RelativeLayout rlBrandOut2 = rootView.findViewById(id);
            if (rlBrandOut2 == null) {
                break missingId;
            }

            id = R.id.rl_create;
            RelativeLayout rlCreate = rootView.findViewById(id);
            if (rlCreate == null) {
                break missingId;
            }

            id = R.id.rl_create_time;
            RelativeLayout rlCreateTime = rootView.findViewById(id);
            if (rlCreateTime == null) {
                break missingId;
            }

            id = R.id.rl_download;
            RelativeLayout rlDownload = rootView.findViewById(id);
            if (rlDownload == null) {
                break missingId;
            }

            id = R.id.rl_main_page;
            RelativeLayout rlMainPage = rootView.findViewById(id);
            if (rlMainPage == null) {
                break missingId;
            }

            id = R.id.rl_main_page2;
            RelativeLayout rlMainPage2 = rootView.findViewById(id);
            if (rlMainPage2 == null) {
                break missingId;
            }

            id = R.id.rl_nft_desc;
            RelativeLayout rlNftDesc = rootView.findViewById(id);
            if (rlNftDesc == null) {
                break missingId;
            }

            id = R.id.rl_nft_id;
            RelativeLayout rlNftId = rootView.findViewById(id);
            if (rlNftId == null) {
                break missingId;
            }

            id = R.id.rl_nft_seq;
            RelativeLayout rlNftSeq = rootView.findViewById(id);
            if (rlNftSeq == null) {
                break missingId;
            }

            id = R.id.rl_not_sale;
            RelativeLayout rlNotSale = rootView.findViewById(id);
            if (rlNotSale == null) {
                break missingId;
            }

            id = R.id.rl_owner;
            RelativeLayout rlOwner = rootView.findViewById(id);
            if (rlOwner == null) {
                break missingId;
            }

            id = R.id.rl_produce_name;
            RelativeLayout rlProduceName = rootView.findViewById(id);
            if (rlProduceName == null) {
                break missingId;
            }

            id = R.id.send_layout;
            RelativeLayout sendLayout = rootView.findViewById(id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.send_layout1;
            RelativeLayout sendLayout1 = rootView.findViewById(id);
            if (sendLayout1 == null) {
                break missingId;
            }

            id = R.id.tv_and;
            TextView tvAnd = rootView.findViewById(id);
            if (tvAnd == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_banhao;
            TextView tvBanhao = rootView.findViewById(id);
            if (tvBanhao == null) {
                break missingId;
            }

            id = R.id.tv_brand;
            TextView tvBrand = rootView.findViewById(id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_brand2;
            TextView tvBrand2 = rootView.findViewById(id);
            if (tvBrand2 == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView tvDesc2 = rootView.findViewById(id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_get_time;
            TextView tvGetTime = rootView.findViewById(id);
            if (tvGetTime == null) {
                break missingId;
            }

            id = R.id.tv_launch_date;
            TextView tvLaunchDate = rootView.findViewById(id);
            if (tvLaunchDate == null) {
                break missingId;
            }

            id = R.id.tv_nft_address;
            TextView tvNftAddress = rootView.findViewById(id);
            if (tvNftAddress == null) {
                break missingId;
            }

            id = R.id.tv_nft_id2;
            TextView tvNftId2 = rootView.findViewById(id);
            if (tvNftId2 == null) {
                break missingId;
            }

            id = R.id.tv_nft_name;
            TextView tvNftName = rootView.findViewById(id);
            if (tvNftName == null) {
                break missingId;
            }

            id = R.id.tv_nft_seq;
            TextView tvNftSeq = rootView.findViewById(id);
            if (tvNftSeq == null) {
                break missingId;
            }

            id = R.id.tv_owner;
            TextView tvOwner = rootView.findViewById(id);
            if (tvOwner == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_produce;
            TextView tvProduce = rootView.findViewById(id);
            if (tvProduce == null) {
                break missingId;
            }

            id = R.id.tv_produce_name2;
            TextView tvProduceName2 = rootView.findViewById(id);
            if (tvProduceName2 == null) {
                break missingId;
            }

            id = R.id.tv_produce_time2;
            TextView tvProduceTime2 = rootView.findViewById(id);
            if (tvProduceTime2 == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_send_time;
            TextView tvSendTime = rootView.findViewById(id);
            if (tvSendTime == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = rootView.findViewById(id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = rootView.findViewById(id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_tag_num;
            TextView tvTagNum = rootView.findViewById(id);
            if (tvTagNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tlbc_price;
            TextView tvTlbcPrice = rootView.findViewById(id);
            if (tvTlbcPrice == null) {
                break missingId;
            }

            id = R.id.tv_to_homepage;
            TextView tvToHomepage = rootView.findViewById(id);
            if (tvToHomepage == null) {
                break missingId;
            }

            id = R.id.tv_to_homepage2;
            TextView tvToHomepage2 = rootView.findViewById(id);
            if (tvToHomepage2 == null) {
                break missingId;
            }

            // Final lookup; the return is reached only once this succeeds, so the constructor
            // never receives a null argument.
            id = R.id.wv_pic;
            WebView wvPic = rootView.findViewById(id);
            if (wvPic == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a RelativeLayout; it runs only after every
            // child was found, so a wrong root type shows up as a ClassCastException, not as a
            // missing-view message.
            return new ActivityNftDetailBinding((RelativeLayout) rootView, btnDownload, btnDownload2, ivAuthorPic,
                    ivBack, ivCopy, ivNftLogo, ivOwnerPic, ivPic, ivShare, lavDetail, llNftInfo, llTag, nftDesc,
                    priceLayout, rlBrand, rlBrandOut2, rlCreate, rlCreateTime, rlDownload, rlMainPage, rlMainPage2,
                    rlNftDesc, rlNftId, rlNftSeq, rlNotSale, rlOwner, rlProduceName, sendLayout, sendLayout1, tvAnd,
                    tvAuthor, tvBanhao, tvBrand, tvBrand2, tvBuy, tvDesc, tvDesc2, tvDownload, tvGetTime, tvLaunchDate,
                    tvNftAddress, tvNftId2, tvNftName, tvNftSeq, tvOwner, tvPrice, tvProduce, tvProduceName2, tvProduceTime2,
                    tvSend, tvSendTime, tvTag1, tvTag2, tvTagNum, tvTime, tvTitle, tvTlbcPrice, tvToHomepage, tvToHomepage2,
                    wvPic);
        }
        // Reached only by a break. getResourceName turns the numeric id into the
        // package:type/entry form, so a missing iv_copy appears as the package name followed by
        // :id/iv_copy.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; failure is always this NullPointerException, whose message ends
        // with the full resource name, such as one ending in :id/iv_copy.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
