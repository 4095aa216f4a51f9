/*
 * Resolves data binding objects for this module's fourteen layouts. getDataBinder turns an Android
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag is the expected "layout/<name>_0" string and builds the matching generated
 * binding class. getLayoutId runs the other way, from such a tag string back to the resource id
 * through InnerLayoutIdLookup, while convertBrIdToString names binding variable ids through
 * InnerBrLookup. collectDependencies supplies two further mappers, one from the data binding base
 * adapters library and one from another module. The two static tables and the switch must list the
 * same layouts, so a new layout needs an entry in each of the three places.
 */
package com.example.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.login.databinding.ActivityBindThreeBindingImpl;
import com.example.login.databinding.ActivityCountrycodeBindingImpl;
import com.example.login.databinding.ActivityEncryptedBindingImpl;
import com.example.login.databinding.ActivityEncryptedQustionBindingImpl;
import com.example.login.databinding.ActivityLoginUserBindingImpl;
import com.example.login.databinding.ActivityRegisterBindingImpl;
import com.example.login.databinding.ActivityRegitsterUserInformationBindingImpl;
import com.example.login.databinding.ActivitySettingPasswordBindingImpl;
import com.example.login.databinding.ActivityVerifyPhoneBindingImpl;
import com.example.login.databinding.ActivityVerifyUserNameBindingImpl;
import com.example.login.databinding.ActivityWebViewAgreementBindingImpl;
import com.example.login.databinding.DialogeGetConfigFailedBindingImpl;
import com.example.login.databinding.EncryptedTitle1BindingImpl;
import com.example.login.databinding.EncryptedTitleSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.StringUtils3;

