// Plain stand-in for the Weibo SDK 4.x API (no Weibo app here): authorize answers with a token made locally, shares answer success.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
