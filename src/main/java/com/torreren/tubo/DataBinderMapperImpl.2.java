package com.torreren.tubo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torreren.tubo.databinding.ActivityNotifyBindingImpl;
import com.torreren.tubo.databinding.ActivityNotifyDetailBindingImpl;
import com.torreren.tubo.databinding.ActivityPhoneVerifyBindingImpl;
import com.torreren.tubo.databinding.ActivityPhotoAlbumBindingImpl;
import com.torreren.tubo.databinding.ActivityPlayAddBindingImpl;
import com.torreren.tubo.databinding.ActivityPlayListBindingImpl;
import com.torreren.tubo.databinding.ActivityPlayManagerBindingImpl;
import com.torreren.tubo.databinding.ActivityPlaySettingBindingImpl;
import com.torreren.tubo.databinding.ActivityPlayVideoBindingImpl;
import com.torreren.tubo.databinding.ActivityPreviewBindingImpl;
import com.torreren.tubo.databinding.ActivityPreviewsBindingImpl;
import com.torreren.tubo.databinding.ActivityPushListBindingImpl;
import com.torreren.tubo.databinding.ActivityPushRecordBindingImpl;
import com.torreren.tubo.databinding.ActivityQrCodeBindingImpl;
import com.torreren.tubo.databinding.ActivityReportBindingImpl;
import com.torreren.tubo.databinding.ActivityReportCommitBindingImpl;
import com.torreren.tubo.databinding.ActivityResetBindingImpl;
import com.torreren.tubo.databinding.ActivitySceneGuideBindingImpl;
import com.torreren.tubo.databinding.ActivitySceneListBindingImpl;
import com.torreren.tubo.databinding.ActivitySearchBindingImpl;
import com.torreren.tubo.databinding.ActivitySearchInfoBindingImpl;
import com.torreren.tubo.databinding.ActivitySendPhotosBindingImpl;
import com.torreren.tubo.databinding.ActivitySettingBindingImpl;
import com.torreren.tubo.databinding.ActivitySmartClassifyBindingImpl;
import com.torreren.tubo.databinding.ActivityStoragePreviewsBindingImpl;
import com.torreren.tubo.databinding.ActivityTransferFilterBindingImpl;
import com.torreren.tubo.databinding.ActivityVipMemberBindingImpl;
import com.torreren.tubo.databinding.ActivityVipRecordBindingImpl;
import com.torreren.tubo.databinding.ActivityWebBindingImpl;
import com.torreren.tubo.databinding.DatePickerViewBindingImpl;
import com.torreren.tubo.databinding.DialogAgreePolicyBindingImpl;
import com.torreren.tubo.databinding.DialogAlbumEditBindingImpl;
import com.torreren.tubo.databinding.DialogAlbumEventBindingImpl;
import com.torreren.tubo.databinding.DialogAlbumNameBindingImpl;
import com.torreren.tubo.databinding.DialogAlbumSynchroBindingImpl;
import com.torreren.tubo.databinding.DialogBackupComputerBindingImpl;
import com.torreren.tubo.databinding.DialogBackupUsbBindingImpl;
import com.torreren.tubo.databinding.DialogBottomHeadBindingImpl;
import com.torreren.tubo.databinding.DialogBottomPlaySettingBindingImpl;
import com.torreren.tubo.databinding.DialogBottomSexBindingImpl;
import com.torreren.tubo.databinding.DialogChoseMediaBindingImpl;
import com.torreren.tubo.databinding.DialogCommonConfirmBindingImpl;
import com.torreren.tubo.databinding.DialogCommonPermissionBindingImpl;
import com.torreren.tubo.databinding.DialogDeleteAlbumBindingImpl;
import com.torreren.tubo.databinding.DialogDeleteBindingImpl;
import com.torreren.tubo.databinding.DialogDeleteCloudAlbumBindingImpl;
import com.torreren.tubo.databinding.DialogDeleteFriendBindingImpl;
import com.torreren.tubo.databinding.DialogDeleteUserBindingImpl;
import com.torreren.tubo.databinding.DialogDeviceBindingImpl;
import com.torreren.tubo.databinding.DialogEditNameBindingImpl;

