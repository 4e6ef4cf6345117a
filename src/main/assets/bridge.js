/*
 * 页面与原生之间的桥 (the page half of the bridge).
 * callNative(action, params, callback) calls window.callHandler.getNativeDataForJs(action, callbackKey, json),
 * the object WebViewActivity adds to the page; the app answers with javascript:callBackJs(callbackKey, data).
 */
var __callbacks = {};
var __callbackSeq = 0;

function callNative(action, params, callback) {
	var key = action + "_" + (++__callbackSeq);
	if (callback) {
		__callbacks[key] = callback;
	}
	window.callHandler.getNativeDataForJs(action, key, JSON.stringify(params || {}));
	return key;
}

/* 原生回调: a key may answer more than once (initHistoryBack answers each back key press) */
function callBackJs(key, data) {
	var callback = __callbacks[key];
	if (callback) {
		callback(data);
	}
}
