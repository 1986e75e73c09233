/*
 * Maps this module's layout resources to their binding classes, and binding variable ids to their
 * names, for the androidx data binding runtime. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 23. That number, together with the root
 * view's tag, selects which binding class to construct. getLayoutId runs the other way, from a tag
 * string back to a layout resource id, and convertBrIdToString turns an integer variable id into
 * its name. The two nested holder classes keep those lookup tables, and collectDependencies hands
 * back mappers from seven other packages.
 */
package com.garrilix.ddsd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ddsd.databinding.FragmentLogOutBindingImpl;
import com.garrilix.ddsd.databinding.FragmentToolChargeAnimBindingImpl;
import com.garrilix.ddsd.databinding.ItemChargeMapViewBindingImpl;
import com.garrilix.ddsd.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.ddsd.databinding.ToolFargmentChargeVideoBindingImpl;
import com.garrilix.ddsd.databinding.ToolFargmentFavoriteSoundBindingImpl;
import com.garrilix.ddsd.databinding.ToolFargmentFavoriteVideoBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentBatteryVoiceSettingBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentBatteryVoiceSettingDetailBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentMusicPlayBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentMusicRankBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentMusicRankDetailBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentMyFavoriteBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentSoundMainBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentSoundTypeListBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentVideoDetailBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentVideoListBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentVideoMainBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentVideoTypeBindingImpl;
import com.garrilix.ddsd.databinding.ToolFragmentVideoTypeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats any value above 0 as a known layout, so each constant here must stay
   * unique and nonzero.
   */
  private static final int LAYOUT_FRAGMENTLOGOUT = 1;

  private static final int LAYOUT_FRAGMENTTOOLCHARGEANIM = 2;

  private static final int LAYOUT_ITEMCHARGEMAPVIEW = 3;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 4;

  private static final int LAYOUT_TOOLFARGMENTCHARGEVIDEO = 5;

  private static final int LAYOUT_TOOLFARGMENTFAVORITESOUND = 6;

  private static final int LAYOUT_TOOLFARGMENTFAVORITEVIDEO = 7;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING = 8;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL = 9;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 10;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 11;

  private static final int LAYOUT_TOOLFRAGMENTMUSICRANK = 12;

  private static final int LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL = 13;

  private static final int LAYOUT_TOOLFRAGMENTMYFAVORITE = 14;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDMAIN = 15;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPE = 16;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPELIST = 17;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 18;

  private static final int LAYOUT_TOOLFRAGMENTVIDEODETAIL = 19;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOLIST = 20;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOMAIN = 21;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPE = 22;

  /**
   * The highest local number equals the count of layouts, 23, which also sizes
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPELIST = 23;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the initial capacity of
   * 23 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout handled here needs four matching pieces: a local constant, an entry in this
    // block, a case in getDataBinder checking its tag, and a tag entry in InnerLayoutIdLookup.
    // Leaving out the entry here makes getDataBinder return null for that layout even though its
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_charge_anim, LAYOUT_FRAGMENTTOOLCHARGEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_map_view, LAYOUT_ITEMCHARGEMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fargment_charge_video, LAYOUT_TOOLFARGMENTCHARGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fargment_favorite_sound, LAYOUT_TOOLFARGMENTFAVORITESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fargment_favorite_video, LAYOUT_TOOLFARGMENTFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_rank, LAYOUT_TOOLFRAGMENTMUSICRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_rank_detail, LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_my_favorite, LAYOUT_TOOLFRAGMENTMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_main, LAYOUT_TOOLFRAGMENTSOUNDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_detail, LAYOUT_TOOLFRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_list, LAYOUT_TOOLFRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_main, LAYOUT_TOOLFRAGMENTVIDEOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_type, LAYOUT_TOOLFRAGMENTVIDEOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_type_list, LAYOUT_TOOLFRAGMENTVIDEOTYPELIST);
  }

  /**
   * Builds a new list on each call, holding one new mapper instance for each of seven other
   * packages; the initial capacity of 7 equals the number added. This class's own tables cover
   * only the layouts and ids listed in it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys: 12 gives "vm" and 2 gives "click", the same numbers as
   * BindingIds.VM_ID and BindingIds.CLICK_ID. SparseArray.get returns null for any id outside 0 to
   * 13, and the first call also initializes the nested holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Creates the binding object for a single inflated root view. The layout resource id picks the
   * branch, and the root view's tag must then name that same layout with the suffix _0. For
   * example, R.layout.tool_fragment_main maps to 10, and a tag of "layout/tool_fragment_main_0"
   * then yields a new ToolFragmentMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray, which skips the whole block and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view from an unlisted layout may be
      // untagged without raising an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 23 has a case, so any positive value from the table either
      // returns a binding or throws; there is no default branch.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGOUT: {
          // Because the literal is on the left, a tag that is not a String, or that differs in any
          // character, fails the check without a cast. The exception message then reports the tag
          // actually found.
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLCHARGEANIM: {
          if ("layout/fragment_tool_charge_anim_0".equals(tag)) {
            return new FragmentToolChargeAnimBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_charge_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGEMAPVIEW: {
          if ("layout/item_charge_map_view_0".equals(tag)) {
            return new ItemChargeMapViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_map_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFARGMENTCHARGEVIDEO: {
          if ("layout/tool_fargment_charge_video_0".equals(tag)) {
            return new ToolFargmentChargeVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_charge_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFARGMENTFAVORITESOUND: {
          if ("layout/tool_fargment_favorite_sound_0".equals(tag)) {
            return new ToolFargmentFavoriteSoundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_favorite_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFARGMENTFAVORITEVIDEO: {
          if ("layout/tool_fargment_favorite_video_0".equals(tag)) {
            return new ToolFargmentFavoriteVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_favorite_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING: {
          if ("layout/tool_fragment_battery_voice_setting_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL: {
          if ("layout/tool_fragment_battery_voice_setting_detail_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICRANK: {
          if ("layout/tool_fragment_music_rank_0".equals(tag)) {
            return new ToolFragmentMusicRankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL: {
          if ("layout/tool_fragment_music_rank_detail_0".equals(tag)) {
            return new ToolFragmentMusicRankDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_rank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMYFAVORITE: {
          if ("layout/tool_fragment_my_favorite_0".equals(tag)) {
            return new ToolFragmentMyFavoriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDMAIN: {
          if ("layout/tool_fragment_sound_main_0".equals(tag)) {
            return new ToolFragmentSoundMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPE: {
          if ("layout/tool_fragment_sound_type_0".equals(tag)) {
            return new ToolFragmentSoundTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPELIST: {
          if ("layout/tool_fragment_sound_type_list_0".equals(tag)) {
            return new ToolFragmentSoundTypeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEODETAIL: {
          if ("layout/tool_fragment_video_detail_0".equals(tag)) {
            return new ToolFragmentVideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOLIST: {
          if ("layout/tool_fragment_video_list_0".equals(tag)) {
            return new ToolFragmentVideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOMAIN: {
          if ("layout/tool_fragment_video_main_0".equals(tag)) {
            return new ToolFragmentVideoMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOTYPE: {
          if ("layout/tool_fragment_video_type_0".equals(tag)) {
            return new ToolFragmentVideoTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type is invalid. Received: " + tag);
        }
        // This is the last case. Each case before it follows the same pattern: one exact tag
        // string and one binding class per layout.
        case  LAYOUT_TOOLFRAGMENTVIDEOTYPELIST: {
          if ("layout/tool_fragment_video_type_list_0".equals(tag)) {
            return new ToolFragmentVideoTypeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
    // either returns from its case or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id; for example,
   * "layout/tool_fragment_user_0" gives R.layout.tool_fragment_user. A null tag returns 0 before
   * the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag returns 0 rather than null. The boxed Integer is unboxed only when present,
    // because unboxing a null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout inflated as several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 marks a layout this class does not list, and then no tag
    // is required.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known layouts whose first view is tagged, since no case here builds a
    // binding from several roots.
    return null;
  }

  /**
   * Holder for variable-id names. As a static nested class it is initialized on first access, so
   * the table is filled only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 matches the contiguous ids 0 to 13 filled below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0, "_all", matches BindingIds.ALL_ID. The numbers here must agree with BindingIds,
      // where VM_ID is 12 and CLICK_ID is 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      sKeys.put(8, "item");
      sKeys.put(9, "resource");
      sKeys.put(10, "type");
      sKeys.put(11, "userRankBean");
      sKeys.put(12, "vm");
      sKeys.put(13, "withdrawWay");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on first use by getLayoutId. Its keys are the same
   * strings that getDataBinder compares against, so renaming a tag means changing both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is "layout/" plus the layout name plus "_0". Each value is the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps back to a local number, so getLayoutId followed by
      // getDataBinder lands on the matching case.
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_charge_anim_0", R.layout.fragment_tool_charge_anim);
      sKeys.put("layout/item_charge_map_view_0", R.layout.item_charge_map_view);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/tool_fargment_charge_video_0", R.layout.tool_fargment_charge_video);
      sKeys.put("layout/tool_fargment_favorite_sound_0", R.layout.tool_fargment_favorite_sound);
      sKeys.put("layout/tool_fargment_favorite_video_0", R.layout.tool_fargment_favorite_video);
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", R.layout.tool_fragment_battery_voice_setting);
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_music_play_0", R.layout.tool_fragment_music_play);
      sKeys.put("layout/tool_fragment_music_rank_0", R.layout.tool_fragment_music_rank);
      sKeys.put("layout/tool_fragment_music_rank_detail_0", R.layout.tool_fragment_music_rank_detail);
      sKeys.put("layout/tool_fragment_my_favorite_0", R.layout.tool_fragment_my_favorite);
      sKeys.put("layout/tool_fragment_sound_main_0", R.layout.tool_fragment_sound_main);
      sKeys.put("layout/tool_fragment_sound_type_0", R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
      sKeys.put("layout/tool_fragment_video_detail_0", R.layout.tool_fragment_video_detail);
      sKeys.put("layout/tool_fragment_video_list_0", R.layout.tool_fragment_video_list);
      sKeys.put("layout/tool_fragment_video_main_0", R.layout.tool_fragment_video_main);
      sKeys.put("layout/tool_fragment_video_type_0", R.layout.tool_fragment_video_type);
      sKeys.put("layout/tool_fragment_video_type_list_0", R.layout.tool_fragment_video_type_list);
    }
  }
}
