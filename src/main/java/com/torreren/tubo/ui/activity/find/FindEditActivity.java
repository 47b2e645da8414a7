/*
 * Lets the user apply one of five image effects, chosen by the routed index, to the photo at path
 * and then save the outcome. initView fills chooseList with an original entry plus one entry per
 * style and, for modes 0, 2, 3 and 4, loads a model on a worker thread. Tapping an entry runs
 * editImage, which produces a bitmap off the main thread, caches it in bitmapArray by position and
 * stores it in result. Worker threads report back by posting message codes to MyHandler, which
 * updates the image and closes the loading dialog on the main thread. The back and right title
 * buttons save result, request a media scan and route to the share page.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.ActivityFindEditBinding;
import com.torreren.tubo.databinding.ItemFindEditBinding;
import com.torreren.tubo.jna.ANFaceHandler;
import com.torreren.tubo.jna.CartoonHandler;
import com.torreren.tubo.jna.ImageTransferHandler;
import com.torreren.tubo.jna.ModSegmentHandler;
import com.torreren.tubo.jna.SkySegmentHandler;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.EditBean;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.CommonUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The router starts the activity through this path, and the generated injector fills index and
 * path from the launching intent's extras.
 */
@Route(path = "/tubo/FindEditActivity")
public class FindEditActivity extends BaseActivity1<ActivityFindEditBinding> {
    /**
     * Mode selector read from the "index" extra. initView and editImage switch on the same cases 0
     * to 4, so one value fixes the mode for the activity's whole life. A value outside 0 to 4
     * matches no case and builds no entries.
     */
    int index;
    /**
     * Path of the source photo. Glide shows it directly, and each worker re-decodes it with
     * CommonUtils.decodeBitmapFromFile, so every style starts from the untouched original rather
     * than from a previous result.
     */
    String path;
    private ActivityFindEditBinding editBinding;
    /**
     * Entries shown in the horizontal list. Exactly one has its check flag set: entry 0 at first,
     * then whichever entry onItemClick last handled.
     */
    private List<EditBean> chooseList = new ArrayList<>();
    public MultiLayoutBindingAdapter<EditBean> adapter;
    private static final String TAG = "FindEditActivity";
    MyHandler handler;
    /**
     * Bitmap currently shown as the edited image, written by worker threads or taken from the
     * cache and read by both save buttons. Null means the original is showing or nothing has been
     * produced, and in that case the back button finishes without asking.
     */
    Bitmap result;
    MiniLoadingDialog mMiniLoadingDialog;

    SkySegmentHandler skySegmentHandler;

    /**
     * Each flag holds the boolean returned by its handler's init, which runs on a background
     * thread. editImage refuses to run a mode whose flag is false, and onDestroy releases only
     * handlers whose flag is true. isTransfer is rewritten on every uncached mode 1 selection.
     */
    boolean isSkyInit = false;
    boolean isModInit = false;
    boolean isTransfer = false;
    boolean isFaceInit = false;
    boolean isCartoonInit = false;
    ModSegmentHandler modSegmentHandler;
    ImageTransferHandler imageTransferHandler;
    ANFaceHandler anFaceHandler;
    CartoonHandler cartoonHandler;

