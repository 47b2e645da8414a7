package com.torreren.tubo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.databinding.ActivityAboutBindingImpl;
import com.torreren.tubo.databinding.ActivityAccountSafeBindingImpl;
import com.torreren.tubo.databinding.ActivityAdviceBindingImpl;
import com.torreren.tubo.databinding.ActivityAiAlbumDetailsBindingImpl;
import com.torreren.tubo.databinding.ActivityAiBannerBindingImpl;
import com.torreren.tubo.databinding.ActivityAlbumAllBindingImpl;
import com.torreren.tubo.databinding.ActivityAlbumDetailsBindingImpl;
import com.torreren.tubo.databinding.ActivityAlbumLookBindingImpl;
import com.torreren.tubo.databinding.ActivityBackupManageBindingImpl;
import com.torreren.tubo.databinding.ActivityBackupRecordBindingImpl;
import com.torreren.tubo.databinding.ActivityBackupsBindingImpl;
import com.torreren.tubo.databinding.ActivityBannerBindingImpl;
import com.torreren.tubo.databinding.ActivityCharacterAvatarBindingImpl;
import com.torreren.tubo.databinding.ActivityChooseScenesBindingImpl;
import com.torreren.tubo.databinding.ActivityChosePhotoBindingImpl;
import com.torreren.tubo.databinding.ActivityClassifyChooseBindingImpl;
import com.torreren.tubo.databinding.ActivityClassifyDetailsBindingImpl;
import com.torreren.tubo.databinding.ActivityClassifyFamilyBindingImpl;
import com.torreren.tubo.databinding.ActivityClassifyLookBindingImpl;
import com.torreren.tubo.databinding.ActivityCreateAlbumBindingImpl;
import com.torreren.tubo.databinding.ActivityCreateCustomBindingImpl;
import com.torreren.tubo.databinding.ActivityCreatePhotoAlbumBindingImpl;
import com.torreren.tubo.databinding.ActivityCreateSceneBindingImpl;
import com.torreren.tubo.databinding.ActivityDeviceSwitchBindingImpl;
import com.torreren.tubo.databinding.ActivityFileListBindingImpl;
import com.torreren.tubo.databinding.ActivityFindChooseBindingImpl;
import com.torreren.tubo.databinding.ActivityFindEditBindingImpl;
import com.torreren.tubo.databinding.ActivityFindMemoryBindingImpl;
import com.torreren.tubo.databinding.ActivityFindMemoryListBindingImpl;
import com.torreren.tubo.databinding.ActivityFindShareBindingImpl;
import com.torreren.tubo.databinding.ActivityFindSimilarBindingImpl;
import com.torreren.tubo.databinding.ActivityFindToolBindingImpl;
import com.torreren.tubo.databinding.ActivityFtpInfoBindingImpl;
import com.torreren.tubo.databinding.ActivityGenerateCharactersBindingImpl;
import com.torreren.tubo.databinding.ActivityGenerateCustomBindingImpl;
import com.torreren.tubo.databinding.ActivityHideCharactersBindingImpl;
import com.torreren.tubo.databinding.ActivityInputAlbumNameBindingImpl;
import com.torreren.tubo.databinding.ActivityInputCodeBindingImpl;
import com.torreren.tubo.databinding.ActivityIntellectClassifyBindingImpl;
import com.torreren.tubo.databinding.ActivityLabelBindingImpl;
import com.torreren.tubo.databinding.ActivityLoginBindingImpl;
import com.torreren.tubo.databinding.ActivityLoginCodeBindingImpl;
import com.torreren.tubo.databinding.ActivityLoginPasswordBindingImpl;
import com.torreren.tubo.databinding.ActivityMainBindingImpl;
import com.torreren.tubo.databinding.ActivityMineInfoBindingImpl;
import com.torreren.tubo.databinding.ActivityMutualTransferBindingImpl;
import com.torreren.tubo.databinding.ActivityMyMedalBindingImpl;
import com.torreren.tubo.databinding.ActivityNickInputBindingImpl;
import com.torreren.tubo.databinding.ActivityNliSearchBindingImpl;
import com.torreren.tubo.databinding.ActivityNotBackupBindingImpl;

