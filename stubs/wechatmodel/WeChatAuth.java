/*
 * Stand-in for the WeChat open SDK: the sign-in model under its second name; Request and Response
 * are wxmodel.WxAuth's.
 */
package wechatmodel;

import wxmodel.WxAuth;

public class WeChatAuth extends WxAuth {
}