/**
 * Holds no instance state: every lookup reads static tables filled once when the class is
 * initialised, so a single instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 14 and never use 0, because SparseIntArray.get returns 0
   * for a key that was never put; getDataBinder relies on that to tell a layout of this module (1
   * or more) from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYBINDTHREE = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 2;

  private static final int LAYOUT_ACTIVITYENCRYPTED = 3;

  private static final int LAYOUT_ACTIVITYENCRYPTEDQUSTION = 4;

  private static final int LAYOUT_ACTIVITYLOGINUSER = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYREGITSTERUSERINFORMATION = 7;

  private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 9;

  private static final int LAYOUT_ACTIVITYVERIFYUSERNAME = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEWAGREEMENT = 11;

  private static final int LAYOUT_DIALOGEGETCONFIGFAILED = 12;

  private static final int LAYOUT_ENCRYPTEDTITLE1 = 13;

  private static final int LAYOUT_ENCRYPTEDTITLESETTING = 14;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 14 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each put pairs one layout resource with its local constant; for example
    // R.layout.activity_login_user maps to 5, which selects the LAYOUT_ACTIVITYLOGINUSER case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_three, LAYOUT_ACTIVITYBINDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countrycode, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encrypted, LAYOUT_ACTIVITYENCRYPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encrypted_qustion, LAYOUT_ACTIVITYENCRYPTEDQUSTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_user, LAYOUT_ACTIVITYLOGINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regitster_user_information, LAYOUT_ACTIVITYREGITSTERUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_password, LAYOUT_ACTIVITYSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_user_name, LAYOUT_ACTIVITYVERIFYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_agreement, LAYOUT_ACTIVITYWEBVIEWAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialoge_get_config_failed, LAYOUT_DIALOGEGETCONFIGFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.encrypted_title1, LAYOUT_ENCRYPTEDTITLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.encrypted_title_setting, LAYOUT_ENCRYPTEDTITLESETTING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and a new list is built on every call, so callers
    // may keep or change it without affecting this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdelor.module_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so only ids 0 and 1 yield a
    // name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not one of this module's layouts comes back as 0, which skips the
    // whole block and ends in the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a layout that belongs here but whose root view
      // has no tag fails with a RuntimeException rather than reaching any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDTHREE: {
          // Calling equals on the literal means a non-String tag, or a tag naming a different
          // layout, simply fails the test and reaches the IllegalArgumentException; for example a
          // tag of "layout/activity_register_0" on an activity_bind_three root throws here.
          if ("layout/activity_bind_three_0".equals(tag)) {
            return new ActivityBindThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_bind_three is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODE: {
          if ("layout/activity_countrycode_0".equals(tag)) {
            return new ActivityCountrycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_countrycode is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYENCRYPTED: {
          if ("layout/activity_encrypted_0".equals(tag)) {
            return new ActivityEncryptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_encrypted is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYENCRYPTEDQUSTION: {
          if ("layout/activity_encrypted_qustion_0".equals(tag)) {
            return new ActivityEncryptedQustionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_encrypted_qustion is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGINUSER: {
          if ("layout/activity_login_user_0".equals(tag)) {
            return new ActivityLoginUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_login_user is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_register is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGITSTERUSERINFORMATION: {
          if ("layout/activity_regitster_user_information_0".equals(tag)) {
            return new ActivityRegitsterUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_regitster_user_information is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTINGPASSWORD: {
          if ("layout/activity_setting_password_0".equals(tag)) {
            return new ActivitySettingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_setting_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new ActivityVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_verify_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYUSERNAME: {
          if ("layout/activity_verify_user_name_0".equals(tag)) {
            return new ActivityVerifyUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_verify_user_name is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEWAGREEMENT: {
          if ("layout/activity_web_view_agreement_0".equals(tag)) {
            return new ActivityWebViewAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_web_view_agreement is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEGETCONFIGFAILED: {
          if ("layout/dialoge_get_config_failed_0".equals(tag)) {
            return new DialogeGetConfigFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for dialoge_get_config_failed is invalid. Received: ", tag));
        }
        case  LAYOUT_ENCRYPTEDTITLE1: {
          if ("layout/encrypted_title1_0".equals(tag)) {
            return new EncryptedTitle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for encrypted_title1 is invalid. Received: ", tag));
        }
        case  LAYOUT_ENCRYPTEDTITLESETTING: {
          if ("layout/encrypted_title_setting_0".equals(tag)) {
            return new EncryptedTitleSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for encrypted_title_setting is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every local
    // value from 1 to 14 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts of this module; after that
      // check the method returns null for every layout, because no case builds a binding from
      // several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value given for an unknown tag, so callers can treat 0 as
    // meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for a tag that is not listed, and returning 0 in that case avoids
    // unboxing null into an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps each tag string, the layout file name wrapped as "layout/<name>_0", to its R.layout id;
   * these strings must match the ones getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_bind_three_0", R.layout.activity_bind_three);
      sKeys.put("layout/activity_countrycode_0", R.layout.activity_countrycode);
      sKeys.put("layout/activity_encrypted_0", R.layout.activity_encrypted);
      sKeys.put("layout/activity_encrypted_qustion_0", R.layout.activity_encrypted_qustion);
      sKeys.put("layout/activity_login_user_0", R.layout.activity_login_user);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_regitster_user_information_0", R.layout.activity_regitster_user_information);
      sKeys.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
      sKeys.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      sKeys.put("layout/activity_verify_user_name_0", R.layout.activity_verify_user_name);
      sKeys.put("layout/activity_web_view_agreement_0", R.layout.activity_web_view_agreement);
      sKeys.put("layout/dialoge_get_config_failed_0", R.layout.dialoge_get_config_failed);
      sKeys.put("layout/encrypted_title1_0", R.layout.encrypted_title1);
      sKeys.put("layout/encrypted_title_setting_0", R.layout.encrypted_title_setting);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all" and index 1 holds "mSetInformationView"; these are the only binding
     * variable ids convertBrIdToString can name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mSetInformationView");
    }

    private InnerBrLookup() {}
  }
}
