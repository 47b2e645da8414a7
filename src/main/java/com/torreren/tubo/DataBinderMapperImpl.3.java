package com.torreren.tubo;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torreren.tubo.databinding.DialogFileEditBindingImpl;
import com.torreren.tubo.databinding.DialogHomeWarnBindingImpl;
import com.torreren.tubo.databinding.DialogInputNameBindingImpl;
import com.torreren.tubo.databinding.DialogLoginBindingImpl;
import com.torreren.tubo.databinding.DialogLoginWayBindingImpl;
import com.torreren.tubo.databinding.DialogMenuBindingImpl;
import com.torreren.tubo.databinding.DialogMergeBindingImpl;
import com.torreren.tubo.databinding.DialogPickerBindingImpl;
import com.torreren.tubo.databinding.DialogProgressBindingImpl;
import com.torreren.tubo.databinding.DialogSendPhotosProgressBindingImpl;
import com.torreren.tubo.databinding.DialogShareNewBindingImpl;
import com.torreren.tubo.databinding.DialogShareQinTipBindingImpl;
import com.torreren.tubo.databinding.DialogShareWayBindingImpl;
import com.torreren.tubo.databinding.DialogTaskDeleteBindingImpl;
import com.torreren.tubo.databinding.DialogTaskRemindBindingImpl;
import com.torreren.tubo.databinding.DialogTransferDeleteBindingImpl;
import com.torreren.tubo.databinding.DialogUnbindingBindingImpl;
import com.torreren.tubo.databinding.DialogUploadBindingImpl;
import com.torreren.tubo.databinding.DialogVipRecordChooseBindingImpl;
import com.torreren.tubo.databinding.FiltrateDialogBindingImpl;
import com.torreren.tubo.databinding.FragBackupsBindingImpl;
import com.torreren.tubo.databinding.FragmentAiDiscoverBindingImpl;
import com.torreren.tubo.databinding.FragmentAigoBindingImpl;
import com.torreren.tubo.databinding.FragmentAlbumBindingImpl;
import com.torreren.tubo.databinding.FragmentClassifyBindingImpl;
import com.torreren.tubo.databinding.FragmentCloudBindingImpl;
import com.torreren.tubo.databinding.FragmentComputerBindingImpl;
import com.torreren.tubo.databinding.FragmentDeviceBindingImpl;
import com.torreren.tubo.databinding.FragmentFindBindingImpl;
import com.torreren.tubo.databinding.FragmentHomePageBindingImpl;
import com.torreren.tubo.databinding.FragmentLocalBindingImpl;
import com.torreren.tubo.databinding.FragmentLocalDeviceBindingImpl;
import com.torreren.tubo.databinding.FragmentMineBindingImpl;
import com.torreren.tubo.databinding.FragmentMutualTransferBindingImpl;
import com.torreren.tubo.databinding.FragmentMutualTransferOperateBindingImpl;
import com.torreren.tubo.databinding.FragmentMyAlbumBindingImpl;
import com.torreren.tubo.databinding.FragmentMyBindingImpl;
import com.torreren.tubo.databinding.FragmentNotityAndMsgBindingImpl;
import com.torreren.tubo.databinding.FragmentOpenFileDialogBindingImpl;
import com.torreren.tubo.databinding.FragmentParentalShadowBindingImpl;
import com.torreren.tubo.databinding.FragmentParentalShadowSecBindingImpl;
import com.torreren.tubo.databinding.FragmentPhoneBindingImpl;
import com.torreren.tubo.databinding.FragmentPhoneNewBindingImpl;
import com.torreren.tubo.databinding.FragmentPhoneNewChangeBindingImpl;
import com.torreren.tubo.databinding.FragmentPhotoBindingImpl;
import com.torreren.tubo.databinding.FragmentPictureAlbumBindingImpl;
import com.torreren.tubo.databinding.FragmentPictureAlbumSecBindingImpl;
import com.torreren.tubo.databinding.FragmentPreviewBindingImpl;
import com.torreren.tubo.databinding.FragmentPushAlbumBindingImpl;
import com.torreren.tubo.databinding.FragmentPushCloudBindingImpl;

