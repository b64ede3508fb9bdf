package com.veldedex.app.converteverything;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
