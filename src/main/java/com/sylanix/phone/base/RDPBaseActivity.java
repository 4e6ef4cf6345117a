package com.sylanix.phone.base;

import android.content.Context;
import android.os.Bundle;

import com.nl.base.app.BaseActivity;
import com.sylanix.phone.widget.GenericDialog;

public class RDPBaseActivity extends BaseActivity {


	protected Context context;
	/**
	 * Stays null unless a subclass assigns it; both dialog methods below dereference it without a
	 * check.
	 */
	private GenericDialog loadingDialog = null;


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * 显示等待对话框
	 */
	protected void getTopActivityName(){
		loadingDialog.show();
	}

	/**
	 * 关闭等待对话框
	 */
	protected void hideLoadingDialog() {
		loadingDialog.hide();
	}
	
}
