/*
 * Owns at most one broadcast receiver for connectivity changes, registered on the application
 * context MyApp.CONTEXT. The receiver field also serves as the "registered" flag, so register and
 * unregister can each be called repeatedly without harm.
 */
package com.miviza.utils;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.elvishew.xlog.XLog;
import com.miviza.app.MyApp;
import com.miviza.receiver.NetWorkStateReceiver;

/**
 * 监测网络变化时接收类
 */

public class NetWorkStateUtil {
	private NetWorkStateReceiver netWorkStateReceiver;
	private IntentFilter filter;
	public static NetWorkStateUtil INSTANCE;

	/** 获取管理单例 */
	public static NetWorkStateUtil getInstance() {
		if (null == INSTANCE) {
			synchronized (NetWorkStateUtil.class) {
				if (INSTANCE == null) {
					INSTANCE = new NetWorkStateUtil();
				}
			}
		}
		return INSTANCE;
	}

	private NetWorkStateUtil(){}

	/** 注册网络监测广播接收者 */
	public void registerNetWorkStateReceiver() {
		// A non-null receiver means one is already registered, so a second call does nothing
		// instead of registering a duplicate.
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
			filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			MyApp.CONTEXT.registerReceiver(netWorkStateReceiver, filter);
			XLog.d("NetWorkStateReceiver : 监测网络环境广播接收者: 注册");
		}
	}

	/** 解注网络监测广播接收者 */
	public void unregisterNetWorkStateReceiver() {
		// Returning early avoids calling unregisterReceiver for a receiver that was never
		// registered, which Android rejects with an IllegalArgumentException.
		if (netWorkStateReceiver == null) {
			return;
		}
		MyApp.CONTEXT.unregisterReceiver(netWorkStateReceiver);
		// Clearing the field lets a later register call create and register a fresh receiver.
		netWorkStateReceiver = null;
		XLog.d("NetWorkStateReceiver : 监测网络环境广播接收者: 注销");
	}
}
