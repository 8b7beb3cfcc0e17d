/*
 * Runs FrontiaApplication's own startup and adds nothing else.
 */
package com.sg.lorlevia.bd;

import com.baidu.frontia.FrontiaApplication;

/**
 * 程序主入口
 */
public class MyApplication extends FrontiaApplication {
    @Override
    public void onCreate() {
        // 初始化百度参数
        super.onCreate();
    }
}
