/*
 * Describes a user's image. The JSON constructor reads the id, logo number and compressed URL,
 * then buildUrls derives size variants of that URL. setCompressUrl does not rebuild the variants,
 * so buildUrls must be called again after it.
 */
package media;

import android.text.TextUtils;

import org.json.JSONObject;

public class ImageInfo 
{
	private String userJid;
	private String compressUrl;
	private int type;
	/**
	 * 上面compressUrl的解析
	 */
	private String url0;
	private String url1;
	private String url2;
	private String urlPlain;

	private int logoId;
	
	
	public ImageInfo()
	{
	}
	/**
	 * 构造一个ImageInfo对象
	 * 
	 * @param imageInfo
	 *            含compress_url、logo_id、user_jid字段的JSON
	 */
	public ImageInfo(JSONObject imageInfo)
	{
		// optString and optInt give an empty string and 0 for missing keys, so a partial object
		// still builds.
		compressUrl = imageInfo.optString("compress_url");
		logoId = imageInfo.optInt("logo_id");
		userJid = imageInfo.optString("user_jid");
		
		buildUrls();
		
	}
	/**
	 * 解析compressUrl，生成url0、url1、url2、urlPlain并补全http://前缀
	 * 
	 */
	public void buildUrls()
	{
		if(!TextUtils.isEmpty(compressUrl))
		{
			int pos = compressUrl.lastIndexOf("-1");
			if(pos > 0)
			{
				String sub0 = compressUrl.substring(0, pos);
				String sub1 = compressUrl.substring(pos + 2, compressUrl.length());
				url0 = sub0 + "-0" + sub1;
				url0 = "" + url0;
				url1 = sub0 + "-1" + sub1;
				url1 = "" + url1;
				url2 = sub0 + "-2" + sub1;
				url2 = "" + url2;
				urlPlain = sub0 + sub1;
				urlPlain = "" + urlPlain;
				compressUrl = addHttpPrefix(compressUrl);
				url0 = addHttpPrefix(url0);
				url1 = addHttpPrefix(url1);
				url2 = addHttpPrefix(url2);
				urlPlain = addHttpPrefix(urlPlain);
			}
		}
	}
	private String addHttpPrefix(String url)
	{
		// The scheme may appear anywhere in the string, so a second buildUrls call on an already
		// prefixed URL adds no second prefix.
		if(!url.contains("http://") && !url.contains("https://"))
		{
			return ("http://" + url);
		}
		return url;
	}
	public String getUserJid()
	{
		return userJid;
	}

	public int getLogoId() {
		return logoId;
	}

	public void setLogoId(int logoId) {
		this.logoId = logoId;
	}

	public void setUserJid(String userJid)
	{
		this.userJid = userJid;
	}

	public String getCompressUrl()
	{
		return compressUrl;
	}

	public void setCompressUrl(String compressUrl)
	{
		this.compressUrl = compressUrl;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
	public String getUrl0()
	{
		return url0;
	}
	public void setUrl0(String url0)
	{
		this.url0 = url0;
	}
	public String getUrl1()
	{
		return url1;
	}
	public void setUrl1(String url1)
	{
		this.url1 = url1;
	}
	public String getUrl2()
	{
		return url2;
	}
	public void setUrl2(String url2)
	{
		this.url2 = url2;
	}
	public String getUrlPlain()
	{
		return urlPlain;
	}
	public void setUrlPlain(String urlPlain)
	{
		this.urlPlain = urlPlain;
	}
	public String toString()
	{
		return (userJid + ":" + url2);
	}
}
