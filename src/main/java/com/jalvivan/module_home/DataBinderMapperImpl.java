/*
 * Maps this module's layout resource ids and root-view tag strings to the data-binding classes
 * built for them, and back. A resource id is first turned into a local constant from 1 to 20
 * through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder switches on that constant, checks the root
 * view's tag and constructs the matching binding. getLayoutId runs the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids
 * into names. collectDependencies lists the mappers of other libraries, so lookups for layouts not
 * listed here can be answered there. All tables are filled in static initializers and only read
 * afterwards.
 */
package com.jalvivan.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.databinding.ActivityBindPhoneBindingImpl;
import com.jalvivan.module_home.databinding.ActivityCameraHouseBindingImpl;
import com.jalvivan.module_home.databinding.ActivityEffectShareBindingImpl;
import com.jalvivan.module_home.databinding.ActivityFunctionEntranceActionBindingImpl;
import com.jalvivan.module_home.databinding.ActivityFunctionEntranceBindingImpl;
import com.jalvivan.module_home.databinding.ActivityLauncherBindingImpl;
import com.jalvivan.module_home.databinding.ActivityLoginBindingImpl;
import com.jalvivan.module_home.databinding.ActivityMain2BindingImpl;
import com.jalvivan.module_home.databinding.ActivityMainBindingImpl;
import com.jalvivan.module_home.databinding.ActivityPwdBindingImpl;
import com.jalvivan.module_home.databinding.ActivityRegisterBindingImpl;
import com.jalvivan.module_home.databinding.ActivitySelectPhotoBindingImpl;
import com.jalvivan.module_home.databinding.ActivitySettingBindingImpl;
import com.jalvivan.module_home.databinding.ActivityVipMemberBindingImpl;
import com.jalvivan.module_home.databinding.DialogLoginBindingImpl;
import com.jalvivan.module_home.databinding.DialogVipBindingImpl;
import com.jalvivan.module_home.databinding.FragmentPortraitBindingImpl;
import com.jalvivan.module_home.databinding.FragmentSelectBindingImpl;
import com.jalvivan.module_home.databinding.ViewVipBannerBindingImpl;
import com.jalvivan.module_home.databinding.ViewVipPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so separate instances share the same static tables and answer
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants are numbered from 1 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an unknown
   * key; 0 must therefore stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYCAMERAHOUSE = 2;

  private static final int LAYOUT_ACTIVITYEFFECTSHARE = 3;

  private static final int LAYOUT_ACTIVITYFUNCTIONENTRANCE = 4;

  private static final int LAYOUT_ACTIVITYFUNCTIONENTRANCEACTION = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN2 = 9;

  private static final int LAYOUT_ACTIVITYPWD = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYSELECTPHOTO = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYVIPMEMBER = 14;

  private static final int LAYOUT_DIALOGLOGIN = 15;

  private static final int LAYOUT_DIALOGVIP = 16;

  private static final int LAYOUT_FRAGMENTPORTRAIT = 17;

  private static final int LAYOUT_FRAGMENTSELECT = 18;

  private static final int LAYOUT_VIEWVIPBANNER = 19;

  private static final int LAYOUT_VIEWVIPPAY = 20;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 20
   * matches the twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs four matching edits: a new constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, or the layout resolves to null or
    // throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_camera_house, LAYOUT_ACTIVITYCAMERAHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_effect_share, LAYOUT_ACTIVITYEFFECTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_function_entrance, LAYOUT_ACTIVITYFUNCTIONENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_function_entrance_action, LAYOUT_ACTIVITYFUNCTIONENTRANCEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_pwd, LAYOUT_ACTIVITYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_select_photo, LAYOUT_ACTIVITYSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.activity_vip_member, LAYOUT_ACTIVITYVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.fragment_portrait, LAYOUT_FRAGMENTPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.fragment_select, LAYOUT_FRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.view_vip_banner, LAYOUT_VIEWVIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalvivan.module_home.R.layout.view_vip_pay, LAYOUT_VIEWVIPPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an id from another module falls through to
    // the null return and lets a dependency mapper try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and variant it was inflated from; it must be checked
      // before construction because the binding classes read the view hierarchy that tag
      // describes.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so this is
      // reported at once as an error and never returned as null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.activity_login maps to 7; with tag "layout/activity_login_0" an
      // ActivityLoginBindingImpl is returned, while any other tag, such as
      // "layout/activity_login_1", throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // Only the "_0" variant of each layout is accepted, and the comparison is written
          // constant-first so a non-String tag compares unequal and reaches the throw.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAHOUSE: {
          if ("layout/activity_camera_house_0".equals(tag)) {
            return new ActivityCameraHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECTSHARE: {
          if ("layout/activity_effect_share_0".equals(tag)) {
            return new ActivityEffectShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effect_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONENTRANCE: {
          if ("layout/activity_function_entrance_0".equals(tag)) {
            return new ActivityFunctionEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONENTRANCEACTION: {
          if ("layout/activity_function_entrance_action_0".equals(tag)) {
            return new ActivityFunctionEntranceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_entrance_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWD: {
          if ("layout/activity_pwd_0".equals(tag)) {
            return new ActivityPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPHOTO: {
          if ("layout/activity_select_photo_0".equals(tag)) {
            return new ActivitySelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPMEMBER: {
          if ("layout/activity_vip_member_0".equals(tag)) {
            return new ActivityVipMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTRAIT: {
          if ("layout/fragment_portrait_0".equals(tag)) {
            return new FragmentPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECT: {
          if ("layout/fragment_select_0".equals(tag)) {
            return new FragmentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIPBANNER: {
          if ("layout/view_vip_banner_0".equals(tag)) {
            return new ViewVipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIPPAY: {
          if ("layout/view_vip_pay_0".equals(tag)) {
            return new ViewVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vip_pay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the twenty listed, since each case either
    // returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose root is several views, with the first view holding the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null before any lookup when there is no view whose tag could be read, so views[0]
    // below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload; an id missing from this module
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module it enforces that the first root view carries a tag, throwing
      // when it does not; no case here builds a binding, so the result is null when a tag is
      // present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/dialog_vip_0" into the resource id R.layout.dialog_vip,
   * which the data binding library can then pass to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than reaching the map lookup, keeping 0 as the single "unknown"
    // answer.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers loading of InnerLayoutIdLookup and its static block, so the map
    // is built lazily and only once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id; a tag not in the map, including one for another module or another
    // variant, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, for example 4 gives "presenter"; ids
   * outside 0 to 5 give null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what first initializes its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module builds on, so the data binding library can
   * consult them for layouts and variable ids absent from this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; new instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jalvivan.libbasecoreui.DataBinderMapperImpl());
    result.add(new com.wellemex.libcore.DataBinderMapperImpl());
    result.add(new com.wellemex.libdatarepository.DataBinderMapperImpl());
    result.add(new com.wellemex.libdialogfragment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable id names; as a nested static class its table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the binding variable ids 0 to 5 and values their names; capacity 6 matches the six
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the "_all" entry that stands for every variable at once, so names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemData");
      sKeys.put(2, "itemPosition");
      sKeys.put(3, "loadingText");
      sKeys.put(4, "presenter");
      sKeys.put(5, "view");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map, loaded only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 20 gives a table of 32 slots with a resize threshold of 24 at the
     * default load factor, so the twenty puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the same tag string getDataBinder compares against, so the two tables must
      // list identical tags for getLayoutId and getDataBinder to agree.
      sKeys.put("layout/activity_bind_phone_0", com.jalvivan.module_home.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_camera_house_0", com.jalvivan.module_home.R.layout.activity_camera_house);
      sKeys.put("layout/activity_effect_share_0", com.jalvivan.module_home.R.layout.activity_effect_share);
      sKeys.put("layout/activity_function_entrance_0", com.jalvivan.module_home.R.layout.activity_function_entrance);
      sKeys.put("layout/activity_function_entrance_action_0", com.jalvivan.module_home.R.layout.activity_function_entrance_action);
      sKeys.put("layout/activity_launcher_0", com.jalvivan.module_home.R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", com.jalvivan.module_home.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalvivan.module_home.R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", com.jalvivan.module_home.R.layout.activity_main2);
      sKeys.put("layout/activity_pwd_0", com.jalvivan.module_home.R.layout.activity_pwd);
      sKeys.put("layout/activity_register_0", com.jalvivan.module_home.R.layout.activity_register);
      sKeys.put("layout/activity_select_photo_0", com.jalvivan.module_home.R.layout.activity_select_photo);
      sKeys.put("layout/activity_setting_0", com.jalvivan.module_home.R.layout.activity_setting);
      sKeys.put("layout/activity_vip_member_0", com.jalvivan.module_home.R.layout.activity_vip_member);
      sKeys.put("layout/dialog_login_0", com.jalvivan.module_home.R.layout.dialog_login);
      sKeys.put("layout/dialog_vip_0", com.jalvivan.module_home.R.layout.dialog_vip);
      sKeys.put("layout/fragment_portrait_0", com.jalvivan.module_home.R.layout.fragment_portrait);
      sKeys.put("layout/fragment_select_0", com.jalvivan.module_home.R.layout.fragment_select);
      sKeys.put("layout/view_vip_banner_0", com.jalvivan.module_home.R.layout.view_vip_banner);
      sKeys.put("layout/view_vip_pay_0", com.jalvivan.module_home.R.layout.view_vip_pay);
    }
  }
}
