/*
 * Click handler on a lead pager page that reaches the lead activity through the pager adapter and
 * asks it to open the web view.
 */
package com.sylanix.phone.activity;

import android.view.View;

class LeadClickListener implements View.OnClickListener {
	final LeadActivity.LeadPagerAdapter pagerAdapter;

	LeadClickListener(LeadActivity.LeadPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		pagerAdapter.activity.openWebView();
	}
}