/*
 * Maps a layout id and its tag to the matching binding implementation
 * for the dialog and fragment layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one inflated view from internalId and the view's tag. Only ids 101
   * through 150 are handled here. A known id with a matching tag yields a new binding object on
   * every call. A known id with any other tag throws. An unknown id returns null. Callers
   * therefore have to tell "not handled here" (null) apart from "wrong layout" (exception), and
   * must not read null as a failed tag check.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case either returns or throws, so no case can fall through into the next one. A case
    // added here has to end the same way, or it will drop into its neighbour. The ids run without
    // gaps from 101 to 150 and follow the alphabetical order of the layout names. For example, 120
    // is filtrate_dialog and 121 is frag_backups. The shown cases keep numbering and names in
    // step.
    switch(internalId) {
      case  101: {
        // The literal sits on the left of equals, so a null tag just fails the check instead of
        // throwing NullPointerException. It then reaches the IllegalArgumentException below, with
        // "Received: null" in the message. The match is exact and case sensitive, and only the _0
        // form of the layout tag is accepted, so a tag such as "layout/dialog_file_edit_1" is
        // rejected.
        if ("layout/dialog_file_edit_0".equals(tag)) {
          // The component and view go to the constructor unchanged. Nothing is cached here, so two
          // calls with the same view give two distinct binding objects.
          return new DialogFileEditBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates two cases: a view whose id is known
        // but whose tag belongs to another layout, and an id this method does not cover. String
        // concatenation renders any tag object through its toString, so the message shows exactly
        // what was received.
        throw new IllegalArgumentException("The tag for dialog_file_edit is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/dialog_home_warn_0".equals(tag)) {
          return new DialogHomeWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_warn is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/dialog_input_name_0".equals(tag)) {
          return new DialogInputNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_name is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/dialog_login_way_0".equals(tag)) {
          return new DialogLoginWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_way is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/dialog_menu_0".equals(tag)) {
          return new DialogMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/dialog_merge_0".equals(tag)) {
          return new DialogMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_merge is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/dialog_picker_0".equals(tag)) {
          return new DialogPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        // filtrate_dialog sorts after every dialog_ name because the order goes by the full name,
        // not by whether the layout is a dialog or a fragment. That places it between 119 and 121.
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/dialog_send_photos_progress_0".equals(tag)) {
          return new DialogSendPhotosProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_photos_progress is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/dialog_share_new_0".equals(tag)) {
          return new DialogShareNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_new is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/dialog_share_qin_tip_0".equals(tag)) {
          return new DialogShareQinTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_qin_tip is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/dialog_share_way_0".equals(tag)) {
          return new DialogShareWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_way is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/dialog_task_delete_0".equals(tag)) {
          return new DialogTaskDeleteBindingImpl(component, view);
        }
        // 150 is the highest id handled here. Any id above it, like any id below 101, leaves the
        // switch and reaches the null return.
        throw new IllegalArgumentException("The tag for dialog_task_delete is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/dialog_task_remind_0".equals(tag)) {
          return new DialogTaskRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_remind is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_transfer_delete_0".equals(tag)) {
          return new DialogTransferDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_delete is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/dialog_unbinding_0".equals(tag)) {
          return new DialogUnbindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unbinding is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_upload_0".equals(tag)) {
          return new DialogUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dialog_vip_record_choose_0".equals(tag)) {
          return new DialogVipRecordChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_record_choose is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/filtrate_dialog_0".equals(tag)) {
          return new FiltrateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filtrate_dialog is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/frag_backups_0".equals(tag)) {
          return new FragBackupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_backups is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_ai_discover_0".equals(tag)) {
          return new FragmentAiDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_discover is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_aigo_0".equals(tag)) {
          return new FragmentAigoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aigo is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new FragmentCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_computer_0".equals(tag)) {
          return new FragmentComputerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_computer is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_local_0".equals(tag)) {
          return new FragmentLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_local_device_0".equals(tag)) {
          return new FragmentLocalDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_device is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_mutual_transfer_0".equals(tag)) {
          return new FragmentMutualTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mutual_transfer is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_mutual_transfer_operate_0".equals(tag)) {
          return new FragmentMutualTransferOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mutual_transfer_operate is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_my_album_0".equals(tag)) {
          return new FragmentMyAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_album is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_notity_and_msg_0".equals(tag)) {
          return new FragmentNotityAndMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notity_and_msg is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_open_file_dialog_0".equals(tag)) {
          return new FragmentOpenFileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_file_dialog is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_parental_shadow_0".equals(tag)) {
          return new FragmentParentalShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_shadow is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_parental_shadow_sec_0".equals(tag)) {
          return new FragmentParentalShadowSecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_shadow_sec is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_phone_0".equals(tag)) {
          return new FragmentPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_phone_new_0".equals(tag)) {
          return new FragmentPhoneNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_new is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_phone_new_change_0".equals(tag)) {
          return new FragmentPhoneNewChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_new_change is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_picture_album_0".equals(tag)) {
          return new FragmentPictureAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_album is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_picture_album_sec_0".equals(tag)) {
          return new FragmentPictureAlbumSecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_album_sec is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_preview_0".equals(tag)) {
          return new FragmentPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_push_album_0".equals(tag)) {
          return new FragmentPushAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_album is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_push_cloud_0".equals(tag)) {
          return new FragmentPushCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_cloud is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case. A matched id never gets here, because each
    // case returns or throws.
    return null;
  }

}
