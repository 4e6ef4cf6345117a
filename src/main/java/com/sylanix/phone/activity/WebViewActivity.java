/*
 * Hosts the app's web pages in one WebView and gives page JavaScript access to native features:
 * social login, social sharing, three payment channels, QR scanning, city and area pickers, photo
 * upload and a small key-value cache. Pages call JsBridge.getNativeDataForJs with an action name,
 * a callback key and JSON text. The bridge either posts a callback task to handler or starts a
 * sub-activity whose result onActivityResult turns into a callback under the same key. Results
 * that arrive when another app returns control (WeChat login, pay, share) sit in the static
 * MAP_RESUME_RETURN until onResume consumes and clears them. onCreate must run initViews before
 * setWebViewClients and the home-page load, because both need webView assigned.
 */
package com.sylanix.phone.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import manager.ActivityStack;
import cn.jpush.android.api.JPushInterface;
import codec.OrderSigner;
import com.nl.base.app.BaseActivity;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.sina.weibo.sdk.WBShareActivity;
import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CacheUtils;
import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.FileUtil;
import com.sylanix.phone.utils.ServerClient;
import com.sylanix.phone.widget.GenericDialog;
import com.sylanix.phone.widget.ListDialog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import paymentplugin.UnionPayLauncher;
import sdkutil.SdkUtil;
import wechatapi.WeChatApi;
import wechatapi.WeChatApiFactory;
import wechatmodel.WeChatAuth;
import wechatmodel.WeChatMediaMessage;
import wechatmodel.WeChatShare;
import wechatmodel.WeChatWebpage;
import wechatpay.WeChatPayRequest;
import weiboauth.WeiboAccessToken;
import weiboauth.WeiboAuthCallback;
import weiboauth.WeiboAuthInfo;
import weibosso.WeiboSsoHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ViewPager.OnPageChangeListener only with empty callbacks; the guide pager's state
 * never drives any logic here.
 */
