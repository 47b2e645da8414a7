package com.torreren.tubo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torreren.tubo.databinding.FragmentPushLocalBindingImpl;
import com.torreren.tubo.databinding.FragmentRecentlyFiledoingBindingImpl;
import com.torreren.tubo.databinding.FragmentRecentlyFilefinishBindingImpl;
import com.torreren.tubo.databinding.FragmentRecentlyReceiveBindingImpl;
import com.torreren.tubo.databinding.FragmentRecentlySendBindingImpl;
import com.torreren.tubo.databinding.FragmentRecentlyThreeBindingImpl;
import com.torreren.tubo.databinding.FragmentShadowAlterBindingImpl;
import com.torreren.tubo.databinding.FragmentTotalPhotoBindingImpl;
import com.torreren.tubo.databinding.FragmentTotalSceneBindingImpl;
import com.torreren.tubo.databinding.FragmentUsbBindingImpl;
import com.torreren.tubo.databinding.FragmentVideoBindingImpl;
import com.torreren.tubo.databinding.FragmetSmartAllSenceBindingImpl;
import com.torreren.tubo.databinding.HeadFamilyViewBindingImpl;
import com.torreren.tubo.databinding.IncludeAigoHomepageBindingImpl;
import com.torreren.tubo.databinding.IncludeAlbumBottomEventBindingImpl;
import com.torreren.tubo.databinding.IncludeCharacterTopBindingImpl;
import com.torreren.tubo.databinding.IncludeClassifyBottomBindingImpl;
import com.torreren.tubo.databinding.IncludeCloudBottomEventBindingImpl;
import com.torreren.tubo.databinding.IncludeFamilyBottomBindingImpl;
import com.torreren.tubo.databinding.IncludeHideAlbumTopBindingImpl;
import com.torreren.tubo.databinding.IncludeMainHideAlbumBottomBindingImpl;
import com.torreren.tubo.databinding.IncludeMainHomepageBindingImpl;
import com.torreren.tubo.databinding.IncludeMainSearchWhiteBindingImpl;
import com.torreren.tubo.databinding.IncludeMainTopBindingImpl;
import com.torreren.tubo.databinding.IncludeMainTopEmptyBindingImpl;
import com.torreren.tubo.databinding.IncludeMainUsbBindingImpl;
import com.torreren.tubo.databinding.IncludeMainUsbChangeBindingImpl;
import com.torreren.tubo.databinding.IncludeMessageTitleBindingImpl;
import com.torreren.tubo.databinding.IncludeMineTopBindingImpl;
import com.torreren.tubo.databinding.IncludePreviewBottomBindingImpl;
import com.torreren.tubo.databinding.IncludeSearchGrayBindingImpl;
import com.torreren.tubo.databinding.IncludeSelectBindingImpl;
import com.torreren.tubo.databinding.IncludeTitleBindingImpl;
import com.torreren.tubo.databinding.IncludeTitleDarkBindingImpl;
import com.torreren.tubo.databinding.IncludeTitleNotifyBindingImpl;
import com.torreren.tubo.databinding.ItemAdvicePicBindingImpl;
import com.torreren.tubo.databinding.ItemAiAlbumBindingImpl;
import com.torreren.tubo.databinding.ItemAlbumAllphotoNewPicBindingImpl;
import com.torreren.tubo.databinding.ItemAlbumAllphotoNewPicUdpsecBindingImpl;
import com.torreren.tubo.databinding.ItemAlbumDateBindingImpl;
import com.torreren.tubo.databinding.ItemAlbumPicBindingImpl;
import com.torreren.tubo.databinding.ItemAlbumSearchDateBindingImpl;
import com.torreren.tubo.databinding.ItemAvatarPicBindingImpl;
import com.torreren.tubo.databinding.ItemBackUpRecordBindingImpl;
import com.torreren.tubo.databinding.ItemBackupsBindingImpl;
import com.torreren.tubo.databinding.ItemBannerBindingImpl;
import com.torreren.tubo.databinding.ItemBannerPicBindingImpl;
import com.torreren.tubo.databinding.ItemCircleNameBindingImpl;
import com.torreren.tubo.databinding.ItemCreateCustomerBindingImpl;
import com.torreren.tubo.databinding.ItemCreatePicBindingImpl;

