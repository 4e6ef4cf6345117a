package com.sylanix.phone.base;

import android.content.Context;
import android.os.Bundle;

import com.nl.base.app.BaseActivity;
import com.sylanix.phone.widget.GenericDialog;

public class RDPBaseActivity extends BaseActivity {


	protected Context context;
	/**
	 * The waiting dialog, created in onCreate; both dialog methods below use it.
	 */
	private GenericDialog loadingDialog = null;


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = GenericDialog.createDialog(this, null, "请稍候...");
	}

	/**
	 * 显示等待对话框
	 */
	protected void showLoadingDialog(){
		loadingDialog.show();
	}

	/**
	 * 关闭等待对话框
	 */
	protected void hideLoadingDialog() {
		loadingDialog.hide();
	}
	
}
