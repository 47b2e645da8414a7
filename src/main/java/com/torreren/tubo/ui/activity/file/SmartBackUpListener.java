package com.torreren.tubo.ui.activity.file;

import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.utils.DCUtils;

/**
 * Receives the smart-backup task DCUtils.smartAll2 prepared; callBack.action sends it on.
 */
public interface SmartBackUpListener {
    void onSmartBackTask(TransferBean transferBean, DCUtils.TransCallBack callBack);
}
