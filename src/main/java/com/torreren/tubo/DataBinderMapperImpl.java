/*
 * Builds the generated data-binding object for each of this module's layouts in two lookups.
 * First, a layout resource id is turned into a dense internal id from 1 to 263. Then (id - 1) / 50
 * picks one of six private factory methods, whose matching case checks the root view's tag against
 * the exact "layout/<name>_0" string before it constructs the binding. getLayoutId goes the other
 * way, from such a tag string back to a layout resource id, and convertBrIdToString turns a
 * binding-variable id into its name. All tables are static and filled once; the two nested holder
 * classes fill their maps only when first used. collectDependencies returns two more mapper
 * instances for the binding framework to use alongside this one.
 */
package com.torreren.tubo;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.torreren.tubo.databinding.ItemCustomPicBindingImpl;
import com.torreren.tubo.databinding.ItemDeviceBindingImpl;
import com.torreren.tubo.databinding.ItemDeviceListBindingImpl;
import com.torreren.tubo.databinding.ItemDeviceSwitchBindingImpl;
import com.torreren.tubo.databinding.ItemFamilyPicBindingImpl;
import com.torreren.tubo.databinding.ItemFamilyTitleBindingImpl;
import com.torreren.tubo.databinding.ItemFamilyTitleNewBindingImpl;
import com.torreren.tubo.databinding.ItemFileListBindingImpl;
import com.torreren.tubo.databinding.ItemFindEditBindingImpl;
import com.torreren.tubo.databinding.ItemFindToolPicBindingImpl;
import com.torreren.tubo.databinding.ItemGridCheckBindingImpl;
import com.torreren.tubo.databinding.ItemGridClassifyBindingImpl;
import com.torreren.tubo.databinding.ItemHistoryListBindingImpl;
import com.torreren.tubo.databinding.ItemHomeBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridCircularBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridHorizontalBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridIntellectBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridMemoryBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridNormalBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridToolsBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridVerticalAlbumBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridVerticalAlbumUploadBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridVerticalBindingImpl;
import com.torreren.tubo.databinding.ItemIconGridVideoBindingImpl;
import com.torreren.tubo.databinding.ItemIconLinearBindingImpl;
import com.torreren.tubo.databinding.ItemMemoryViewBindingImpl;
import com.torreren.tubo.databinding.ItemMyAlbumBindingImpl;
import com.torreren.tubo.databinding.ItemNotBackUpBindingImpl;
import com.torreren.tubo.databinding.ItemPhotoAlbumBindingImpl;
import com.torreren.tubo.databinding.ItemPicLinearBindingImpl;
import com.torreren.tubo.databinding.ItemPictureAlbumBindingImpl;
import com.torreren.tubo.databinding.ItemPictureBindingImpl;
import com.torreren.tubo.databinding.ItemPlayListBindingImpl;
import com.torreren.tubo.databinding.ItemSceneListBindingImpl;
import com.torreren.tubo.databinding.ItemSearchViewBindingImpl;
import com.torreren.tubo.databinding.ItemSelectPeopleNewPicBindingImpl;
import com.torreren.tubo.databinding.ItemSelectScenceNewPicBindingImpl;
import com.torreren.tubo.databinding.ItemSimilarPicBindingImpl;
import com.torreren.tubo.databinding.ItemSimilarViewBindingImpl;
import com.torreren.tubo.databinding.PhotoAlbumTopBindingImpl;
import com.torreren.tubo.databinding.PopupAiMoreAlbumBindingImpl;
import com.torreren.tubo.databinding.PopupChooseCharacterBindingImpl;
import com.torreren.tubo.databinding.PopupChooseClassifyBindingImpl;
import com.torreren.tubo.databinding.PopupChoosePlaceBindingImpl;
import com.torreren.tubo.databinding.PopupMoreAlbumBindingImpl;
import com.torreren.tubo.databinding.UiFileDiskViewerBindingImpl;
import com.torreren.tubo.databinding.UiFileTransmissionBindingImpl;
import com.torreren.tubo.databinding.UiHistoryRecordListBindingImpl;
import com.torreren.tubo.databinding.UiImageViewerBindingImpl;
import com.torreren.tubo.databinding.UiNliSearchListBindingImpl;
import com.torreren.tubo.databinding.UiTransferListBindingImpl;
import com.torreren.tubo.databinding.UiUdpLookDeviceBindingImpl;
import com.torreren.tubo.databinding.UiUdpMediaTransmissionBindingImpl;
import com.torreren.tubo.databinding.UiUdpMediaTransmissionSecondBindingImpl;
import com.torreren.tubo.databinding.UiUploadCopySettingBindingImpl;
import com.torreren.tubo.databinding.UiUploadFtpHistoryBindingImpl;
import com.torreren.tubo.databinding.UiUploadFtpListBindingImpl;
import com.torreren.tubo.databinding.UiUploadFtpSelectFileBindingImpl;
import com.torreren.tubo.databinding.UiUploadTransListBindingImpl;
import com.torreren.tubo.databinding.UiUploadTransListUsbBindingImpl;
import com.torreren.tubo.databinding.UiUploadUsbHistoryBindingImpl;
import com.torreren.tubo.databinding.UiUploadUsbListBindingImpl;
import com.torreren.tubo.databinding.UiUploadUsbSelectFileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Maps a layout id and its tag to the matching binding implementation
 * for the dialog and fragment layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sparse table from R.layout ids, which are large and scattered, to internal ids 1 to 263. The
   * capacity of 263 equals the number of entries put below. SparseIntArray.get returns 0 for an
   * absent key, so 0 is never used as an internal id and callers treat only values above 0 as
   * found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(263);

  static {
    // Internal ids run from 1 with no gaps, in the order of the layout names. Each value must
    // equal the case label that constructs that layout's binding, and (id - 1) / 50 must name the
    // method holding that case. For activity_about, id 1 gives (1 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_account_safe, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_advice, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_ai_album_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_ai_banner, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_album_all, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_album_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_album_look, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_backup_manage, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_backup_record, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_backups, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_banner, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_character_avatar, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_choose_scenes, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_chose_photo, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_classify_choose, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_classify_details, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_classify_family, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_classify_look, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_create_album, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_create_custom, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_create_photo_album, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_create_scene, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_device_switch, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_file_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_choose, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_edit, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_memory, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_memory_list, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_share, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_similar, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_find_tool, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_ftp_info, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_generate_characters, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_generate_custom, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_hide_characters, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_input_album_name, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_input_code, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_intellect_classify, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_label, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_login, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_login_code, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_login_password, 43);
    // activity_main gets id 44, and (44 - 1) / 50 = 0 sends it to case 44 of
    // internalGetViewDataBinding0. Changing this number without moving the case would build a
    // different binding or throw on the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_main, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_mine_info, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_mutual_transfer, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_my_medal, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_nick_input, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_nli_search, 49);
    // Id 50 is the last of the first block: (50 - 1) / 50 = 0, so activity_not_backup is still
    // served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_not_backup, 50);
    // Id 51 starts the second block: (51 - 1) / 50 = 1 routes activity_notify to
    // internalGetViewDataBinding1. Integer division is what puts the block boundary between 50 and
    // 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_notify, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_notify_detail, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_phone_verify, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_photo_album, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_play_add, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_play_list, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_play_manager, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_play_setting, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_play_video, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_preview, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_previews, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_push_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_push_record, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_qr_code, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_report, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_report_commit, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_reset, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_scene_guide, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_scene_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_search, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_search_info, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_send_photos, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_setting, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_smart_classify, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_storage_previews, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_transfer_filter, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_vip_member, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_vip_record, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.activity_web, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.date_picker_view, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_agree_policy, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_album_edit, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_album_event, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_album_name, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_album_synchro, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_backup_computer, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_backup_usb, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_bottom_head, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_bottom_play_setting, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_bottom_sex, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_chose_media, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_common_confirm, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_common_permission, 93);
    // dialog_delete takes 94 and dialog_delete_album takes 95. Numbers follow the layout-name
    // order, not the import order above, and the case labels use these same numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_delete, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_delete_album, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_delete_cloud_album, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_delete_friend, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_delete_user, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_device, 99);
    // Id 100 closes the second block, since (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_edit_name, 100);
    // Id 101 opens the third block: (101 - 1) / 50 = 2 sends dialog_file_edit to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_file_edit, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_home_warn, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_input_name, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_login, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_login_way, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_menu, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_merge, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_picker, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_progress, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_send_photos_progress, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_share_new, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_share_qin_tip, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_share_way, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_task_delete, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_task_remind, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_transfer_delete, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_unbinding, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_upload, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.dialog_vip_record_choose, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.filtrate_dialog, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.frag_backups, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_ai_discover, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_aigo, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_album, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_classify, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_cloud, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_computer, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_device, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_find, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_home_page, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_local, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_local_device, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_mine, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_mutual_transfer, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_mutual_transfer_operate, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_my, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_my_album, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_notity_and_msg, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_open_file_dialog, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_parental_shadow, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_parental_shadow_sec, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_phone, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_phone_new, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_phone_new_change, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_photo, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_picture_album, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_picture_album_sec, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_preview, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_push_album, 149);
    // Id 150 is the last id whose quotient is 2: (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_push_cloud, 150);
    // Id 151 gives (151 - 1) / 50 = 3, so fragment_push_local and the next 49 ids are built by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_push_local, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_recently_filedoing, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_recently_filefinish, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_recently_receive, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_recently_send, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_recently_three, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_shadow_alter, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_total_photo, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_total_scene, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_usb, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragment_video, 161);
    // The resource name is used exactly as spelled. The tag string and the R.layout field for id
    // 162 must carry the same spelling, or the lookups and the tag comparison will not match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.fragmet_smart_all_sence, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.head_family_view, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_aigo_homepage, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_album_bottom_event, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_character_top, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_classify_bottom, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_cloud_bottom_event, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_family_bottom, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_hide_album_top, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_hide_album_bottom, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_homepage, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_search_white, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_top, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_top_empty, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_usb, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_main_usb_change, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_message_title, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_mine_top, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_preview_bottom, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_search_gray, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_select, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_title, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_title_dark, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.include_title_notify, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_advice_pic, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_ai_album, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_album_allphoto_new_pic, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_album_allphoto_new_pic_udpsec, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_album_date, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_album_pic, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_album_search_date, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_avatar_pic, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_back_up_record, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_backups, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_banner, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_banner_pic, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_circle_name, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_create_customer, 199);
    // Id 200 is the last of the fourth block: (200 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_create_pic, 200);
    // Id 201 gives (201 - 1) / 50 = 4 and routes item_custom_pic to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_custom_pic, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_device, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_device_list, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_device_switch, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_family_pic, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_family_title, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_family_title_new, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_file_list, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_find_edit, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_find_tool_pic, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_grid_check, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_grid_classify, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_history_list, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_home, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_circular, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_horizontal, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_intellect, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_memory, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_normal, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_tools, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_vertical, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_vertical_album, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_vertical_album_upload, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_grid_video, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_icon_linear, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_memory_view, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_my_album, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_not_back_up, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_photo_album, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_pic_linear, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_picture, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_picture_album, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_play_list, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_scene_list, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_search_view, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_select_people_new_pic, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_select_scence_new_pic, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_similar_pic, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.item_similar_view, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.photo_album_top, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.popup_ai_more_album, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.popup_choose_character, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.popup_choose_classify, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.popup_choose_place, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.popup_more_album, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_file_disk_viewer, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_file_transmission, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_history_record_list, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_image_viewer, 249);
    // Id 250 closes the fifth block, since (250 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_nli_search_list, 250);
    // Id 251 gives (251 - 1) / 50 = 5, the last block served by internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_transfer_list, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_udp_look_device, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_udp_media_transmission, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_udp_media_transmission_second, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_copy_setting, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_ftp_history, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_ftp_list, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_ftp_select_file, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_trans_list, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_trans_list_usb, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_usb_history, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_usb_list, 262);
    // 263 is the highest internal id; (263 - 1) / 50 = 5, so the sixth block uses only 13 of its
    // 50 slots. New ids up to 300 still land in block 5. Id 301 would give 6, which the dispatcher
    // switch has no case for, so it would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreren.tubo.R.layout.ui_upload_usb_select_file, 263);
  }

  /**
   * Holder for the tag-to-layout table. The JVM initializes a nested class only on first use, so
   * this map is filled the first time getLayoutId reads it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are view-tag strings of the form "layout/<name>_0"; values are R.layout ids, not
     * internal ids, so a result from here still goes through INTERNAL_LAYOUT_ID_LOOKUP before a
     * factory case is chosen. HashMap rounds the requested 263 up to a 512-slot table with a
     * threshold of 384, so the 263 puts below do not resize it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(263);

    static {
      // Each key here must be the same string that the matching factory case compares against; for
      // activity_about both are "layout/activity_about_0". That keeps a tag resolved by
      // getLayoutId consistent with the check in getDataBinder.
      sKeys.put("layout/activity_about_0", com.torreren.tubo.R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", com.torreren.tubo.R.layout.activity_account_safe);
      sKeys.put("layout/activity_advice_0", com.torreren.tubo.R.layout.activity_advice);
      sKeys.put("layout/activity_ai_album_details_0", com.torreren.tubo.R.layout.activity_ai_album_details);
      sKeys.put("layout/activity_ai_banner_0", com.torreren.tubo.R.layout.activity_ai_banner);
      sKeys.put("layout/activity_album_all_0", com.torreren.tubo.R.layout.activity_album_all);
      sKeys.put("layout/activity_album_details_0", com.torreren.tubo.R.layout.activity_album_details);
      sKeys.put("layout/activity_album_look_0", com.torreren.tubo.R.layout.activity_album_look);
      sKeys.put("layout/activity_backup_manage_0", com.torreren.tubo.R.layout.activity_backup_manage);
      sKeys.put("layout/activity_backup_record_0", com.torreren.tubo.R.layout.activity_backup_record);
      sKeys.put("layout/activity_backups_0", com.torreren.tubo.R.layout.activity_backups);
      sKeys.put("layout/activity_banner_0", com.torreren.tubo.R.layout.activity_banner);
      sKeys.put("layout/activity_character_avatar_0", com.torreren.tubo.R.layout.activity_character_avatar);
      sKeys.put("layout/activity_choose_scenes_0", com.torreren.tubo.R.layout.activity_choose_scenes);
      sKeys.put("layout/activity_chose_photo_0", com.torreren.tubo.R.layout.activity_chose_photo);
      sKeys.put("layout/activity_classify_choose_0", com.torreren.tubo.R.layout.activity_classify_choose);
      sKeys.put("layout/activity_classify_details_0", com.torreren.tubo.R.layout.activity_classify_details);
      sKeys.put("layout/activity_classify_family_0", com.torreren.tubo.R.layout.activity_classify_family);
      sKeys.put("layout/activity_classify_look_0", com.torreren.tubo.R.layout.activity_classify_look);
      sKeys.put("layout/activity_create_album_0", com.torreren.tubo.R.layout.activity_create_album);
      sKeys.put("layout/activity_create_custom_0", com.torreren.tubo.R.layout.activity_create_custom);
      sKeys.put("layout/activity_create_photo_album_0", com.torreren.tubo.R.layout.activity_create_photo_album);
      sKeys.put("layout/activity_create_scene_0", com.torreren.tubo.R.layout.activity_create_scene);
      sKeys.put("layout/activity_device_switch_0", com.torreren.tubo.R.layout.activity_device_switch);
      sKeys.put("layout/activity_file_list_0", com.torreren.tubo.R.layout.activity_file_list);
      sKeys.put("layout/activity_find_choose_0", com.torreren.tubo.R.layout.activity_find_choose);
      sKeys.put("layout/activity_find_edit_0", com.torreren.tubo.R.layout.activity_find_edit);
      sKeys.put("layout/activity_find_memory_0", com.torreren.tubo.R.layout.activity_find_memory);
      sKeys.put("layout/activity_find_memory_list_0", com.torreren.tubo.R.layout.activity_find_memory_list);
      sKeys.put("layout/activity_find_share_0", com.torreren.tubo.R.layout.activity_find_share);
      sKeys.put("layout/activity_find_similar_0", com.torreren.tubo.R.layout.activity_find_similar);
      sKeys.put("layout/activity_find_tool_0", com.torreren.tubo.R.layout.activity_find_tool);
      sKeys.put("layout/activity_ftp_info_0", com.torreren.tubo.R.layout.activity_ftp_info);
      sKeys.put("layout/activity_generate_characters_0", com.torreren.tubo.R.layout.activity_generate_characters);
      sKeys.put("layout/activity_generate_custom_0", com.torreren.tubo.R.layout.activity_generate_custom);
      sKeys.put("layout/activity_hide_characters_0", com.torreren.tubo.R.layout.activity_hide_characters);
      sKeys.put("layout/activity_input_album_name_0", com.torreren.tubo.R.layout.activity_input_album_name);
      sKeys.put("layout/activity_input_code_0", com.torreren.tubo.R.layout.activity_input_code);
      sKeys.put("layout/activity_intellect_classify_0", com.torreren.tubo.R.layout.activity_intellect_classify);
      sKeys.put("layout/activity_label_0", com.torreren.tubo.R.layout.activity_label);
      sKeys.put("layout/activity_login_0", com.torreren.tubo.R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", com.torreren.tubo.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_password_0", com.torreren.tubo.R.layout.activity_login_password);
      // Worked path: getLayoutId("layout/activity_main_0") returns R.layout.activity_main. Passing
      // that id to getDataBinder maps it to 44, picks block (44 - 1) / 50 = 0, and case 44 builds
      // ActivityMainBindingImpl once the view's tag equals the same string.
      sKeys.put("layout/activity_main_0", com.torreren.tubo.R.layout.activity_main);
      sKeys.put("layout/activity_mine_info_0", com.torreren.tubo.R.layout.activity_mine_info);
      sKeys.put("layout/activity_mutual_transfer_0", com.torreren.tubo.R.layout.activity_mutual_transfer);
      sKeys.put("layout/activity_my_medal_0", com.torreren.tubo.R.layout.activity_my_medal);
      sKeys.put("layout/activity_nick_input_0", com.torreren.tubo.R.layout.activity_nick_input);
      sKeys.put("layout/activity_nli_search_0", com.torreren.tubo.R.layout.activity_nli_search);
      sKeys.put("layout/activity_not_backup_0", com.torreren.tubo.R.layout.activity_not_backup);
      sKeys.put("layout/activity_notify_0", com.torreren.tubo.R.layout.activity_notify);
      sKeys.put("layout/activity_notify_detail_0", com.torreren.tubo.R.layout.activity_notify_detail);
      sKeys.put("layout/activity_phone_verify_0", com.torreren.tubo.R.layout.activity_phone_verify);
      sKeys.put("layout/activity_photo_album_0", com.torreren.tubo.R.layout.activity_photo_album);
      sKeys.put("layout/activity_play_add_0", com.torreren.tubo.R.layout.activity_play_add);
      sKeys.put("layout/activity_play_list_0", com.torreren.tubo.R.layout.activity_play_list);
      sKeys.put("layout/activity_play_manager_0", com.torreren.tubo.R.layout.activity_play_manager);
      sKeys.put("layout/activity_play_setting_0", com.torreren.tubo.R.layout.activity_play_setting);
      sKeys.put("layout/activity_play_video_0", com.torreren.tubo.R.layout.activity_play_video);
      sKeys.put("layout/activity_preview_0", com.torreren.tubo.R.layout.activity_preview);
      sKeys.put("layout/activity_previews_0", com.torreren.tubo.R.layout.activity_previews);
      sKeys.put("layout/activity_push_list_0", com.torreren.tubo.R.layout.activity_push_list);
      sKeys.put("layout/activity_push_record_0", com.torreren.tubo.R.layout.activity_push_record);
      sKeys.put("layout/activity_qr_code_0", com.torreren.tubo.R.layout.activity_qr_code);
      sKeys.put("layout/activity_report_0", com.torreren.tubo.R.layout.activity_report);
      sKeys.put("layout/activity_report_commit_0", com.torreren.tubo.R.layout.activity_report_commit);
      sKeys.put("layout/activity_reset_0", com.torreren.tubo.R.layout.activity_reset);
      sKeys.put("layout/activity_scene_guide_0", com.torreren.tubo.R.layout.activity_scene_guide);
      sKeys.put("layout/activity_scene_list_0", com.torreren.tubo.R.layout.activity_scene_list);
      sKeys.put("layout/activity_search_0", com.torreren.tubo.R.layout.activity_search);
      sKeys.put("layout/activity_search_info_0", com.torreren.tubo.R.layout.activity_search_info);
      sKeys.put("layout/activity_send_photos_0", com.torreren.tubo.R.layout.activity_send_photos);
      sKeys.put("layout/activity_setting_0", com.torreren.tubo.R.layout.activity_setting);
      sKeys.put("layout/activity_smart_classify_0", com.torreren.tubo.R.layout.activity_smart_classify);
      sKeys.put("layout/activity_storage_previews_0", com.torreren.tubo.R.layout.activity_storage_previews);
      sKeys.put("layout/activity_transfer_filter_0", com.torreren.tubo.R.layout.activity_transfer_filter);
      sKeys.put("layout/activity_vip_member_0", com.torreren.tubo.R.layout.activity_vip_member);
      sKeys.put("layout/activity_vip_record_0", com.torreren.tubo.R.layout.activity_vip_record);
      sKeys.put("layout/activity_web_0", com.torreren.tubo.R.layout.activity_web);
      sKeys.put("layout/date_picker_view_0", com.torreren.tubo.R.layout.date_picker_view);
      sKeys.put("layout/dialog_agree_policy_0", com.torreren.tubo.R.layout.dialog_agree_policy);
      sKeys.put("layout/dialog_album_edit_0", com.torreren.tubo.R.layout.dialog_album_edit);
      sKeys.put("layout/dialog_album_event_0", com.torreren.tubo.R.layout.dialog_album_event);
      sKeys.put("layout/dialog_album_name_0", com.torreren.tubo.R.layout.dialog_album_name);
      sKeys.put("layout/dialog_album_synchro_0", com.torreren.tubo.R.layout.dialog_album_synchro);
      sKeys.put("layout/dialog_backup_computer_0", com.torreren.tubo.R.layout.dialog_backup_computer);
      sKeys.put("layout/dialog_backup_usb_0", com.torreren.tubo.R.layout.dialog_backup_usb);
      sKeys.put("layout/dialog_bottom_head_0", com.torreren.tubo.R.layout.dialog_bottom_head);
      sKeys.put("layout/dialog_bottom_play_setting_0", com.torreren.tubo.R.layout.dialog_bottom_play_setting);
      sKeys.put("layout/dialog_bottom_sex_0", com.torreren.tubo.R.layout.dialog_bottom_sex);
      sKeys.put("layout/dialog_chose_media_0", com.torreren.tubo.R.layout.dialog_chose_media);
      sKeys.put("layout/dialog_common_confirm_0", com.torreren.tubo.R.layout.dialog_common_confirm);
      sKeys.put("layout/dialog_common_permission_0", com.torreren.tubo.R.layout.dialog_common_permission);
      sKeys.put("layout/dialog_delete_0", com.torreren.tubo.R.layout.dialog_delete);
      sKeys.put("layout/dialog_delete_album_0", com.torreren.tubo.R.layout.dialog_delete_album);
      sKeys.put("layout/dialog_delete_cloud_album_0", com.torreren.tubo.R.layout.dialog_delete_cloud_album);
      sKeys.put("layout/dialog_delete_friend_0", com.torreren.tubo.R.layout.dialog_delete_friend);
      sKeys.put("layout/dialog_delete_user_0", com.torreren.tubo.R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_device_0", com.torreren.tubo.R.layout.dialog_device);
      sKeys.put("layout/dialog_edit_name_0", com.torreren.tubo.R.layout.dialog_edit_name);
      sKeys.put("layout/dialog_file_edit_0", com.torreren.tubo.R.layout.dialog_file_edit);
      sKeys.put("layout/dialog_home_warn_0", com.torreren.tubo.R.layout.dialog_home_warn);
      sKeys.put("layout/dialog_input_name_0", com.torreren.tubo.R.layout.dialog_input_name);
      sKeys.put("layout/dialog_login_0", com.torreren.tubo.R.layout.dialog_login);
      sKeys.put("layout/dialog_login_way_0", com.torreren.tubo.R.layout.dialog_login_way);
      sKeys.put("layout/dialog_menu_0", com.torreren.tubo.R.layout.dialog_menu);
      sKeys.put("layout/dialog_merge_0", com.torreren.tubo.R.layout.dialog_merge);
      sKeys.put("layout/dialog_picker_0", com.torreren.tubo.R.layout.dialog_picker);
      sKeys.put("layout/dialog_progress_0", com.torreren.tubo.R.layout.dialog_progress);
      sKeys.put("layout/dialog_send_photos_progress_0", com.torreren.tubo.R.layout.dialog_send_photos_progress);
      sKeys.put("layout/dialog_share_new_0", com.torreren.tubo.R.layout.dialog_share_new);
      sKeys.put("layout/dialog_share_qin_tip_0", com.torreren.tubo.R.layout.dialog_share_qin_tip);
      sKeys.put("layout/dialog_share_way_0", com.torreren.tubo.R.layout.dialog_share_way);
      sKeys.put("layout/dialog_task_delete_0", com.torreren.tubo.R.layout.dialog_task_delete);
      sKeys.put("layout/dialog_task_remind_0", com.torreren.tubo.R.layout.dialog_task_remind);
      sKeys.put("layout/dialog_transfer_delete_0", com.torreren.tubo.R.layout.dialog_transfer_delete);
      sKeys.put("layout/dialog_unbinding_0", com.torreren.tubo.R.layout.dialog_unbinding);
      sKeys.put("layout/dialog_upload_0", com.torreren.tubo.R.layout.dialog_upload);
      sKeys.put("layout/dialog_vip_record_choose_0", com.torreren.tubo.R.layout.dialog_vip_record_choose);
      sKeys.put("layout/filtrate_dialog_0", com.torreren.tubo.R.layout.filtrate_dialog);
      sKeys.put("layout/frag_backups_0", com.torreren.tubo.R.layout.frag_backups);
      sKeys.put("layout/fragment_ai_discover_0", com.torreren.tubo.R.layout.fragment_ai_discover);
      sKeys.put("layout/fragment_aigo_0", com.torreren.tubo.R.layout.fragment_aigo);
      sKeys.put("layout/fragment_album_0", com.torreren.tubo.R.layout.fragment_album);
      sKeys.put("layout/fragment_classify_0", com.torreren.tubo.R.layout.fragment_classify);
      sKeys.put("layout/fragment_cloud_0", com.torreren.tubo.R.layout.fragment_cloud);
      sKeys.put("layout/fragment_computer_0", com.torreren.tubo.R.layout.fragment_computer);
      sKeys.put("layout/fragment_device_0", com.torreren.tubo.R.layout.fragment_device);
      sKeys.put("layout/fragment_find_0", com.torreren.tubo.R.layout.fragment_find);
      sKeys.put("layout/fragment_home_page_0", com.torreren.tubo.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_local_0", com.torreren.tubo.R.layout.fragment_local);
      sKeys.put("layout/fragment_local_device_0", com.torreren.tubo.R.layout.fragment_local_device);
      sKeys.put("layout/fragment_mine_0", com.torreren.tubo.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mutual_transfer_0", com.torreren.tubo.R.layout.fragment_mutual_transfer);
      sKeys.put("layout/fragment_mutual_transfer_operate_0", com.torreren.tubo.R.layout.fragment_mutual_transfer_operate);
      sKeys.put("layout/fragment_my_0", com.torreren.tubo.R.layout.fragment_my);
      sKeys.put("layout/fragment_my_album_0", com.torreren.tubo.R.layout.fragment_my_album);
      sKeys.put("layout/fragment_notity_and_msg_0", com.torreren.tubo.R.layout.fragment_notity_and_msg);
      sKeys.put("layout/fragment_open_file_dialog_0", com.torreren.tubo.R.layout.fragment_open_file_dialog);
      sKeys.put("layout/fragment_parental_shadow_0", com.torreren.tubo.R.layout.fragment_parental_shadow);
      sKeys.put("layout/fragment_parental_shadow_sec_0", com.torreren.tubo.R.layout.fragment_parental_shadow_sec);
      sKeys.put("layout/fragment_phone_0", com.torreren.tubo.R.layout.fragment_phone);
      sKeys.put("layout/fragment_phone_new_0", com.torreren.tubo.R.layout.fragment_phone_new);
      sKeys.put("layout/fragment_phone_new_change_0", com.torreren.tubo.R.layout.fragment_phone_new_change);
      sKeys.put("layout/fragment_photo_0", com.torreren.tubo.R.layout.fragment_photo);
      sKeys.put("layout/fragment_picture_album_0", com.torreren.tubo.R.layout.fragment_picture_album);
      sKeys.put("layout/fragment_picture_album_sec_0", com.torreren.tubo.R.layout.fragment_picture_album_sec);
      sKeys.put("layout/fragment_preview_0", com.torreren.tubo.R.layout.fragment_preview);
      sKeys.put("layout/fragment_push_album_0", com.torreren.tubo.R.layout.fragment_push_album);
      sKeys.put("layout/fragment_push_cloud_0", com.torreren.tubo.R.layout.fragment_push_cloud);
      sKeys.put("layout/fragment_push_local_0", com.torreren.tubo.R.layout.fragment_push_local);
      sKeys.put("layout/fragment_recently_filedoing_0", com.torreren.tubo.R.layout.fragment_recently_filedoing);
      sKeys.put("layout/fragment_recently_filefinish_0", com.torreren.tubo.R.layout.fragment_recently_filefinish);
      sKeys.put("layout/fragment_recently_receive_0", com.torreren.tubo.R.layout.fragment_recently_receive);
      sKeys.put("layout/fragment_recently_send_0", com.torreren.tubo.R.layout.fragment_recently_send);
      sKeys.put("layout/fragment_recently_three_0", com.torreren.tubo.R.layout.fragment_recently_three);
      sKeys.put("layout/fragment_shadow_alter_0", com.torreren.tubo.R.layout.fragment_shadow_alter);
      sKeys.put("layout/fragment_total_photo_0", com.torreren.tubo.R.layout.fragment_total_photo);
      sKeys.put("layout/fragment_total_scene_0", com.torreren.tubo.R.layout.fragment_total_scene);
      sKeys.put("layout/fragment_usb_0", com.torreren.tubo.R.layout.fragment_usb);
      sKeys.put("layout/fragment_video_0", com.torreren.tubo.R.layout.fragment_video);
      sKeys.put("layout/fragmet_smart_all_sence_0", com.torreren.tubo.R.layout.fragmet_smart_all_sence);
      sKeys.put("layout/head_family_view_0", com.torreren.tubo.R.layout.head_family_view);
      sKeys.put("layout/include_aigo_homepage_0", com.torreren.tubo.R.layout.include_aigo_homepage);
      sKeys.put("layout/include_album_bottom_event_0", com.torreren.tubo.R.layout.include_album_bottom_event);
      sKeys.put("layout/include_character_top_0", com.torreren.tubo.R.layout.include_character_top);
      sKeys.put("layout/include_classify_bottom_0", com.torreren.tubo.R.layout.include_classify_bottom);
      sKeys.put("layout/include_cloud_bottom_event_0", com.torreren.tubo.R.layout.include_cloud_bottom_event);
      sKeys.put("layout/include_family_bottom_0", com.torreren.tubo.R.layout.include_family_bottom);
      sKeys.put("layout/include_hide_album_top_0", com.torreren.tubo.R.layout.include_hide_album_top);
      sKeys.put("layout/include_main_hide_album_bottom_0", com.torreren.tubo.R.layout.include_main_hide_album_bottom);
      sKeys.put("layout/include_main_homepage_0", com.torreren.tubo.R.layout.include_main_homepage);
      sKeys.put("layout/include_main_search_white_0", com.torreren.tubo.R.layout.include_main_search_white);
      sKeys.put("layout/include_main_top_0", com.torreren.tubo.R.layout.include_main_top);
      sKeys.put("layout/include_main_top_empty_0", com.torreren.tubo.R.layout.include_main_top_empty);
      sKeys.put("layout/include_main_usb_0", com.torreren.tubo.R.layout.include_main_usb);
      sKeys.put("layout/include_main_usb_change_0", com.torreren.tubo.R.layout.include_main_usb_change);
      sKeys.put("layout/include_message_title_0", com.torreren.tubo.R.layout.include_message_title);
      sKeys.put("layout/include_mine_top_0", com.torreren.tubo.R.layout.include_mine_top);
      sKeys.put("layout/include_preview_bottom_0", com.torreren.tubo.R.layout.include_preview_bottom);
      sKeys.put("layout/include_search_gray_0", com.torreren.tubo.R.layout.include_search_gray);
      sKeys.put("layout/include_select_0", com.torreren.tubo.R.layout.include_select);
      sKeys.put("layout/include_title_0", com.torreren.tubo.R.layout.include_title);
      sKeys.put("layout/include_title_dark_0", com.torreren.tubo.R.layout.include_title_dark);
      sKeys.put("layout/include_title_notify_0", com.torreren.tubo.R.layout.include_title_notify);
      sKeys.put("layout/item_advice_pic_0", com.torreren.tubo.R.layout.item_advice_pic);
      sKeys.put("layout/item_ai_album_0", com.torreren.tubo.R.layout.item_ai_album);
      sKeys.put("layout/item_album_allphoto_new_pic_0", com.torreren.tubo.R.layout.item_album_allphoto_new_pic);
      sKeys.put("layout/item_album_allphoto_new_pic_udpsec_0", com.torreren.tubo.R.layout.item_album_allphoto_new_pic_udpsec);
      sKeys.put("layout/item_album_date_0", com.torreren.tubo.R.layout.item_album_date);
      sKeys.put("layout/item_album_pic_0", com.torreren.tubo.R.layout.item_album_pic);
      sKeys.put("layout/item_album_search_date_0", com.torreren.tubo.R.layout.item_album_search_date);
      sKeys.put("layout/item_avatar_pic_0", com.torreren.tubo.R.layout.item_avatar_pic);
      sKeys.put("layout/item_back_up_record_0", com.torreren.tubo.R.layout.item_back_up_record);
      sKeys.put("layout/item_backups_0", com.torreren.tubo.R.layout.item_backups);
      sKeys.put("layout/item_banner_0", com.torreren.tubo.R.layout.item_banner);
      sKeys.put("layout/item_banner_pic_0", com.torreren.tubo.R.layout.item_banner_pic);
      sKeys.put("layout/item_circle_name_0", com.torreren.tubo.R.layout.item_circle_name);
      sKeys.put("layout/item_create_customer_0", com.torreren.tubo.R.layout.item_create_customer);
      sKeys.put("layout/item_create_pic_0", com.torreren.tubo.R.layout.item_create_pic);
      sKeys.put("layout/item_custom_pic_0", com.torreren.tubo.R.layout.item_custom_pic);
      sKeys.put("layout/item_device_0", com.torreren.tubo.R.layout.item_device);
      sKeys.put("layout/item_device_list_0", com.torreren.tubo.R.layout.item_device_list);
      sKeys.put("layout/item_device_switch_0", com.torreren.tubo.R.layout.item_device_switch);
      sKeys.put("layout/item_family_pic_0", com.torreren.tubo.R.layout.item_family_pic);
      sKeys.put("layout/item_family_title_0", com.torreren.tubo.R.layout.item_family_title);
      sKeys.put("layout/item_family_title_new_0", com.torreren.tubo.R.layout.item_family_title_new);
      sKeys.put("layout/item_file_list_0", com.torreren.tubo.R.layout.item_file_list);
      sKeys.put("layout/item_find_edit_0", com.torreren.tubo.R.layout.item_find_edit);
      sKeys.put("layout/item_find_tool_pic_0", com.torreren.tubo.R.layout.item_find_tool_pic);
      sKeys.put("layout/item_grid_check_0", com.torreren.tubo.R.layout.item_grid_check);
      sKeys.put("layout/item_grid_classify_0", com.torreren.tubo.R.layout.item_grid_classify);
      sKeys.put("layout/item_history_list_0", com.torreren.tubo.R.layout.item_history_list);
      sKeys.put("layout/item_home_0", com.torreren.tubo.R.layout.item_home);
      sKeys.put("layout/item_icon_grid_circular_0", com.torreren.tubo.R.layout.item_icon_grid_circular);
      sKeys.put("layout/item_icon_grid_horizontal_0", com.torreren.tubo.R.layout.item_icon_grid_horizontal);
      sKeys.put("layout/item_icon_grid_intellect_0", com.torreren.tubo.R.layout.item_icon_grid_intellect);
      sKeys.put("layout/item_icon_grid_memory_0", com.torreren.tubo.R.layout.item_icon_grid_memory);
      sKeys.put("layout/item_icon_grid_normal_0", com.torreren.tubo.R.layout.item_icon_grid_normal);
      sKeys.put("layout/item_icon_grid_tools_0", com.torreren.tubo.R.layout.item_icon_grid_tools);
      sKeys.put("layout/item_icon_grid_vertical_0", com.torreren.tubo.R.layout.item_icon_grid_vertical);
      sKeys.put("layout/item_icon_grid_vertical_album_0", com.torreren.tubo.R.layout.item_icon_grid_vertical_album);
      sKeys.put("layout/item_icon_grid_vertical_album_upload_0", com.torreren.tubo.R.layout.item_icon_grid_vertical_album_upload);
      sKeys.put("layout/item_icon_grid_video_0", com.torreren.tubo.R.layout.item_icon_grid_video);
      sKeys.put("layout/item_icon_linear_0", com.torreren.tubo.R.layout.item_icon_linear);
      sKeys.put("layout/item_memory_view_0", com.torreren.tubo.R.layout.item_memory_view);
      sKeys.put("layout/item_my_album_0", com.torreren.tubo.R.layout.item_my_album);
      sKeys.put("layout/item_not_back_up_0", com.torreren.tubo.R.layout.item_not_back_up);
      sKeys.put("layout/item_photo_album_0", com.torreren.tubo.R.layout.item_photo_album);
      sKeys.put("layout/item_pic_linear_0", com.torreren.tubo.R.layout.item_pic_linear);
      sKeys.put("layout/item_picture_0", com.torreren.tubo.R.layout.item_picture);
      sKeys.put("layout/item_picture_album_0", com.torreren.tubo.R.layout.item_picture_album);
      sKeys.put("layout/item_play_list_0", com.torreren.tubo.R.layout.item_play_list);
      sKeys.put("layout/item_scene_list_0", com.torreren.tubo.R.layout.item_scene_list);
      sKeys.put("layout/item_search_view_0", com.torreren.tubo.R.layout.item_search_view);
      sKeys.put("layout/item_select_people_new_pic_0", com.torreren.tubo.R.layout.item_select_people_new_pic);
      sKeys.put("layout/item_select_scence_new_pic_0", com.torreren.tubo.R.layout.item_select_scence_new_pic);
      sKeys.put("layout/item_similar_pic_0", com.torreren.tubo.R.layout.item_similar_pic);
      sKeys.put("layout/item_similar_view_0", com.torreren.tubo.R.layout.item_similar_view);
      sKeys.put("layout/photo_album_top_0", com.torreren.tubo.R.layout.photo_album_top);
      sKeys.put("layout/popup_ai_more_album_0", com.torreren.tubo.R.layout.popup_ai_more_album);
      sKeys.put("layout/popup_choose_character_0", com.torreren.tubo.R.layout.popup_choose_character);
      sKeys.put("layout/popup_choose_classify_0", com.torreren.tubo.R.layout.popup_choose_classify);
      sKeys.put("layout/popup_choose_place_0", com.torreren.tubo.R.layout.popup_choose_place);
      sKeys.put("layout/popup_more_album_0", com.torreren.tubo.R.layout.popup_more_album);
      sKeys.put("layout/ui_file_disk_viewer_0", com.torreren.tubo.R.layout.ui_file_disk_viewer);
      sKeys.put("layout/ui_file_transmission_0", com.torreren.tubo.R.layout.ui_file_transmission);
      sKeys.put("layout/ui_history_record_list_0", com.torreren.tubo.R.layout.ui_history_record_list);
      sKeys.put("layout/ui_image_viewer_0", com.torreren.tubo.R.layout.ui_image_viewer);
      sKeys.put("layout/ui_nli_search_list_0", com.torreren.tubo.R.layout.ui_nli_search_list);
      sKeys.put("layout/ui_transfer_list_0", com.torreren.tubo.R.layout.ui_transfer_list);
      sKeys.put("layout/ui_udp_look_device_0", com.torreren.tubo.R.layout.ui_udp_look_device);
      sKeys.put("layout/ui_udp_media_transmission_0", com.torreren.tubo.R.layout.ui_udp_media_transmission);
      sKeys.put("layout/ui_udp_media_transmission_second_0", com.torreren.tubo.R.layout.ui_udp_media_transmission_second);
      sKeys.put("layout/ui_upload_copy_setting_0", com.torreren.tubo.R.layout.ui_upload_copy_setting);
      sKeys.put("layout/ui_upload_ftp_history_0", com.torreren.tubo.R.layout.ui_upload_ftp_history);
      sKeys.put("layout/ui_upload_ftp_list_0", com.torreren.tubo.R.layout.ui_upload_ftp_list);
      sKeys.put("layout/ui_upload_ftp_select_file_0", com.torreren.tubo.R.layout.ui_upload_ftp_select_file);
      sKeys.put("layout/ui_upload_trans_list_0", com.torreren.tubo.R.layout.ui_upload_trans_list);
      sKeys.put("layout/ui_upload_trans_list_usb_0", com.torreren.tubo.R.layout.ui_upload_trans_list_usb);
      sKeys.put("layout/ui_upload_usb_history_0", com.torreren.tubo.R.layout.ui_upload_usb_history);
      sKeys.put("layout/ui_upload_usb_list_0", com.torreren.tubo.R.layout.ui_upload_usb_list);
      // Last of 263 keys, one per layout registered above. A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP without a key here could still be bound by getDataBinder, but
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/ui_upload_usb_select_file_0", com.torreren.tubo.R.layout.ui_upload_usb_select_file);
    }
  }

  /**
   * Holder for binding-variable names indexed by BR id. Like the layout holder, it is filled on
   * first use, here by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 12 are dense: 13 entries, matching the capacity. After id 0 the names follow
     * alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // BR id 0 is named "_all", the id the data-binding library reserves to mean every bindable
      // property rather than one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumBean");
      sKeys.put(2, "bean");
      sKeys.put(3, "deviceBean");
      sKeys.put(4, "editBean");
      sKeys.put(5, "familyBean");
      sKeys.put(6, "iconName");
      sKeys.put(7, "localBean");
      sKeys.put(8, "localMedia");
      sKeys.put(9, "notBackupBean");
      sKeys.put(10, "recordBean");
      sKeys.put(11, "type");
      // Id 12 is the highest key, so convertBrIdToString(12) returns "vm" and any id from 13 up
      // finds no entry.
      sKeys.put(12, "vm");
    }
  }

  /**
   * Checks the view's layout tag and builds the matching binding for internal layout ids 1 to 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case either returns a new binding or throws, so control never falls from one case into
    // the next.
    switch(internalId) {
      case 1: {
        // The string literal is the receiver of equals. A tag of another type, such as an Integer,
        // fails the comparison and reaches the throw instead of causing a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the value actually
        // found. getDataBinder has already rejected a null tag before calling here.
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
      // activity_main is id 44; a view arriving here with tag "layout/activity_main_0" yields
      // ActivityMainBindingImpl. Any other tag, even a valid tag for another layout, throws.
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
      // Last case of this block; id 51 would belong to internalGetViewDataBinding1 and hits the
      // default below if passed here.
      case 50: {
        if ("layout/activity_not_backup_0".equals(tag)) {
          return new ActivityNotBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_backup is invalid. Received: " + tag);
      }
      // Only ids outside 1 to 50 reach this branch. getDataBinder sends this method just ids with
      // (id - 1) / 50 equal to 0, and each of those has a case above.
      default:
        return null;
    }
  }

  /*
   * Maps layout ids 51 to 100 to their generated binding implementations after checking
   * the layout tag; returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases cover 51 to 100 with no gaps, so every id the dispatcher routes here matches one
    // label.
    switch(internalId) {
      // Trace: R.layout.activity_notify maps to 51, (51 - 1) / 50 = 1 lands in this method, and
      // the tag "layout/activity_notify_0" passes the check.
      case  51: {
        if ("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(component, view);
        }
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
      // Id 80 is the first non-activity layout. The tag rule is the same: only
      // "layout/date_picker_view_0" builds DatePickerViewBindingImpl.
      case  80: {
        if ("layout/date_picker_view_0".equals(tag)) {
          return new DatePickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker_view is invalid. Received: " + tag);
      }
      // Worked mismatch: a view tagged "layout/dialog_album_edit_0" passed with
      // R.layout.dialog_agree_policy selects id 81. The equals fails and the exception names
      // dialog_agree_policy and shows the received tag.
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
      // Id 100 is the top of this block: (100 - 1) / 50 = 1.
      case  100: {
        if ("layout/dialog_edit_name_0".equals(tag)) {
          return new DialogEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches. The dispatcher passes only ids 51 to 100, all of which
    // have cases, so a null here means the method was given an id from another block.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, which getDataBinder sends here when (id - 1) /
   * 50 is 2. Each case requires the view's tag to equal that layout's "layout/<name>_0" string and
   * throws IllegalArgumentException otherwise; an id with no case yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  101: {
        if ("layout/dialog_file_edit_0".equals(tag)) {
          return new DialogFileEditBindingImpl(component, view);
        }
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
      // Trace: R.layout.dialog_login maps to 104, and (104 - 1) / 50 = 2 selects this method. The
      // tag must be exactly "layout/dialog_login_0"; "layout/dialog_login_way_0" belongs to case
      // 105 and would throw here.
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
      // Id 121 uses the layout name frag_backups as it stands, so its tag literal is
      // "layout/frag_backups_0", not a "fragment_" form.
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
      // Id 150 is the last case here; (150 - 1) / 50 = 2 keeps it in this block.
      case  150: {
        if ("layout/fragment_push_cloud_0".equals(tag)) {
          return new FragmentPushCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_cloud is invalid. Received: " + tag);
      }
    }
    // Same as the other blocks: only ids outside 101 to 150 fall through to this null.
    return null;
  }

  // For internal layout ids 151 through 200: checks the layout tag and returns the matching binding.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Ids 151 to 200 each have one case, matching the numbers assigned in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case 151: {
        if ("layout/fragment_push_local_0".equals(tag)) {
          return new FragmentPushLocalBindingImpl(component, view);
        }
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
      // The tag literal keeps the layout name's spelling, so a tag string built from a differently
      // spelled name fails this equals.
      case 162: {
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
      // Trace: include_aigo_homepage is id 164, and (164 - 1) / 50 = 3. A view from that layout
      // whose root carries "layout/include_aigo_homepage_0" yields IncludeAigoHomepageBindingImpl.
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
      // Id 200 gives (200 - 1) / 50 = 3, so it is the last id served by this method.
      case 200: {
        if ("layout/item_create_pic_0".equals(tag)) {
          return new ItemCreatePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_pic is invalid. Received: " + tag);
      }
      default:
        // Returns null only for ids outside 151 to 200, which getDataBinder never passes to this
        // method.
        return null;
    }
  }

  /**
   * Creates the binding for internal layout ids 201 to 250, checking each layout tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 201 to 250 each have one case; the block is full, with no unused slots.
    switch (internalId) {
      case 201: {
        if ("layout/item_custom_pic_0".equals(tag)) {
          return new ItemCustomPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_pic is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_device_list_0".equals(tag)) {
          return new ItemDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_device_switch_0".equals(tag)) {
          return new ItemDeviceSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_switch is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_family_pic_0".equals(tag)) {
          return new ItemFamilyPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_pic is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_family_title_0".equals(tag)) {
          return new ItemFamilyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_title is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_family_title_new_0".equals(tag)) {
          return new ItemFamilyTitleNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_title_new is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_file_list_0".equals(tag)) {
          return new ItemFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_find_edit_0".equals(tag)) {
          return new ItemFindEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_edit is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_find_tool_pic_0".equals(tag)) {
          return new ItemFindToolPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_tool_pic is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_grid_check_0".equals(tag)) {
          return new ItemGridCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_check is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_grid_classify_0".equals(tag)) {
          return new ItemGridClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_classify is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_history_list_0".equals(tag)) {
          return new ItemHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_list is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_home_0".equals(tag)) {
          return new ItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_icon_grid_circular_0".equals(tag)) {
          return new ItemIconGridCircularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_circular is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_icon_grid_horizontal_0".equals(tag)) {
          return new ItemIconGridHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_horizontal is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_icon_grid_intellect_0".equals(tag)) {
          return new ItemIconGridIntellectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_intellect is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_icon_grid_memory_0".equals(tag)) {
          return new ItemIconGridMemoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_memory is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_icon_grid_normal_0".equals(tag)) {
          return new ItemIconGridNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_normal is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_icon_grid_tools_0".equals(tag)) {
          return new ItemIconGridToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_tools is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_icon_grid_vertical_0".equals(tag)) {
          return new ItemIconGridVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_vertical is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_icon_grid_vertical_album_0".equals(tag)) {
          return new ItemIconGridVerticalAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_vertical_album is invalid. Received: " + tag);
      }
      // The longest tag literal in this block; as in every case, the whole string is compared, so
      // a prefix or a tag differing in one character throws.
      case 223: {
        if ("layout/item_icon_grid_vertical_album_upload_0".equals(tag)) {
          return new ItemIconGridVerticalAlbumUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_vertical_album_upload is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_icon_grid_video_0".equals(tag)) {
          return new ItemIconGridVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_grid_video is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_icon_linear_0".equals(tag)) {
          return new ItemIconLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_linear is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_memory_view_0".equals(tag)) {
          return new ItemMemoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_memory_view is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_my_album_0".equals(tag)) {
          return new ItemMyAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_album is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_not_back_up_0".equals(tag)) {
          return new ItemNotBackUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_not_back_up is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_photo_album_0".equals(tag)) {
          return new ItemPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_album is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_pic_linear_0".equals(tag)) {
          return new ItemPicLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_linear is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_picture_album_0".equals(tag)) {
          return new ItemPictureAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_album is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_play_list_0".equals(tag)) {
          return new ItemPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_scene_list_0".equals(tag)) {
          return new ItemSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_list is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_search_view_0".equals(tag)) {
          return new ItemSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_view is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_select_people_new_pic_0".equals(tag)) {
          return new ItemSelectPeopleNewPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_people_new_pic is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_select_scence_new_pic_0".equals(tag)) {
          return new ItemSelectScenceNewPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_scence_new_pic is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_similar_pic_0".equals(tag)) {
          return new ItemSimilarPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_pic is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_similar_view_0".equals(tag)) {
          return new ItemSimilarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_view is invalid. Received: " + tag);
      }
      // Trace: photo_album_top is id 240, and (240 - 1) / 50 = 4. The tag
      // "layout/photo_album_top_0" builds PhotoAlbumTopBindingImpl.
      case 240: {
        if ("layout/photo_album_top_0".equals(tag)) {
          return new PhotoAlbumTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_album_top is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/popup_ai_more_album_0".equals(tag)) {
          return new PopupAiMoreAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ai_more_album is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/popup_choose_character_0".equals(tag)) {
          return new PopupChooseCharacterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_character is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/popup_choose_classify_0".equals(tag)) {
          return new PopupChooseClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_classify is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/popup_choose_place_0".equals(tag)) {
          return new PopupChoosePlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_place is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/popup_more_album_0".equals(tag)) {
          return new PopupMoreAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_more_album is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/ui_file_disk_viewer_0".equals(tag)) {
          return new UiFileDiskViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_file_disk_viewer is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/ui_file_transmission_0".equals(tag)) {
          return new UiFileTransmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_file_transmission is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/ui_history_record_list_0".equals(tag)) {
          return new UiHistoryRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_history_record_list is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/ui_image_viewer_0".equals(tag)) {
          return new UiImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_image_viewer is invalid. Received: " + tag);
      }
      // Id 250 closes this block: (250 - 1) / 50 = 4; id 251 belongs to
      // internalGetViewDataBinding5.
      case 250: {
        if ("layout/ui_nli_search_list_0".equals(tag)) {
          return new UiNliSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_nli_search_list is invalid. Received: " + tag);
      }
    }
    // Null only for ids outside 201 to 250.
    return null;
  }

  /**
   * Builds the binding for internal ids 251 to 263, the final block, which getDataBinder selects
   * when (id - 1) / 50 is 5. Only 13 of the block's 50 slots are used, so ids 264 to 300 have no
   * case and yield null. Each case checks the exact tag string before constructing and throws
   * IllegalArgumentException on a mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        if ("layout/ui_transfer_list_0".equals(tag)) {
          return new UiTransferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_transfer_list is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/ui_udp_look_device_0".equals(tag)) {
          return new UiUdpLookDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_udp_look_device is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/ui_udp_media_transmission_0".equals(tag)) {
          return new UiUdpMediaTransmissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_udp_media_transmission is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/ui_udp_media_transmission_second_0".equals(tag)) {
          return new UiUdpMediaTransmissionSecondBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_udp_media_transmission_second is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/ui_upload_copy_setting_0".equals(tag)) {
          return new UiUploadCopySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_copy_setting is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/ui_upload_ftp_history_0".equals(tag)) {
          return new UiUploadFtpHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_ftp_history is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/ui_upload_ftp_list_0".equals(tag)) {
          return new UiUploadFtpListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_ftp_list is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/ui_upload_ftp_select_file_0".equals(tag)) {
          return new UiUploadFtpSelectFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_ftp_select_file is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/ui_upload_trans_list_0".equals(tag)) {
          return new UiUploadTransListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_trans_list is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/ui_upload_trans_list_usb_0".equals(tag)) {
          return new UiUploadTransListUsbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_trans_list_usb is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/ui_upload_usb_history_0".equals(tag)) {
          return new UiUploadUsbHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_usb_history is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/ui_upload_usb_list_0".equals(tag)) {
          return new UiUploadUsbListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_usb_list is invalid. Received: " + tag);
      }
      // Id 263 is the highest internal id in the mapper: (263 - 1) / 50 = 5.
      case  263: {
        if ("layout/ui_upload_usb_select_file_0".equals(tag)) {
          return new UiUploadUsbSelectFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_usb_select_file is invalid. Received: " + tag);
      }
    }
    // Null for any id without a case; from getDataBinder that can only happen if a registered id
    // above 263 is added without a case here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the layout resource id,
   * requires a tag, then routes by block of fifty to the method whose case constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An R.layout id never put in the table yields 0, the SparseIntArray default, so unregistered
    // layouts skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids, since numbering starts at 1.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down; the chosen case compares it with the layout's
      // expected "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with RuntimeException before any factory runs. A present but
        // wrong tag fails later in the factory with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: id 1 gives 0 / 50 = 0, id 44 gives 43 / 50 = 0, and id 50 gives 49 / 50
        // = 0; id 51 gives 50 / 50 = 1 and moves to the next case.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give quotients 1 (50 / 50) through 1 (99 / 50).
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2, for example 104 gives 103 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give 3, for example 164 gives 163 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250 give 4, for example 240 gives 239 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 251 to 263 give 5, up to 263 gives 262 / 50 = 5. The switch has no default, so any
        // higher quotient would leave the switch and return null.
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that receives an array of root views instead of one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Even for a registered layout with a tagged first view, the result is null, since no case
      // here builds from several roots. The only outcome that differs from an unregistered id is
      // the exception for a missing tag.
      return null;
    }
    return null;
  }

  /**
   * Maps a view-tag string back to its R.layout id, the kind of id getDataBinder accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that holder is not
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_about_0" gives R.layout.activity_about, while an unknown tag
    // gives null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a null Integer directly would throw
    // NullPointerException. An unknown tag therefore returns 0, the same "not found" value
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its variable name; for example, 5 gives "familyBean" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids below 0 or above 12 give null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two new mapper instances on every call; the capacity of 2 matches
   * the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx data-binding base adapters package, followed
    // by the one from com.lyy.frame.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lyy.frame.DataBinderMapperImpl());
    return result;
  }
}
