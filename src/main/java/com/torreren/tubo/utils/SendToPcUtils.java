/*
 * Uploads photos to a PC one file per request while a progress dialog tracks how many of an
 * expected batch have finished. startProcess must run before uploadLocal, because the upload
 * callbacks update and dismiss the dialog it creates. Each uploadLocal call posts the file as a
 * multipart field named file to port 8927 at Common.PC_NETWORK_IP. Each success advances the
 * shared counter toward count. A failed upload closes the dialog, resets the counter and shows the
 * server message if there is one.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.view.SendPhotosProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SendToPcUtils {
    private static final String TAG="send to pc";
    private Context mContext;
    private SendPhotosProgressDialog sendPhotosProgressDialog;
    /**
     * Number of uploads expected in one batch. It is fixed by the constructor and used as the
     * divisor for the percentage.
     */
    private int count ;
    /**
     * Counts successful uploads. It is reset to 0 once it reaches count or an upload fails, so the
     * same instance can run another batch.
     */
    private int index =0;
    public SendToPcUtils(Context context,int count ){
        mContext =context;
        this.count = count;
    }
    public void  startProcess( ){
        // The dialog is created once and reused, so later batches show the same instance.
        if (sendPhotosProgressDialog==null){
            sendPhotosProgressDialog = new SendPhotosProgressDialog(mContext);
        }
        sendPhotosProgressDialog.show();
    }
    public void uploadLocal(String path){
        Log.d(TAG, "SendToPcUtils");
        File file = new File(path);
            // The request is tagged with the context, which lets OkGo group or cancel requests by
            // it.
            PostRequest<String> request =  OkGo.<String>post("http://"+Common.PC_NETWORK_IP+":8927").tag(mContext);
        request.params("file", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG,"response:" +response.body());
                // With several uploads in flight, their callbacks share index. The dialog closes
                // when the success count reaches count, whichever file finishes last.
                index ++;
                if(index>=count){
                    sendPhotosProgressDialog.dismiss();
                    index =0;
                    // Clears the dialog's figures so the next batch starts from zero.
                    sendPhotosProgressDialog.setProgress(0,0);
                }else{
                    // Integer percentage of finished files: with count 4 and index 1 this is
                    // 1*100/4 = 25; with count 3 and index 2 it is 200/3 = 66.
                    sendPhotosProgressDialog.setProgress(  (index)*100 / count , index);
                }

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d(TAG, "11111111" + (int) (progress.fraction * 100) / 2 + 50);

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // One failure ends the batch for the dialog. Successes from other uploads still in
                // flight then count up from zero again.
                sendPhotosProgressDialog.dismiss();
                index =0;
                sendPhotosProgressDialog.setProgress(0,0);
                if(response != null &&response.message() != null){
                    ToastUtil.showToast(mContext,response.message());
                }
            }
        });

    }

    /**
     * Decodes the image behind a content Uri, re-encodes it as JPEG at quality 50 and writes it
     * under the app's external files directory. The name is appended directly to that directory
     * path with no separator added, so it must start with one to land inside the directory.
     */
    private File getFile(Uri mImageCaptureUri,String name,Context context) {

        Bitmap photo = null;
        try {
            // 读取拍照图片
            photo = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(mImageCaptureUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file  = new File(context.getExternalFilesDir("").getAbsolutePath() + name);
        try
        {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            // Copies the in-memory JPEG to disk in 100 KB chunks; x holds how many bytes each read
            // returned.
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1)
            {
                fos.write(b, 0, x);
            }
            fos.close();
            return file;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached after an I/O error; the File is returned anyway and may be missing, empty or
        // partly written.
        return file;

    }


}
