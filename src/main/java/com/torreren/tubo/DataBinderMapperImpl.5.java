package com.torreren.tubo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout index plus the tag found on an inflated root view to the binding class for that
 * layout. The method in this class body covers indices 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for internal layout ids 201 to 250, checking each layout tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is this mapper's own sequential index, not an Android layout resource id. Any
    // value outside 201 to 250 skips the switch and reaches the null return below. Each case ties
    // together three things that must stay in step: the index, the expected tag string and the
    // binding class built for it.
    switch (internalId) {
      // Within this range the cases follow alphabetical order of layout name, with item_ first,
      // then photo_, popup_ and ui_. That order tells where a layout sits. Its index, tag literal
      // and class must still be kept in step by hand.
      case 201: {
        // The tag is compared by calling equals on the literal. A null tag or a tag of another
        // type fails the test and goes to the throw, whose message then reads "Received: null". A
        // view tagged for any other layout is never handed to this binding class.
        if ("layout/item_custom_pic_0".equals(tag)) {
          // A new binding object is built on every call from the given component and root view.
          // Nothing in this method caches or reuses an earlier instance.
          return new ItemCustomPicBindingImpl(component, view);
        }
        // A wrong tag throws instead of returning null. This lets a caller tell a view inflated
        // from some other layout (exception) apart from an index outside this method's range
        // (null). The message uses the bare layout name, without the "layout/" prefix or the "_0"
        // suffix.
        throw new IllegalArgumentException("The tag for item_custom_pic is invalid. Received: " + tag);
      }
      case 202: {
        // Matching is exact, not by prefix. With internalId 202, a view tagged
        // "layout/item_device_list_0" throws even though it starts with the item_device name. That
        // tag is accepted only under 203.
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
        // The same exactness separates the title pair. "layout/item_family_title_new_0" is
        // rejected here and is accepted only under 207.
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
        // Three layouts share the item_icon_grid_vertical stem (221, 222 and 223). Each case
        // accepts only its own full tag. If one index moves while its tag and class stay, valid
        // views for that layout go to the throw.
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
        // From here on the names no longer start with item_, but the tag rule is the same:
        // "layout/" plus the layout name plus "_0". For example, photo_album_top gives
        // "layout/photo_album_top_0".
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
      // 250 is the top of this method's range. An index of 251 or more falls past the switch to
      // the null return.
      case 250: {
        if ("layout/ui_nli_search_list_0".equals(tag)) {
          return new UiNliSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_nli_search_list is invalid. Received: " + tag);
      }
    }
    // Null here means only that internalId is outside 201 to 250. A known index with a bad tag
    // never gets this far, because its case either returns or throws.
    return null;
  }

}
