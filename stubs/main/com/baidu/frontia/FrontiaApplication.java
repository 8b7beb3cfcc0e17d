package com.baidu.frontia;

import android.app.Application;

/** Stand-in for Baidu Frontia's application class, which no registry serves. */
public class FrontiaApplication extends Application {
}
