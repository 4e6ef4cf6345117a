/*
 * Activity that takes all of its behaviour from BaseWXEntryActivity and adds nothing of its own.
 */
package com.sylanix.phone.test.wxapi;

import com.sylanix.phone.base.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity { // extends BaseWXEntryActivity
}
