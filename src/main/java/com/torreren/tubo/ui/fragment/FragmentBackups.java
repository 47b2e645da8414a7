/*
 * Shows a date-grouped grid of photos with a three-tab filter panel (character, place, classify)
 * and reports the user's photo selection to the host activity. The host must call setDatas before
 * the view is created, because onCreateView reads those photos right away. onCreateView builds the
 * filter adapter, groups the photos into header rows and photo rows, and loads the option lists on
 * a background pool. It then wires the listeners. Checked photos are kept in the static selDatas,
 * and each change sends message what 0, with the count in arg1, to the activity's Handler.
 * Confirming a filter queries SqliteUtils on a worker thread, refreshes the grid on the UI thread,
 * and rebuilds the other tabs' option lists unless checkList marks them as filtered.
 */
package com.torreren.tubo.ui.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragBackupsBinding;
import com.torreren.tubo.databinding.ItemCreatePicBinding;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.album.BackupsAcitivity;
import com.torreren.tubo.ui.adapter.BackupsAdapter;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DisplayUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentBackups extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this fragment. It holds only photo rows (never
     * headers) and is cleared by initData, selTotal and cancelTotal.
     */
    public static final List<AlbumBean> selDatas = new ArrayList<>();

    private final String TAG = getClass().getSimpleName();

    /**
     * Flat list for the grid: a header row (dateType 1) for each date, followed by that date's
     * photo rows (dateType 2). refreshData rebuilds it in place.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    private BackupsAdapter adapter;
    private FragBackupsBinding binding;
    /**
     * Supplied through setDatas. initData reads it once, and isExit scans it.
     */
    private List<TiPhoto> datas;
    /**
     * Taken from the host activity in onCreate. Every selection-count message goes here.
     */
    private Handler handler;
    /**
     * Filter-option adapter. Its data list is swapped between characterList, placeList and
     * classifyList according to selType.
     */
    public MultiLayoutBindingAdapter<FamilyBean> popAdapter;

    /**
     * Option lists for the three tabs. The background load in initData fills them, and sureEvent
     * rebuilds them from narrower queries.
     */
    private List<FamilyBean> characterList = new ArrayList<>();
    private List<FamilyBean> placeList = new ArrayList<>();
    private List<FamilyBean> classifyList = new ArrayList<>();
    /**
     * Current choices per tab: person labelId values, place names (taken from getFileName), and
     * scene fileUuid values narrowed to int.
     */
    private List<Integer> chooseCharacterList = new ArrayList<>();
    private List<String> choosePlaceList = new ArrayList<>();
    private List<Integer> chooseClassifyList = new ArrayList<>();
    private int selType = 0;//0 character  1 place  2 classify
    /**
     * One slot per tab. It is set to 1 when that tab's last confirm had at least one choice,
     * otherwise -1. sureEvent skips rebuilding a tab's options while its slot is 1, so an active
     * filter keeps its full option list.
     */
    int[] checkList = {-1, -1, -1};
    private LoadingDialog loadingDialog;

    /**
     * Group and only toggles for person filtering. They start as group on, only off, and sureEvent
     * uses them to pick the query.
     */
    private boolean isOnly = false;
    private boolean isGroup = true;

    /**
     * Must run before onCreateView. Otherwise initData passes null to refreshData, and the grid
     * shows the empty view.
     */
    public void setDatas(List<TiPhoto> datas) {
        this.datas = datas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. init creates popAdapter, which the background callback in initData
        // uses. initData creates adapter, which initListener registers on.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_backups, container, false);
        init();
        initData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host without a check, so this fragment can only be attached to
        // BackupsAcitivity.
        handler = ((BackupsAcitivity) getActivity()).handler;
    }

    private void init() {
        binding.includeFiltrateView.recyclerView.setAdapter(getAdapter());
        // On first creation no person is chosen, so the group/only toggles start hidden.
        // setSelDatas shows them once more than one person is chosen.
        if (chooseCharacterList.size() > 1) {
            binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.VISIBLE);
            binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.VISIBLE);
        } else {
            binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.GONE);
            binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.GONE);
        }
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        // Shown here and dismissed only when the background option load started in initData
        // finishes.
        loadingDialog.show();
    }

    private void initData() {
        // Clears any selection left in the static list by an earlier instance before the grid is
        // rebuilt.
        selDatas.clear();
        // adapter is still null at this point, so refreshData only fills albumBeanList, and the
        // adapter is built from it just below.
        refreshData(datas);
        adapter = new BackupsAdapter(albumBeanList, getContext());
        binding.recyclerView.setAdapter(adapter);
        // Header rows return a span of 4 and photo rows a span of 1. Any other dateType returns 0.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int spanSize = 0;
                switch (albumBeanList.get(position).getDateType()) {
                    case 1:
                        spanSize = 4;
                        break;
                    case 2:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });

        characterList.clear();
        placeList.clear();
        classifyList.clear();

        // Runs the three database loads off the main thread, then posts a single UI update. That
        // update dismisses the loading dialog and shows the list for the tab selected at that
        // moment.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            List<FamilyBean> list = SqliteUtils.queryAllFamilyList();
            if (list != null && list.size() > 0) {
                characterList.addAll(list);
            }

            // Compares simple class names. When the host is BackupsAcitivity, places are limited
            // to the cities it reports; any other host gets every location city.
            if (getActivity() != null && getActivity().getClass().getSimpleName()
                    .equals(BackupsAcitivity.class.getSimpleName())){
                list = SqliteUtils.locationCityByList(((BackupsAcitivity) getActivity()).getCities());
                if (list != null && list.size() > 0) {
                    placeList.addAll(list);
                }
            }else{
                list = SqliteUtils.locationCitys();
                if (list != null && list.size() > 0) {
                    placeList.addAll(list);
                }
            }

            list = SqliteUtils.queryNliSceneList();
            if (list != null && list.size() > 0) {
                classifyList.addAll(list);
            }

            // If the fragment has been detached by now, the UI update is skipped entirely.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (selType == 0) {
                            popAdapter.setDataList(characterList);
                        } else if (1 == selType) {
                            popAdapter.setDataList(placeList);
                        } else {
                            popAdapter.setDataList(classifyList);
                        }
                    }
                });
            }
        });

    }

    private void initListener() {
        binding.includeFiltrateView.tvCharacter.setOnClickListener(this);
        binding.includeFiltrateView.tvPlace.setOnClickListener(this);
        binding.includeFiltrateView.tvClassify.setOnClickListener(this);
        binding.includeFiltrateView.filtrateDialogGroupPicText.setOnClickListener(this);
        binding.includeFiltrateView.filtrateDialogOnlyPicText.setOnClickListener(this);
        binding.includeFiltrateView.filtrateDialogSureText.setOnClickListener(this);
        binding.includeFiltrateView.filtrateDialogResetText.setOnClickListener(this);

        // Header taps only show a toast. For a photo tap, serial counts the headers before
        // position i, so i − serial is the photo's index among photo rows. Example: rows [H, P, P,
        // H, P] with i = 4 have two headers before them, so index 2 is passed. That index matches
        // temList, which holds only the photo rows, in order.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (adapter.getData().get(i).getDateType() == 1) {
                ToastUtil.showToast(getActivity(), getString(R.string.other_please_click_photo));
            } else {
                int serial = 0;
                for (int j = 0; j < i; j++) {
                    if (adapter.getData().get(j).getDateType() == 1) {
                        serial++;
                    }
                }
                List<AlbumBean> temList = new ArrayList<>();
                for (AlbumBean bean : adapter.getData()) {
                    if (bean.getDateType() != 1) {
                        temList.add(bean);
                    }
                }
                Global.previewsList = temList;
                // Videos still replace Global.previewsList but open no preview screen.
                if (!adapter.getData().get(i).isVideo()) {
                    ARouter.getInstance().build("/tubo/PreviewsActivity").withInt("serial", i - serial).navigation();
                }
            }

        });

        // Toggles one photo's check state, its icon and its presence in selDatas, and sets upload
        // to true either way. Header rows are ignored. The new count is then sent to the host's
        // Handler as what 0, with the count in arg1.
        adapter.setOnImgCheckListener((iv, i) -> {
            Log.d(TAG, "选中状态-->>>" + i);
            AlbumBean albumBean = adapter.getItem(i);
            if (albumBean.getDateType() == 1) return;
            if (albumBean.isCheck()) {
                albumBean.setCheck(false);
                albumBean.setUpload(true);
                iv.setImageResource(R.drawable.cicle_line_bg);
                selDatas.remove(albumBean);
                adapter.notifyItemChanged(i, albumBean);
            } else {
                albumBean.setCheck(true);
                albumBean.setUpload(true);
                iv.setImageResource(R.drawable.check_box_selected);
                selDatas.add(albumBean);
            }
            adapter.notifyItemChanged(i, albumBean);
            Message message = handler.obtainMessage();
            message.what = 0;
            message.arg1 = selDatas.size();
            message.sendToTarget();
        });
    }

    /**
     * Rebuilds albumBeanList from raw photos. It must run on the UI thread, because it changes
     * view visibility and the adapter. A null or empty list clears the rows, shows the empty view
     * and returns before the adapter is touched.
     */
    public void refreshData(List<TiPhoto> list) {
        albumBeanList.clear();
        if (list == null || list.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.includeEmpty.setVisibility(View.GONE);

        // 创建 Map 用于存储相同日期的 AlbumBean 对象
        Map<String, List<AlbumBean>> dateAlbumBeanMap = new HashMap<>();
        // 遍历原始的 List<TiPhoto>
        for (int i = 0; i < list.size(); i++) {

            TiPhoto photo = list.get(i);
            // Each photo becomes a row of dateType 2. media 1 marks it as a video, and
            // collect_type 1 sets the last flag.
            AlbumBean albumBean = new AlbumBean(photo.id, photo.name, photo.uuid, photo.path,
                    photo.date, 2, 0, 15,
                    false, (photo.media == 1), (photo.collect_type == 1));
            albumBean.setMd5Value(list.get(i).getMd5Value());
            albumBean.setMd5FileName(list.get(i).getMd5FileName());
            //按日期进行分类
            String dateKey = albumBean.getDate().replace("年", "-")
                    .replace("月", "-")
                    .replace("日", "");

            // The first photo seen for a date creates that date's bucket. Later photos with the
            // same key are appended in input order.
            if (!dateAlbumBeanMap.containsKey(dateKey)) {
                dateAlbumBeanMap.put(dateKey, new ArrayList<>());
            }
            dateAlbumBeanMap.get(dateKey).add(albumBean);
        }

        albumBeanList.clear();
        // 遍历 Map，每个日期先加一个日期标题项，再加该日期的 AlbumBean 对象
        for (Map.Entry<String, List<AlbumBean>> entry : dateAlbumBeanMap.entrySet()) {
            String dateKey = entry.getKey();
            albumBeanList.add(new AlbumBean(dateKey, 1));
            albumBeanList.addAll(entry.getValue());
        }

        // Orders rows newest date first by parsing getProcessedDate as yyyy-MM-dd. A parse failure
        // is printed, and the pair is treated as equal.
        Comparator<AlbumBean> dateComparator = new Comparator<AlbumBean>() {
            // SimpleDateFormat is not thread-safe. This one belongs to a single comparator and is
            // used only within one sort call.
            private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            @Override
            public int compare(AlbumBean album1, AlbumBean album2) {
                try {
                    Date date1 = dateFormat.parse(album1.getProcessedDate());
                    Date date2 = dateFormat.parse(album2.getProcessedDate());
                    return date2.compareTo(date1); // 逆序排列
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        };

        // Collections.sort is stable, so rows that compare equal keep their insertion order. That
        // keeps each header ahead of its photos whenever their processed dates match.
        Collections.sort(albumBeanList, dateComparator);
        // Null during the first call from initData. Later calls, from listPhotos, push the rebuilt
        // rows to the grid.
        if (adapter != null){
            adapter.replaceData(albumBeanList);
        }
    }

    /**
     * Builds the single-type option adapter and stores it in popAdapter. It also attaches the
     * click handler that keeps the current tab's choice list in sync.
     */
    private MultiLayoutBindingAdapter<FamilyBean> getAdapter() {
        popAdapter = new MultiLayoutBindingAdapter<FamilyBean>() {
            @Override
            public int getItemType(FamilyBean item) {
                return 1;
            }

            @Override
            public void convertBinding(ViewDataBinding binding, FamilyBean item, int position) {
                ItemCreatePicBinding itemBinding = (ItemCreatePicBinding) binding;
                itemBinding.nameTv.setText(item.getFileName());
                String path = item.getFilePath();
                // Strings that are content URIs are loaded as a Uri, and anything else is loaded
                // as a path.
                Glide.with(FragmentBackups.this.getContext())
                        .load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(itemBinding.imageIv);
                // Square thumbnail: one fifth of the window width minus 10dp. Example: if the
                // width is 1080 px and 10dp converts to 30 px, each side is 216 − 30 = 186 px.
                itemBinding.imageIv.setLayoutParams(new LinearLayout.LayoutParams(
                        DisplayUtils.getWindowWidth() / 5 - DisplayUtils.dp2px(FragmentBackups.this.getContext(), 10),
                        DisplayUtils.getWindowWidth() / 5 - DisplayUtils.dp2px(FragmentBackups.this.getContext(), 10)
                ));
                if (item.isCheck()) {
                    itemBinding.imageIv.setSelected(true);
                } else {
                    itemBinding.imageIv.setSelected(false);
                }
            }
        }.addType(R.layout.item_create_pic, 1, 5);
        // Flips the option's check state and selected look, then passes isRemove as the inverse of
        // the new state. A freshly checked item is added, and an unchecked one is removed.
        popAdapter.setOnClickListener((MultiLayoutBindingAdapter.OnItemClickListener<FamilyBean>) (box, item, position) -> {
            if (item.isCheck()) {
                ((ItemCreatePicBinding) box).imageIv.setSelected(false);
                item.setCheck(false);
            } else {
                ((ItemCreatePicBinding) box).imageIv.setSelected(true);
                item.setCheck(true);
            }
            popAdapter.notifyItemChanged(position);
            setSelDatas(!item.isCheck(), item);
        });
        return popAdapter;
    }

    /**
     * Applies one option change to the choice list of the current tab only. Duplicates are never
     * added.
     */
    private void setSelDatas(boolean isRemove, FamilyBean bean) {
        Log.d(TAG, "是否删除--->>>" + isRemove);
        switch (selType) {
            case 0:
                if (isRemove) {
                    if (chooseCharacterList.contains(bean.labelId)) {
                        // Removes by index from the end so the remaining indices stay valid.
                        // Calling remove with an Integer would bind to remove(int index), so
                        // matches are located first.
                        for (int i = chooseCharacterList.size() - 1; i >= 0; i--) {
                            if (chooseCharacterList.get(i).equals(bean.labelId)) {
                                chooseCharacterList.remove(i);
                            }
                        }
                    }
                } else {
                    if (!chooseCharacterList.contains(bean.labelId)) {
                        chooseCharacterList.add(bean.labelId);
                    }
                }
                Log.d(TAG, "人物选择数据量--->>>" + chooseCharacterList.size());
                // The group/only toggles matter only with more than one person, so they are shown
                // only then.
                if (chooseCharacterList.size() > 1) {
                    binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.VISIBLE);
                    binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.VISIBLE);
                } else {
                    binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.GONE);
                    binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (isRemove) {
                    if (choosePlaceList.contains(bean.getFileName())) {
                        // A plain String list, so remove(Object) deletes the single occurrence
                        // that the guarded add allows.
                        choosePlaceList.remove(bean.getFileName());
                    }
                } else {
                    if (!choosePlaceList.contains(bean.getFileName())) {
                        choosePlaceList.add(bean.getFileName());
                    }
                }
                break;
            case 2:
                if (isRemove) {
                    // The uuid is narrowed to int to match the stored values. The loop below
                    // compares numerically after unboxing.
                    if (chooseClassifyList.contains((int) bean.getFileUuid())) {
                        for (int i = chooseClassifyList.size() - 1; i >= 0; i--) {
                            if (chooseClassifyList.get(i) == bean.getFileUuid()) {
                                chooseClassifyList.remove(i);
                            }
                        }
                    }
                } else {
                    if (!chooseClassifyList.contains((int) bean.getFileUuid())) {
                        chooseClassifyList.add((int) bean.getFileUuid());
                    }
                }
                break;
        }

    }

    /**
     * Each tab click sets selType, swaps the option list and highlights its tab. The place and
     * classify tabs also hide the group/only toggles, since those affect only person filtering.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_character) {
            selType = 0;
            popAdapter.setDataList(characterList);
            binding.includeFiltrateView.tvCharacter.setBackgroundResource(R.drawable.bg_text_click);
            binding.includeFiltrateView.tvPlace.setBackgroundResource(R.drawable.bg_text_normal);
            binding.includeFiltrateView.tvClassify.setBackgroundResource(R.drawable.bg_text_normal);
        } else if (id == R.id.tv_place) {
            selType = 1;
            popAdapter.setDataList(placeList);
            binding.includeFiltrateView.tvCharacter.setBackgroundResource(R.drawable.bg_text_normal);
            binding.includeFiltrateView.tvPlace.setBackgroundResource(R.drawable.bg_text_click);
            binding.includeFiltrateView.tvClassify.setBackgroundResource(R.drawable.bg_text_normal);
            binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.GONE);
            binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.GONE);
        } else if (id == R.id.tv_classify) {
            selType = 2;
            popAdapter.setDataList(classifyList);
            binding.includeFiltrateView.tvCharacter.setBackgroundResource(R.drawable.bg_text_normal);
            binding.includeFiltrateView.tvPlace.setBackgroundResource(R.drawable.bg_text_normal);
            binding.includeFiltrateView.tvClassify.setBackgroundResource(R.drawable.bg_text_click);
            binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.GONE);
            binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.GONE);
        } else if (id == R.id.filtrate_dialog_groupPicText) {
            // Turning group off also clears isOnly and disables the only toggle. Turning group on
            // re-enables the only toggle but leaves isOnly off until it is tapped.
            if (isGroup
            ) {
                isGroup = false;
                isOnly = false;
                binding.includeFiltrateView.filtrateDialogGroupPicText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.unselected_icon), null, null, null);
                binding.includeFiltrateView.filtrateDialogGroupPicText.setTextColor(getContext().getColor(R.color.color_99));
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.unselected_icon), null, null, null);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setEnabled(false);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setTextColor(getContext().getColor(R.color.color_d9));
            } else {
                isGroup = true;
                binding.includeFiltrateView.filtrateDialogGroupPicText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.selected_icon), null, null, null);
                binding.includeFiltrateView.filtrateDialogGroupPicText.setTextColor(Color.parseColor("#03A9F4"));
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setEnabled(true);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setTextColor(getContext().getColor(R.color.color_99));
            }
        } else if (id == R.id.filtrate_dialog_onlyPicText) {
            if (isOnly) {
                isOnly = false;
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.unselected_icon), null, null, null);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setTextColor(getContext().getColor(R.color.color_99));
            } else {
                isOnly = true;
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.selected_icon), null, null, null);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setTextColor(Color.parseColor("#03A9F4"));
            }
        } else if (id == R.id.filtrate_dialog_sureText) {
            // Ignores a repeat tap within 3000 ms, so the background query is not started twice.
            if (ClickUtils.isFastDoubleClick(view, 3000)) {
                return;
            }

            sureEvent();

        } else if (id == R.id.filtrate_dialog_resetText) {
            if (ClickUtils.isFastDoubleClick(view, 3000)) {
                return;
            }
            cancelFiltrate();
        }
    }

    /**
     * Marks every row checked, headers included, but puts only rows whose item type is not 1 into
     * selDatas. It then reports the count to the host.
     */
    public void selTotal() {
        selDatas.clear();
        for (AlbumBean bean : albumBeanList) {
            bean.setCheck(true);
            if (bean.getItemType() != 1) {
                selDatas.add(bean);
            }
        }
        adapter.replaceData(albumBeanList);

        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.arg1 = selDatas.size();
            handler.sendMessage(message);
        }
    }

    /**
     * Unchecks every row the adapter holds, empties selDatas and reports a count of 0.
     */
    public void cancelTotal() {
        for (AlbumBean bean : adapter.getData()) {
            bean.setCheck(false);
        }
        adapter.replaceData(albumBeanList);
        selDatas.clear();
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.arg1 = 0;
            handler.sendMessage(message);
        }
    }

    /**
     * Clears the choices of the current tab only, unchecks the options on screen and drops the
     * photo selection. It does not re-run a query or change checkList.
     */
    private void cancelFiltrate() {
        switch (selType) {
            case 0:
                chooseCharacterList.clear();
                binding.includeFiltrateView.filtrateDialogGroupPicText.setVisibility(View.GONE);
                binding.includeFiltrateView.filtrateDialogOnlyPicText.setVisibility(View.GONE);
                break;
            case 1:
                choosePlaceList.clear();
                break;
            case 2:
                chooseClassifyList.clear();
                break;
        }
        for (FamilyBean bean : popAdapter.getDataList()) {
            bean.setCheck(false);
        }
        cancelTotal();
        popAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the dialog and runs the confirmed filter on the pool. Only the current tab's choices
     * are applied, because the other two choice lists are cleared first.
     */
    private void sureEvent() {
        loadingDialog.show();
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (selType == 0) {
                    checkList[0] = chooseCharacterList.size() > 0 ? 1 : -1;
                    choosePlaceList.clear();
                    chooseClassifyList.clear();
                    // Picks the person query. Group and only together use queryPhotosByOnly, group
                    // alone uses queryPhotosByGroup, and group off uses queryPhotos.
                    if (isGroup) { //组图
                        if (isOnly) {
                            listPhotos(SqliteUtils.queryPhotosByOnly(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                        } else {
                            listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, chooseClassifyList, true));
                        }
                    } else {  // 选中了单张
                        listPhotos(SqliteUtils.queryPhotos(chooseCharacterList, choosePlaceList, chooseClassifyList));
                    }
                    // Rebuilds the place and classify options to match the new person filter,
                    // unless those tabs hold an active filter.
                    if (checkList[1] != 1) {
                        placeList.clear();
                        List<FamilyBean> list = SqliteUtils.queryCityFamilyById(chooseCharacterList, chooseClassifyList);
                        if (list != null && list.size() > 0) {
                            placeList.addAll(list);
                        }
                    }
                    if (checkList[2] != 1) {
                        classifyList.clear();
                        List<FamilyBean> list = SqliteUtils.querySceneFamilyById(getContext(), choosePlaceList, chooseCharacterList);
                        if (list != null && list.size() > 0) {
                            classifyList.addAll(list);
                        }
                    }
                } else if (1 == selType) {
                    checkList[1] = choosePlaceList.size() > 0 ? 1 : -1;
                    chooseCharacterList.clear();
                    chooseClassifyList.clear();
                    // Place filtering passes isGroup straight through and ignores isOnly.
                    listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, chooseClassifyList, isGroup));
                    if (checkList[0] != 1) {
                        characterList.clear();
                        List<FamilyBean> list = SqliteUtils.queryHumansFamilyById(choosePlaceList, chooseClassifyList);
                        if (list != null && list.size() > 0) {
                            characterList.addAll(list);
                        }
                    }
                    if (checkList[2] != 1) {
                        classifyList.clear();
                        List<FamilyBean> list = SqliteUtils.querySceneFamilyById(getContext(), choosePlaceList, chooseCharacterList);
                        if (list != null && list.size() > 0) {
                            classifyList.addAll(list);
                        }
                    }
                } else if (2 == selType) {
                    checkList[2] = chooseClassifyList.size() > 0 ? 1 : -1;
                    chooseCharacterList.clear();
                    choosePlaceList.clear();
                    // Expands each chosen scene into photo ids by matching it to its option and
                    // parsing that option's imgIds as a JSON array of numbers. Example: imgIds
                    // [3,7] adds 3 and 7. Math.toIntExact throws ArithmeticException for an id
                    // outside the int range.
                    List<Integer> queryIdList = new ArrayList<>();
                    Gson gson = new Gson();
                    for (Integer fileUuid : chooseClassifyList) {
                        for (FamilyBean fm : classifyList) {
                            if (fm.fileUuid == fileUuid) {
                                Long[] imgList = gson.fromJson(fm.getImgIds(), Long[].class);
                                if (imgList.length > 0) {
                                    for (Long id : imgList) {
                                        queryIdList.add(Math.toIntExact(id));
                                    }
                                }
                            }
                        }
                    }
                    // The reversed id list is passed in the slot the other tabs use for classify
                    // ids.
                    Collections.reverse(queryIdList);
                    listPhotos(SqliteUtils.queryPhotosByGroup(chooseCharacterList, choosePlaceList, queryIdList, isGroup));
                    if (checkList[0] != 1) {
                        characterList.clear();
                        List<FamilyBean> list = SqliteUtils.queryHumansFamilyById(choosePlaceList, queryIdList);
                        if (list != null && list.size() > 0) {
                            characterList.addAll(list);
                        }
                    }
                    if (checkList[1] != 1) {
                        placeList.clear();
                        List<FamilyBean> list = SqliteUtils.queryCityFamilyById(chooseCharacterList, chooseClassifyList);
                        if (list != null && list.size() > 0) {
                            placeList.addAll(list);
                        }
                    }
                }

                // Runs after the listPhotos post, and both go through the same main-thread queue,
                // so the grid is refreshed first. The panel is then hidden, the selection cleared
                // and the dialog dismissed.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideFiltrate();
                            cancelTotal();
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }


            }
        });

    }

    /**
     * Logs the result count, so a null list throws here. It then posts refreshData to the UI
     * thread, because it is called from a pool thread. Nothing is posted once the fragment is
     * detached.
     */
    private void listPhotos(java.util.List<TiPhoto> list) {
        Log.d(TAG, "筛选的数据量-->>>" + list.size());
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshData(list);
                }
            });
        }
    }

    /**
     * Returns true if datas holds a photo whose uuid equals this one's by ==. datas must not be
     * null.
     */
    private boolean isExit(TiPhoto photo) {
        for (TiPhoto p : datas) {
            if (p.uuid == photo.uuid) {
                return true;
            }
        }
        return false;
    }


    /**
     * Tells the host whether the filter panel is open, so it can choose between showFiltrate and
     * hideFiltrate.
     */
    public boolean getSelectVisible() {
        return binding.includeFiltrateView.filtrateLayout.getVisibility() == View.VISIBLE;
    }

    public void showFiltrate() {
        binding.includeFiltrateView.filtrateLayout.setVisibility(View.VISIBLE);
    }

    public void hideFiltrate() {
        binding.includeFiltrateView.filtrateLayout.setVisibility(View.GONE);
    }

}
