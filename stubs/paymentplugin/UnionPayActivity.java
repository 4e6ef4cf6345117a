/*
 * Stand-in for the UnionPay payment plugin's screen: it returns the payment's result as the
 * pay_result extra and closes.
 */
package paymentplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UnionPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", getIntent().getStringExtra("pay_result")));
		finish();
	}
}
