/*
 * Signs a string with an RSA private key. The Base64 key is decoded into a PKCS#8 spec and turned
 * into a PrivateKey, which signs the content's UTF-8 bytes; the signature is then Base64-encoded.
 */
package codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单签名：SHA1withRSA，私钥为Base64的PKCS#8，签名以Base64返回
 */
public class OrderSigner {

	/**
	 * Returns null when the key can't be read or the signing fails.
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encode(signature.sign());
		} catch (Exception e) {
			// A malformed key or any failure in signing ends here, and the method returns null.
			e.printStackTrace();
		}
		return null;
	}
}
