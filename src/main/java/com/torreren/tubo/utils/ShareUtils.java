/*
 * Uploads a set of photos to the share endpoint and hands the returned link to a channel chosen by
 * the type code. First checkInstall confirms the needed app for the WeChat or QQ codes. Next, file
 * names with non-ASCII characters are simplified, a progress dialog opens, and the files go out in
 * one multipart POST. The dialog lives in a static field, so it is shared across calls and
 * replaced by each new share. When the parsed reply has status 0, its data field is passed on as
 * the share URL; other outcomes show a failure toast.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.ui.bean.ShareBean;
import com.torreren.tubo.view.ShareProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * Set by startProgress and cleared to null when the request ends; uploadProgress and onSuccess
     * use it while the request runs.
     */
    private static ShareProgressDialog shareProgressDialog ;

    private static void startProgress(Context context, ArrayList<String> mList){
        shareProgressDialog= new ShareProgressDialog(context,mList);
        shareProgressDialog.show();
        shareProgressDialog.setProgress(0);
    }
    /**
     * Expects at least one file, because the first path is read as path and passed to the WeChat
     * and QQ share calls along with the URL.
     */
    public static void getPhotosShareUrl(final Context context, final int type, List<File> fileList, final Activity activity){
        if(!checkInstall(type,context)){
            return ;
        }

        // list keeps path strings for the dialog and for path, while fileArrayList keeps the File
        // objects that are uploaded. Both get one entry per input file, in the same order.
        final ArrayList<String> list = new ArrayList<>();
        ArrayList<File> fileArrayList = new ArrayList<>();
        for (File file : fileList){
            // Character count and byte count differ only when the name holds non-ASCII characters.
            // In that case the file is renamed on disk when the new name is free, and each character in U+4E00–U+9FA5
            // becomes "1", so "照片.jpg" turns into "11.jpg". Other non-ASCII characters are kept.
            if(file.getName().length() != file.getName().getBytes().length){
                //利用String的replaceAll()方法替换掉字符串中所有的中文字符。
                String fileName = file.getName().replaceAll("[\u4E00-\u9FA5]", "1");
                String filePath = file.getPath().replaceAll("[\u4E00-\u9FA5]", "1");
                Log.e("chosePhoto","Utf8 fileName: "+fileName);
                File renamedFile = new File(file.getParentFile(), fileName);
                if(!renamedFile.exists() && file.renameTo(renamedFile)){
                    list.add(renamedFile.getPath());
                    fileArrayList.add(renamedFile);
                }else {
                    list.add(file.getPath());
                    fileArrayList.add(file);
                }
            }else {
                list.add(file.getPath());
                fileArrayList.add(file);
            }

        }

        startProgress(context,list);
            final String path = list.get(0);
        // All files travel in one request under the repeated field name files.
        PostRequest<String> postRequest = OkGo.<String>post(Api.SHARE_PHOTOS)
                .addFileParams("files",fileArrayList);

        postRequest.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                shareProgressDialog.dismiss();
                shareProgressDialog = null;
                ShareBean shareBean = FastJsonUtils.parseObject(response.body(), ShareBean.class);
                if(shareBean != null && shareBean.getStatus() != null){
                    // Status 0 marks success. Any other status shows the localized failure text,
                    // while an unparsable body or a missing status shows a fixed message.
                    if(shareBean.getStatus() == 0){
                        String shareUrl = shareBean.getData();
                        // Codes 5 and 4 go to the two WeChat share calls, 3 to QQ with the
                        // activity, 2 to the system text share, and 1 to the ShareContactActivity
                        // route with type photos. Any other code does nothing after the dialog
                        // closes.
                        switch (type){
                            case 5:
                                WeChatUtils.shareUrlPageToMoments(shareUrl,context,path);
                                break;
                            case 4:
                                WeChatUtils.shareUrlPage(shareUrl,context,path);
                                break;
                            case 3:
                                QQUtils.shareUrlPage(shareUrl,context,path,activity);
                                break;
                            case 2:
                                SystemShareUtils.shareText(context,shareUrl);
                                break;
                            case 1:
                                ARouter.getInstance().build("/tubo/ShareContactActivity").withString("type","photos").withString("path",shareUrl).navigation();
                                break;
                                default:
                        }

                    }else {
                        ToastUtil.showToast(context, context.getString(R.string.common_share_failed));
                    }

                }else {
                    ToastUtil.showToast(context,"分享失败，请稍后重试！");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(shareProgressDialog != null){
                    shareProgressDialog.dismiss();
                    shareProgressDialog = null;
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d("ShareUtils", "uploadProgress: "+progress.currentSize+ "total: "+progress.totalSize);
                // currentSize and totalSize are longs, so multiplying by 100 before dividing keeps
                // precision: 512000 of 2048000 bytes gives 51200000/2048000 = 25.
                shareProgressDialog.setProgress((int) (progress.currentSize*100  /progress.totalSize  ));
            }
        });
    }

    /**
     * Returns false, after a toast, only when the app for a WeChat code (4 or 5) or the QQ code
     * (3) is missing. Every other code passes unchecked.
     */
    private static Boolean checkInstall(int type, Context context){
        switch (type){
            case 5:
            case 4:
                // A fresh API object is built just to ask whether WeChat is installed; it is not
                // registered or kept.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                boolean  isWxAppInstalled = api.isWXAppInstalled();
                if(!isWxAppInstalled){
                    ToastUtil.showToast(context, context.getString(R.string.common_not_install_wechat));
                    return false;
                }

                break;
            case 3:
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                boolean isInstall = mTencent.isQQInstalled(context);
                if(!isInstall){
                    ToastUtil.showToast(context, context.getString(R.string.common_not_install_qq));
                    return false;
                }
                break;
            default:
        }

        return true;
    }
}
