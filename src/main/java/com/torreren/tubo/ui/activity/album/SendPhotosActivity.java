/*
 * Screen for choosing photos and sending them to a host on the local network. On start it probes
 * the host, and only if the host answers does it wire the views, load the database-backed photo
 * grid and filter options, and set up the three filter popups; otherwise it shows a toast and
 * closes. Grid rows live in albumBeanList, with a date header before each run of same-date photos.
 * Chosen photos live in bottomList, which the horizontal strip shows padded to four slots with
 * placeholders whose file uuid is -1. Each filter choice re-queries the grid with all three
 * filters and narrows the options of filters still unset.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivitySendPhotosBinding;
import com.torreren.tubo.databinding.ItemCustomPicBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.SendToPcUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.ChooseCharacterPopup;
import com.torreren.tubo.view.ChooseClassifyPopup;
import com.torreren.tubo.view.ChoosePlacePopup;
import com.torreren.tubo.view.SendPhotosProgressDialog;
import com.umeng.pagesdk.PageManger;

import razerdp.basepopup.BasePopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@Route(path = "/tubo/SendPhotosActivity")
public class SendPhotosActivity extends BaseActivity1<ActivitySendPhotosBinding>  {

    private static final String TAG = "SendPhotosActivity";

    /**
     * Options for the character popup, loaded unfiltered at first and replaced by narrowed results
     * when a place or classify choice is made while no character is picked.
     */
    private List<FamilyBean> characterList = new ArrayList<>();
    /**
     * Options for the place popup, narrowed by the picked characters and classifies while no place
     * is picked.
     */
    private List<FamilyBean> placeList = new ArrayList<>();
    /**
     * Options for the classify popup, narrowed by the picked places and characters while no
     * classify is picked.
     */
    private List<FamilyBean> classifyList = new ArrayList<>();
    /**
     * Grid adapter, which stays null until initData's photo load has finished.
     */
    private AlbumAdapter albumAdapter;
    private ChooseCharacterPopup characterPopup;
    private ChooseClassifyPopup classifyPopup;
    private ChoosePlacePopup placePopup;
    /**
     * Rows for the photo grid, rebuilt by listPhotos as a date header (type 1) before each run of
     * same-date photos (type 2).
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    private List<TiPhoto> listPhoto = new ArrayList<>();
    /**
     * Current picks of the three filters; every photo query receives all three lists together.
     */
    private List<Integer> chooseCharacterList = new ArrayList<>();
    private List<String> choosePlaceList = new ArrayList<>();
    private List<Integer> chooseClassifyList = new ArrayList<>();
    private SendPhotosProgressDialog sendPhotosProgressDialog;
    /**
     * Four placeholder beans that the strip shows when nothing is selected.
     */
    private List<AlbumBean> emptyList = new ArrayList<>();
    /**
     * Photos chosen for sending, in the order they were picked; tvNext uploads their file paths.
     */
    private List<AlbumBean> bottomList = new ArrayList<>();
    /**
     * Set to bottomList.size() after each change and shown in tvNumber.
     */
    private int checkCount = 0;
    /**
     * Strip adapter, created by getAdapter during initView.
     */
    public MultiLayoutBindingAdapter<AlbumBean> adapter;
    ActivitySendPhotosBinding customBinding;
    private boolean isOneKey = false;
    /**
     * Number of upload responses received by uploadMultiFile; it drives the progress dialog and is
     * reset to 0 after the last response.
     */
    private int index = 0;
    /**
     * Filter state with slot 0 for character, 1 for place and 2 for classify; 1 means the filter
     * has at least one pick and -1 means none. A slot at 1 keeps its option list and popup when
     * another filter changes.
     */
    int[]  checkList = new int[]{-1, -1, -1};
    /**
     * Both flags stay false until the first character choice, so until then place and classify
     * choices use queryPhotosByGroup with false.
     */
    private boolean isGroup = false ;
    private boolean isOnly = false;

    /**
     * Folder path; when it is not empty, initData preloads the selection from the config.json
     * inside it.
     */
    @Autowired(name = "source")
    String source;

    @Autowired(name = "haveName")
    String haveName;

    @Autowired(name = "sqlId")
    long sqlId ;

    /**
     * customBinding must be set first, because every later step reaches the views through it.
     * judgeInSameIp only starts a request, so initView, initData and the popups are set up later
     * from its callback, while baseInitEvent runs right away.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        customBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        judgeInSameIp();
        baseInitEvent();
    }

    /**
     * Resets all filters and reloads the unfiltered grid and option lists. The database reads run
     * on a new thread, and view updates are posted back with runOnUiThread.
     */
    private void clearAll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                chooseCharacterList.clear();
                choosePlaceList.clear();
                chooseClassifyList.clear();

                characterList.clear();
                placeList.clear();
                classifyList.clear();
                listPhoto.clear();

                // A fresh array marks every filter as unset again, so each option list can be
                // narrowed on the next choice.
                checkList = new int[]{-1, -1, -1};

                // Same unfiltered photo query that initData uses.
                List<TiPhoto> photoList = SqliteUtils.getPhotos(0);

                List<FamilyBean> characterLists = SqliteUtils.queryAllFamilyList();
                if (characterLists!=null && characterLists.size()>0){
                    characterList.addAll(characterLists);
                }
                List<FamilyBean> placeLists = SqliteUtils.locationCitys();
                if (placeLists!=null && placeLists.size()>0){
                    placeList.addAll(placeLists);
                }

                List<FamilyBean> classifyLists = SqliteUtils.querySenceList(SendPhotosActivity.this);
                if (classifyLists!=null && classifyLists.size()>0){
                    classifyList.addAll(classifyLists);
                }
                // Views may only be touched on the main thread, so the label resets and the
                // adapter refresh are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (photoList!=null && photoList.size()>0){
                            listPhotos(photoList);
                        }
                        albumAdapter.notifyDataSetChanged();

                        customBinding.tvCharacter.setText(getString(R.string.common_character));
                        customBinding.tvCharacter.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

                        customBinding.tvPlace.setText(getString(R.string.common_place));
                        customBinding.tvPlace.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

                        customBinding.tvClassify.setText(getString(R.string.common_classify));
                        customBinding.tvClassify.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

                        // Popups that already exist receive the reloaded lists; a null popup is
                        // built with them on its next tap.
                        if (characterPopup != null) {
                            characterPopup.setData(characterList);
                            characterPopup.setHarmony(true);
                        }
                        if (placePopup != null) {
                            placePopup.setData(placeList);
                        }
                        if (classifyPopup != null) {
                            classifyPopup.setData(classifyList);
                        }

                        customBinding.tvNumber.setText("0");
                    }
                });
            }
        }).start();

    }

    /**
     * Wires the buttons and the bottom strip. tvNext starts disabled and is turned on only by
     * setBright(true).
     */
    private void initView() {
        customBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        customBinding.tvNext.setClickable(false);
        customBinding.tvNext.setEnabled(false);
        // Resets every filter. The labels are also reset here at once, because clearAll applies
        // its own resets only after its background reload finishes.
        customBinding.tvRight.setOnClickListener(view -> {
            // isFastDoubleClick ignores a second tap that follows too quickly.
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            Log.d(TAG, "start 1111111111 ");

            clearAll();
            customBinding.tvCharacter.setText(getString(R.string.common_character));
            customBinding.tvCharacter.setTextColor(getResources().getColor(R.color.color_ff6));
            customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

            customBinding.tvPlace.setText(getString(R.string.common_place));
            customBinding.tvPlace.setTextColor(getResources().getColor(R.color.color_ff6));
            customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

            customBinding.tvClassify.setText(getString(R.string.common_classify));
            customBinding.tvClassify.setTextColor(getResources().getColor(R.color.color_ff6));
            customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));

            customBinding.tvNumber.setText("0");
            Log.d(TAG, "start 22222222 ");
        });


        // getAdapter also stores the strip adapter in the adapter field, which initEmptyList,
        // initSource and updateBottom use, so this step must run before initData.
        customBinding.rlChoose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        customBinding.rlChoose.setAdapter(getAdapter());


        // Sends the selection: SendToPcUtils is sized with the photo count, started, and then
        // given each file path in selection order. An empty selection does nothing.
        customBinding.tvNext.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            if (bottomList.size()==0){
                return;
            }
            SendToPcUtils sendToPcUtils = new SendToPcUtils(this,bottomList.size());
            sendToPcUtils.startProcess();
            for (int i = 0; i < bottomList.size(); i++) {
                sendToPcUtils.uploadLocal(bottomList.get(i).getFilePath());
            }
        });


        // Select all: every photo row (item type 2) is checked and collected, replacing any
        // earlier selection.
        customBinding.tvChoose.setOnClickListener(view -> {
            bottomList.clear();

            // bottomList was already cleared above, so an empty grid ends with no selection.
            if (albumAdapter == null || albumAdapter.getData().size() == 0) {
                ToastUtil.showToast(this,getString(R.string.common_data_is_null));
                return;
            }
            for (int i = 0; i < albumAdapter.getData().size(); i++) {
                if (albumAdapter.getData().get(i).getItemType() == 2) {
                    albumAdapter.getData().get(i).setCheck(true);

                    bottomList.add(albumAdapter.getData().get(i));

                }
            }
            checkCount = bottomList.size();
            customBinding.tvNumber.setText("" + checkCount);
            setBright(true);
            // The strip shows bottomList itself here, so with fewer than four photos no
            // placeholders are added, unlike in updateBottom.
            adapter.setDataList(bottomList);
            albumAdapter.notifyDataSetChanged();
        });
        // Unchecks every photo row, empties the selection and restores the four placeholders;
        // initEmptyList also disables tvNext.
        customBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < albumAdapter.getData().size(); i++) {
                    if (albumAdapter.getData().get(i).getItemType() == 2) {
                        albumAdapter.getData().get(i).setCheck(false);
                    }
                }
                bottomList.clear();
                isOneKey = false;
                customBinding.tvNumber.setText("0");
                initEmptyList();
                albumAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Posts to the /time path on port 8927 of Common.PC_NETWORK_IP as a reachability check and
     * ignores the body. Only a success sets up the rest of the screen, in the order views, events,
     * data, popups; an error shows a toast and closes the screen.
     */
    private void judgeInSameIp() {
        OkGo.<String>post("http://" + Common.PC_NETWORK_IP + ":8927/time")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        initView();
                        initEvent();
                        initData();
                        initPopup();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(SendPhotosActivity.this,getString(R.string.common_not_in_same_ip_tips));
                        finish();
                    }
                });
    }

    private void uploadMultiFile(String imgUrl) {

        File file = new File(imgUrl);

        FileProvider.getUriForFile(mContext,
                "com.torreren.tubo.fileprovider", file, file.getName());
        MediaType MEDIA_TYPE = MediaType.parse("image/*");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE, file));

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://" + Common.PC_NETWORK_IP + ":8927")
                .post(requestBody)
                .build();

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .build();
        // enqueue returns at once, and its callbacks run on an OkHttp background thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAGTAG", "onFailure，图片上传失败：" + e.getMessage());
                // A failure closes the progress dialog.
                sendPhotosProgressDialog.dismiss();
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Log.e("TAGTAG", "onResponse，图片上传成功：" + response.body().string());
                // Each response adds one to index. With 4 photos selected, the first three
                // responses show 25, 50 and 75 percent (for example 1*100/4 = 25). The fourth
                // response dismisses the dialog and resets index and progress to 0.
                index++;
                if (index>=bottomList.size()){
                    sendPhotosProgressDialog.dismiss();
                    index = 0;
                    sendPhotosProgressDialog.setProgress(0,0);
                }else {
                    sendPhotosProgressDialog.setProgress(((index)*100)/bottomList.size(),index);
                }
            }
        });
    }

    /**
     * Starts two background threads that do not wait for each other: one builds albumBeanList and
     * then creates the grid adapter on the main thread, and the other fills the three option
     * lists. The strip is filled at once on the calling thread.
     */
    private void initData() {
        new Thread(() -> {
            List<TiPhoto> photoList = SqliteUtils.getPhotos(0);
            if (photoList != null && photoList.size() > 0) {
                listPhotos(photoList);
            }
            // albumAdapter is first created here, on the main thread, after the photo rows are
            // built.
            runOnUiThread(() -> initAdapter(albumBeanList));
        }).start();

        new Thread(() -> {
            List<FamilyBean> characterList = SqliteUtils.queryAllFamilyList();
            if (characterList != null && characterList.size() > 0) {
                this.characterList.addAll(characterList);
            }
            List<FamilyBean> placeList = SqliteUtils.locationCitys();
            if (placeList != null && placeList.size() > 0) {
                this.placeList.addAll(placeList);
            }

            List<FamilyBean> classifyList = SqliteUtils.querySenceList(this);
            if (classifyList != null && classifyList.size() > 0) {
                this.classifyList.addAll(classifyList);
            }
        }).start();


        // TextUtils.isEmpty is true for both null and "", so a missing source extra gives the
        // empty strip.
        if (TextUtils.isEmpty(source)) {

            initEmptyList();

        } else {
            initSource(source);
        }
    }


    /**
     * Flattens photos into grid rows, adding a header whenever a photo's date differs from the one
     * before it, so photos must arrive grouped by date. Dates A, A, B give: header A, photo,
     * photo, header B, photo.
     */
    private void listPhotos(List<TiPhoto> list) {
        albumBeanList.clear();
        Log.d(TAG, "list:"+list.size());
        for (int i = 0; i < list.size(); i++) {
            String label = list.get(i).date;
            if (i > 0) {
                if (!label.equals(list.get(i - 1).date)) {
                    albumBeanList.add(new AlbumBean(label, 1));
                }
            } else {
                albumBeanList.add(new AlbumBean(label, 1));
            }
            albumBeanList.add(new AlbumBean(list.get(i).id, list.get(i).name, list.get(i).uuid, list.get(i).path, list.get(i).date, 2, 0, 15, false));
        }

        // listPhotos is called both from worker threads (initData) and from the main thread
        // (clearAll, popup callbacks), so the visibility switch is always posted to the main
        // thread. An empty result hides the grid and shows the empty view.
        runOnUiThread(() -> {
            if (albumBeanList.size() == 0) {
                customBinding.recyclerView.setVisibility(View.GONE);
                customBinding.includeEmpty.setVisibility(View.VISIBLE);
            } else {
                customBinding.recyclerView.setVisibility(View.VISIBLE);
                customBinding.includeEmpty.setVisibility(View.GONE);
            }
        });
        Log.d(TAG, "albumBeanList:"+albumBeanList.size());
    }

    /**
     * Builds the three-column grid adapter for newData; header rows span all three columns and
     * photo rows take one.
     */
    private void initAdapter(List<AlbumBean> newData){
        albumAdapter = new AlbumAdapter(newData, this);
        albumAdapter.setIsEdit(true);
        customBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter.setSpanSizeLookup((gridLayoutManager, i) -> {
            switch (newData.get(i).getDateType()) {
                case 1:
                    return 3;
                case 2:
                    return 1;
            }
            return 0;
        });
        customBinding.recyclerView.setAdapter(albumAdapter);
        // Opens the preview at the photo's index among photos only, by counting the headers before
        // position i and subtracting them. For rows header, photo, photo, header, photo, a tap at
        // i = 4 counts 2 headers and sends serial 2, the third photo.
        albumAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            int count = 0;
            for (int j = 0; j < i; j++) {
                if (albumAdapter.getData().get(j).getDateType() == 1) {
                    count++;
                }
            }
            List<AlbumBean> listALbum = new ArrayList<>();
            for (AlbumBean album : albumAdapter.getData()) {
                if (album.getDateType() != 1) {
                    listALbum.add(album);
                }
            }
            // The header-free list is stored in Global.previewsList, and the CREATE_ALBUM_REFRESH
            // handler in this class reads it back.
            Global.previewsList = listALbum;
            ARouter.getInstance().build("/tubo/PreviewsActivity")
                    .withInt("serial", i - count)
                    .withBoolean("isShow", false)
                    .navigation();
        });

        // Toggles a photo's check mark and ignores header rows. The icon, the bean and the grid
        // item are updated before updateBottom changes the selection.
        albumAdapter.setOnImgCheckListener(new AlbumAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView imageView, int position) {
                AlbumBean bean = albumAdapter.getItem(position);

                if (bean.getDateType() == 1) {
                    return;
                }

                if (bean.isCheck()) {
                    imageView.setSelected(false);
                    bean.setCheck(false);
                    albumAdapter.notifyItemChanged(position, bean);
                    updateBottom(false, bean);
                } else {
                    imageView.setSelected(true);
                    bean.setCheck(true);
                    albumAdapter.notifyItemChanged(position, bean);
                    updateBottom(true, bean);
                }
            }
        });
    }

    /**
     * Adds the bean unless an entry with the same file uuid is already there, or removes every
     * entry with that uuid, then recounts and redraws the strip.
     */
    private void updateBottom(boolean isAdd, AlbumBean bean) {
        if (isAdd) {
            if (bottomList.stream().noneMatch(item -> item.getFileUuid() == bean.getFileUuid())) {
                bottomList.add(bean);
            }
        } else {
            bottomList.removeIf(item -> item.getFileUuid() == bean.getFileUuid());
        }

        checkCount = bottomList.size();
        Log.e("SendPhotosActivity", checkCount + "数量");
        customBinding.tvNumber.setText("" + checkCount);
        if (checkCount != 0) {
            setBright(true);
        } else {
            setBright(false);
        }

        // The strip always shows at least four slots: 1 chosen photo gets 3 placeholders, and 5
        // get none. Placeholders carry file uuid -1, which hides their delete icon.
        List<AlbumBean> listSlection = new ArrayList<>();
        listSlection.addAll(bottomList);
        if (checkCount < 4) {
            for (int i=0;i<(4 - checkCount);i++) {
                AlbumBean placeholder = new AlbumBean();
                placeholder.setFileUuid(-1L);
                listSlection.add(placeholder);
            }
        }
        adapter.setDataList(listSlection);
    }

    /**
     * Fills the strip with four placeholders and sets the count to zero. bottomList itself is not
     * touched, and the adapter must already exist.
     */
    private void initEmptyList() {
        emptyList.clear();
        for (int i=0;i<4;i++) {
            AlbumBean placeholder = new AlbumBean();
            placeholder.setFileUuid(-1L);
            emptyList.add(placeholder);
        }
        adapter.setDataList(emptyList);
        checkCount = 0;
        setBright(false);
    }

    /**
     * Preloads the selection from source + "/config.json". Each photo becomes a bean whose path is
     * source joined directly to the photo's path, with the config's id and duration. A missing
     * file or empty config adds nothing, and the strip still gets padded with placeholders.
     */
    private void initSource(String source) {
        String configName = source + "/config.json";
        File file = new File(configName);

        List<AlbumBean> list = new ArrayList<>();
        if (file.exists()) {
            ConfigModel configModel = JsonUtils.parseConfig(source + "/config.json");
            if (configModel != null) {

                if (configModel.getPhotos().size() > 0) {

                    List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                    // Sorts in reverse of getCreatedAt's natural order, so values 1, 3, 2 end up
                    // as 3, 2, 1.
                    Collections.sort(photos, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt, (s, t1) -> t1.compareTo(s)));

                    for (int j = 0; j < photos.size(); j++) {

                        list.add(new AlbumBean(configModel.getId().intValue(), "", "", source + photos.get(j).getPath(), "", 2, 1, configModel.getDuration().intValue(), false));
                    }
                }
            }
        }
        bottomList.addAll(list);

        checkCount = bottomList.size();

        List<AlbumBean> listSlection = new ArrayList<>();
        listSlection.addAll(bottomList);
        if (checkCount < 4) {
            for (int i=0;i<(4 - checkCount);i++) {
                AlbumBean placeholder = new AlbumBean();
                placeholder.setFileUuid(-1L);
                listSlection.add(placeholder);
            }
        }

        if (listSlection.size() > 0) {
            adapter.setDataList(listSlection);

            if (listSlection.size() != 0) {
                setBright(true);
            }
        }
    }

    /**
     * Either enables tvNext with blue styling or disables it with gray styling, setting clickable
     * and enabled together.
     */
    private void setBright(boolean bright) {
        if (bright) {
            customBinding.tvNext.setTextColor(getResources().getColor(R.color.white));
            customBinding.tvNext.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
            customBinding.tvNext.setClickable(true);
            customBinding.tvNext.setEnabled(true);

        } else {
            customBinding.tvNext.setTextColor(getResources().getColor(R.color.color_99));
            customBinding.tvNext.setBackground(getResources().getDrawable(R.drawable.bg_text_gray));
            customBinding.tvNext.setClickable(false);
            customBinding.tvNext.setEnabled(false);

        }
    }

    /**
     * Each filter button builds its popup on the first tap and reuses it until another filter's
     * callback sets it to null, which happens while this filter has no picks. The next tap then
     * rebuilds the popup with the narrowed list. An open popup gives its button the click
     * background, and dismissing restores the normal one.
     */
    private void initPopup() {
        customBinding.tvCharacter.setOnClickListener(view -> {
            if (characterPopup != null) {
                characterPopup.setSureCount();
                characterPopup.showPopupWindow(customBinding.tvCharacter);
            } else {
                // The callback receives the picked ids plus the group and only-one flags. It
                // stores the picks, relabels the button with the count, re-queries the grid with
                // all three filters, and then narrows the option lists of unset filters.
                characterPopup = new ChooseCharacterPopup(SendPhotosActivity.this, (list, isGroup, onlyOne) -> {
                    chooseCharacterList.clear();
                    if (list.size() > 0) {
                        chooseCharacterList.addAll(list);

                        checkList[0] = 1;

                        // The label is the filter name followed by the count; for example, two
                        // picks append "2".
                        customBinding.tvCharacter.setText(getString(R.string.common_character) + chooseCharacterList.size());
                        customBinding.tvCharacter.setTextColor(getResources().getColor(R.color.colorTextMain));
                        customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_select));
                    } else {
                        customBinding.tvCharacter.setText(getString(R.string.common_character));
                        checkList[0] = -1;

                        customBinding.tvCharacter.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                    characterPopup.dismiss();

                    // The character popup alone decides group or only-one matching. Its flags are
                    // kept in this.isGroup and this.isOnly and reused by the place and classify
                    // queries.
                    if (isGroup) {
                        if (onlyOne) {
                            listPhotos(SqliteUtils.queryPhotosByOnly(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                        } else {
                            listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                        }
                    } else {
                        listPhotos(SqliteUtils.queryPhotos(chooseCharacterList, choosePlaceList, chooseClassifyList));
                    }
                    this.isGroup = isGroup;
                    this.isOnly = onlyOne;
                    albumAdapter.notifyDataSetChanged();

                    //刷新未选择的其他筛选项，弹框下次重新创建
                    if (checkList[1] != 1) {
                        // Place options are narrowed by characters and classifies, and classify
                        // options by places and characters.
                        placeList.clear();
                        List<FamilyBean> placeLists = SqliteUtils.queryCityFamilyById(chooseCharacterList, chooseClassifyList);
                        if (placeLists != null && placeLists.size() > 0) {
                            placeList.addAll(placeLists);
                        }
                        placePopup = null;
                    }

                    if (checkList[2] != 1) {
                        classifyList.clear();
                        List<FamilyBean> classifyLists = SqliteUtils.querySceneFamilyById(this, choosePlaceList, chooseCharacterList);
                        if (classifyLists != null && classifyLists.size() > 0) {
                            classifyList.addAll(classifyLists);
                        }
                        classifyPopup = null;
                    }

                });
                characterPopup.setAlignBackground(true);
                characterPopup.setBackgroundColor(getResources().getColor(R.color.transparent));
                characterPopup.setPopupGravity(Gravity.BOTTOM);
                characterPopup.setOutSideTouchable(true);
                characterPopup.showPopupWindow(customBinding.tvCharacter);
                characterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                });
            }
            // Unlike the other two buttons, this one passes characterList to its popup on every
            // tap, not only when the popup is built.
            characterPopup.setData(characterList);

            customBinding.tvCharacter.setBackground(getResources().getDrawable(R.drawable.bg_text_click));
        });


        customBinding.tvPlace.setOnClickListener(view -> {
            if (placePopup != null) {
                placePopup.setSureCount();
                placePopup.showPopupWindow(customBinding.tvPlace);

            } else {
                // Same steps as the character callback, but the grid query depends on the flags
                // saved there: only-one uses queryPhotosByOnly with true, and otherwise
                // queryPhotosByGroup runs with the saved isGroup.
                placePopup = new ChoosePlacePopup(this, list -> {
                    choosePlaceList.clear();
                    if (list.size() > 0) {
                        choosePlaceList.addAll(list);
                        checkList[1] = 1;

                        customBinding.tvPlace.setText(getString(R.string.common_place) + choosePlaceList.size());
                        customBinding.tvPlace.setTextColor(getResources().getColor(R.color.colorTextMain));
                        customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_select));
                    } else {
                        customBinding.tvPlace.setText(getString(R.string.common_place));
                        checkList[1] = -1;

                        customBinding.tvPlace.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                    placePopup.dismiss();

                    if (isOnly) {
                        listPhotos(SqliteUtils.queryPhotosByOnly(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                    } else {
                        listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, chooseClassifyList,isGroup));
                    }
                    albumAdapter.notifyDataSetChanged();
                    //刷新未选择的其他筛选项，弹框下次重新创建
                    if (checkList[0] != 1) {
                        characterList.clear();
                        List<FamilyBean> characterLists = SqliteUtils.queryHumansFamilyById(choosePlaceList, chooseClassifyList);
                        if (characterLists != null && characterLists.size() > 0) {
                            characterList.addAll(characterLists);
                        }
                        characterPopup = null;
                    }

                    if (checkList[2] != 1) {
                        classifyList.clear();
                        List<FamilyBean> classifyLists = SqliteUtils.querySceneFamilyById(this, choosePlaceList, chooseCharacterList);
                        if (classifyLists != null && classifyLists.size() > 0) {
                            classifyList.addAll(classifyLists);
                        }

                        classifyPopup = null;
                    }
                });
                placePopup.setAlignBackground(true);
                placePopup.setBackgroundColor(getResources().getColor(R.color.transparent));
                placePopup.setPopupGravity(Gravity.BOTTOM);
                placePopup.setOutSideTouchable(true);
                placePopup.showPopupWindow(customBinding.tvPlace);
                placePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                });
                // Data is set only when the popup is built, so a reused popup keeps the list it
                // was built with.
                placePopup.setData(placeList);

            }
            customBinding.tvPlace.setBackground(getResources().getDrawable(R.drawable.bg_text_click));
        });

        customBinding.tvClassify.setOnClickListener(view -> {
            if (classifyPopup != null) {
                classifyPopup.setSureCount();
                classifyPopup.showPopupWindow(customBinding.tvClassify);
            } else {
                // Mirrors the place callback for classify picks, narrowing the character and place
                // options while those filters are unset.
                classifyPopup = new ChooseClassifyPopup(this, list -> {
                    chooseClassifyList.clear();
                    if (list.size() > 0) {
                        chooseClassifyList.addAll(list);

                        checkList[2] = 1;

                        customBinding.tvClassify.setText(getString(R.string.common_classify) + chooseClassifyList.size());
                        customBinding.tvClassify.setTextColor(getResources().getColor(R.color.colorTextMain));
                        customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_select));
                    } else {
                        customBinding.tvClassify.setText(getString(R.string.common_classify));

                        checkList[2] = -1;

                        customBinding.tvClassify.setTextColor(getResources().getColor(R.color.color_ff6));
                        customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                    classifyPopup.dismiss();
                    if (isOnly) {
                        listPhotos(SqliteUtils.queryPhotosByOnly(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                    } else {
                        listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, chooseClassifyList,isGroup));
                    }
                    albumAdapter.notifyDataSetChanged();
                    //刷新未选择的其他筛选项，弹框下次重新创建
                    if (checkList[0] != 1) {
                        characterList.clear();
                        List<FamilyBean> characterLists = SqliteUtils.queryHumansFamilyById(choosePlaceList, chooseClassifyList);
                        if (characterLists != null && characterLists.size() > 0) {
                            characterList.addAll(characterLists);
                        }
                        characterPopup = null;
                    }

                    if (checkList[1] != 1) {
                        placeList.clear();
                        List<FamilyBean> placeLists = SqliteUtils.queryCityFamilyById(chooseCharacterList, chooseClassifyList);
                        if (placeLists != null && placeLists.size() > 0) {
                            placeList.addAll(placeLists);
                        }
                        placePopup = null;
                    }

                });
                classifyPopup.setAlignBackground(true);
                classifyPopup.setBackgroundColor(getResources().getColor(R.color.transparent));
                classifyPopup.setPopupGravity(Gravity.BOTTOM);
                classifyPopup.setOutSideTouchable(true);

                classifyPopup.showPopupWindow(customBinding.tvClassify);
                classifyPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_normal));
                    }
                });
                classifyPopup.setData(classifyList);
            }
            customBinding.tvClassify.setBackground(getResources().getDrawable(R.drawable.bg_text_click));
        });
    }

    /**
     * Builds the strip adapter and stores it in the adapter field. Every entry is type 1 and uses
     * the single item_custom_pic layout.
     */
    private MultiLayoutBindingAdapter<AlbumBean> getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<AlbumBean>() {
            @Override
            public void convertBinding(ViewDataBinding binding, AlbumBean data, final int position) {
                if (data != null) {
                    Glide.with(SendPhotosActivity.this).load(data.getFilePath()).into(((ItemCustomPicBinding) binding).imageIv);
                    // Only real entries show the delete icon, because placeholders carry file uuid
                    // -1.
                    if (data.getFileUuid() != -1) {
                        ((ItemCustomPicBinding) binding).ivDel.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemCustomPicBinding) binding).ivDel.setVisibility(View.GONE);
                    }
                    ((ItemCustomPicBinding) binding).ivDel.setOnClickListener(view -> {
                        if (ClickUtils.isFastDoubleClick(view)) {
                            return;
                        }

                        // Tapping the delete icon removes the entry through updateListStatus.
                        updateListStatus(position, data);
                    });
                }
            }

            @Override
            public int getItemType(AlbumBean album) {
                return 1;
            }

        }).addType(R.layout.item_custom_pic, 1, 1);
        // Tapping an entry anywhere removes it as well, the same as its delete icon.
        adapter.setOnClickListener((MultiLayoutBindingAdapter.OnItemClickListener<AlbumBean>) (binding, data, position) -> {
            updateListStatus(position, data);
        });
        return adapter;
    }

    /**
     * Removes an entry from the selection: grid rows with the same file uuid are unchecked, and
     * bottomList entries with the same file path are removed. The count, tvNext state and padded
     * strip are then rebuilt. The count is shown as "n/30", for example "3/30".
     */
    private void updateListStatus(int position, AlbumBean data) {
        for (AlbumBean item : albumAdapter.getData()) {
            if (item.getFileUuid() == data.getFileUuid()) {
                item.setCheck(false);
            }
        }
        albumAdapter.notifyDataSetChanged();

        bottomList.removeIf(item -> item.getFilePath() == data.getFilePath());

        checkCount = bottomList.size();
        Log.e("SendPhotosActivity", checkCount + "数量");
        customBinding.tvNumber.setText(checkCount + "/30");
        if (checkCount != 0) {
            setBright(true);
        } else {
            setBright(false);
        }

        List<AlbumBean> listSlection = new ArrayList<>();
        listSlection.addAll(bottomList);
        if (listSlection.size() == 0) {
            setBright(false);
        }

        // Pads the strip to four slots; for example, 2 remaining photos get 2 placeholders.
        if (bottomList.size() < 4) {
            for (int i=0;i<(4 - bottomList.size());i++) {
                AlbumBean placeholder = new AlbumBean();
                placeholder.setFileUuid(-1L);
                listSlection.add(placeholder);
            }
        }
        adapter.setDataList(listSlection);
    }

    /**
     * Listens on the LiveDataBus key "CREATE_ALBUM_REFRESH", bound to this activity's lifecycle.
     */
    private void initEvent() {

        /**
         * 创建相册完成后刷新相册
         */
        LiveDataBus.get().with("CREATE_ALBUM_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Rebuilds the grid from Global.previewsList, which holds no header rows when it
                // comes from the item click. The selection is rebuilt from the rows still checked,
                // shown as "n/30" and padded to four slots.
                albumBeanList = Global.previewsList;
                bottomList.clear();
                initAdapter(albumBeanList);
                for (int i = 0; i < albumBeanList.size(); i++) {
                    if (albumBeanList.get(i).isCheck()) {
                        bottomList.add(albumBeanList.get(i));
                    }
                }
                checkCount = bottomList.size();
                Log.e("SendPhotosActivity", checkCount + "数量");
                customBinding.tvNumber.setText(checkCount + "/30");
                if (checkCount != 0) {
                    setBright(true);
                } else {
                    setBright(false);
                }

                List<AlbumBean> listSlection = new ArrayList<>();
                listSlection.addAll(bottomList);
                if (checkCount < 4) {
                    for (int i=0;i<(4 - checkCount);i++) {
                        AlbumBean placeholder = new AlbumBean();
                        placeholder.setFileUuid(-1L);
                        listSlection.add(placeholder);
                    }
                }
                adapter.setDataList(listSlection);
            }
        });
    }

    /**
     * Each lifecycle callback wraps its super call in page-tracing begin and end calls, and some
     * also record launch-trace points.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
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

    /**
     * Layout resource id for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_photos;
    }

}
