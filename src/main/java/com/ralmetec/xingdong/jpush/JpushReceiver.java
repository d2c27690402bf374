package com.ralmetec.xingdong.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

//继承自JPushMessageReceiver
public class JpushReceiver extends JPushMessageReceiver {

}
