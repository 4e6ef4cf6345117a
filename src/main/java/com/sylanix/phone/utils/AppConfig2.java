package com.sylanix.phone.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppConfig2
{

	private static String packageName = "";
	private static String cacheDirPath = "";
	/**
	 * One-shot target: getHomeUrl resolves it once and then clears it.
	 */
	private static String pendingUrl = "";
	private static Properties config = null;
	private static Map<String,String> valueCache = new HashMap<String,String>();

	public static Properties getProperties()
	{
		return config;
	}

	/**
	 * 应用启动第一步的初始化
	 * @param ctx
	 */
	public static void init(Context ctx)
	{
		packageName = ctx.getPackageName();
		cacheDirPath = ctx.getCacheDir().getAbsolutePath();
		
		//取配置文件config.properties中的值
		config = new Properties();
		try {
			config.load(ctx.getAssets().open("config.properties"));
			// 应用运行方式取用户最后一次的选择
			if (!"deploy".equals(config.getProperty("RUN_TYPE")))
			{
				String runType = CacheUtils.getCache("RUN_TYPE");
				if (!CommonUtils.isBlank(runType))
				{
					config.put("RUN_TYPE", runType);
				}
			}
			
			// 服务器地址信息取用户最后一次的选择
			String runtype = getRunType();
			String serverIp = CacheUtils.getCache("serverIp");
			String serverPort = CacheUtils.getCache("serverPort");
			String rootUrl = config.getProperty("PHONE_URL");// 默认的Url根
			if (CommonUtils.isBlank(serverIp))
			{
				int idx1 = rootUrl.indexOf("://");
				int idx2 = rootUrl.indexOf("/",idx1 + 4);
				String svr = rootUrl.substring(idx1 + 3,idx2);
				idx1 = svr.indexOf(":");
				if (idx1 > 0)
				{
					serverIp = svr.substring(0,idx1);
					serverPort = svr.substring(idx1 + 1);
				} else
				{
					serverIp = svr;
					serverPort = "80";
				}
			}
			config.put("serverIp",serverIp);
			config.put("serverPort",serverPort);
            if  ((!CommonUtils.isBlank(serverIp) && !CommonUtils.isBlank(serverPort)) &&  !(runtype.equals("deploy")))
			// 以用户选择的为准,而不是配置文件
			{
				int idx1 = rootUrl.indexOf("://");
				int idx2 = rootUrl.indexOf("/",idx1 + 4);
				rootUrl = rootUrl.substring(0,idx1) + "://" + serverIp + ":" + serverPort + rootUrl.substring(idx2);
				config.put("PHONE_URL",rootUrl);
			}
			valueCache.put("__ROOTURL",rootUrl);
			
		} catch (Exception e) {			
		}
	}

	/**
	 * 取加载完成页面地址
	 */
	public static String getPendingUrl()
	{
		return pendingUrl;
	}

	public static void setPendingUrl(String uri)
	{
		pendingUrl = uri;
	}

	/**
	 * 应用运行方式取用户选择的结果
	 */
	public static String getRunType()
	{
		String runType = config.getProperty("RUN_TYPE");
		// A missing key, or any value other than "develop" or "online", counts as "deploy".
		if (runType == null || !(runType.equals("develop") || runType.equals("online")))
		{
			runType = "deploy";
		}
		return runType;
	}

	/*
	 * 取配置项的值
	 */
	public static String getProperty(String key)
	{
		return config.getProperty(key);
	}

	public static String getFileUrl(String fileName)
	{
		return "file://" + getLocalPath(fileName);
	}

	public static String getLocalPath(String fileName)
	{
		// The storage check runs on every call, so the same name maps to
		// "/sdcard/<packageName>/<name>" or to "<cacheDirPath>/<name>" depending on the current
		// state.
		if (CommonUtils.isSdCardMounted())
		{
			return "/sdcard/" + packageName + "/" + fileName;
		} else
		{
			return cacheDirPath + "/" + fileName;
		}
	}
	
	public static String getCacheDir()
	{
		return config.getProperty("cacheDir");
	}

	/**
	 * 应用根Url(尾字符是/)
	 */
	public static String getRootUrl()
	{
		String rootUrl = config.getProperty("PHONE_URL");
		if (!rootUrl.endsWith("/"))
		{
			rootUrl = rootUrl + "/";
		}
		return rootUrl;
	}

	public static String getHomeUrl()
	{
		String rst = "";
		if (!CommonUtils.isBlank(pendingUrl))
		{
			rst = resolveNavigateUrl(pendingUrl);
			pendingUrl = "";
		}
		
		if (CommonUtils.isBlank(rst))
		{
			if (getRunType().equals("online"))
			{
				String svr = "" + AppConfig.getValue("__ROOTNAV>linkURL");
				// Keeps the link from "cms/" onward, so "/app/cms/home.htm" gives "cms/home.htm".
				// When "/cms/" is absent, indexOf returns -1 and the whole link is kept.
				svr = svr.substring(svr.indexOf("/cms/") + 1);
				rst = getRootUrl() + svr + "?CLIENT_TYPE=ECI1WEB";
			} else
			{
				rst = getFileUrl((String)AppConfig.getValue("__ROOTNAV>localURL"));
			}
		}
		return rst;
	}

	public static String getLoginUrl()
	{
		String rst = "";
		if (getRunType().equals("online"))
		{
			String svr = "" + AppConfig.getValue("__LOGINNAV>linkURL");
			svr = svr.substring(svr.indexOf("/cms/") + 1);
			rst = getRootUrl() + svr + "?CLIENT_TYPE=ECI1WEB";
		} else
		{
			rst = getFileUrl((String)AppConfig.getValue("__LOGINNAV>localURL"));
		}
		return rst;
	}

	public static String resolveNavigateUrl(String url)
	{
		String rst = url;
		// 在线方式下直接返回原地址
		if (!getRunType().equals("online"))
		{
			// 取问号后面的参数
			String params = "";
			int idx1 = url.indexOf("?");
			// A query such as "?id=5" is set aside and appended to the final local URL. A "?" at
			// index 0 is not split off.
			if (idx1 > 0)
			{
				params = url.substring(idx1);
				url = url.substring(0, idx1);
			}

			// 确保本地化
			if (url.indexOf("/index.htm") >= 0)
			{
				if (url.indexOf("file://") >= 0)
				{
					url = url.substring(7);// "file://".Length=7
				}

				url = "" + AppConfig.getValue("__LINKURL>" + url);
			}

			// 取文件名部分
			int idx2 = url.lastIndexOf("/");
			if (idx2 >= 0)
			{
				url = url.substring(idx2 + 1);
			}

			// 未登录返回
			if ("D00002".equals("" + AppConfig.getValue("__NAVIGATES>" + url + ">IS_LOGIN")))
			{
				if (!ServerClient.isLoggedIn())
				{
					ServerClient.restoreSession();
					rst = getLoginUrl();
					return rst;
				} else
				{
					ServerClient.restoreSession();
				}
			}

			// 本地化到程序根
			rst = getFileUrl((String)AppConfig.getValue("__NAVIGATES>" + url + ">localURL"));
			rst = rst + params;
		}
		return rst;
	}
	public static void putCache(String key, String value)
	{
	    if(key != null && value != null)
		valueCache.put(key, value);
	}
	public static String getCache(String key)
	{
		// A null key gives "", while an absent key gives null.
		if (key == null)
			return "";
		
		return valueCache.get(key);
	}
}
