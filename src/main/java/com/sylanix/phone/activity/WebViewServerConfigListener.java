/*
 * Saves server settings from a dialog. The dialog is always dismissed. A non-blank host and port
 * are stored in the cache along with the run type. Then the first-login flag is set, configuration
 * and session are reloaded and the activity finishes. If either field is blank, the dialog only
 * closes and nothing is stored.
 */
package com.sylanix.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import com.sylanix.phone.utils.ServerClient;
import com.sylanix.phone.utils.SettingsStore;
import com.sylanix.phone.widget.GenericDialog;

class WebViewServerConfigListener implements View.OnClickListener {
	final WebViewActivity activity;
	private final GenericDialog dialog;
	private final EditText hostField;
	private final EditText portField;
	private final CheckBox onlineCheckBox;

	WebViewServerConfigListener(WebViewActivity activity, GenericDialog dialog, EditText hostField, EditText portField,
			CheckBox onlineCheckBox) {
		this.activity = activity;
		this.dialog = dialog;
		this.hostField = hostField;
		this.portField = portField;
		this.onlineCheckBox = onlineCheckBox;
	}

	public void onClick(View v) {
		dialog.dismiss();

		// Both fields must be non-empty after trimming; for example, a host of "  " trims to ""
		// and nothing is saved.
		if (hostField.getText().toString().trim() != null&&portField.getText().toString().trim() != null
				&&hostField.getText().toString().trim().length()>0&&portField.getText().toString().trim().length()>0){

		CacheUtils.putCache("serverIp", hostField.getText().toString().trim());
		CacheUtils.putCache("serverPort", portField.getText().toString().trim());
		// A checked box stores "online" and an unchecked one "develop".
		CacheUtils.putCache("RUN_TYPE", onlineCheckBox.isChecked() ? "online" : "develop");

		SettingsStore configManager = new SettingsStore(activity);
		// With first login set, WelcomeActivity.checkEnvironment runs its first-login file setup
		// again on the next start.
		configManager.setFirstLogin(true);
		// Re-initialized only after the new cache values are written, and then the server session
		// is restored.
		AppConfig2.init(activity.context);
		ServerClient.restoreSession();

		activity.finish();
		}
	}
}
