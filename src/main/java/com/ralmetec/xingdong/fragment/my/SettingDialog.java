/*
 * A full-screen settings dialog that shows the app version and the user's real-name status, and
 * wires each settings row to an action. Most rows open a native screen and then dismiss the
 * dialog. The card, SDK info, pay-password, inviter and wallet rows instead open WebViewActivity
 * on a Config URL in full-screen mode and leave the dialog open underneath. The logout row asks
 * for confirmation through a HintDialog, calls SettingRepository.loginOut, and on success clears
 * UserManager and posts LoginSuccessEvent(2). The lifecycle overrides set the window style:
 * onCreate sets no title and not cancelable, onCreateView requests no title before the content is
 * added, onViewCreated sets touch-outside cancel and a transparent background, and onStart
 * stretches the window.
 */
package com.ralmetec.xingdong.fragment.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetec.api.net.ResponseObserver;
import com.ralmetec.api.net.moudle.my.SettingRepository;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.core_base.utils.DeviceHelper;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.LoginSuccessEvent;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.locate.LocateActivity;
import com.ralmetec.xingdong.activity.mynft.EditInfoActivity;
import com.ralmetec.xingdong.activity.mynft.MyNftActivity;
import com.ralmetec.xingdong.activity.mynft.SendNftActivity;
import com.ralmetec.xingdong.activity.setting.AccountDeleteActivity;
import com.ralmetec.xingdong.activity.setting.ExchangeActivity;
import com.ralmetec.xingdong.activity.setting.PrivacyActivity;
import com.ralmetec.xingdong.activity.setting.PrivateActivity;
import com.ralmetec.xingdong.activity.setting.RealNameActivity;
import com.ralmetec.xingdong.activity.setting.SuanliActivity;
import com.ralmetec.xingdong.activity.setting.TlbcActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingDialog extends BaseDialogFragment {
    /**
     * Factory with no argument Bundle, so the dialog reads all its state from UserManager, Config
     * and DeviceHelper when its view is built.
     */
    public static SettingDialog newInstance() {
        SettingDialog fragment = new SettingDialog();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        RelativeLayout rlRealName = view.findViewById(R.id.rl_real_name);
        RelativeLayout rlLocate = view.findViewById(R.id.rl_locate);
        RelativeLayout rlMyBuy = view.findViewById(R.id.rl_my_buy);
        RelativeLayout rlSend = view.findViewById(R.id.rl_send);
        RelativeLayout rlPrivacy = view.findViewById(R.id.rl_privacy);
        RelativeLayout rlPocket = view.findViewById(R.id.rl_pocket);
        RelativeLayout rlEditInfo = view.findViewById(R.id.rl_edit_info);
        RelativeLayout rlDeleteAccount = view.findViewById(R.id.rl_delete_account);
        RelativeLayout rlLoginOut = view.findViewById(R.id.rl_login_out);
        RelativeLayout rlSendOrder = view.findViewById(R.id.rl_send_order);
        RelativeLayout rlPrivate = view.findViewById(R.id.rl_private);
        RelativeLayout rlExchange = view.findViewById(R.id.rl_exchange);
        RelativeLayout rlTlbc = view.findViewById(R.id.rl_tlbc);
        RelativeLayout rlSuanli = view.findViewById(R.id.rl_suanli);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        // Prefixes the installed version name with "V", so a version name of 1.2.0 is shown as
        // "当前版本  V1.2.0".
        tvVersion.setText("当前版本  V" + DeviceHelper.getAppVersionName(getContext()));
        // The ll_out area only closes the dialog and opens nothing.
        view.findViewById(R.id.ll_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        TextView tvIsReal = view.findViewById(R.id.tv_is_real);
        RelativeLayout rlCard = view.findViewById(R.id.rl_card);
        RelativeLayout rlPayPassword = view.findViewById(R.id.rl_pay_password);
        RelativeLayout rlInviter = view.findViewById(R.id.rl_inviter);
        // Real-name status is read once here, when the view is built, so it does not refresh while
        // the dialog stays open. A verified user gets grey #ACACAC text and an unverified user
        // gets blue #3772FF.
        if (UserManager.Companion.getInstance().isRealName()) {
            tvIsReal.setText("已实名");
            tvIsReal.setTextColor(Color.parseColor("#ACACAC"));
        } else {
            tvIsReal.setText("未实名");
            tvIsReal.setTextColor(Color.parseColor("#3772FF"));
        }
        // Web-page rows pass the URL and fullScreen=true as extras. The empty Bundle goes to
        // startActivity as launch options, not as extras. These rows do not dismiss, so pressing
        // back from the page returns to this dialog.
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bl = new Bundle();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Config.myCard);
                intent.putExtra("fullScreen", true);
                startActivity(intent, bl);
            }
        });
        view.findViewById(R.id.tv_sdk_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bl = new Bundle();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Config.sdkInfo);
                intent.putExtra("fullScreen", true);
                startActivity(intent, bl);
            }
        });
        rlPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bl = new Bundle();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Config.payPassword);
                intent.putExtra("fullScreen", true);
                startActivity(intent, bl);
            }
        });
        rlInviter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bl = new Bundle();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Config.inviterUrl);
                intent.putExtra("fullScreen", true);
                startActivity(intent, bl);
            }
        });
        // Native-screen rows start their activity first and then dismiss with state loss allowed,
        // so closing still works if the fragment state has already been saved.
        rlEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditInfoActivity.class));
                dismissAllowingStateLoss();
            }
        });
        rlSendOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SendNftActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isRealName check is repeated at click time. An already verified user gets a
                // toast and the dialog stays open, and only an unverified user is sent to
                // RealNameActivity.
                if (UserManager.Companion.getInstance().isRealName()) {
                    QToast.show("您已实名过了");
                } else {
                    Intent intent = new Intent(getContext(), RealNameActivity.class);
                    startActivity(intent);
                    dismissAllowingStateLoss();
                }
            }
        });
        rlPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivateActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ExchangeActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlMyBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyNftActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlPocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bl = new Bundle();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Config.walletUrl);
                intent.putExtra("fullScreen", true);
                startActivity(intent, bl);
            }
        });
        // The send row only dismisses the dialog and starts no screen.
        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AccountDeleteActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlTlbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TlbcActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        rlSuanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SuanliActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        // Logout takes two steps: a confirmation dialog is shown on the activity's fragment
        // manager, and then this settings dialog is dismissed right away. The confirmation and the
        // network call therefore run after the settings dialog has closed.
        rlLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are title, message, left (cancel) label, right (logout) label and
                // a final true flag passed to HintDialog.
                HintDialog dialogLoginOut = HintDialog.newInstance("提示",
                        "是否退出登录", "取消", "退出登录", true);
                dialogLoginOut.show(getActivity().getSupportFragmentManager(), "");
                dialogLoginOut.setOnHintListener(new HintDialog.OnHintListener() {
                    @Override
                    public void onLeftButn() {
                        dialogLoginOut.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onRightButn() {
                        dialogLoginOut.dismissAllowingStateLoss();
                        SettingRepository mSettingRespo = new SettingRepository();
                        mSettingRespo.loginOut(new ResponseObserver<String>() {
                            @Override
                            public void success(String data) {
                                // The order is: clear the cached user, then broadcast
                                // LoginSuccessEvent with code 2 so that EventBus subscribers can
                                // react to the logged-out state.
                                UserManager.Companion.getInstance().logout();
                                EventBus.getDefault().post(new LoginSuccessEvent(2));
                                dismissAllowingStateLoss();
                            }

                            @Override
                            public void error(int code, String msg) {
                                QToast.show(msg);
                            }
                        });
                    }
                });
                dismissAllowingStateLoss();
            }
        });

        // Opens LocateActivity with isSelect=false in the extras, so it receives an explicit false
        // flag.
        rlLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocateActivity.class);
                // 设置参数
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", false);
                intent.putExtras(bundle);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE plus the Dialog_Base1 theme. setCancelable(false) stops back-press
        // cancellation at the fragment level, while touch-outside behaviour is set separately in
        // onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base1);
        setCancelable(false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the view exists, because getDialog() and its window are needed. A zero
        // ColorDrawable is fully transparent, so only the layout's own backgrounds show.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so this call
        // comes before super.onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //隐藏标题

        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so the full-screen, top-anchored size is applied again each
        // time the dialog becomes visible, for example after returning from an opened activity.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With MATCH_PARENT width and height the window fills the screen. The TOP |
        // CENTER_HORIZONTAL gravity fixes where the window sits if the system shrinks it.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutRes() {
        return  R.layout.dialog_setting;
    }
}
