/*
 * Stores and reads primitive values and a JSON copy of a UserInfo in one private SharedPreferences
 * file that belongs to the application instance. Every accessor opens that file through
 * MyApp.getInstance() on first use and caches it in a static field, so the first call must come
 * after the application object exists. Writes use apply(), which updates the in-memory map at once
 * and saves to disk in the background. The user-info pair is built on the string accessors under
 * one fixed key.
 */
package com.zennevik.life.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennevik.life.MyApp;
import com.zennevik.life.entity.UserInfo;
import com.google.gson.Gson;

/**
 * sharepreference 工具类
 */
public class SPHelper {

    /**
     * Name of the preferences file: every method reads and writes this one file, so renaming it
     * leaves values saved earlier out of reach.
     */
    private static final String SP_NAME = "uni.UNI3CD9EF7.sp.helper";
    /**
     * Whichever method runs first creates this handle. It is never reset, so every later call
     * reuses the same instance.
     */
    private static SharedPreferences mSp;

    private SPHelper() {
        // Throwing, rather than only making the constructor private, also blocks instantiation
        // through reflection.
        throw new IllegalStateException("you can't instantiate me!");
    }


    public static void setStringSF(String key, String value) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // apply() returns before the disk write finishes, but a getStringSF call straight
        // afterwards already sees the new value because the in-memory copy is updated immediately.
        mSp.edit().putString(key, value).apply();
    }

    public static String getStringSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // Returns null when the key is absent. If a value of another type is stored under the same
        // key, getString throws ClassCastException.
        return mSp.getString(key, null);
    }


    public static String getStringSF(String key, String defValue) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return mSp.getString(key, defValue);
    }

    public static void setIntergerSF(String key, int value) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        mSp.edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent one. Use
        // the overload below to choose a different fallback.
        return mSp.getInt(key, -1);
    }


    public static int getIntergerSF(String key, int defValue) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return mSp.getInt(key, defValue);
    }


    public static void setBooleanSF(String key, boolean value) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        mSp.edit().putBoolean(key, value).apply();
    }


    public static boolean getBooleanSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // A missing key reads as false.
        return mSp.getBoolean(key, false);
    }


    public static boolean getBooleanSF(String key, boolean defValue) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return mSp.getBoolean(key, defValue);
    }


    public static void setLongSF(String key, long value) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        mSp.edit().putLong(key, value).apply();
    }


    public static long getLongSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // A missing key reads as 0.
        return mSp.getLong(key, 0);
    }


    public static long getLongSF(String key, long defValue) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return mSp.getLong(key, defValue);
    }

    public static void setFloatSF(String key, float value) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        mSp.edit().putFloat(key, value).apply();
    }


    public static float getFloatSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // A missing key reads as 0f.
        return mSp.getFloat(key, 0f);
    }


    public static float getFloatSF(String key, float defValue) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return mSp.getFloat(key, defValue);
    }


    public static void removeSF(String key) {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // Deletes only this key; removing a key that does not exist changes nothing.
        mSp.edit().remove(key).apply();
    }


    public static void clearShareprefrence() {
        if (mSp == null) {
            mSp = MyApp.getInstance().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        // Wipes every key in this file, including the saved user info.
        mSp.edit().clear().apply();
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // The whole object is kept as one JSON string under the key userinfo. Gson writes a null
        // userInfo as the text null, which reads back as null.
        SPHelper.setStringSF("userinfo", new Gson().toJson(userInfo));
    }

    /**
     * 获取用户信息
     *
     * @return 读取失败返回null
     */
    public static UserInfo getUserInfo() {
        // The empty-string default lets one TextUtils.isEmpty check cover both a missing key and
        // an empty stored value.
        String userinfo = SPHelper.getStringSF("userinfo","");
        if (TextUtils.isEmpty(userinfo)){
            return null;
        }
        // Fields missing from the stored JSON keep their Java defaults. Malformed text makes
        // fromJson throw JsonSyntaxException instead of returning null.
        return new Gson().fromJson(userinfo, UserInfo.class);
    }
}
