/*
 * Wraps the private shared preferences file named "config" behind a singleton created on first
 * use. Typed getters read directly, and setters reuse one editor and commit synchronously after
 * each write. Lists are stored as JSON strings through Gson. The clear and remove methods open the
 * same file through the context the caller passes in.
 */
package com.live.jk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.jk.App;

import java.util.ArrayList;
import java.util.List;

public class ConfigPreferenceUtil {
  private static ConfigPreferenceUtil sharedPreferenceUtil;
  private static final String PREFERENCE_NAME = "config";
  private SharedPreferences mSharedPreference;
  /**
   * One editor is shared by all put methods, and each commit writes whatever it holds at that
   * moment.
   */
  private SharedPreferences.Editor mEdit;

  public static ConfigPreferenceUtil getInstance() {
    // Created on the first call and reused afterwards. The constructor needs App.getInstance to be
    // ready.
    if (sharedPreferenceUtil == null) {
      sharedPreferenceUtil = new ConfigPreferenceUtil();
    }
    return sharedPreferenceUtil;
  }

  private ConfigPreferenceUtil() {
    mSharedPreference = App.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    mEdit = mSharedPreference.edit();
  }

  public String getString(String key, String defaultValue) {
    return mSharedPreference.getString(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return mSharedPreference.getInt(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return mSharedPreference.getLong(key, defaultValue);
  }

  public void putLong(String key, long value) {
    mEdit.putLong(key, value);
    mEdit.commit();
  }

  public float getFloat(String key, float defaultVal) {
    return mSharedPreference.getFloat(key, defaultVal);
  }

  public void putFloat(String key, float value) {
    mEdit.putFloat(key, value);
    mEdit.commit();
  }

  /**
   * defaultValue is unboxed, so passing null throws NullPointerException.
   */
  public Boolean getBoolean(String key, Boolean defaultValue) {
    return mSharedPreference.getBoolean(key, defaultValue);
  }

  public void putString(String key, String value) {
    mEdit.putString(key, value);
    mEdit.commit();
  }

  public void putInt(String key, int value) {
    mEdit.putInt(key, value);
    mEdit.commit();
  }

  public void putBoolean(String key, boolean value) {
    mEdit.putBoolean(key, value);
    mEdit.commit();
  }

  /**
   * Removes every key in the file and returns whether the commit succeeded.
   */
  public boolean clean(Context context) {
    SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.clear();
    return editor.commit();
  }

  public boolean removeSharedPreferenceByKey(Context context, String key) {
    SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.remove(key);
    return editor.commit();
  }

  public <T> void setDataList(String tag, List<T> datalist) {
    // A null or empty list returns early and leaves any earlier value under tag in place.
    if (null == datalist || datalist.size() <= 0)
      return;

    Gson gson = new Gson();
    // For example, a list holding the strings a and b is stored as ["a","b"].
    String strJson = gson.toJson(datalist);
    mEdit.remove(tag);
    mEdit.putString(tag, strJson);
    mEdit.commit();
  }

  public <T> List<T> getDataList(String tag) {

    List<T> datalist = new ArrayList<>();
    String strJson = mSharedPreference.getString(tag, null);
    // A missing key gives a new empty list rather than null.
    if (null == strJson) {
      return datalist;
    }
    Gson gson = new Gson();
    datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
    }.getType());
    return datalist;
  }

  /**
   * Has the same effect as removeSharedPreferenceByKey but does not return the commit result.
   */
  public static void remove(Context ctx, String key) {
    SharedPreferences sp = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.remove(key);
    editor.commit();
  }
}