/**
 * Maps an internal layout id plus a root view to a binding object. Each call either builds a new
 * binding, throws, or returns null; nothing is cached, so calling twice for the same view yields
 * two separate binding instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Checks the view's layout tag and builds the matching binding for internal layout ids 1 to 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The internal id selects the layout and the tag only confirms it. Ids follow the alphabetical
    // order of layout names, from activity_about at 1 to activity_not_backup at 50. Within each
    // case, the tag string, the binding class and the error text must all name the same layout. If
    // a case's tag and class disagree, a view carrying the correct tag still gets a binding of the
    // wrong type, and nothing here notices.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag, or a tag that is not a String,
        // simply compares false and reaches the throw below. It does not raise a
        // NullPointerException on this line. The match is exact and case-sensitive, and only the
        // _0 suffix is accepted, so any other suffix for the same layout is rejected.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reaching this line means the id was recognised but the view's tag does not match it.
        // That is treated as a hard error, unlike the null returned for unknown ids. The message
        // includes the received tag, and a null tag prints as "null" through string concatenation.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new ActivityAccountSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_advice_0".equals(tag)) {
          return new ActivityAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_ai_album_details_0".equals(tag)) {
          return new ActivityAiAlbumDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_album_details is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_ai_banner_0".equals(tag)) {
          return new ActivityAiBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_banner is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_album_all_0".equals(tag)) {
          return new ActivityAlbumAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_all is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_album_details_0".equals(tag)) {
          return new ActivityAlbumDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_details is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_album_look_0".equals(tag)) {
          return new ActivityAlbumLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_look is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_backup_manage_0".equals(tag)) {
          return new ActivityBackupManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_manage is invalid. Received: " + tag);
      }
      // activity_backup_record sorts before activity_backups because the underscore comes before
      // the letter s in character order. Ids 10 and 11 therefore follow raw character order, not
      // word order.
      case 10: {
        if ("layout/activity_backup_record_0".equals(tag)) {
          return new ActivityBackupRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_record is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_backups_0".equals(tag)) {
          return new ActivityBackupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backups is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_banner_0".equals(tag)) {
          return new ActivityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_banner is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_character_avatar_0".equals(tag)) {
          return new ActivityCharacterAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_character_avatar is invalid. Received: " + tag);
      }
      // activity_choose_scenes gets 14 and activity_chose_photo gets 15 because "choo" sorts
      // before "chos" (o comes before s). Ids track spelling, not meaning.
      case 14: {
        if ("layout/activity_choose_scenes_0".equals(tag)) {
          return new ActivityChooseScenesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_scenes is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_chose_photo_0".equals(tag)) {
          return new ActivityChosePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_photo is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_classify_choose_0".equals(tag)) {
          return new ActivityClassifyChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_choose is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_classify_details_0".equals(tag)) {
          return new ActivityClassifyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_details is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_classify_family_0".equals(tag)) {
          return new ActivityClassifyFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_family is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_classify_look_0".equals(tag)) {
          return new ActivityClassifyLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_look is invalid. Received: " + tag);
      }
      // The three activity_create_ layouts take consecutive ids 20 to 23 in character order:
      // album, custom, photo_album, scene.
      case 20: {
        if ("layout/activity_create_album_0".equals(tag)) {
          return new ActivityCreateAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_album is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_create_custom_0".equals(tag)) {
          return new ActivityCreateCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_custom is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_create_photo_album_0".equals(tag)) {
          return new ActivityCreatePhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_photo_album is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_create_scene_0".equals(tag)) {
          return new ActivityCreateSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_scene is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_device_switch_0".equals(tag)) {
          return new ActivityDeviceSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_switch is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_file_list_0".equals(tag)) {
          return new ActivityFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_find_choose_0".equals(tag)) {
          return new ActivityFindChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_choose is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_find_edit_0".equals(tag)) {
          return new ActivityFindEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_edit is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_find_memory_0".equals(tag)) {
          return new ActivityFindMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_memory is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_find_memory_list_0".equals(tag)) {
          return new ActivityFindMemoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_memory_list is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_find_share_0".equals(tag)) {
          return new ActivityFindShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_share is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_find_similar_0".equals(tag)) {
          return new ActivityFindSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_similar is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_find_tool_0".equals(tag)) {
          return new ActivityFindToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_tool is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_ftp_info_0".equals(tag)) {
          return new ActivityFtpInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ftp_info is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_generate_characters_0".equals(tag)) {
          return new ActivityGenerateCharactersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_characters is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_generate_custom_0".equals(tag)) {
          return new ActivityGenerateCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_custom is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_hide_characters_0".equals(tag)) {
          return new ActivityHideCharactersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hide_characters is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_input_album_name_0".equals(tag)) {
          return new ActivityInputAlbumNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_album_name is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_input_code_0".equals(tag)) {
          return new ActivityInputCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_intellect_classify_0".equals(tag)) {
          return new ActivityIntellectClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intellect_classify is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_label_0".equals(tag)) {
          return new ActivityLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
      }
      // activity_login at 41 comes before activity_login_code and activity_login_password because
      // a name that is a prefix of another sorts first.
      case 41: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ActivityLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_login_password_0".equals(tag)) {
          return new ActivityLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_mine_info_0".equals(tag)) {
          return new ActivityMineInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_mutual_transfer_0".equals(tag)) {
          return new ActivityMutualTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mutual_transfer is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_my_medal_0".equals(tag)) {
          return new ActivityMyMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_nick_input_0".equals(tag)) {
          return new ActivityNickInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nick_input is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_nli_search_0".equals(tag)) {
          return new ActivityNliSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nli_search is invalid. Received: " + tag);
      }
      // This is the highest id handled here; 51 and above fall through to the default branch.
      case 50: {
        if ("layout/activity_not_backup_0".equals(tag)) {
          return new ActivityNotBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_backup is invalid. Received: " + tag);
      }
      // Ids outside 1 to 50, including 0 and negative values, return null instead of throwing. A
      // null result therefore means this method does not handle the id. It says nothing about
      // whether the tag was valid, since a bad tag for a known id always throws.
      default:
        return null;
    }
  }
}
