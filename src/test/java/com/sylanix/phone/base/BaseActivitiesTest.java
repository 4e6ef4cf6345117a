/*
 * Exercises the shared base classes: how BaseActivity and BaseFragmentActivity join ActivityStack
 * and are finished by exitApp, and the wait and progress dialogs of BaseActivity, BaseFragment and
 * RDPBaseActivity. setRunningTask runs before each test so the running-task list reports a single
 * task whose top is BaseActivity in com.sylanix.phone.test, which is what isTheRightActivity is
 * checked against.
 */
package com.sylanix.phone.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.nl.base.app.BaseActivity;
import com.nl.base.app.BaseFragment;
import com.nl.base.app.BaseFragmentActivity;
import java.util.Collections;
import manager.ActivityStack;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {

	@Before
	public void setRunningTask() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.sylanix.phone.test", BaseActivity.class.getName());
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	@Test
	public void activitiesJoinAndLeaveTheStackAndExitAppFinishesThem() {
		ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
		ActivityController<BaseFragmentActivity> second = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
		ActivityController<BaseActivity> third = Robolectric.buildActivity(BaseActivity.class).setup();
		assertTrue(first.get().isTheRightActivity());
		// The third activity is destroyed before exitApp, so it has already left the stack and is
		// not finished, while the two still alive are.
		third.pause().stop().destroy();
		ActivityStack.getInstance().exitApp();
		assertTrue(first.get().isFinishing());
		assertTrue(second.get().isFinishing());
		assertFalse(third.get().isFinishing());
	}

	@Test
	public void updateProgressDialogShowsThenUpdatesItsDialog() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The first call shows a ProgressDialog. The second call reuses that same dialog and only
		// changes its message.
		activity.updateProgressDialog("加载中");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		activity.updateProgressDialog("完成");
		assertEquals("完成", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void baseFragmentHelpersOnAHostActivity() {
		FragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		BaseFragment fragment = new BaseFragment();
		host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		// context is set by hand once the fragment is attached, before the helpers use it.
		fragment.context = host;
		fragment.showWaitDialog("请稍候");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// showToast also dismisses the wait dialog that showWaitDialog opened.
		fragment.showToast("完成");
		assertEquals("完成", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rdpBaseActivityShowsAndHidesItsWaitingDialog() {
		RDPBaseActivity activity = Robolectric.buildActivity(RDPBaseActivity.class).setup().get();
		activity.showLoadingDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		activity.hideLoadingDialog();
		assertFalse(dialog.isShowing());
	}
}
