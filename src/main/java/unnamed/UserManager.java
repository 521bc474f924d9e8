/*
 * Static store for app settings and the logged-in user, backed by SharedPreferences. init must run
 * first: it opens the named preferences file that most static methods read and write through the
 * shared preferences field, while app-start ints and the global bean live in a separate
 * "xb_app_start" file reached through Baseapplicton's context. Primitives are stored natively,
 * lists and other objects as Gson JSON, and LoginBean or BaseBean as Java-serialized bytes turned
 * into Base64 text. loginInfo and globalInfo hold the current beans in memory, and clear() resets
 * them along with the named file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralteno.ddc.base.Baseapplicton;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.LoginBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UserManager {

  /**
   * Assigned by the constructor; any method using it throws NullPointerException if init has not
   * run.
   */
  public static SharedPreferences preferences;
  public static UserManager instance;
  /**
   * Returned by getCurrentLoginInfo before it reads storage; set by saveLoginInfo and reset by
   * clear. A bean decoded from storage is not stored back here, so each call while this is null
   * decodes again.
   */
  public static LoginBean loginInfo;
  /**
   * Same role for getCurrentGlobalInfo; set by setGlobalInfo and reset by clear.
   */
  public static BaseBean globalInfo;

  /**
   * The constructor writes the static field, so constructing another instance directly switches
   * every method that uses preferences to the new file.
   */
  public UserManager(Context context, String preName) {
    preferences = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
  }

  public static void init(Context context, String preName) {
    // Only the first call takes effect; later calls with another file name are ignored.
    if (null == instance) {
      instance = new UserManager(context, preName);
    }
  }

  public static void saveInt(String key, int value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    // commit writes synchronously and its success flag is discarded.
    editor.commit();
  }

  /**
   * Reads the separate xb_app_start file, so clear() leaves these values in place.
   */
  public static int getAppStartInt(String key, int defValue) {
    SharedPreferences preferences =
        Baseapplicton.getContext().getSharedPreferences("xb_app_start", Context.MODE_PRIVATE);
    return preferences.getInt(key, defValue);
  }

  public static BaseBean getGlobalInfoFromKey(String key) {
    // Beans are stored as Java-serialized bytes, encoded to Base64 text by Base64Utils. A missing
    // or empty key, or any failure while decoding, returns null.
    String value = preferences.getString(key, "");
    if (TextUtils.isEmpty(value)) {
      CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: is null");
      return null;
    } else {
      try {
        byte[] value2 = Base64Utils.decode(value);
        ByteArrayInputStream in = new ByteArrayInputStream(value2);
        ObjectInputStream stream = new ObjectInputStream(in);
        // A stored object of another class makes this cast throw ClassCastException, which the
        // general catch turns into null.
        return (BaseBean) stream.readObject();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
        return null;
      } catch (Exception e) {
        e.printStackTrace();
        CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
        return null;
      }
    }
  }

  public static void saveAppStartInt(String key, int value) {
    SharedPreferences.Editor editor =
        Baseapplicton.getContext().getSharedPreferences("xb_app_start", Context.MODE_PRIVATE).edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static <T> boolean saveList(String key, List<T> datas) {
    boolean result = false;
    // The element type comes from the first element only: an empty list throws
    // IndexOutOfBoundsException and a null first element throws NullPointerException, both here
    // outside the try; a mixed list fails on a cast inside the try.
    String type = datas.get(0).getClass().getSimpleName();
    SharedPreferences.Editor editor = preferences.edit();
    JsonArray array = new JsonArray();
    try {
      // Boxed primitives and strings become JSON primitives; any other class is turned into a JSON
      // tree by Gson, so a list of two beans becomes an array of two JSON objects.
      switch (type) {
        case "Integer":
          for (int i = 0; i < datas.size(); i++) {
            array.add((Integer) datas.get(i));
          }
          break;
        case "Boolean":
          for (int i = 0; i < datas.size(); i++) {
            array.add((Boolean) datas.get(i));
          }
          break;
        case "Float":
          for (int i = 0; i < datas.size(); i++) {
            array.add((Float) datas.get(i));
          }
          break;
        case "Long":
          for (int i = 0; i < datas.size(); i++) {
            array.add((Long) datas.get(i));
          }
          break;
        case "String":
          for (int i = 0; i < datas.size(); i++) {
            array.add((String) datas.get(i));
          }
          break;
        default:
          Gson gson = new Gson();
          for (int i = 0; i < datas.size(); i++) {
            JsonElement obj = gson.toJsonTree(datas.get(i));
            array.add(obj);
          }
          break;
      }
      // The whole list is stored as one JSON string under the key, e.g. a list of 1, 2, 3 is
      // stored as "[1,2,3]".
      editor.putString(key, array.toString());
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // apply runs even after a failure; since putString comes last in the try, a failure puts
    // nothing, leaves the old value and returns false.
    editor.apply();
    return result;
  }

  /**
   * Same Base64 and Java-serialization decoding as getGlobalInfoFromKey, cast to LoginBean
   * instead.
   */
  public static LoginBean getLoginInfoFromKey(String key) {
    String value = preferences.getString(key, "");
    if (TextUtils.isEmpty(value)) {
      CommonUtils.log("boy_SPutils_xb", "getloginbaseInfo: is null");
      return null;
    } else {
      try {
        byte[] value2 = Base64Utils.decode(value);
        ByteArrayInputStream in = new ByteArrayInputStream(value2);
        ObjectInputStream stream = new ObjectInputStream(in);
        return (LoginBean) stream.readObject();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        CommonUtils.log("boy_SPutils_xb", "getloginbaseInfo: err" + e.getMessage());
        return null;
      } catch (Exception e) {
        e.printStackTrace();
        CommonUtils.log("boy_SPutils_xb", "getloginbaseInfo: err" + e.getMessage());
        return null;
      }
    }
  }

  /**
   * Uses Java serialization, so the bean's class must be Serializable; a NotSerializableException
   * is an IOException and is only logged, leaving the old value stored.
   */
  public static void saveGlobalInfo(String key, BaseBean baseBean) {
    try {
      ByteArrayOutputStream byteos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(byteos);
      out.writeObject(baseBean);
      byte[] value = byteos.toByteArray();
      String base64Value = Base64Utils.encode(value);
      preferences.edit().putString(key, base64Value).commit();
    } catch (IOException e) {
      e.printStackTrace();
      CommonUtils.log("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
    }
  }

  /**
   * Same encoding as saveGlobalInfo, into the file opened by init under the given key.
   */
  public static void saveLoginBean(String key, LoginBean bean) {
    try {
      ByteArrayOutputStream byteos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(byteos);
      out.writeObject(bean);
      byte[] value = byteos.toByteArray();
      String base64Value = Base64Utils.encode(value);
      preferences.edit().putString(key, base64Value).commit();
    } catch (IOException e) {
      e.printStackTrace();
      CommonUtils.log("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
    }
  }

  public static int getInt2(String key, int defValue) {
    return preferences.getInt(key, defValue);
  }

  /**
   * Reverses saveList: each array element is parsed into cls by Gson. A missing key gives an empty
   * list, and a stored value that is not a JSON array throws from getAsJsonArray.
   */
  public static <T> List<T> getList(String key, Class<T> cls) {
    List<T> datas = new ArrayList<>();
    String strJson = preferences.getString(key, "");
    if (!strJson.equals("") && strJson.length() > 0) {
      Gson gson = new Gson();
      for (JsonElement elem : new JsonParser().parse(strJson).getAsJsonArray()) {
        datas.add(gson.fromJson(elem, cls));
      }
    }
    return datas;
  }

  public static void saveLong(String key, long value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  /**
   * Falls back to the LoginInfoBean entry that saveLoginInfo writes.
   */
  public static LoginBean getCurrentLoginInfo() {
    if (loginInfo != null) {
      return loginInfo;
    } else {
      String value = preferences.getString("LoginInfoBean", "");
      if (TextUtils.isEmpty(value)) {
        CommonUtils.log("boy_SPutils_xb", "getLoginInfo: is null");
        return null;
      } else {
        try {
          byte[] value2 = Base64Utils.decode(value);
          ByteArrayInputStream in = new ByteArrayInputStream(value2);
          ObjectInputStream stream = new ObjectInputStream(in);
          return (LoginBean) stream.readObject();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
          CommonUtils.log("boy_SPutils_xb", "getUserInfo: err" + e.getMessage());
          return null;
        } catch (Exception e) {
          e.printStackTrace();
          CommonUtils.log("boy_SPutils_xb", "getUserInfo: err" + e.getMessage());
          return null;
        }
      }
    }
  }

  /**
   * The bean is held in memory before the write, so getCurrentGlobalInfo returns it even when
   * serialization fails; the stored copy goes to xb_app_start under GlobalInfoBean.
   */
  public static void setGlobalInfo(BaseBean baseBean) {
    globalInfo = baseBean;
    try {
      SharedPreferences preferences =
          Baseapplicton.getContext().getSharedPreferences("xb_app_start", Context.MODE_PRIVATE);
      ByteArrayOutputStream byteos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(byteos);
      out.writeObject(baseBean);
      byte[] value = byteos.toByteArray();
      String base64Value = Base64Utils.encode(value);
      preferences.edit().putString("GlobalInfoBean", base64Value).commit();
    } catch (IOException e) {
      e.printStackTrace();
      CommonUtils.log("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
    }
  }

  /**
   * Only the file opened by init is emptied; the xb_app_start entries, including GlobalInfoBean,
   * remain and getCurrentGlobalInfo can still read them back.
   */
  public static void clear() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.commit();
    loginInfo = null;
    globalInfo = null;
  }

  public static long getLong(String key, long defValue) {
    return preferences.getLong(key, defValue);
  }

  /**
   * loginInfo is updated before serializing, so the in-memory login survives even when writing
   * fails.
   */
  public static void saveLoginInfo(LoginBean userBase) {
    try {
      loginInfo = userBase;
      ByteArrayOutputStream e = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(e);
      out.writeObject(userBase);
      byte[] value = e.toByteArray();
      String base64Value = Base64Utils.encode(value);
      boolean ans = preferences.edit().putString("LoginInfoBean", base64Value).commit();
      System.out.println("log->---> saveLoginInfo  " + ans);
    } catch (IOException ex) {
      ex.printStackTrace();
      CommonUtils.log("boy_SPutils_xb", "saveUserInfo: err" + ex.getMessage());
    }
  }

  public static Object getValue(String key, Object defValue) {
    Object datas = defValue;
    // The default's runtime class picks the getter, e.g. getValue("k", 0) reads an int and
    // getValue("k", 0L) a long; a null default goes to the JSON branch.
    String type = defValue != null ? defValue.getClass().getSimpleName() : "Object";
    try {
      switch (type) {
        case "Boolean":
          boolean boolValue = preferences.getBoolean(key, (Boolean) defValue);
          datas = boolValue;
          break;
        case "Float":
          float floatValue = preferences.getFloat(key, (Float) defValue);
          datas = floatValue;
          break;
        case "Integer":
          int intValue = preferences.getInt(key, (Integer) defValue);
          datas = intValue;
          break;
        case "Long":
          long longValue = preferences.getLong(key, (Long) defValue);
          datas = longValue;
          break;
        case "String":
          String stringValue = preferences.getString(key, (String) defValue);
          datas = stringValue;
          break;
        default:
          Gson gson = new Gson();
          String strJson = preferences.getString(key, "");
          if (strJson.equals("")) {
            // A missing key returns the default unchanged.
            return datas;
          }
          if (strJson.length() > 0) {
            // Other types are parsed from JSON into the default's class, or into a plain Object
            // when the default is null.
            datas = gson.fromJson(strJson, defValue != null ? defValue.getClass() : Object.class);
          }
      }
    } catch (Exception e) {
      // Any failure, such as a key stored with a different type than the default's, yields null
      // rather than the default.
      datas = null;
      e.printStackTrace();
    }
    return datas;
  }

  public static boolean putValue(String key, Object value) {
    boolean result = false;
    SharedPreferences.Editor editor = preferences.edit();
    // A null value throws NullPointerException here, before the try.
    String type = value.getClass().getSimpleName();
    try {
      switch (type) {
        case "Boolean":
          Boolean boolValue = (Boolean) value;
          editor.putBoolean(key, boolValue);
          break;
        case "Float":
          Float floatValue = (Float) value;
          editor.putFloat(key, floatValue);
          break;
        case "Integer":
          Integer intValue = (Integer) value;
          editor.putInt(key, intValue);
          break;
        case "Long":
          Long longValue = (Long) value;
          editor.putLong(key, longValue);
          break;
        case "String":
          String stringValue = (String) value;
          editor.putString(key, stringValue);
          break;
        // Other classes are stored as Gson JSON, which getValue reads back when given a default of
        // the same class.
        default:
          Gson gson = new Gson();
          String objStr = gson.toJson(value);
          editor.putString(key, objStr);
      }
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // apply writes to disk asynchronously, unlike the commit calls elsewhere in this class; result
    // reports only that the put step succeeded.
    editor.apply();
    return result;
  }

  public static BaseBean getCurrentGlobalInfo() {
    if (globalInfo != null) {
      return globalInfo;
    } else {
      // Reads GlobalInfoBean from xb_app_start, the file setGlobalInfo writes, not the file
      // getGlobalInfoFromKey reads.
      SharedPreferences preferences =
          Baseapplicton.getContext().getSharedPreferences("xb_app_start", Context.MODE_PRIVATE);
      String value = preferences.getString("GlobalInfoBean", "");
      if (TextUtils.isEmpty(value)) {
        CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: is null");
        return null;
      } else {
        try {
          byte[] value2 = Base64Utils.decode(value);
          ByteArrayInputStream in = new ByteArrayInputStream(value2);
          ObjectInputStream stream = new ObjectInputStream(in);
          // As in getCurrentLoginInfo, the decoded bean is returned without being stored in
          // globalInfo.
          return (BaseBean) stream.readObject();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
          CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
          return null;
        } catch (Exception e) {
          e.printStackTrace();
          CommonUtils.log("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
          return null;
        }
      }
    }
  }
}
