/*
 * Round-trips a Weibo AccessToken through AccessTokenStore's static save, read and clear methods
 * on the application context. After clearing, a read returns a token with empty strings and a zero
 * expiry rather than null. With a null context, read returns null while save and clear leave the
 * store untouched.
 */
package com.sylanix.phone.sina.weibo.sdk;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import weiboauth.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenStoreTest {

	@Test
	public void savedTokenReadsBackUntilCleared() {
		Context context = RuntimeEnvironment.getApplication();
		AccessToken token = new AccessToken();
		token.setUid("1234567890");
		token.setToken("2.00abc");
		// The expiry is a long and must read back unchanged.
		token.setExpiresTime(1900000000000L);
		AccessTokenStore.saveToken(context, token);

		AccessToken read = AccessTokenStore.readToken(context);
		assertEquals("1234567890", read.getUid());
		assertEquals("2.00abc", read.getToken());
		assertEquals(1900000000000L, read.getExpiresTime());

		AccessTokenStore.clearToken(context);
		read = AccessTokenStore.readToken(context);
		assertEquals("", read.getUid());
		assertEquals("", read.getToken());
		assertEquals(0L, read.getExpiresTime());
	}

	@Test
	public void nullContextReadsNullAndSavesNothing() {
		AccessToken token = new AccessToken();
		token.setToken("x");
		AccessTokenStore.saveToken(null, token);
		AccessTokenStore.clearToken(null);
		assertNull(AccessTokenStore.readToken(null));
		// The null-context save stored nothing, so the application's store still yields an empty
		// token.
		assertEquals("", AccessTokenStore.readToken(RuntimeEnvironment.getApplication()).getToken());
	}
}