@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private static final String TAG = WebViewActivity.class.getSimpleName();

	/**
	 * Static and created in onCreate only when a pay partner id is configured; the "ECC903" login
	 * branch of handleSnsLogin calls it directly, so that branch needs onCreate to have created
	 * it.
	 */
	public static WeChatApi wxApi = null;

	private static final int REQUEST_UNUSED_3 = 2;

	/**
	 * Request codes tag each startActivityForResult call and pick the branch in onActivityResult,
	 * which switches on the raw value; a started request whose code equals 5 therefore always
	 * lands in the single-city branch, whatever constant named it.
	 */
	private static final int REQUEST_WEIBO_SHARE = 1;
	private static final int REQUEST_UNUSED_2 = 2;
	private static final int REQUEST_UNUSED_5 = 5;
	private static final int REQUEST_PICK_CONTACT = 3;
	private static final int REQUEST_SCAN_QR_CODE = 4;
	private static final int REQUEST_CHOOSE_CITY_SINGLE = 5;
	private static final int REQUEST_CHOOSE_CITY_MULTI = 6;
	private static final int REQUEST_PICK_IMAGE = 7;
	private static final int REQUEST_TAKE_PHOTO = 8;
	private static final int REQUEST_CHOOSE_AREA = 16;
	/**
	 * Shared by static reference with whatever code records a return before this activity resumes;
	 * keys read here are "method", "code", "state" and "func_callback_key". onResume,
	 * handlePayResult and dispatchShareReturn each clear it, so every entry is consumed at most
	 * once.
	 */
	public static Map<String, String> MAP_RESUME_RETURN = new HashMap<String, String>();

	/** 历史返回键标识 */
	static String historyBackKey = "";

	/**
	 * Static, so the two-second exit window is shared across instances; handleExit sets it and a
	 * timer task scheduled 2000 ms later runs WebViewResetFlagTask.
	 */
	static Boolean exitPressedOnce = false;

	/** 请求成功结果码值 */
	private static final int RESULT_OK = -1;

	/**
	 * Decoded in order into guide pages by initGuideViews; the first and third entries name the
	 * same drawable, so two pages show identical images.
	 */
	private static final int[] LOGO_RES_IDS = {
			AppResources.DrawableRes.ic_sina_logo,
			AppResources.DrawableRes.welcome_logo,
			AppResources.DrawableRes.ic_sina_logo };

	/**
	 * Stays null when the run type is "deploy", which is why dispatchTouchEvent checks it before
	 * use.
	 */
	private GestureDetector gestureDetector;

	private ArrayList<View> guideViews;

	private ViewPager viewPager;

	WebView webView;

	View loadingIndicator;

	ImageView progressImage;

	AnimationDrawable progressAnimation;

	/**
	 * Pending file-chooser answer from the WebView; onActivityResult delivers one Uri array, or
	 * null, and then drops it so the WebView is never answered twice.
	 */
	ValueCallback<Uri[]> filePathCallback;

	/**
	 * Single-Uri form of the pending file-chooser answer, handled exactly like filePathCallback.
	 */
	ValueCallback<Uri> uploadMessage;

	Context context;

	/**
	 * Built on the main thread while the activity is constructed, so tasks posted here run on the
	 * UI thread even when posted from the JavaScript bridge thread.
	 */
	Handler handler = new Handler();

	private Bitmap[] guideBitmaps = null;

	private StringBuffer pendingText;

	/**
	 * Written only through the busy helpers: 0 at start, 80 from startBusy, 30 from handleSnsLogin
	 * and 3 from stopBusy.
	 */
	int busyState = 0;

	Handler uiHandler = new WebViewMessageHandler(this);

	/**
	 * Declared as TencentLoginListener but holding a WebViewBridgeSubclass; handleSnsLogin sets
	 * its snsId before login and onActivityResult hands login results to it.
	 */
	TencentLoginListener tencentLoginListener = new WebViewBridgeSubclass(this,
			this);

	/**
	 * Receives results only for request codes 10103 and 10104 with RESULT_OK, as routed in
	 * onActivityResult.
	 */
	IUiListener tencentShareListener = new WebViewTencentListener(
			this);

	/**
	 * Created by the Weibo branch of handleSnsLogin and kept so onActivityResult can forward the
	 * next result to it; it is then set back to null, so one helper serves one authorization.
	 */
	private WeiboSsoHandler weiboAuthHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_baseweb);
		context = this;
		Intent intent = getIntent();
		// A VIEW intent is a link launch; its "rurl" query parameter becomes the pending URL. If
		// the process started cold, config is still unloaded, so caches, config and session are
		// restored first.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				String pendingUrl = uri.getQueryParameter("rurl");
				if (AppConfig2.getProperties() == null) {
					CacheUtils.initCache(context);
					AppConfig2.init(context);
					AppConfig.loadConfig();
					ServerClient.restoreSession();
				}
				AppConfig2.setPendingUrl(pendingUrl);
			}
		}
		// The WeChat API is registered only when a partner id is present; otherwise wxApi keeps
		// any earlier static value, or null.
		String partnerId = AppConfig.getPayPartnerId();
		if (!CommonUtils.isBlank(partnerId)) {
			wxApi = WeChatApiFactory.createApi(this, null);
			wxApi.registerApp(partnerId);
		}
		// Covers ordinary launches, where the link branch above never initialised config;
		// getHomeUrl and getRunType below depend on it.
		if (AppConfig2.getProperties() == null) {
			AppConfig2.init(context);
			AppConfig.loadConfig();
		}
		if (!"deploy".equals(AppConfig2.getRunType())) {
			gestureDetector = new GestureDetector(this,
					new WebViewDoubleTapListener(this));
		}
		// Posted rather than run, so the spinner task executes after onCreate returns and the
		// views exist.
		startBusySpinner();
		initViews();
		setWebViewClients();
		webView.loadUrl(AppConfig2.getHomeUrl());
		// Delayed 1500 ms so the cleanup task runs after the home page has had time to start
		// loading.
		new Handler().postDelayed(new WebViewCleanupTask(this), 1500L);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 屏幕触屏事件（用于屏幕分布切换）
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event goes to the double-tap detector first, so a gesture is seen even when a
		// child view consumes the event.
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		webView.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 重写Activity onPause 方法
	 */
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	/**
	 * 重写Activity onResume 方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);

		// Dispatches on the "method" recorded before this resume. A login return renames "state"
		// to SNS_ID because the auth request sent SNS_ID as its state.
		String returnType = MAP_RESUME_RETURN.get("method");
		if ("wechatLoginReturn".equals(returnType)) {
			Map<String, String> map = new HashMap<String, String>();
			String code = MAP_RESUME_RETURN.get("code");
			String snsId = MAP_RESUME_RETURN.get("state");
			map.put("code", code);
			map.put("SNS_ID", snsId);
			snsLoginReturn(map);
		} else if ("wechatPayReturn".equals(returnType)) {
			handlePayResult();
		} else if ("wechatShareReturn".equals(returnType)) {
			Map<String, String> map = new HashMap<String, String>();
			// Copied because MAP_RESUME_RETURN is cleared right after, while the posted callback
			// task reads the map later.
			map.putAll(MAP_RESUME_RETURN);
			dispatchShareReturn(map);
		}
		// Cleared every resume, so a return that no branch matched is never replayed on a later
		// one.
		MAP_RESUME_RETURN.clear();
	}

	/**
	 * 初始化界面控件
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		webView = ((WebView) findViewById(AppResources.IdRes.baseweb_webview));
		loadingIndicator = findViewById(AppResources.IdRes.baseweb_loading_indicator);
		progressImage = ((ImageView) findViewById(AppResources.IdRes.progress));
		try {
			// Calls setAllowUniversalAccessFromFileURLs(false) by reflection only from Jelly Bean
			// on; any failure is printed and setup continues with the remaining settings.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Class<?> clazz = webView.getSettings().getClass();
				Method method;

				try {
					method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",
							new Class[] { Boolean.TYPE });
					if (method != null)
						method.invoke(webView.getSettings(),
								new Object[] { Boolean.valueOf(false) });
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDisplayZoomControls(false);
		String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Any run type other than "online" enables an 8388608-byte (8 MiB) app cache, cache-first
		// loading and a database in private app dirs, and also registers the bridge as
		// "callHandler". In "online" mode caching is off and no bridge is added, so page calls to
		// callHandler fail.
		if (!"online".equals(AppConfig2.getRunType())) {
			webSettings.setAppCacheEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			webSettings.setDatabaseEnabled(true);
			webSettings.setAppCacheMaxSize(8388608L);
			String cacheDirPath = getDir("cache", Context.MODE_PRIVATE).getPath();
			dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
			webSettings.setDatabasePath(dir);
			webSettings.setAppCachePath(cacheDirPath);
			webView.addJavascriptInterface(new JsBridge(), "callHandler");
		} else {
			webSettings.setAppCacheEnabled(false);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setDatabaseEnabled(false);
		}
		// Built last; needs only the viewpager id from the layout set in onCreate.
		initGuideViews();
	}

	/**
	 * 切换服务器IP/外网
	 */
	final void showIpDialog() {
		// Developer server switch: fields are prefilled from the serverIp and serverPort
		// properties, and the checkbox mirrors whether the run type is "online".
		GenericDialog dialog = new GenericDialog(this);
		dialog.setTitleContent(null);
		View view = LayoutInflater.from(this).inflate(
				AppResources.LayoutRes.ip_dialog_bg, null);
		final EditText etIp = (EditText) view.findViewById(AppResources.IdRes.ipEt);
		final EditText etDk = (EditText) view.findViewById(AppResources.IdRes.dkEt);
		final CheckBox online = (CheckBox) view.findViewById(AppResources.IdRes.online);

		etIp.setText(AppConfig2.getProperty("serverIp"));
		etDk.setText(AppConfig2.getProperty("serverPort"));
		if (AppConfig2.getRunType().equals("online")) {
			online.setChecked(true);
		}

		Button dialogCancelBtn = (Button) view
				.findViewById(AppResources.IdRes.dialog_cancelBtn);
		Button dialogOkBtn = (Button) view
				.findViewById(AppResources.IdRes.dialog_okBtn);
		Button dialog_netTestBtn = (Button) view
				.findViewById(AppResources.IdRes.dialog_netTestBtn);
		dialogCancelBtn.setOnClickListener(new WebViewDialogDismissListener(
				this, dialog));
		// The OK listener receives the live widgets and reads the edited values when it is
		// clicked.
		dialogOkBtn.setOnClickListener(new WebViewServerConfigListener(this,
				dialog, etIp, etDk, online));
		dialog_netTestBtn.setOnClickListener(new WebViewDiagnosticsListener(this));
		dialog.setContentLayout(view);
		// Not cancelable either way, so only the three buttons can end the dialog.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 设置WebView的长按监听、WebViewClient和WebChromeClient
	 */
	@TargetApi(11)
	protected void setWebViewClients() {
		// Long-click, page-navigation and chrome events all go to helper classes that hold this
		// activity.
		webView.setOnLongClickListener(new WebViewLongClickListener(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
	}

	/**
	 * Filled by the "selArea" bridge action just before ShowPicker forwards them as extras, so the
	 * picker can start on the current selection.
	 */
	public String provinceID, cityID, countyID;

	/**
	 * 打开选择城市换单的对话框 通过选择 省市县 来定位城市
	 * 
	 * @param key
	 * @param param
	 */
	public void ShowPicker(String key, String param) {
		// The key travels to ChooseAreaActivity; the REQUEST_CHOOSE_AREA branch of
		// onActivityResult reads key and value back from its result and posts them to the page.
		Intent intent = new Intent(this, ChooseAreaActivity.class);
		intent.putExtra("provinceID", provinceID);
		intent.putExtra("cityID", cityID);
		intent.putExtra("countyID", countyID);
		intent.putExtra("key", key);
		intent.putExtra("param", param);
		startActivityForResult(intent, REQUEST_CHOOSE_AREA);
	}

	/**
	 * 给电话号码打电话
	 * 
	 * @param telUrl
	 *            电话号码
	 */
	public void clickOnPhone(final String telUrl) {
		// Posted to the main-thread handler because JavaScript bridge calls arrive on another
		// thread.
		handler.post(new DialRunnable(this, telUrl));
	}

	/**
	 * 在后台中初始状态 做后台调用网络请求
	 * 
	 * @param actionName
	 * @param callbackKey
	 * @param asyncSendText
	 * @param newObject
	 */
	final void runInBackgroundTask(String actionName, String callbackKey,
			String asyncSendText, String newObject) {
		// Marks the activity busy before the request starts on its own thread, so the state is set
		// before any reply can arrive.
		startBusy();
		new Thread(new RequestRunnable(this, asyncSendText, actionName,
				callbackKey)).start();
	}

	/**
	 * 跳转选择图片源
	 */
	final void showImageSourceDialog() {
		// Both items hand the dialog to their listeners so each can dismiss it; cancelling goes to
		// WebViewFileChooserCancel instead of either item.
		ListDialog listDialog = new ListDialog(this);
		listDialog.build();
		listDialog.setCancelable(true);
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.addItem("拍照", ListDialog.ItemColor.Blue,
				new TakePhotoListener(this, listDialog));

		listDialog.addItem("从相册选择", ListDialog.ItemColor.Blue,
				new OpenColumnsListener(this, listDialog));
		listDialog.setOnCancelListener(new WebViewFileChooserCancel(this, listDialog));
		listDialog.show();
	}

	/**
	 * 初始化导航视图
	 */
	private void initGuideViews() {
		// Each drawable is decoded at full size from its raw stream, which is closed straight
		// after; FIT_XY stretches it to fill the page.
		guideViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(AppResources.IdRes.viewpager);
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		guideBitmaps = new Bitmap[LOGO_RES_IDS.length];
		for (int i = 0; i < LOGO_RES_IDS.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(mParams);
			InputStream ins = getResources().openRawResource(LOGO_RES_IDS[i]);
			guideBitmaps[i] = BitmapFactory.decodeStream(ins);
			try {
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			iv.setImageBitmap(guideBitmaps[i]);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			guideViews.add(iv);
		}
	}

	/**
	 * 通过post方式在主线程的Handler上启动繁忙状态的转圈任务
	 */
	private void startBusySpinner() {
		// Runs the spinner task on the main-thread handler.
		handler.post(new WebViewSpinnerTask(this));
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	/**
	 * Busy state 80 marks a running request; stopBusy sets 3.
	 */
	private void startBusy() {
		setBusyState(80);
	}

	private void setBusyState(int state) {
		busyState = state;
	}

	final void stopBusy() {
		busyState = 3;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		// Back-key precedence: a history-back key registered by the page wins, then the exit
		// prompt on the home URL, otherwise the WebView goes back. The back key is always
		// consumed, so super never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!(CommonUtils.isBlank(historyBackKey))) {
				handler.post(new WebViewCallbackTask(this));
			} else if (AppConfig2.getHomeUrl().equals(webView.getUrl())) {
				handleExit();
			} else {
				webView.goBack();
			}
			isExit = true;
		} else {
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	/**
	 * 退出应用
	 */
	private void handleExit() {
		// First press shows a toast and arms a 2000 ms window; a second press inside that window
		// exits every activity through ActivityStack, while a press after the reset starts over.
		if (!exitPressedOnce) {
			exitPressedOnce = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer timer = new Timer();
			timer.schedule(new WebViewResetFlagTask(this), 2000L);
		} else {
			ActivityStack.getInstance().exitApp();
		}
	}

	/**
	 * 直接拨打电话界面
	 * 
	 * @param telUrl
	 */
	final void showCallDialog(final String telUrl) {
		// Needs a URL containing a colon: "tel:12345" splits to ["tel", "12345"] and the prompt
		// shows "12345"; without a colon array[1] does not exist.
		String[] array = telUrl.split(":");
		String message = "确定要拨打" + array[1] + "吗？";
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("温馨提示");
		dialog.setMessage(message);
		dialog.setPositiveButton(android.R.string.ok, new WebViewPhoneDialListener(this,
				telUrl));
		// Cancel sits on the neutral button, and with setCancelable(false) the two buttons are the
		// only way out.
		dialog.setNeutralButton(android.R.string.cancel, new WebViewNoOpDialogListener(this));

		dialog.setCancelable(false);
		dialog.create();
		dialog.show();
	}

	/**
	 * 开始执行 设备上报
	 * 
	 * @param isBinding
	 */
	void uploadDeviceInfo(boolean isBinding) {
		String appKey = CommonUtils.getAppKey(context);
		// Null MAC becomes "" so the DEVICE_MAC entry is always a string.
		String deviceToken = CommonUtils.getMacAddress(context);
		if (deviceToken == null)
			deviceToken = "";
		String deviceId = CommonUtils.getDeviceId(context);
		String os = Build.MODEL;
		String version = Build.VERSION.RELEASE;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		String pushRegId = JPushInterface.getRegistrationID(context);
		HashMap params = new HashMap();

		params.put("APP_VERSION", CommonUtils.getPackageInfo(context).versionName);
		// Concatenating with "" turns a missing HTML version into the text "null" rather than a
		// null value.
		params.put("HTML_VERSION", ""
				+ AppConfig.getValue("__HTML_VERSION_NO"));
		params.put("DEVICE_SCREEN_WIDTH", ""
				+ screenWidth);
		params.put("DEVICE_SCREEN_HEIGHT", ""
				+ screenHeight);
		params.put("DEVICE_VERSION", version);
		params.put("DEVICE_OS", "android_os");
		params.put("DEVICE_USER_NAME", os);
		params.put("DEVICE_MAC", deviceToken);
		params.put("PUSH_REG_ID", pushRegId);
		// One service, two methods: isBinding true sends "binding", false sends "unbinding".
		ServerClient.invokeService("DeviceService", isBinding ? "binding"
				: "unbinding", params);
	}

	/**
	 * 开始执行sns登陆
	 * 
	 * @param params
	 */
	private void handleSnsLogin(Map<String, String> params) {
		// Params come from AppConfig.getSnsLogin, and SNS_TYPE must be present because it is
		// compared with equals. Each type code picks a login channel and SNS_ID is threaded
		// through so the reply can be matched.
		String snsType = params.get("SNS_TYPE");
		setBusyState(30);
		if (snsType.equals("ECC903")) {
			Log.e("tag", "登陆********************");
			if (!(wxApi.isAppInstalled())) {
				Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
				return;
			}
			final WeChatAuth.Request req = new WeChatAuth.Request();
			req.scope = "snsapi_userinfo";
			// SNS_ID rides as the auth state and comes back as MAP_RESUME_RETURN "state", which
			// onResume maps to SNS_ID.
			req.state = params.get("SNS_ID");
			wxApi.sendRequest(req);
			Log.e("tag", "登陆********************");
		} else if (snsType.equals("ECC901")) {
			WeiboAuthInfo authInfo = new WeiboAuthInfo(this, params
					.get("SNS_APPID"),
					"https://api.weibo.com/oauth2/default.html", "");
			// Stored in the field so onActivityResult can forward the SSO result to it.
			this.weiboAuthHelper = new WeiboSsoHandler(this, authInfo);
			WeiboLoginListener listener = new WeiboLoginListener();
			listener.setSnsId(params.get("SNS_ID"));
			this.weiboAuthHelper.authorize(listener);
		} else if (snsType.equals("ECC902")) {
			String appId = params.get("SNS_APPID");
			Tencent tencentObj = Tencent
					.createInstance(appId, getApplicationContext());
			// Login starts only without a valid session; the result comes back through
			// onActivityResult request 10100 to tencentLoginListener.
			if (!tencentObj.isSessionValid()) {
				tencentLoginListener.setSnsId(params.get("SNS_ID"));
				tencentObj.login(this, "all", tencentLoginListener);
			}
		}
	}

	/**
	 * 登陆返回
	 * 
	 * @param params
	 */
	public void snsLoginReturn(Map<String, String> params) {
		// Clears the busy state first, then does the return work on a new thread.
		stopBusy();
		new Thread(new WebViewSnsReturnTask(this, params)).start();
	}

	/**
	 * 支付
	 * 
	 * @param type
	 * @param params
	 */
	private void handlePayment(String type, Map<String, String> params) {
		// Null or empty params end with a toast before anything is stored.
		if ((params == null) || (params.isEmpty())) {
			Toast.makeText(this, "支付参数异常", Toast.LENGTH_SHORT).show();
			return;
		}
		String cbKey = params.get("func_callback_key");
		// Stored before the channel starts, because handlePayResult reads the key from
		// MAP_RESUME_RETURN when the payment app returns.
		MAP_RESUME_RETURN.put("func_callback_key", cbKey);
		if (type.equals("wechatpay")) {
			// Uses a fresh API instance registered with the order's own appid rather than the
			// static wxApi.
			WeChatApi msgApi = WeChatApiFactory.createApi(this, null);
			msgApi.registerApp(params.get("appid"));
			if (!(msgApi.isAppInstalled())) {
				Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
				return;
			}
			WeChatPayRequest req = new WeChatPayRequest();

			String prepayId = params.get("prepay_id");
			String timestamp = params.get("timeStamp");
			String partnerId = params.get("mch_id");
			String sign = params.get("nativeSign");
			String noncestr = params.get("nonceStr");
			req.appId = params.get("appid");
			req.partnerId = partnerId;
			req.prepayId = prepayId;
			// Fixed package value; every other request field is copied unchanged from the order
			// params.
			req.packageValue = "Sign=WXPay";
			req.nonceStr = noncestr;
			req.timeStamp = timestamp;
			req.sign = sign;

			msgApi.sendRequest(req);
		} else if (type.equals("unionpay")) { // 银联
			String payResult = params.get("tn");
			if (!(CommonUtils.isBlank(payResult))) {
				// Mode "00" is passed only for the "deploy" run type, "01" otherwise. Only results
				// 2 and -1 reach the install prompt; any other result returns here.
				int result = UnionPayLauncher.startPay(this, null, null, payResult, AppConfig2.getRunType().equals("deploy") ? "00" : "01");
				if ((result != 2) && (result != -1))
					return;

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
				// The negative button carries the confirm label and WebViewConfirmDialogListener;
				// the positive button carries the cancel label and only dismisses.
				builder.setNegativeButton("确定",
						new WebViewConfirmDialogListener(this));
				builder.setPositiveButton("取消",
						new WebViewDismissDialogListener(this));
				builder.create().show();
			} else {
				Toast.makeText(this, "服务异常", Toast.LENGTH_SHORT).show();
			}
		} else if (type.equals("alipay")) { // 支付宝
			// Builds key="value" pairs joined by "&"; body reuses subject. For example partner P
			// and seller S begin the string as partner="P"&seller_id="S".
			String info = "partner=\"" + params.get("partner") + "\"";
			info = info + "&";
			info = info + "seller_id=\"" + params.get("seller_email")
					+ "\"";
			info = info + "&";
			info = info + "out_trade_no=\"" + params.get("out_trade_no")
					+ "\"";
			info = info + "&";
			info = info + "subject=\"" + params.get("subject") + "\"";
			info = info + "&";
			info = info + "body=\"" + params.get("subject") + "\"";
			info = info + "&";
			info = info + "total_fee=\"" + params.get("total_fee") + "\"";
			info = info + "&";
			info = info + "notify_url=\"" + params.get("notify_url")
					+ "\"";
			info = info + "&service=\"mobile.securitypay.pay\"";
			info = info + "&payment_type=\"1\"";
			info = info + "&_input_charset=\"utf-8\"";

			// The signature from OrderSigner with key_md5 is URL-encoded as UTF-8 and appended
			// with sign_type "RSA"; if encoding fails the raw signature is kept.
			String keyMd5 = OrderSigner.sign(info, params.get("key_md5"));
			try {
				keyMd5 = URLEncoder.encode(keyMd5, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
			String sign = info + "&sign=" + "\"" + keyMd5 + "\"" + "&"
					+ "sign_type=\"RSA\"";
			Runnable payRunnable = new WebViewAlipayPayTask(this, sign);
			// The pay task runs on its own thread.
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}

	/**
	 * 处理支付返回
	 */
	final void handlePayResult() {
		// Toast and callback happen only when a callback key was recorded; the map is cleared
		// either way, so a second return reports nothing.
		String cbKey = MAP_RESUME_RETURN.get("func_callback_key");
		if (!(CommonUtils.isBlank(cbKey))) {
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			handler.post(new WebViewStringCallbackTask(this, cbKey));
		}
		MAP_RESUME_RETURN.clear();
	}

	/**
	 * 分享
	 * 
	 * @param params
	 */
	public void snsShare(Map<String, String> params) {
		String method = params.get("SNS_SHARE_TYPE");
		String cbKey = params.get("func_callback_key");
		// Recorded even when the share type is unknown, so a later share return can still answer
		// the page.
		MAP_RESUME_RETURN.put("func_callback_key", cbKey);
		if (method != null) {
			if ((method.equals("ESN101")) || (method.equals("ESN102"))) {
				Bitmap image = null;
				// The thumbnail comes from SNS_SHARE_IMAGE when given; a failed or missing load
				// falls back to the app icon, so thumbData always has an image.
				String imageUrl = params.get("SNS_SHARE_IMAGE");
				if (!(CommonUtils.isBlank(imageUrl))) {
					image = ServerClient.loadBitmap(imageUrl);
				}

				if (image == null) {
					image = CommonUtils.getAppIcon(context,
							getPackageName());
				}

				WeChatApi msgApi = WeChatApiFactory.createApi(this, null);
				msgApi.registerApp(params.get("SNS_APPID"));
				if (!(msgApi.isAppInstalled())) {
					Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
					return;
				}
				WeChatWebpage webpage = new WeChatWebpage();
				webpage.url = params.get("SNS_SHARE_URL");

				WeChatMediaMessage msg = new WeChatMediaMessage(webpage);
				msg.title = params.get("SNS_SHARE_TITLE");
				msg.description = params.get("SNS_SHARE_DESC");

				msg.thumbData = SdkUtil.bitmapToBytes(image, true);
				WeChatShare.Request req = new WeChatShare.Request();
				req.transaction = CommonUtils.appendTimestamp("webpage");
				req.message = msg;

				// ESN102 sets scene 1 and ESN101 sets scene 0; that is the only difference between
				// the two types.
				if (method.equals("ESN102"))
					req.scene = 1;
				else {
					req.scene = 0;
				}
				msgApi.sendRequest(req);
			} else if ((method.equals("ESN103")) || (method.equals("ESN104"))) {
				Tencent api = Tencent
						.createInstance(params.get("SNS_APPID"), this);
				Bundle bundle = new Bundle();

				// ESN103 sends one imageUrl string plus appName and cflag 1, while ESN104 sends
				// imageUrl as a one-item list; both use req_type 1.
				if (method.equals("ESN103")) {
					bundle.putInt("req_type", 1);

					bundle.putString("title", params.get("SNS_SHARE_TITLE"));

					bundle.putString("summary", params.get("SNS_SHARE_DESC"));

					bundle.putString("targetUrl", params.get("SNS_SHARE_URL"));

					bundle.putString("imageUrl", params.get("SNS_SHARE_IMAGE"));

					bundle.putString("appName", CommonUtils.getAppName(this));

					bundle.putInt("cflag", 1);
				}
				if (method.equals("ESN104")) {
					bundle.putInt("req_type", 1);
					bundle.putString("title", params.get("SNS_SHARE_TITLE"));

					bundle.putString("summary", params.get("SNS_SHARE_DESC"));

					bundle.putString("targetUrl", params.get("SNS_SHARE_URL"));
					ArrayList<String> imageUrlList = new ArrayList<String>();

					imageUrlList.add(params.get("SNS_SHARE_IMAGE"));
					bundle.putStringArrayList("imageUrl", imageUrlList);
				}
				// Posted so the SDK share call starts on the main thread; its result returns to
				// tencentShareListener through onActivityResult.
				handler.post(
						new WebViewTencentShareTask(this, api, method, bundle));
			} else if (method.equals("ESN105")) { // 微博
				Intent intent = new Intent(this, WBShareActivity.class);
				intent.putExtra("SNS_APPID", params.get("SNS_APPID"));
				intent.putExtra("SNS_SHARE_URL", params.get("SNS_SHARE_URL"));
				intent.putExtra("SNS_SHARE_TITLE", params.get("SNS_SHARE_TITLE"));
				intent.putExtra("SNS_SHARE_DESC", params.get("SNS_SHARE_DESC"));
				intent.putExtra("SNS_SHARE_IMAGE", params.get("SNS_SHARE_IMAGE"));
				// The share activity's "resp" extra returns through the REQUEST_WEIBO_SHARE
				// branch.
				startActivityForResult(intent, REQUEST_WEIBO_SHARE);
			}
		}
	}

	/**
	 * 分享返回
	 * 
	 * @param params
	 */
	void dispatchShareReturn(Map<String, String> params) {
		// The callback key is read from MAP_RESUME_RETURN, not from params, so callers must clear
		// the map only after this call; params is just the payload sent to the page.
		String cbKey = MAP_RESUME_RETURN.get("func_callback_key");
		if (!(CommonUtils.isBlank(cbKey)))
			handler.post(new WebViewMapCallbackTask(this, params, cbKey));
		MAP_RESUME_RETURN.clear();
	}

	public void takePhoto() {
		// Writes to a fixed DCIM path that the REQUEST_TAKE_PHOTO branch rebuilds, so each capture
		// overwrites the last one.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

		intent.putExtra(
				"output",
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/"
						+ Environment.DIRECTORY_DCIM
						+ "/"
						+ ("RDPUPLOAD_TEMMP.jpg"))));
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	public void openColumns() {
		// Wrapped in a chooser so the user always picks the source app; the result returns under
		// REQUEST_PICK_IMAGE.
		Intent intent = new Intent("android.intent.action.GET_CONTENT");

		intent.addCategory("android.intent.category.OPENABLE");

		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "选择文件"),
				REQUEST_PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode="
				+ resultCode);
		// Only RESULT_OK results run the switch. A branch that finds no data returns at once,
		// skipping the SDK forwarding, the file-chooser release and super below.
		if (resultCode == RESULT_OK) {
			Cursor cursor;
			switch (requestCode) {
			case REQUEST_SCAN_QR_CODE:
				if (data != null) {
					String qrCode = data.getExtras().getString("value");

					String paramName = data.getExtras().getString("mapKey");

					// The page receives {"code": scanned value} under the callback name that the
					// scanner echoed back as mapKey.
					JSONObject newObject = new JSONObject();
					try {
						newObject.put("code", qrCode);
					} catch (Exception e) {
					}

					handler.post(new WebViewJsonCallbackTask(this, paramName,
							newObject));
					break;
				}
				return;
			case REQUEST_PICK_CONTACT:
				try {
					if (data != null)
						cursor = getContentResolver().query(data.getData(), null, null, null,
								null);
					else
						cursor = null;
					// The cursor is closed after its column scan, and any failure in the query is
					// swallowed.
					if (cursor != null) {
						cursor.moveToFirst();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							String columnName = cursor.getColumnName(i);

							if (columnName.equalsIgnoreCase("number"))
								break;
						}
						cursor.close();
					}
				}

				catch (Exception e) {
					e.getMessage();
				}

				break;
			case REQUEST_TAKE_PHOTO:
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/"
						+ Environment.DIRECTORY_DCIM
						+ "/" + "RDPUPLOAD_TEMMP.jpg";
				File photoFile = new File(path);
				// Each waiting callback is answered and nulled here, so the null delivery after
				// the switch skips them.
				final Uri imageUri = FileUtil.resolveUri(context, Uri.fromFile(photoFile));
				Uri[] array = { imageUri };
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(array);
					filePathCallback = null;
				}
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(imageUri);
					uploadMessage = null;
				}
				break;
			case REQUEST_PICK_IMAGE:
				Uri picUri = null;
				if (data != null && resultCode == RESULT_OK) {
					picUri = data.getData();
				}
				// With no picked Uri the callbacks are left waiting here and receive null after
				// the switch.
				if (picUri != null) {
					Uri uri = FileUtil.resolveUri(context, picUri);
					Uri[] array1 = { uri };
					if (filePathCallback != null) {
						filePathCallback.onReceiveValue(array1);
						filePathCallback = null;
					}
					if (uploadMessage != null) {
						uploadMessage.onReceiveValue(uri);
						uploadMessage = null;
					}
				}
				break;
			case REQUEST_CHOOSE_CITY_MULTI:
			case REQUEST_CHOOSE_CITY_SINGLE:
				if (data != null) {
					String cityId = data.getExtras().getString("key");
					String cityName = data.getExtras().getString("value");
					String paramName = data.getExtras().getString("mapKey");
					// The page receives {"key": id, "value": name} under mapKey.
					JSONObject newObject = new JSONObject();
					try {
						newObject.put("key", cityId);
						newObject.put("value", cityName);
					} catch (Exception e) {
					}
					handler.post(new WebViewJsonCallbackTaskAlt(this,
							paramName, newObject));
					break;
				}
				return;
			case 10:
				if (data != null) {
					String payResult = data.getExtras().getString("pay_result");
					// The "pay_result" extra must be present; only a case-insensitive "success"
					// confirms the payment to the page.
					if (!payResult.isEmpty()
							&& payResult.equalsIgnoreCase("success")) {
						handlePayResult();
					}
					break;
				}
				return;
			case REQUEST_WEIBO_SHARE:
				if (data != null) {
					Map<String, String> shareReturn = new HashMap<String, String>();
					shareReturn.put("resp", data.getStringExtra("resp"));
					dispatchShareReturn(shareReturn);
					break;
				}
				return;
			case REQUEST_CHOOSE_AREA:
				if (data != null) {
					// Key and value pass through as raw strings, with no JSON wrapping.
					String mCallBackKey = data.getExtras().getString("key");
					String mCallBackParams = data.getExtras().getString(
							"value");
					handler.post(new WebViewRawCallbackTask(this, mCallBackKey, mCallBackParams));
					break;
				}
				return;
			default:
				break;
			}
		}
		// Any result is forwarded once a Weibo helper exists, whatever its request code, and the
		// helper is then dropped.
		if (weiboAuthHelper != null) {
			weiboAuthHelper.authorizeCallback(requestCode, resultCode, data);
			weiboAuthHelper = null;
		}
		if ((requestCode == 10100) && (resultCode == 10101)){
			Log.d(TAG, "-->onActivityResult handle logindata");
			Tencent.handleResultData(data, tencentLoginListener);
		}
		if (((requestCode == 10104) || (requestCode == 10103))
				&& (resultCode == RESULT_OK)) {
			Tencent.handleResultData(data, tencentShareListener);
		}
		// Answers any still-pending file chooser with null, so the page's file input gets a reply
		// after a cancel or failure and can open again.
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(null);
			filePathCallback = null;
		}
		if (uploadMessage != null) {
			uploadMessage.onReceiveValue(null);
			uploadMessage = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 设置导航
	 * 
	 * @param id
	 */
	private void setGuidePage(int id) {
		if ((id >= 0) && (id <= LOGO_RES_IDS.length)) {
			viewPager.setCurrentItem(id);
		}
	}

	/**
	 * Registered as "callHandler" in initViews. Its methods run on the WebView's JavaScript
	 * thread, so UI work is posted to handler or moved into activities.
	 */
	final class JsBridge {
		final WebViewActivity activity = WebViewActivity.this;
		JsBridge() {
		}

		@JavascriptInterface
		public void getNativeDataForJs(String actionName, String callbackKey,
				String jsonText) throws JSONException {
			// When the JSON parses, the callback key is added as func_callback_key, which carries
			// it into the payment and share maps built from newObject.
			JSONObject newObject = CommonUtils.parseJson(jsonText);
			if (newObject != null)
				try {
					newObject.put("func_callback_key", callbackKey);
				} catch (JSONException e) {
				}
			if (actionName.equals("snsLogin")) {
				String paramKey = CommonUtils.getJsonString(newObject,
						"SNS_ID");
				// SNS_ID picks the configured login entry; the page never supplies the channel
				// settings itself.
				Map params = AppConfig.getSnsLogin(paramKey);
				handleSnsLogin(params);
			} else if (actionName.equals("reqUrl")) {
				handler.post(new WebViewCallbackRunnable(this, actionName,
						callbackKey, jsonText));
			} else if (actionName.equals("starBusy")) {
				// The action name "starBusy" must match exactly what pages send.
				startBusy();
			} else if (actionName.equals("stopBusy")) {
				stopBusy();
			} else if (actionName.equals("scanQRCode")) {
				Intent intent = new Intent(WebViewActivity.this,
						ScanQRCodeActivity.class);
				intent.putExtra("key", callbackKey);
				startActivityForResult(intent, REQUEST_SCAN_QR_CODE);
			} else if (actionName.equals("wechatpay")) {
				// The action name doubles as the payment type that handlePayment switches on.
				handlePayment(actionName, CommonUtils.jsonToMap(newObject));
			} else if (actionName.equals("unionpay")) {
				handlePayment(actionName, CommonUtils.jsonToMap(newObject));
			} else if (actionName.equals("alipay")) {
				handlePayment(actionName, CommonUtils.jsonToMap(newObject));
			} else if (actionName.equals("comboDialog")) {
				String cmb = CommonUtils.getJsonString(newObject, "isMuti");
				// Only "1" selects multi-choice; a missing or other value opens the single-city
				// picker.
				boolean muti = (cmb != null) && ("1".equals(cmb));
				Intent intent;
				if (muti) {
					intent = new Intent(WebViewActivity.this,
							ChooseCityMultyActivity.class);
					intent.putExtra("key", callbackKey);
					intent.putExtra("param", jsonText);
					startActivityForResult(intent, REQUEST_CHOOSE_CITY_MULTI);
				} else {
					intent = new Intent(WebViewActivity.this,
							ChooseCityActivity.class);
					intent.putExtra("key", callbackKey);
					intent.putExtra("param", jsonText);
					startActivityForResult(intent, REQUEST_CHOOSE_CITY_SINGLE);
				}
			} else if (actionName.equals("pushDict")) {
				Map dictMap = CommonUtils.jsonToMap(newObject);
				if (dictMap != null) {
					// Stores the value under its key in the AppConfig2 cache, which "pullDict"
					// reads back.
					AppConfig2.putCache((String) dictMap.get("key"),
							(String) dictMap
									.get("value"));
				}
			} else if (actionName.equals("pullDict")) {
				Map dictMap = CommonUtils.jsonToMap(newObject);
				if (dictMap != null) {
					String key = (String) dictMap.get("key");
					try {
						String res = AppConfig2.getCache(key);
						JSONObject retValue = new JSONObject();
						// The page receives {"res": cached value} through its callback key.
						retValue.put("res", res);
						handler.post(new CallBackJsRunnable(this, callbackKey,
								retValue));
					} catch (Exception e) {
					}
				}
			} else if (actionName.equals("snsShare")) {
				Map m = CommonUtils.jsonToMap(newObject);
				snsShare(m);
			} else if (actionName.equals("initHistoryBack")) {
				// Static, so the key outlives this activity and intercepts the back key until a
				// page registers another one.
				historyBackKey = callbackKey;
			} else if (actionName.equals("selArea")) {
				provinceID = CommonUtils.getJsonString(newObject, "PROVINCE_CODE");
				cityID = CommonUtils.getJsonString(newObject, "CITY_CODE");
				countyID = CommonUtils.getJsonString(newObject, "COUNTY_CODE");
				ShowPicker(callbackKey, jsonText);
			}
		}
	}

	class TencentLoginListener implements IUiListener {
		/**
		 * Set by handleSnsLogin before login starts, so the reply can carry the SNS_ID of the
		 * request that started it.
		 */
		String snsId;

		TencentLoginListener() {

		}

		public void setSnsId(String snsId) {
			this.snsId = snsId;
		}

		@Override
		public void onComplete(Object values) {

			// A null or empty JSON reply shows a failure dialog; anything else becomes a login
			// return.
			if (values == null) {
				SdkUtil.showResultDialog(WebViewActivity.this, "返回为空", "登录失败");
			} else {
				JSONObject jsonResponse = (JSONObject) values;
				if ((jsonResponse != null) && (jsonResponse.length() == 0)) {
					SdkUtil.showResultDialog(WebViewActivity.this, "返回为空", "登录失败");
				} else {
					Map params = CommonUtils.jsonToMap(jsonResponse);
					// openid and access_token are copied to uid and accessToken so the login
					// return has the same shape as the Weibo path.
					params.put("SNS_ID", snsId);
					params.put("uid", params.get("openid"));
					params.put("accessToken", params.get("access_token"));
					snsLoginReturn(params);
				}
			}
		}

		@Override
		public void onCancel() {
			SdkUtil.showToast(WebViewActivity.this, "onCancel: ");
			SdkUtil.dismissDialog();
		}

		@Override
		public void onError(UiError error) {
			SdkUtil.showToast(WebViewActivity.this, "onError: "
					+ error.errorMessage);
			SdkUtil.dismissDialog();
		}

	}

	/**
	 * 微博授权登录回调接口
	 */
	public class WeiboLoginListener implements WeiboAuthCallback {
		/**
		 * Set before authorize so the valid-token branch can report which login entry it answers.
		 */
		String snsId;

		public void setSnsId(String snsId) {
			this.snsId = snsId;
		}

		@Override
		public void onComplete(Bundle values) {
			WeiboAccessToken mAccessToken = WeiboAccessToken.parse(values);
			// A valid token becomes the same SNS_ID, uid and accessToken map the Tencent listener
			// builds. Otherwise a toast appears, with any returned code appended.
			if (mAccessToken.isValid()) {
				Map params = new HashMap();
				params.put("SNS_ID", snsId);
				params.put("uid", mAccessToken.getUid());
				params.put("accessToken", mAccessToken.getToken());
				snsLoginReturn(params);
			} else {
				String code = values.getString("code");
				String mToastText = getString(AppResources.StringRes.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					mToastText = mToastText + "\nObtained the code: " + code;
				}
				Toast.makeText(WebViewActivity.this, mToastText,
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancel() {
			// Cancelling only shows a toast; no return goes to the page.
			Toast.makeText(
					WebViewActivity.this,
					getString(AppResources.StringRes.weibosdk_demo_toast_auth_canceled),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			// The exception message is shown in a long toast and nothing reaches the page.
			Toast.makeText(WebViewActivity.this,
					"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

	}

}
