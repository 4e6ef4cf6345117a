package media;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

	@Test
	public void imageInfoDerivesUrlVariants() throws Exception {
		ImageInfo info = new ImageInfo(new JSONObject("{\"compress_url\":\"img.host/u-1/p-1.jpg\",\"logo_id\":7,\"user_jid\":\"u1\"}"));
		assertEquals("http://img.host/u-1/p-1.jpg", info.getCompressUrl());
		assertEquals("http://img.host/u-1/p-0.jpg", info.getUrl0());
		assertEquals("http://img.host/u-1/p-1.jpg", info.getUrl1());
		assertEquals("http://img.host/u-1/p-2.jpg", info.getUrl2());
		assertEquals("http://img.host/u-1/p.jpg", info.getUrlPlain());
		info.buildUrls();
		assertEquals("http://img.host/u-1/p-2.jpg", info.getUrl2());

		ImageInfo secure = new ImageInfo(new JSONObject("{\"compress_url\":\"https://img.host/p-1.jpg\"}"));
		assertEquals("https://img.host/p-2.jpg", secure.getUrl2());

		// 没有"-1"时不生成任何地址，也不加前缀
		ImageInfo plain = new ImageInfo(new JSONObject("{\"compress_url\":\"img.host/p.jpg\"}"));
		assertEquals("img.host/p.jpg", plain.getCompressUrl());
		assertNull(plain.getUrl0());
	}

	@Test
	public void defaultEntrySurvivesPutAllKeepingDefault() throws Exception {
		ImageCache cache = ImageCache.getInstance();
		ImageInfo def = new ImageInfo(new JSONObject("{\"compress_url\":\"h/d-1.png\"}"));
		cache.put(def);
		ImageInfo other = new ImageInfo(new JSONObject("{\"compress_url\":\"h/o-1.png\"}"));
		ImageInfo a = new ImageInfo(new JSONObject("{\"compress_url\":\"h/a-1.png\",\"user_jid\":\"a\"}"));
		cache.putAllKeepingDefault(Arrays.asList(other, a));
		assertSame(def, cache.get(""));
		assertSame(a, cache.get("a"));
		cache.putAll(Arrays.asList(other));
		assertSame(other, cache.get(""));
	}
}
