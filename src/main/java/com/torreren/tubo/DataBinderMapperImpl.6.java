package com.torreren.tubo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout resource ids to binding classes for this module and lists the library mappers that
 * cover the other layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for local ids up to 263, the highest id handled by internalGetViewDataBinding5.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(263);

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(263);
  }

  private static class InnerBrLookup {
    /**
     * Keys are BR ids 0 to 12, so capacity 13 fits them exactly; id 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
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
      sKeys.put(12, "vm");
    }
  }

  /**
   * Handles local ids 251 to 263 only; any other id returns null. A known id whose view tag is not
   * exactly "layout/<name>_0" throws instead of returning null.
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
      case  263: {
        if ("layout/ui_upload_usb_select_file_0".equals(tag)) {
          return new UiUploadUsbSelectFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_upload_usb_select_file is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout id, so unknown ids skip the tag check
    // and return null; registered ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked dispatch: id 263 gives (263 - 1) / 50 = 5, which is internalGetViewDataBinding5,
    // while 250 gives 249 / 50 = 4.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag picks the binding variant, so an untagged view is rejected before any binding is
      // created.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every path returns null or throws; a known layout still requires a tag on the first view.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a BR id with no entry, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances in a fixed order: the base adapters mapper, then the
    // com.lyy.frame mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lyy.frame.DataBinderMapperImpl());
    return result;
  }
}