/**
 * Maps a layout's internal id, together with the tag on that layout's root view, to the binding
 * class for that layout. Each id is tied to exactly one layout name, one expected tag string and
 * one binding class. All three must change together. Otherwise a valid view is rejected, or a view
 * is handed to a binding class built for a different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // For internal layout ids 151 through 200: checks the layout tag and returns the matching binding.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The id is switched on before the tag is looked at. The id alone fixes the single tag that is
    // acceptable, so each lookup costs one string comparison rather than a search across every
    // layout in the range.
    switch(internalId) {
      // Every case ends in either a return or a throw, so control never falls through into the
      // next case and no break is needed. A new case that ended without one of these would run
      // into the following case's tag check.
      case 151: {
        // equals is called on the literal rather than on the tag, so a null tag does not raise
        // NullPointerException. A null tag, or a tag that is not a String, simply fails the match
        // and reaches the throw below, where the message shows "Received: null" or the object's
        // text. The "_0" suffix is part of the expected value, so a tag carrying only
        // "layout/fragment_push_local" does not match.
        if ("layout/fragment_push_local_0".equals(tag)) {
          // This line is reached only when the tag names this exact layout. That is what keeps the
          // binding class from being given a view inflated from some other layout.
          return new FragmentPushLocalBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. This keeps it separate
        // from an id outside 151 through 200, which returns null from the default branch. The
        // received tag is echoed in the message so a view inflated from the wrong layout can be
        // traced.
        throw new IllegalArgumentException("The tag for fragment_push_local is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_recently_filedoing_0".equals(tag)) {
          return new FragmentRecentlyFiledoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_filedoing is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_recently_filefinish_0".equals(tag)) {
          return new FragmentRecentlyFilefinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_filefinish is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_recently_receive_0".equals(tag)) {
          return new FragmentRecentlyReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_receive is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_recently_send_0".equals(tag)) {
          return new FragmentRecentlySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_send is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_recently_three_0".equals(tag)) {
          return new FragmentRecentlyThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_three is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_shadow_alter_0".equals(tag)) {
          return new FragmentShadowAlterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shadow_alter is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_total_photo_0".equals(tag)) {
          return new FragmentTotalPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_photo is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_total_scene_0".equals(tag)) {
          return new FragmentTotalSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_scene is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_usb_0".equals(tag)) {
          return new FragmentUsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usb is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case 162: {
        // The expected string must match the layout's own name exactly as spelled,
        // fragmet_smart_all_sence. Changing the spelling here, in the message or in the class name
        // without changing the others makes every view of this layout fail the check.
        if ("layout/fragmet_smart_all_sence_0".equals(tag)) {
          return new FragmetSmartAllSenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_smart_all_sence is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/head_family_view_0".equals(tag)) {
          return new HeadFamilyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_family_view is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/include_aigo_homepage_0".equals(tag)) {
          return new IncludeAigoHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_aigo_homepage is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/include_album_bottom_event_0".equals(tag)) {
          return new IncludeAlbumBottomEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_album_bottom_event is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/include_character_top_0".equals(tag)) {
          return new IncludeCharacterTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_character_top is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/include_classify_bottom_0".equals(tag)) {
          return new IncludeClassifyBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_classify_bottom is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/include_cloud_bottom_event_0".equals(tag)) {
          return new IncludeCloudBottomEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_cloud_bottom_event is invalid. Received: " + tag);
      }
      case 169: {
        // include_main_top shares a prefix with include_main_top_empty in case 175. Because the
        // match is on the whole string, neither case accepts the other's tag. The same holds for
        // include_main_usb and include_main_usb_change (176, 177), for include_title with its
        // _dark and _notify forms (183 to 185), and for item_banner and item_banner_pic (196,
        // 197).
        if ("layout/include_family_bottom_0".equals(tag)) {
          return new IncludeFamilyBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_family_bottom is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/include_hide_album_top_0".equals(tag)) {
          return new IncludeHideAlbumTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_hide_album_top is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/include_main_hide_album_bottom_0".equals(tag)) {
          return new IncludeMainHideAlbumBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_hide_album_bottom is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/include_main_homepage_0".equals(tag)) {
          return new IncludeMainHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_homepage is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/include_main_search_white_0".equals(tag)) {
          return new IncludeMainSearchWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_search_white is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/include_main_top_0".equals(tag)) {
          return new IncludeMainTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_top is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/include_main_top_empty_0".equals(tag)) {
          return new IncludeMainTopEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_top_empty is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/include_main_usb_0".equals(tag)) {
          return new IncludeMainUsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_usb is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/include_main_usb_change_0".equals(tag)) {
          return new IncludeMainUsbChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_usb_change is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/include_message_title_0".equals(tag)) {
          return new IncludeMessageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_message_title is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/include_mine_top_0".equals(tag)) {
          return new IncludeMineTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_top is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/include_preview_bottom_0".equals(tag)) {
          return new IncludePreviewBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_preview_bottom is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/include_search_gray_0".equals(tag)) {
          return new IncludeSearchGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_gray is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/include_select_0".equals(tag)) {
          return new IncludeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_select is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/include_title_0".equals(tag)) {
          return new IncludeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/include_title_dark_0".equals(tag)) {
          return new IncludeTitleDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_dark is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/include_title_notify_0".equals(tag)) {
          return new IncludeTitleNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_notify is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_advice_pic_0".equals(tag)) {
          return new ItemAdvicePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advice_pic is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_ai_album_0".equals(tag)) {
          return new ItemAiAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_album is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_album_allphoto_new_pic_0".equals(tag)) {
          return new ItemAlbumAllphotoNewPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_allphoto_new_pic is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_album_allphoto_new_pic_udpsec_0".equals(tag)) {
          return new ItemAlbumAllphotoNewPicUdpsecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_allphoto_new_pic_udpsec is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_album_date_0".equals(tag)) {
          return new ItemAlbumDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_date is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_album_pic_0".equals(tag)) {
          return new ItemAlbumPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_pic is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_album_search_date_0".equals(tag)) {
          return new ItemAlbumSearchDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_search_date is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_avatar_pic_0".equals(tag)) {
          return new ItemAvatarPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar_pic is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_back_up_record_0".equals(tag)) {
          return new ItemBackUpRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_back_up_record is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_backups_0".equals(tag)) {
          return new ItemBackupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backups is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_banner_pic_0".equals(tag)) {
          return new ItemBannerPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_pic is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_circle_name_0".equals(tag)) {
          return new ItemCircleNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_name is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_create_customer_0".equals(tag)) {
          return new ItemCreateCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_customer is invalid. Received: " + tag);
      }
      // The range ends at 200. An id of 201 or above, or 150 or below, falls to the default branch
      // and gets null, not an exception.
      case 200: {
        if ("layout/item_create_pic_0".equals(tag)) {
          return new ItemCreatePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_pic is invalid. Received: " + tag);
      }
      // Any id outside 151 through 200 returns null rather than throwing. A null result therefore
      // means "not handled in this range", not "tag rejected", and it has to be checked before
      // use.
      default:
        return null;
    }
  }
}