    /**
     * These arrays run parallel to the name arrays built in init, because initView reads skys[i],
     * skyIcons[i] and skyBgs[i] with the same i. Each group must keep one length or the loop
     * overruns: 10 for sky, 9 for bgs, 6 for arts and 2 each for avatars and cartoons. Entry 0 of
     * every array is the original.
     */
    int[] skyIcons = new int[]{R.mipmap.origin, R.mipmap.sky1, R.mipmap.sky2, R.mipmap.sky3, R.mipmap.sky4, R.mipmap.sky5, R.mipmap.sky6, R.mipmap.sky7, R.mipmap.sky8, R.mipmap.sky9};
    int[] skyBgs = new int[]{R.mipmap.origin, R.mipmap.sky1_bg, R.mipmap.sky2_bg, R.mipmap.sky3_bg, R.mipmap.sky4_bg, R.mipmap.sky5_bg, R.mipmap.sky6_bg, R.mipmap.sky7_bg, R.mipmap.sky8_bg, R.mipmap.sky9_bg};
    int[] bgIcons = new int[]{R.mipmap.origin, R.mipmap.bg_icon1, R.mipmap.bg_icon2, R.mipmap.bg_icon3, R.mipmap.bg_icon4, R.mipmap.bg_icon5, R.mipmap.bg_icon6, R.mipmap.bg_icon7, R.mipmap.bg_icon8};
    int[] bgMains = new int[]{R.mipmap.origin, R.mipmap.background1, R.mipmap.background2, R.mipmap.background3, R.mipmap.background4, R.mipmap.background5, R.mipmap.background6, R.mipmap.background7, R.mipmap.background8};
    int[] artIcons = new int[]{R.mipmap.origin, R.mipmap.art_icon1, R.mipmap.art_icon0, R.mipmap.art_icon2, R.mipmap.art_icon3, R.mipmap.art_icon4};
    int[] avatarIcons = new int[]{R.mipmap.origin, R.mipmap.cart_avatar};
    int[] cartoonIcons = new int[]{R.mipmap.origin, R.mipmap.cartoon};
    String[] skys;
    String[] bgs;
    String[] arts;
    String[] cartAvatars;
    String[] cartoons;
    /**
     * Result cache indexed by entry position, which is the list index minus one. In mode 0 the
     * last entry (i = 9) lands in slot 8, the largest slot any mode reaches. The mode never
     * changes within one activity, so no two modes ever share a slot.
     */
    Bitmap[] bitmapArray = new Bitmap[10];

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        editBinding = getBinding();
        // The label arrays are built here rather than as field initializers because getString
        // needs the activity's resources, which are not available while the object is being
        // constructed. Entry 0 is the same label in every mode; the rest are numbered style labels
        // or fixed style names.
        skys = new String[]{getString(R.string.common_yuan_tu), getString(R.string.common_styles, 1), getString(R.string.common_styles, 2), getString(R.string.common_styles, 3), getString(R.string.common_styles, 4), getString(R.string.common_styles, 5), getString(R.string.common_styles, 6), getString(R.string.common_styles, 7), getString(R.string.common_styles, 8), getString(R.string.common_styles, 9)};
        bgs = new String[]{getString(R.string.common_yuan_tu), getString(R.string.common_styles, 1), getString(R.string.common_styles, 2), getString(R.string.common_styles, 3), getString(R.string.common_styles, 4), getString(R.string.common_styles, 5), getString(R.string.common_styles, 6), getString(R.string.common_styles, 7), getString(R.string.common_styles, 8)};
        arts = new String[]{getString(R.string.common_yuan_tu), "candy", "mosaic", "pointilism", "rainprincess", "udnie"};
        cartAvatars = new String[]{getString(R.string.common_yuan_tu), getString(R.string.common_head_image1)};
        cartoons = new String[]{getString(R.string.common_yuan_tu), getString(R.string.common_man_hua1)};
        // initView reads the label arrays and the injected index and path, so it must run after
        // all of them are set.
        initView();
        baseInitEvent();
    }

    private void initView() {
        // Shows the original photo before any model has loaded; message 111 later reloads it the
        // same way.
        Glide.with(mContext).load(path).into(editBinding.imageIv);
        handler = new MyHandler();
        // The dialog is shown non-cancellable and stays up until the model-loading thread posts
        // 112. Mode 1 loads no model here, so it dismisses the dialog directly.
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        mMiniLoadingDialog.updateMessage(getString(R.string.common_loading) + "...");
        mMiniLoadingDialog.setCancelable(false);
        mMiniLoadingDialog.show();
        switch (index) {
            case 0:
                editBinding.layoutTitle.tvTitle.setText(getString(R.string.mie_magic_sky));
                skySegmentHandler = new SkySegmentHandler();
                for (int i = 0; i < skys.length; i++) {
                    EditBean bean = new EditBean();
                    bean.setFileName(skys[i]);
                    // Positions run from -1 for the original up to the list length minus two; for
                    // example, entry i = 3 gets position 2. editImage treats -1 as "restore the
                    // original" and uses every other position as a bitmapArray slot.
                    bean.setPosition(i - 1);
                    bean.setResourceId(skyIcons[i]);
                    bean.setResourcebackId(skyBgs[i]);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    chooseList.add(bean);
                }
                // The thread records success in isSkyInit and then posts 112 whether or not the
                // load succeeded. A failed load therefore surfaces only when an entry is tapped.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Modes 0, 2, 3 and 4 pass 0 as the third init argument. Only mode 1
                        // passes a style position, and it does so in editImage.
                        isSkyInit = skySegmentHandler.init(FindEditActivity.this, Common.MODEL_FOLDER, 0);
                        handler.sendEmptyMessage(112);
                    }
                }).start();
                break;
            case 2:
                editBinding.layoutTitle.tvTitle.setText(getString(R.string.mine_mfbj));
                modSegmentHandler = new ModSegmentHandler();
                for (int i = 0; i < bgs.length; i++) {
                    EditBean bean = new EditBean();
                    bean.setFileName(bgs[i]);
                    bean.setPosition(i - 1);
                    bean.setResourceId(bgIcons[i]);
                    bean.setResourcebackId(bgMains[i]);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    chooseList.add(bean);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        isModInit = modSegmentHandler.init(FindEditActivity.this, Common.MODEL_FOLDER, 0);
                        handler.sendEmptyMessage(112);
                    }
                }).start();
                break;
            case 1:
                editBinding.layoutTitle.tvTitle.setText(getString(R.string.mine_yslj));
                imageTransferHandler = new ImageTransferHandler();
                for (int i = 0; i < arts.length; i++) {
                    EditBean bean = new EditBean();
                    bean.setFileName(arts[i]);
                    bean.setPosition(i - 1);
                    bean.setResourceId(artIcons[i]);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    chooseList.add(bean);
                }
                // Mode 1 loads its model per selection inside editImage, so there is nothing to
                // wait for here.
                mMiniLoadingDialog.dismiss();
                break;
            case 3:
                editBinding.layoutTitle.tvTitle.setText(getString(R.string.mine_mhtx));
                anFaceHandler = new ANFaceHandler();
                for (int i = 0; i < cartAvatars.length; i++) {
                    EditBean bean = new EditBean();
                    bean.setFileName(cartAvatars[i]);
                    bean.setPosition(i - 1);
                    bean.setResourceId(avatarIcons[i]);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    chooseList.add(bean);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        isFaceInit = anFaceHandler.init(FindEditActivity.this, Common.MODEL_FOLDER, 0);
                        handler.sendEmptyMessage(112);
                    }
                }).start();
                break;
            case 4:
                editBinding.layoutTitle.tvTitle.setText(getString(R.string.mine_qtmhf));
                cartoonHandler = new CartoonHandler();
                for (int i = 0; i < cartoons.length; i++) {
                    EditBean bean = new EditBean();
                    bean.setFileName(cartoons[i]);
                    bean.setPosition(i - 1);
                    bean.setResourceId(cartoonIcons[i]);
                    if (i == 0) {
                        bean.setCheck(true);
                    }
                    chooseList.add(bean);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        isCartoonInit = cartoonHandler.init(FindEditActivity.this, Common.MODEL_FOLDER, 0);
                        handler.sendEmptyMessage(112);
                    }
                }).start();
                break;
        }
        // Leaving with an unsaved result asks whether to save. Confirming saves the file, requests
        // a media scan and opens the share page with its path; cancelling just finishes. With no
        // result the activity finishes at once.
        editBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result != null) {
                    DialogLoader.getInstance().showConfirmDialog(FindEditActivity.this, getString(R.string.is_save_photo), getString(R.string.common_sure), (dialog, which) -> {
                        File file = BitmapUtils.saveToLocal(result);
                        // A failed save closes only the dialog and leaves the activity open, so
                        // the user can press back again.
                        if (file == null) {
                            ToastUtil.showToast(mContext, getString(R.string.common_photo_save_failed));
                            dialog.dismiss();
                            return;
                        }
                        Log.d(TAG, "path:" + file.getAbsolutePath());
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        dialog.dismiss();
                        ARouter.getInstance().build("/tubo/FindShareActivity").withString("path", file.getAbsolutePath()).navigation();
                        finish();
                    }, getString(R.string.common_cancel), (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
                } else {
                    finish();
                }
            }
        });
        editBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped, so a double tap cannot save result twice before
                // finish takes effect.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (result != null) {
                    File file = BitmapUtils.saveToLocal(result);
                    if (file != null) {
                        // Result is cleared once the file exists, so this bitmap is no longer
                        // treated as unsaved.
                        result = null;
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        // Unlike the back-button route, this one also passes the file name as
                        // "name".
                        ARouter.getInstance().build("/tubo/FindShareActivity").withString("path", file.getAbsolutePath()).withString("name",file.getName()).navigation();
                        finish();
                        // The toast runs after finish through mContext and reports the saved
                        // absolute path.
                        ToastUtil.showToast(mContext, getString(R.string.common_save_success) + "：" + file.getAbsolutePath());
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_photo_save_failed));
                    }
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.common_no_photo_save));
                }
            }
        });
        editBinding.rlChoose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // getAdapter also assigns the adapter field, which the following setDataList call depends
        // on.
        editBinding.rlChoose.setAdapter(getAdapter());
        adapter.setDataList(chooseList);
    }

    private MultiLayoutBindingAdapter<EditBean> getAdapter() {
        adapter = new MultiLayoutBindingAdapter<EditBean>() {
            @Override
            public int getItemType(EditBean item) {
                // Every entry uses the single item type 1, which addType below maps to
                // item_find_edit.
                return 1;
            }

            @Override
            public void convertBinding(ViewDataBinding binding, EditBean itemData, int position) {
                ItemFindEditBinding itemBinding = (ItemFindEditBinding) binding;
                itemBinding.imageIv.setImageResource(itemData.getResourceId());
                itemBinding.ivName.setText(itemData.getFileName());
                // The highlight is redrawn from the bean's check flag on every bind, so it follows
                // chooseList and not the state of a recycled view.
                if (itemData.isCheck()) {
                    itemBinding.imageIv.setSelected(true);
                } else {
                    itemBinding.imageIv.setSelected(false);
                }
            }
        };
        adapter.addType(R.layout.item_find_edit, 1, 4);
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<EditBean>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, EditBean item, int position) {
                // Clearing every check flag leaves only the tapped entry checked.
                // notifyDataSetChanged then rebinds all rows, and convertBinding sets each
                // highlight from those flags.
                for (int i = 0; i < chooseList.size(); i++) {
                    chooseList.get(i).setCheck(false);
                    ((ItemFindEditBinding) dataBinding).imageIv.setSelected(false);
                }
                ((ItemFindEditBinding) dataBinding).imageIv.setSelected(true);
                item.setCheck(true);
                adapter.notifyDataSetChanged();
                // Tapping the entry that is already checked runs it again, and this reuses the
                // cached bitmap if one was stored.
                editImage(item);
            }
        });
        return adapter;
    }

    /**
     * Position -1 posts 111 to restore the original. Otherwise a bitmap already in bitmapArray is
     * reused at once with 110. A missing one is computed on a new thread that decodes the photo,
     * runs the mode's detect and decodes the returned bytes into result, then stores it and posts
     * 110; if detect returns null, the thread posts a failure code instead. Every branch ends by
     * closing the loading dialog shown first, either directly or through a message.
     */
    private void editImage(EditBean bean) {
        mMiniLoadingDialog.updateMessage(getString(R.string.common_fiting));
        mMiniLoadingDialog.show();
        switch (index) {
            case 0:
                if (bean.getPosition() != -1) {
                    // When the model failed to load, the dialog is closed and nothing is computed.
                    // The flag is set only once, in initView, so later taps in this mode fail the
                    // same way.
                    if (isSkyInit) {
                        if (bitmapArray[bean.getPosition()] == null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap photoBitmap = CommonUtils.decodeBitmapFromFile(path, 1920, 1920);
                                    // Modes 0 and 2 combine the photo with the entry's background
                                    // resource; modes 3 and 4 pass the photo alone.
                                    Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bean.getResourcebackId());
                                    // detect returns encoded image bytes, which decodeByteArray
                                    // turns back into a bitmap. Null posts a failure code and
                                    // leaves the cache slot empty, so a later tap retries.
                                    byte[] bytes = skySegmentHandler.detect(photoBitmap, bgBitmap);
                                    if (bytes != null) {
                                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        // Once the slot is filled, choosing this style again skips
                                        // the thread and detect entirely.
                                        bitmapArray[bean.getPosition()] = result;
                                        handler.sendEmptyMessage(110);
                                    } else {
                                        handler.sendEmptyMessage(199);
                                    }
                                }
                            }).start();
                        } else {
                            // A cache hit runs on the main thread and posts 110 without starting a
                            // worker.
                            result = bitmapArray[bean.getPosition()];
                            handler.sendEmptyMessage(110);
                        }
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_model_init_failed));
                        mMiniLoadingDialog.dismiss();
                    }
                } else {
                    handler.sendEmptyMessage(111);
                }
                break;
            case 2:
                if (bean.getPosition() != -1) {
                    if (isModInit) {
                        if (bitmapArray[bean.getPosition()] == null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap photoBitmap = CommonUtils.decodeBitmapFromFile(path, 1920, 1920);
                                    Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bean.getResourcebackId());
                                    byte[] bytes = modSegmentHandler.detect(photoBitmap, bgBitmap);
                                    if (bytes != null) {
                                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        bitmapArray[bean.getPosition()] = result;
                                        handler.sendEmptyMessage(110);
                                    } else {
                                        handler.sendEmptyMessage(199);
                                    }
                                }
                            }).start();
                        } else {
                            result = bitmapArray[bean.getPosition()];
                            handler.sendEmptyMessage(110);
                        }
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_model_init_failed));
                        mMiniLoadingDialog.dismiss();
                    }
                } else {
                    handler.sendEmptyMessage(111);
                }
                break;
            case 3:
                if (bean.getPosition() != -1) {
                    if (isFaceInit) {
                        if (bitmapArray[bean.getPosition()] == null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap photoBitmap = CommonUtils.decodeBitmapFromFile(path, 1920, 1920);
                                    byte[] bytes = anFaceHandler.detect(photoBitmap);
                                    if (bytes != null) {
                                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        bitmapArray[bean.getPosition()] = result;
                                        handler.sendEmptyMessage(110);
                                    } else {
                                        // Mode 3 reports a null detect with 200, which shows a
                                        // different message from 199.
                                        handler.sendEmptyMessage(200);
                                    }
                                }
                            }).start();
                        } else {
                            result = bitmapArray[bean.getPosition()];
                            handler.sendEmptyMessage(110);
                        }
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_model_init_failed));
                        mMiniLoadingDialog.dismiss();
                    }
                } else {
                    handler.sendEmptyMessage(111);
                }
                break;
            case 4:
                if (bean.getPosition() != -1) {
                    if (isCartoonInit) {
                        if (bitmapArray[bean.getPosition()] == null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap photoBitmap = CommonUtils.decodeBitmapFromFile(path, 1920, 1920);
                                    byte[] bytes = cartoonHandler.detect(photoBitmap);
                                    if (bytes != null) {
                                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        bitmapArray[bean.getPosition()] = result;
                                        handler.sendEmptyMessage(110);
                                    } else {
                                        handler.sendEmptyMessage(199);
                                    }
                                }
                            }).start();
                        } else {
                            result = bitmapArray[bean.getPosition()];
                            handler.sendEmptyMessage(110);
                        }
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_model_init_failed));
                        mMiniLoadingDialog.dismiss();
                    }
                } else {
                    handler.sendEmptyMessage(111);
                }
                break;
            case 1:
                if (bean.getPosition() != -1) {
                    // Mode 1 has no init flag to check. For example, tapping "mosaic" (i = 2,
                    // position 1) passes 1 to init and caches the result in bitmapArray[1].
                    if (bitmapArray[bean.getPosition()] == null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // the style model is loaded per selection and released after use
                                isTransfer = imageTransferHandler.init(FindEditActivity.this, Common.MODEL_FOLDER, bean.getPosition());
                                if (isTransfer) {
                                    Bitmap photoBitmap = CommonUtils.decodeBitmapFromFile(path, 1920, 1920);
                                    byte[] bytes = imageTransferHandler.detect(photoBitmap);
                                    if (bytes != null) {
                                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        bitmapArray[bean.getPosition()] = result;
                                        handler.sendEmptyMessage(110);
                                    } else {
                                        handler.sendEmptyMessage(199);
                                    }
                                    // destroy runs after both a successful and a null detect, but
                                    // not when init fails.
                                    imageTransferHandler.destroy();
                                } else {
                                    ToastUtil.showToast(mContext, getString(R.string.common_model_init_failed));
                                    mMiniLoadingDialog.dismiss();
                                }
                            }
                        }).start();
                    } else {
                        result = bitmapArray[bean.getPosition()];
                        handler.sendEmptyMessage(110);
                    }
                } else {
                    handler.sendEmptyMessage(111);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a successful init leaves a model to release.
        if (isSkyInit) {
            skySegmentHandler.destroy();
        }
        if (isModInit) {
            modSegmentHandler.destroy();
        }
        if (isFaceInit) {
            anFaceHandler.destroy();
        }
        if (isCartoonInit) {
            cartoonHandler.destroy();
        }
        // Clearing the array releases the cached result bitmaps along with the activity.
        Arrays.fill(bitmapArray, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // PageManger begin and end calls bracket the super call, and LaunchManager records the
        // page first; the other lifecycle overrides follow the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // onResume is the only override that passes false to LaunchManager.onTracePage.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected int setLayoutId() {
        // This layout is the one the ActivityFindEditBinding class is generated from.
        return R.layout.activity_find_edit;
    }

    // 110: show result, 111: restore original, 112: loading done, 199/200: conversion failed
    class MyHandler extends Handler {
        /**
         * MyHandler is created on the main thread in initView with the no-argument Handler
         * constructor, so it is bound to that thread's looper and every case runs there. That is
         * why worker threads post codes here instead of touching views.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    // Displays result, which the sender set just before posting 110.
                    editBinding.imageIv.setImageBitmap(result);
                    mMiniLoadingDialog.dismiss();
                    break;
                case 111:
                    // With result cleared, the back button exits without asking and the right
                    // button reports there is nothing to save.
                    result = null;
                    Glide.with(mContext).load(path).into(editBinding.imageIv);
                    mMiniLoadingDialog.dismiss();
                    break;
                case 112:
                    // 112 only closes the dialog. Whether the load succeeded is read later from
                    // the init flags.
                    mMiniLoadingDialog.dismiss();
                    break;
                case 199:
                    ToastUtil.showToast(mContext, getString(R.string.common_change_failed));
                    mMiniLoadingDialog.dismiss();
                    break;
                case 200:
                    ToastUtil.showToast(mContext, getString(R.string.common_change_failed_tips));
                    mMiniLoadingDialog.dismiss();
                    break;
            }
        }
    }

}
