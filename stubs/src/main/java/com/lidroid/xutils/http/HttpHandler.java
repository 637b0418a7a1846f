package com.lidroid.xutils.http;

/** Stand-in for xUtils' HttpHandler: DowningFragment only declares a field of this type. */
public class HttpHandler {
}
