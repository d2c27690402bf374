/*
 * Gives typed access to the views of the activity_create_good_order layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate methods end in bind, and bind is also
 * the entry point when the layout's root view already exists. bind looks up each required child id
 * in a fixed sequence and returns an instance only when every lookup succeeds. If any lookup
 * fails, it throws and no binding is returned. Once built, an instance holds final references into
 * one view tree and does not change them.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

/**
 * Only bind can create an instance, because the constructor is private, and bind checks every
 * child before calling it. So each public field of a returned binding is non-null and points into
 * the same tree as getRoot().
 */
public final class ActivityCreateGoodOrderBinding implements ViewBinding {

    /**
     * Found under R.id.cb_agree. This is the first id that bind checks, so a layout without it
     * fails before any other child is looked up.
     */
    public final CheckBox cbAgree;

    /**
     * Found under R.id.cb_deposit, the second lookup in bind. It is reached only after cb_agree is
     * found.
     */
    public final CheckBox cbDeposit;

    /**
     * Found under R.id.cb_use_tlbc. Like the other CheckBox fields, bind casts the found view to
     * CheckBox, so an element of another class under this id throws ClassCastException instead of
     * the missing-view error.
     */
    public final CheckBox cbUseTlbc;

    /**
     * This is the view passed to bind, cast to RelativeLayout. It is private and reached through
     * getRoot(). The other fields are its descendants, or the view itself if an id happens to
     * match the root.
     */
    private final RelativeLayout rootView;

    /**
     * Found under R.id.iv_back. The reference points at the live view in the inflated tree, so
     * changes made through it show on screen.
     */
    public final ImageView ivBack;

    /**
     * Found under R.id.iv_edit. It is typed as a plain ImageView, so any ImageView subclass in the
     * layout passes the cast.
     */
    public final ImageView ivEdit;

    /**
     * Typed as RoundImageView rather than ImageView. The layout element with id iv_pic must be
     * that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final RoundImageView ivPic;

    /**
     * Found under R.id.iv_pic_send. It is bound with the same RoundImageView cast as ivPic, so the
     * same type rule applies.
     */
    public final RoundImageView ivPicSend;

    /**
     * Found under R.id.iv_plus. The plus and sub images each have a matching RelativeLayout,
     * rlPlus and rlSub, which bind looks up separately.
     */
    public final ImageView ivPlus;

    /**
     * Found under R.id.iv_receiver. bind checks it after iv_plus and before iv_suanli.
     */
    public final ImageView ivReceiver;

    /**
     * Found under R.id.iv_suanli. It is a separate view from the TextViews tvSuanli and
     * tvSuanliTip, which have their own ids.
     */
    public final ImageView ivSuanli;

    /**
     * Found under R.id.iv_sub. This is the last ImageView that bind checks before it moves on to
     * the layout containers.
     */
    public final ImageView ivSub;

    /**
     * Found under R.id.ll_copyright. It is the only LinearLayout among the bound children, so the
     * layout must declare a LinearLayout or a subclass under this id.
     */
    public final LinearLayout llCopyright;

    /**
     * Found under R.id.rl_address_view. This is the first of eight RelativeLayout children; the
     * constructor tells them apart only by parameter position.
     */
    public final RelativeLayout rlAddressView;

    /**
     * Found under R.id.rl_pic. In bind it is the variable relativeLayout2, and in the constructor
     * it arrives as relativeLayout3, because the root takes the first RelativeLayout parameter.
     */
    public final RelativeLayout rlPic;

    /**
     * Found under R.id.rl_plus.
     */
    public final RelativeLayout rlPlus;

    /**
     * Found under R.id.rl_select_address.
     */
    public final RelativeLayout rlSelectAddress;

    /**
     * Found under R.id.rl_send.
     */
    public final RelativeLayout rlSend;

    /**
     * Found under R.id.rl_sub.
     */
    public final RelativeLayout rlSub;

    /**
     * Found under R.id.rl_top.
     */
    public final RelativeLayout rlTop;

    /**
     * Found under R.id.rl_user_tlbc. This is the last RelativeLayout child, and the constructor
     * receives it as relativeLayout9.
     */
    public final RelativeLayout rlUserTlbc;

    /**
     * Found under R.id.rv_pay_method. bind only looks it up; nothing in this class sets an adapter
     * or a layout manager on it.
     */
    public final RecyclerView rvPayMethod;

