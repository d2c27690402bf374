/*
 * Scans codes with the camera and looks each one up through the repository's checkGood call.
 * initCameraScan limits decoding to a scan rectangle, turns on vibration and auto zoom, and wires
 * a back button and a manual-entry link. Once a non-empty code is read, image analysis is paused
 * until the lookup settles. On success a dialog opens and scanning resumes when it is dismissed;
 * on error the message is shown and scanning resumes after four seconds.
 */
package com.ralmetec.xingdong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.ralmetec.api.net.ResponseObserver;
import com.ralmetec.api.net.moudle.my.SettingRepository;
import com.ralmetec.api.net.moudle.my.entity.CheckGoodEntity;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.utils.BarUtils;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.setting.InputCodeActivity;
import com.ralmetec.xingdong.dialog.ScanCodeDialog;

public class QRCodeActivity extends CaptureActivity {
    private SettingRepository repository = new SettingRepository();

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        BarUtils.setTranslucentStatus(this, true);
        ImageView imageView = findViewById(R.id.iv_back);
        TextView textView = findViewById(R.id.tv_text);
        DecodeConfig decodeConfig = new DecodeConfig();
        // The area ratio of 0.8 with zero offsets keeps the scan rectangle centred in the preview
        // instead of scanning the full frame.
        decodeConfig
                .setHints(DecodeFormatManager.DEFAULT_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0);
        getCameraScan().setVibrate(true)
                .setNeedAutoZoom(true)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(QRCodeActivity.this,InputCodeActivity.class);
                startActivity(intent);
                // Finishing here means going back from the manual input screen does not return to
                // the scanner.
                finish();
            }
        });
    }

    /**
     * 扫描结果回调
     *
     * @param result 扫描结果
     * @return true 如果已处理结果
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        String code = result.getText();
        if (!code.isEmpty()) {
            // Pausing analysis keeps further frames from starting more checkGood requests while
            // one is pending or its dialog is showing.
            getCameraScan().setAnalyzeImage(false);
            repository.checkGood(code, new ResponseObserver<CheckGoodEntity>() {
                @Override
                public void success(CheckGoodEntity checkGoodEntity) {
                    ScanCodeDialog dialog=ScanCodeDialog.newInstance(checkGoodEntity.getGoodsImage(),checkGoodEntity.getNftId(),checkGoodEntity.getGoodsId(),checkGoodEntity.getNftSeqStr(),checkGoodEntity.getGoodsName(),checkGoodEntity.isNft(),checkGoodEntity.getCode());
                    dialog.show(QRCodeActivity.this.getSupportFragmentManager(),"");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Only dismissing the dialog resumes analysis, so a successful scan
                            // stays paused while the dialog is open.
                            QRCodeActivity.this.getCameraScan().setAnalyzeImage(true);

                        }
                    });
                }

                @Override
                public void error(int errorCode, String msg) {
                    QToast.show(msg);
                    // The 4000 ms delay gives the error toast time to be read before another frame
                    // can trigger a new lookup.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QRCodeActivity.this.getCameraScan().setAnalyzeImage(true);
                        }
                    },4000);
                }
            });
        }
        // This returns true even for empty text, which is ignored and leaves analysis running.
        return true;
    }

    /**
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.qr_code_activity;
    }
}
