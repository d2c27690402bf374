// Stand-in for AndroidPicker's AddressPicker: a bottom dialog with province, city and county wheels over a small built-in list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {

    /** province:city=county,county|city=county;... */
    private static final String DATA = "北京市:北京市=东城区,西城区,朝阳区,海淀区;"
            + "上海市:上海市=黄浦区,徐汇区,浦东新区;"
            + "广东省:广州市=天河区,越秀区,海珠区|深圳市=南山区,福田区,罗湖区;"
            + "浙江省:杭州市=西湖区,上城区,拱墅区|宁波市=海曙区,鄞州区";

    private final List<ProvinceEntity> provinces = new ArrayList<>();
    private final WheelView provinceWheel, cityWheel, countyWheel;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        for (String p : DATA.split(";")) {
            String[] pc = p.split(":");
            ProvinceEntity province = new ProvinceEntity(pc[0]);
            for (String c : pc[1].split("\\|")) {
                String[] cc = c.split("=");
                CityEntity city = new CityEntity(cc[0]);
                for (String county : cc[1].split(",")) city.getCountyList().add(new CountyEntity(county));
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(v -> pick());
        bar.addView(cancel);
        bar.addView(new TextView(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        content.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        countyWheel = wheel(row);
        content.addView(row);
        provinceWheel.setOnItemSelectedListener(i -> showCities());
        cityWheel.setOnItemSelectedListener(i -> showCounties());
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : provinces) names.add(province.getName());
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(names));
        showCities();
        setContentView(content);
    }

    private void pick() {
        ProvinceEntity province = provinces.get(provinceWheel.getCurrentItem());
        CityEntity city = province.getCityList().get(cityWheel.getCurrentItem());
        CountyEntity county = city.getCountyList().get(countyWheel.getCurrentItem());
        if (listener != null) listener.onAddressPicked(province, city, county);
        dismiss();
    }

    private WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (CityEntity city : provinces.get(provinceWheel.getCurrentItem()).getCityList()) names.add(city.getName());
        cityWheel.setAdapter(new ArrayWheelAdapter<>(names));
        cityWheel.setCurrentItem(0);
        showCounties();
    }

    private void showCounties() {
        List<String> names = new ArrayList<>();
        CityEntity city = provinces.get(provinceWheel.getCurrentItem()).getCityList().get(cityWheel.getCurrentItem());
        for (CountyEntity county : city.getCountyList()) names.add(county.getName());
        countyWheel.setAdapter(new ArrayWheelAdapter<>(names));
        countyWheel.setCurrentItem(0);
    }

    /** Only the province-city-county mode (0) is offered here. */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