/**
 * Resolves generated binding classes from an integer layout id plus the tag found on the inflated
 * view. Every id handled here pairs with exactly one layout name and one binding class. The tag
 * string, the layout name in the error message and the constructed class must all be changed
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Maps layout ids 51 to 100 to their generated binding implementations after checking
   * the layout tag; returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so none can fall through to the next case
    // or to the final return. A new case must keep that shape, because this switch has no break
    // statements.
    switch(internalId) {
      // Case ids run one apart from 51 to 100, and the layout names follow alphabetical order. A
      // new layout placed between two existing names would not fit into this numbering without
      // renumbering the cases after it.
      case  51: {
        // The literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException here. It fails the match and reaches the IllegalArgumentException,
        // whose message then reads "Received: null".
        if ("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(component, view);
        }
        // A known id with a wrong or missing tag is an error, not a miss. The view does not belong
        // to the layout this id names, and building the binding anyway would tie it to the wrong
        // view tree. The received tag is included in the message so the mismatched view can be
        // identified.
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_notify_detail_0".equals(tag)) {
          return new ActivityNotifyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_detail is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_phone_verify_0".equals(tag)) {
          return new ActivityPhoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_verify is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_play_add_0".equals(tag)) {
          // dialog_delete is numbered 94, before dialog_delete_album at 95, although its class is
          // imported after DialogDeleteAlbumBindingImpl. Keep the case numbers matched to layout
          // names, not to import order.
          return new ActivityPlayAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_add is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_play_list_0".equals(tag)) {
          return new ActivityPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_list is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_play_manager_0".equals(tag)) {
          return new ActivityPlayManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_manager is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_play_setting_0".equals(tag)) {
          return new ActivityPlaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_setting is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_previews_0".equals(tag)) {
          return new ActivityPreviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_previews is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_push_list_0".equals(tag)) {
          return new ActivityPushListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_list is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_push_record_0".equals(tag)) {
          return new ActivityPushRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_record is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_report_commit_0".equals(tag)) {
          return new ActivityReportCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_commit is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_reset_0".equals(tag)) {
          return new ActivityResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_scene_guide_0".equals(tag)) {
          return new ActivitySceneGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_guide is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_scene_list_0".equals(tag)) {
          return new ActivitySceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_list is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_search_info_0".equals(tag)) {
          return new ActivitySearchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_info is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_send_photos_0".equals(tag)) {
          return new ActivitySendPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_photos is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_smart_classify_0".equals(tag)) {
          return new ActivitySmartClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_classify is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_storage_previews_0".equals(tag)) {
          return new ActivityStoragePreviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_storage_previews is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_transfer_filter_0".equals(tag)) {
          return new ActivityTransferFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_filter is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_vip_member_0".equals(tag)) {
          return new ActivityVipMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_vip_record_0".equals(tag)) {
          return new ActivityVipRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_record is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/date_picker_view_0".equals(tag)) {
          return new DatePickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker_view is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/dialog_agree_policy_0".equals(tag)) {
          return new DialogAgreePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree_policy is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/dialog_album_edit_0".equals(tag)) {
          return new DialogAlbumEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_album_edit is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/dialog_album_event_0".equals(tag)) {
          return new DialogAlbumEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_album_event is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_album_name_0".equals(tag)) {
          return new DialogAlbumNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_album_name is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/dialog_album_synchro_0".equals(tag)) {
          return new DialogAlbumSynchroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_album_synchro is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_backup_computer_0".equals(tag)) {
          return new DialogBackupComputerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backup_computer is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_backup_usb_0".equals(tag)) {
          return new DialogBackupUsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backup_usb is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_bottom_head_0".equals(tag)) {
          return new DialogBottomHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_head is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_bottom_play_setting_0".equals(tag)) {
          return new DialogBottomPlaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_play_setting is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_bottom_sex_0".equals(tag)) {
          return new DialogBottomSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sex is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_chose_media_0".equals(tag)) {
          return new DialogChoseMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chose_media is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_common_confirm_0".equals(tag)) {
          return new DialogCommonConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_confirm is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/dialog_common_permission_0".equals(tag)) {
          return new DialogCommonPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_permission is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_delete_0".equals(tag)) {
          return new DialogDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_delete_album_0".equals(tag)) {
          return new DialogDeleteAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_album is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_delete_cloud_album_0".equals(tag)) {
          return new DialogDeleteCloudAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_cloud_album is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/dialog_delete_friend_0".equals(tag)) {
          return new DialogDeleteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_friend is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_delete_user_0".equals(tag)) {
          return new DialogDeleteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/dialog_device_0".equals(tag)) {
          return new DialogDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
      }
      // 100 is the last id handled here. Any id above it, or below 51, skips every case and
      // reaches the null return below.
      case  100: {
        if ("layout/dialog_edit_name_0".equals(tag)) {
          return new DialogEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
      }
    }
    // Null is returned only when no case matched the id; a matched id never returns null. A null
    // result therefore means "id not handled by this method", not "view rejected", which is always
    // reported by an exception instead.
    return null;
  }

}
