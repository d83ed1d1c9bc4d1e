/*
 * Three fixed page addresses for the service introductions. Unlike the AppEnvironment URLs, they
 * do not follow the selected server or the system property.
 */
package com.torritro.f.ch.app;

/**
 * Fixed addresses of the premium service introduction pages, opened in QuestionActivityNew.
 */
public class AppConstant {

    public static final String SERVICE_LARGE_SCREEN = "http://www.vendor.example/upload/html/service_large_screen.html";//数据大屏
    public static final String SERVICE_BACKUPS = "http://www.vendor.example/upload/html/service_backups.html";//数据备份
    public static final String SERVICE_ASSETS = "http://www.vendor.example/upload/html/service_assets.html";//资产管理
}