    /**
     * Found under R.id.tv_address_name. It is the first of eighteen TextView lookups, which bind
     * checks in the same order as these fields are declared.
     */
    public final TextView tvAddressName;

    /**
     * Found under R.id.tv_buy_profit.
     */
    public final TextView tvBuyProfit;

    /**
     * Found under R.id.tv_check_deposit. This is a separate view from the cbDeposit CheckBox.
     */
    public final TextView tvCheckDeposit;

    /**
     * Found under R.id.tv_detail_address.
     */
    public final TextView tvDetailAddress;

    /**
     * Found under R.id.tv_equity_name.
     */
    public final TextView tvEquityName;

    /**
     * Found under R.id.tv_free_fee.
     */
    public final TextView tvFreeFee;

    /**
     * Found under R.id.tv_name.
     */
    public final TextView tvName;

    /**
     * Found under R.id.tv_num.
     */
    public final TextView tvNum;

    /**
     * Found under R.id.tv_pay.
     */
    public final TextView tvPay;

    /**
     * Found under R.id.tv_pay_price. This is a different view from tvPrice, which is bound from
     * R.id.tv_price.
     */
    public final TextView tvPayPrice;

    /**
     * Found under R.id.tv_phone.
     */
    public final TextView tvPhone;

    /**
     * Found under R.id.tv_price.
     */
    public final TextView tvPrice;

    /**
     * Found under R.id.tv_suanli.
     */
    public final TextView tvSuanli;

    /**
     * Found under R.id.tv_suanli_tip.
     */
    public final TextView tvSuanliTip;

    /**
     * Found under R.id.tv_tip.
     */
    public final TextView tvTip;

    /**
     * Found under R.id.tv_tlbc_item.
     */
    public final TextView tvTlbcItem;

    /**
     * Found under R.id.tv_tlbc_price. This is a different view from tvUserTlbcPrice.
     */
    public final TextView tvTlbcPrice;

    /**
     * Found under R.id.tv_user_tlbc_price. It is the last id that bind checks, so it is only
     * reached when every other child is present.
     */
    public final TextView tvUserTlbcPrice;

    /**
     * Passes a null parent and false, so the new tree gets no parent layout params and is not
     * attached anywhere. The caller must add getRoot() to a window or container itself.
     */
    public static ActivityCreateGoodOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used for layout params and, optionally, as the container the new root is added
     * to. When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * directly.
     */
    public static ActivityCreateGoodOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false even when attaching. That way the returned
        // view is the layout's own root, not the parent, and bind receives the view it expects.
        View inflate = layoutInflater.inflate(R.layout.activity_create_good_order, viewGroup, false);
        // The view is added after inflation so that attach and non-attach calls both hand the same
        // root to bind. Passing true with a null viewGroup throws NullPointerException here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child still throws after the view has already
        // been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Looks up the children one at a time, each nested inside the previous null check, so the
     * first missing id ends the search. On full success it returns a new binding; otherwise
     * control falls through every closing brace to the throw at the end.
     */
    public static ActivityCreateGoodOrderBinding bind(View view) {
        // i is set to each id just before that id is looked up. When a lookup returns null, i
        // still holds the missing id, and the error message reports it.
        int i = R.id.cb_agree;
        // findViewById searches this view and its descendants. The cast means a view of the wrong
        // class under this id throws ClassCastException rather than the missing-view exception.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_agree);
        if (checkBox != null) {
            i = R.id.cb_deposit;
            CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.cb_deposit);
            if (checkBox2 != null) {
                i = R.id.cb_use_tlbc;
                CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.cb_use_tlbc);
                if (checkBox3 != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
                    if (imageView != null) {
                        i = R.id.iv_edit;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_edit);
                        if (imageView2 != null) {
                            i = R.id.iv_pic;
                            // The cast to RoundImageView fails if the layout uses a plain
                            // ImageView under iv_pic, even though the field would otherwise look
                            // like any other image.
                            RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.iv_pic);
                            if (roundImageView != null) {
                                i = R.id.iv_pic_send;
                                RoundImageView roundImageView2 = (RoundImageView) view.findViewById(R.id.iv_pic_send);
                                if (roundImageView2 != null) {
                                    i = R.id.iv_plus;
                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_plus);
                                    if (imageView3 != null) {
                                        i = R.id.iv_receiver;
                                        ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_receiver);
                                        if (imageView4 != null) {
                                            i = R.id.iv_suanli;
                                            ImageView imageView5 = (ImageView) view.findViewById(R.id.iv_suanli);
                                            if (imageView5 != null) {
                                                i = R.id.iv_sub;
                                                ImageView imageView6 = (ImageView) view.findViewById(R.id.iv_sub);
                                                if (imageView6 != null) {
                                                    i = R.id.ll_copyright;
                                                    // This is the single LinearLayout lookup. From here
                                                    // bind switches to the RelativeLayout children, in
                                                    // alphabetical order of their ids.
                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_copyright);
                                                    if (linearLayout != null) {
                                                        i = R.id.rl_address_view;
                                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_address_view);
                                                        if (relativeLayout != null) {
                                                            i = R.id.rl_pic;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_pic);
                                                            if (relativeLayout2 != null) {
                                                                i = R.id.rl_plus;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.rl_plus);
                                                                if (relativeLayout3 != null) {
                                                                    i = R.id.rl_select_address;
                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.rl_select_address);
                                                                    if (relativeLayout4 != null) {
                                                                        i = R.id.rl_send;
                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) view.findViewById(R.id.rl_send);
                                                                        if (relativeLayout5 != null) {
                                                                            i = R.id.rl_sub;
                                                                            RelativeLayout relativeLayout6 = (RelativeLayout) view.findViewById(R.id.rl_sub);
                                                                            if (relativeLayout6 != null) {
                                                                                i = R.id.rl_top;
                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) view.findViewById(R.id.rl_top);
                                                                                if (relativeLayout7 != null) {
                                                                                    i = R.id.rl_user_tlbc;
                                                                                    RelativeLayout relativeLayout8 = (RelativeLayout) view.findViewById(R.id.rl_user_tlbc);
                                                                                    if (relativeLayout8 != null) {
                                                                                        i = R.id.rv_pay_method;
                                                                                        // RecyclerView comes from androidx, so the layout
                                                                                        // must use that class under rv_pay_method for the
                                                                                        // cast to succeed.
                                                                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_pay_method);
                                                                                        if (recyclerView != null) {
                                                                                            i = R.id.tv_address_name;
                                                                                            TextView textView = (TextView) view.findViewById(R.id.tv_address_name);
                                                                                            if (textView != null) {
                                                                                                i = R.id.tv_buy_profit;
                                                                                                TextView textView2 = (TextView) view.findViewById(R.id.tv_buy_profit);
                                                                                                if (textView2 != null) {
                                                                                                    i = R.id.tv_check_deposit;
                                                                                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_check_deposit);
                                                                                                    if (textView3 != null) {
                                                                                                        i = R.id.tv_detail_address;
                                                                                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_detail_address);
                                                                                                        if (textView4 != null) {
                                                                                                            i = R.id.tv_equity_name;
                                                                                                            TextView textView5 = (TextView) view.findViewById(R.id.tv_equity_name);
                                                                                                            if (textView5 != null) {
                                                                                                                i = R.id.tv_free_fee;
                                                                                                                TextView textView6 = (TextView) view.findViewById(R.id.tv_free_fee);
                                                                                                                if (textView6 != null) {
                                                                                                                    i = R.id.tv_name;
                                                                                                                    TextView textView7 = (TextView) view.findViewById(R.id.tv_name);
                                                                                                                    if (textView7 != null) {
                                                                                                                        i = R.id.tv_num;
                                                                                                                        TextView textView8 = (TextView) view.findViewById(R.id.tv_num);
                                                                                                                        if (textView8 != null) {
                                                                                                                            i = R.id.tv_pay;
                                                                                                                            TextView textView9 = (TextView) view.findViewById(R.id.tv_pay);
                                                                                                                            if (textView9 != null) {
                                                                                                                                i = R.id.tv_pay_price;
                                                                                                                                TextView textView10 = (TextView) view.findViewById(R.id.tv_pay_price);
                                                                                                                                if (textView10 != null) {
                                                                                                                                    i = R.id.tv_phone;
                                                                                                                                    TextView textView11 = (TextView) view.findViewById(R.id.tv_phone);
                                                                                                                                    if (textView11 != null) {
                                                                                                                                        i = R.id.tv_price;
                                                                                                                                        TextView textView12 = (TextView) view.findViewById(R.id.tv_price);
                                                                                                                                        if (textView12 != null) {
                                                                                                                                            i = R.id.tv_suanli;
                                                                                                                                            TextView textView13 = (TextView) view.findViewById(R.id.tv_suanli);
                                                                                                                                            if (textView13 != null) {
                                                                                                                                                i = R.id.tv_suanli_tip;
                                                                                                                                                TextView textView14 = (TextView) view.findViewById(R.id.tv_suanli_tip);
                                                                                                                                                if (textView14 != null) {
                                                                                                                                                    i = R.id.tv_tip;
                                                                                                                                                    TextView textView15 = (TextView) view.findViewById(R.id.tv_tip);
                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                        i = R.id.tv_tlbc_item;
                                                                                                                                                        TextView textView16 = (TextView) view.findViewById(R.id.tv_tlbc_item);
                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                            i = R.id.tv_tlbc_price;
                                                                                                                                                            TextView textView17 = (TextView) view.findViewById(R.id.tv_tlbc_price);
                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                i = R.id.tv_user_tlbc_price;
                                                                                                                                                                // This is the final lookup. Passing it is the only
                                                                                                                                                                // path to the constructor call below.
                                                                                                                                                                TextView textView18 = (TextView) view.findViewById(R.id.tv_user_tlbc_price);
                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                    // The root is cast to RelativeLayout here, after all
                                                                                                                                                                    // the child lookups. A layout whose root is another
                                                                                                                                                                    // class therefore passes every child check and then
                                                                                                                                                                    // throws ClassCastException. The arguments must stay
                                                                                                                                                                    // in the constructor's order, because same-typed
                                                                                                                                                                    // views would swap silently if reordered.
                                                                                                                                                                    return new ActivityCreateGoodOrderBinding((RelativeLayout) view, checkBox, checkBox2, checkBox3, imageView, imageView2, roundImageView, roundImageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first id that was not found. For example, if cb_agree and
        // cb_deposit are found but cb_use_tlbc is not, i is R.id.cb_use_tlbc, and getResourceName
        // yields a package:type/entry name for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The first RelativeLayout parameter is the root, so the eight child RelativeLayouts arrive as
     * relativeLayout2 through relativeLayout9. It only stores references and does no null checks,
     * because bind has already done them.
     */
    private ActivityCreateGoodOrderBinding(RelativeLayout relativeLayout, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, ImageView imageView, ImageView imageView2, RoundImageView roundImageView, RoundImageView roundImageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18) {
        // The root is stored privately and exposed through getRoot(), not as a public field.
        this.rootView = relativeLayout;
        this.cbAgree = checkBox;
        this.cbDeposit = checkBox2;
        this.cbUseTlbc = checkBox3;
        this.ivBack = imageView;
        this.ivEdit = imageView2;
        this.ivPic = roundImageView;
        this.ivPicSend = roundImageView2;
        this.ivPlus = imageView3;
        this.ivReceiver = imageView4;
        this.ivSuanli = imageView5;
        this.ivSub = imageView6;
        this.llCopyright = linearLayout;
        // Each RelativeLayout parameter number is one higher than the number of its variable in
        // bind, because the root takes the first slot.
        this.rlAddressView = relativeLayout2;
        this.rlPic = relativeLayout3;
        this.rlPlus = relativeLayout4;
        this.rlSelectAddress = relativeLayout5;
        this.rlSend = relativeLayout6;
        this.rlSub = relativeLayout7;
        this.rlTop = relativeLayout8;
        // relativeLayout9 is the rl_user_tlbc child, which bind passed as relativeLayout8.
        this.rlUserTlbc = relativeLayout9;
        this.rvPayMethod = recyclerView;
        this.tvAddressName = textView;
        this.tvBuyProfit = textView2;
        this.tvCheckDeposit = textView3;
        this.tvDetailAddress = textView4;
        this.tvEquityName = textView5;
        this.tvFreeFee = textView6;
        this.tvName = textView7;
        this.tvNum = textView8;
        this.tvPay = textView9;
        this.tvPayPrice = textView10;
        this.tvPhone = textView11;
        this.tvPrice = textView12;
        this.tvSuanli = textView13;
        this.tvSuanliTip = textView14;
        this.tvTip = textView15;
        this.tvTlbcItem = textView16;
        this.tvTlbcPrice = textView17;
        this.tvUserTlbcPrice = textView18;
    }

    /**
     * Returns the narrower RelativeLayout type instead of View, so callers can use RelativeLayout
     * methods on the root without a cast. It returns the same instance on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
