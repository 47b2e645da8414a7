/*
 * Shows a list of photos and videos as a three-column grid and lets the user narrow it with a
 * bottom-sheet filter of sort order, date range, faces, scenes and places. Callers hand in the
 * full list through setData with isOpenInitRefresh true, which stores it as currentPhotoList and
 * clears every committed filter. The filter button then queries faces, places and scenes for those
 * photos on a background pool and opens showFilterDialog on the UI thread. The dialog edits temp
 * fields and item check flags; only its search button copies them into the committed fields and
 * calls toSearch, which intersects currentPhotoList with each active filter off the UI thread and
 * hands the result back to setData with false. setData either lists items flat or groups them
 * under date headers, newest day first, and routes clicks to a video player or to a photo
 * previewer fed through Global.previewsList.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogPickerBinding;
import com.torreren.tubo.databinding.FragmentLocalDeviceBinding;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.adapter.SelectPeopleAdapter;
import com.torreren.tubo.other_ftp.adapter.SelectPlaceAdapter;
import com.torreren.tubo.other_ftp.adapter.SelectScenceAdapter;
import com.torreren.tubo.ui.activity.preview.PreviewsActivity;
import com.torreren.tubo.ui.adapter.AlbumSearchAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.TimeKit;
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

/**
 * The grid, the filter label and the no-data view are reached through dataBinding, inflated from
 * the layout returned by getViewId.
 */
public class LocalFragment extends BaseLazyFragment<FragmentLocalDeviceBinding> {
    public static final String TAG = "LocalFragment";

    /**
     * Rebuilt on every setData call that has items; the grid click listeners read beans back from
     * it rather than from albumBeanList.
     */
    private AlbumSearchAdapter adapter;
    /**
     * Backing list for the grid, cleared and refilled in place by setData. In time mode it mixes
     * date headers and items, and getSpanSize indexes into it by adapter position.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    /**
     * Shown while the filter data is queried; it is built non-cancelable in initView, so only the
     * UI-thread callback dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Faces found for currentPhotoList on the latest filter opening; written on the worker thread
     * and read on the UI thread afterwards.
     */
    List<IconName> faceList;
    /**
     * Unfiltered base set for every search, replaced only when setData is called with
     * isOpenInitRefresh true; toSearch reads it but never changes it.
     */
    List<TiPhoto> currentPhotoList = new ArrayList<>();

    /**
     * Committed sort choice that survives setData with isOpenInitRefresh true; when true the grid
     * groups items by day, and this alone marks the view as filtered.
     */
    private boolean isTimeSort;//是否选择按时间排序
    /**
     * Formats the committed or pending range for display in the dialog's time field.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Committed range bounds in epoch milliseconds; 0 in either bound means no range, and toSearch
     * filters by date only when both are non-zero.
     */
    private long startTimeMillions;
    private long endTimeMillions;

    /**
     * Committed group and single toggles, passed to the face query. Single can only be true while
     * group is, because the dialog ignores taps on single unless group is selected, and clearing
     * group clears single.
     */
    private boolean isGroupSelect;
    private boolean isSingleSelect;
    /**
     * Whether the face grid opens expanded; read back from the toggle's selected state on search.
     */
    private boolean isShowMorePeople;
    private SelectPeopleAdapter selectPeopleAdapter;
    /**
     * Committed face ids; null until the first setData with isOpenInitRefresh true or the first
     * search, both of which assign a fresh list.
     */
    private List<Integer> selectFaceIds;

    private boolean isShowMoreScene;
    private SelectScenceAdapter selectScenceAdapter;
    /**
     * Committed scene ids, restored and committed the same way as the face ids.
     */
    private List<Integer> selectSceneIds;

    private boolean isShowMorePlace;
    private SelectPlaceAdapter selectPlaceAdapter;
    /**
     * Committed place names; places are matched by name against each photo's location_city, not by
     * id.
     */
    private List<String> selectPlaceList;

    /**
     * Parses photo dates on the worker thread; toSearch appends a midnight time part so the dates
     * fit this pattern.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Drives the filter label's look in checkSelectState; set on search when time sort, a full
     * date range, or any checked face, scene or place is committed.
     */
    private boolean isFilter = false;

    /**
     * Pending dialog values, copied from the committed fields each time the dialog opens and
     * copied back only on search, so closing the dialog without searching discards them.
     */
    private long tempStartTimeMillions;
    private long tempEndTimeMillions;
    private boolean tempTimeSort;

    @Override
    protected int getViewId() {
        return R.layout.fragment_local_device;
    }

    @Override
    protected void initView() {
        // Built once per view; setCancelable(false) stops a back press from hiding it while the
        // background query runs.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initListener() {
        // Each tap reruns the queries for the current base list, so the dialog always reflects the
        // photos last passed to setData with true.
        dataBinding.llFilter.setOnClickListener(v -> {
            // Returns early when ClickUtils reports a repeated click, so a double tap does not
            // start two queries and open two dialogs.
            if (ClickUtils.isFastDoubleClick(v)) return;

            loadingDialog.show();

            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // UUIDs feed the face and place queries and ids feed the scene query; both
                    // lists follow currentPhotoList order.
                    List<String> currentPhotoUUIDList = new ArrayList<>(); //所有图片的UUID
                    List<Long> currentPhotoIDList = new ArrayList<>();

                    for (TiPhoto photo : currentPhotoList) {
                        currentPhotoUUIDList.add(photo.getUuid());
                        currentPhotoIDList.add(photo.getId());
                    }

                    // Faces, scenes and locations are queried again on every opening, and the
                    // committed choices are re-marked from the stored ids and names.
                    faceList = SqliteUtils.queryFaceByUUIDs(currentPhotoUUIDList);
                    Log.e("\u5f53\u524d\u4eba\u8138\u7684\u6570\u91cf", faceList.size() + "\u4e2a");

                    List<IconName> allLocationList = SqliteUtils.queryLocationByUUID(currentPhotoUUIDList);
                    Log.e("\u5f53\u524d\u5730\u70b9\u7684\u6570\u91cf", allLocationList.size() + "\u4e2a");

                    List<IconName> allScenceList = SqliteUtils.queryNliScenesByIds(currentPhotoIDList);
                    Log.e("\u573a\u666f\u7684\u6570\u91cf", allScenceList.size() + "\u4e2a");

                    // The worker may finish after the fragment detaches, in which case getActivity
                    // is null and no dialog is shown.
                    if (getActivity() != null) {
                        // Dialog creation and view changes must run on the main thread, so the
                        // query results are handed back through runOnUiThread.
                        getActivity().runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            showFilterDialog(faceList, allScenceList, allLocationList);
                        });
                    }
                }
            });

        });
    }

    /**
     * Picks one of two drawables and one of two text colors for the filter label from isFilter;
     * called before every search and when setData resets the filters.
     */
    public void checkSelectState() {
        dataBinding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(isFilter ? getResources().getDrawable(R.drawable.img_search_filter_blue) : getResources().getDrawable(R.drawable.img_search_select)
                , null, null, null);
        dataBinding.tvFilter.setTextColor(Color.parseColor(isFilter ? "#2677FC" : "#ff8e8e93"));
    }

    /**
     * Builds a fresh dialog on every call, so the three adapter fields always point at the latest
     * dialog's adapters, or are null for a section with no data; the search and reset handlers
     * rely on those null checks.
     */
    final void showFilterDialog(List<IconName> faceList, List<IconName> allScenceList, List<IconName> allLocationList) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        DialogPickerBinding pickerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_picker, null, false);
        dialog.setContentView(pickerBinding.getRoot());
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet that the gravity
        // above pins to the bottom.
        window.setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(true);

        // Highlights the order button that matches the committed sort; the pending choice is set
        // equal to it further down.
        if (isTimeSort) { //按时间排序
            changeOrderText2(pickerBinding);
        } else {
            changeOrderText1(pickerBinding);
        }

        //有人脸
        if (faceList == null || faceList.size() == 0) {
            pickerBinding.llPeople.setVisibility(View.GONE);
            pickerBinding.llGroup.setVisibility(View.GONE);
            selectPeopleAdapter = null;
        } else {
            pickerBinding.tvPeopleCount.setText("" + faceList.size());
            pickerBinding.recycPeople.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            selectPeopleAdapter = new SelectPeopleAdapter(getActivity(), new ArrayList<>());
            pickerBinding.recycPeople.setAdapter(selectPeopleAdapter);

            // Re-marks committed faces on the freshly queried items by id, setting both check and
            // show, so an earlier selection reappears checked; the nested loops cost faces times
            // selected ids.
            if (selectFaceIds != null && selectFaceIds.size() > 0) {
                for (int i = 0; i < faceList.size(); i++) {
                    for (Integer selectId : selectFaceIds) {
                        if (selectId.equals(faceList.get(i).id)) {
                            faceList.get(i).setCheck(true);
                            faceList.get(i).show = true;
                        }
                    }
                }
            }

            if (isGroupSelect) {
                pickerBinding.ivGroup.setSelected(true);
                if (isSingleSelect) {
                    pickerBinding.ivSingle.setSelected(true);
                }
            }

            List<IconName> peopleShowList = new ArrayList<>();
            // A collapsed grid shows at most four items, one row of the four-column grid: with 7
            // faces only faces 0 to 3 show, with 3 faces all 3 show.
            if (isShowMorePeople || faceList.size() < 4) {
                peopleShowList = faceList;
            } else {
                // subList is a view over faceList, so checks made in the collapsed grid land on
                // the same IconName objects as in the full list.
                peopleShowList = faceList.subList(0, 4);
            }
            // The label text and the selected state both follow the committed expand flag; search
            // later reads the selected state back into isShowMorePeople.
            pickerBinding.tvPeopleShow.setText(isShowMorePeople ? "\u6536\u8d77" : "\u5c55\u5f00");
            pickerBinding.tvPeopleShow.setSelected(isShowMorePeople);

            selectPeopleAdapter.addData(peopleShowList);
            selectPeopleAdapter.notifyDataSetChanged();

            List<IconName> finalFaceList = faceList;
            // Swaps between the full list and its first four items; check marks survive the swap
            // because both lists hold the same IconName objects.
            pickerBinding.tvPeopleShow.setOnClickListener(v -> {
                pickerBinding.tvPeopleShow.setSelected(!pickerBinding.tvPeopleShow.isSelected());
                pickerBinding.tvPeopleShow.setText(pickerBinding.tvPeopleShow.isSelected() ? "\u6536\u8d77" : "\u5c55\u5f00");

                if (pickerBinding.tvPeopleShow.isSelected()) {
                    selectPeopleAdapter.replaceData(finalFaceList);
                    selectPeopleAdapter.notifyDataSetChanged();
                } else {
                    List<IconName> peopleShowList2 = new ArrayList<>();
                    if (finalFaceList.size() >= 4) {
                        peopleShowList2 = finalFaceList.subList(0, 4);
                    } else {
                        peopleShowList2 = finalFaceList;
                    }
                    selectPeopleAdapter.replaceData(peopleShowList2);
                    selectPeopleAdapter.notifyDataSetChanged();
                }
            });

            // Tapping a face flips show and isCheck together, then counts the checked faces in the
            // adapter's current data to decide whether the group row is shown.
            selectPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<IconName> dataList = selectPeopleAdapter.getData();
                    IconName item = dataList.get(position);
                    if (item.show) {
                        item.show = false;
                        item.isCheck = false;
                    } else {
                        item.show = true;
                        item.isCheck = true;
                    }
                    selectPeopleAdapter.notifyDataSetChanged();

                    int checkSize = 0;
                    for (IconName iconName : dataList) {
                        if (iconName.isCheck) checkSize++;
                    }
                    // Example: checking a second face makes checkSize 2 and shows the group row;
                    // unchecking one drops it to 1 and hides the row again.
                    if (checkSize > 1) {
                        pickerBinding.llGroup.setVisibility(View.VISIBLE);
                    } else {
                        pickerBinding.llGroup.setVisibility(View.GONE);
                    }
                }
            });
        }

        //有场景
        if (allScenceList == null || allScenceList.size() == 0) {
            // With no scenes the section is hidden and the null adapter makes search commit an
            // empty scene list.
            pickerBinding.llScene.setVisibility(View.GONE);
            selectScenceAdapter = null;
        } else {
            pickerBinding.tvScenesCount.setText("" + allScenceList.size());
            pickerBinding.recycScenes.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            selectScenceAdapter = new SelectScenceAdapter(getActivity(), new ArrayList<>());
            pickerBinding.recycScenes.setAdapter(selectScenceAdapter);

            // Same re-marking as for faces, matched by scene id.
            if (selectSceneIds != null && selectSceneIds.size() > 0) {
                for (int i = 0; i < allScenceList.size(); i++) {
                    for (Integer selectId : selectSceneIds) {
                        if (selectId.equals(allScenceList.get(i).id)) {
                            allScenceList.get(i).setCheck(true);
                            allScenceList.get(i).show = true;
                        }
                    }
                }
            }

            List<IconName> allScenceList2 = new ArrayList<>();
            // Same four-item rule as the face grid.
            if (isShowMoreScene || allScenceList.size() < 4) {
                allScenceList2 = allScenceList;
            } else {
                allScenceList2 = allScenceList.subList(0, 4);
            }
            pickerBinding.tvScenesShow.setText(isShowMoreScene ? "\u6536\u8d77" : "\u5c55\u5f00");
            pickerBinding.tvScenesShow.setSelected(isShowMoreScene);
            selectScenceAdapter.addData(allScenceList2);
            selectScenceAdapter.notifyDataSetChanged();

            List<IconName> finalSceneList = allScenceList;
            // Expands to allScenceList or collapses to its first four; finalSceneList and
            // allScenceList refer to the same list.
            pickerBinding.tvScenesShow.setOnClickListener(v -> {
                pickerBinding.tvScenesShow.setSelected(!pickerBinding.tvScenesShow.isSelected());
                pickerBinding.tvScenesShow.setText(pickerBinding.tvScenesShow.isSelected() ? "\u6536\u8d77" : "\u5c55\u5f00");

                if (pickerBinding.tvScenesShow.isSelected()) {
                    selectScenceAdapter.replaceData(allScenceList);
                    selectScenceAdapter.notifyDataSetChanged();
                } else {
                    List<IconName> sceneShowList = new ArrayList<>();
                    if (finalSceneList.size() >= 4) {
                        sceneShowList = allScenceList.subList(0, 4);
                    } else {
                        sceneShowList = allScenceList;
                    }
                    selectScenceAdapter.replaceData(sceneShowList);
                    selectScenceAdapter.notifyDataSetChanged();
                }
            });

            // Scenes toggle show and isCheck together but, unlike faces, change no other view.
            selectScenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<IconName> dataList = selectScenceAdapter.getData();
                    IconName item = dataList.get(position);
                    if (item.show) {
                        item.show = false;
                        item.isCheck = false;
                    } else {
                        item.show = true;
                        item.isCheck = true;
                    }
                    selectScenceAdapter.notifyDataSetChanged();
                }
            });
        }

        //有地点
        if (allLocationList == null || allLocationList.size() == 0) {
            pickerBinding.llPlace.setVisibility(View.GONE);
            selectPlaceAdapter = null;
        } else {
            pickerBinding.tvPlaceCount.setText("" + allLocationList.size());
            pickerBinding.recycPlace.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            selectPlaceAdapter = new SelectPlaceAdapter(getActivity(), new ArrayList<>());
            pickerBinding.recycPlace.setAdapter(selectPlaceAdapter);

            // Places are re-marked by name equality, so every entry whose name equals a committed
            // name is checked.
            if (selectPlaceList != null && selectPlaceList.size() > 0) {
                for (int i = 0; i < allLocationList.size(); i++) {
                    for (String name : selectPlaceList) {
                        if (name.equals(allLocationList.get(i).name)) {
                            allLocationList.get(i).setCheck(true);
                            allLocationList.get(i).show = true;
                        }
                    }
                }
            }

            List<IconName> allLocationList2 = new ArrayList<>();
            if (isShowMorePlace || allLocationList.size() < 4) {
                allLocationList2 = allLocationList;
            } else {
                allLocationList2 = allLocationList.subList(0, 4);
            }
            pickerBinding.tvPlaceShow.setText(isShowMorePlace ? "\u6536\u8d77" : "\u5c55\u5f00");
            pickerBinding.tvPlaceShow.setSelected(isShowMorePlace);
            selectPlaceAdapter.addData(allLocationList2);
            selectPlaceAdapter.notifyDataSetChanged();

            List<IconName> finalPlaceList = allLocationList;
            // Same expand and collapse behavior as the scene grid, over the location list.
            pickerBinding.tvPlaceShow.setOnClickListener(v -> {
                pickerBinding.tvPlaceShow.setSelected(!pickerBinding.tvPlaceShow.isSelected());
                pickerBinding.tvPlaceShow.setText(pickerBinding.tvPlaceShow.isSelected() ? "\u6536\u8d77" : "\u5c55\u5f00");

                if (pickerBinding.tvPlaceShow.isSelected()) {
                    selectPlaceAdapter.replaceData(allLocationList);
                    selectPlaceAdapter.notifyDataSetChanged();
                } else {
                    List<IconName> placeShowList = new ArrayList<>();
                    if (finalPlaceList.size() >= 4) {
                        placeShowList = allLocationList.subList(0, 4);
                    } else {
                        placeShowList = allLocationList;
                    }
                    selectPlaceAdapter.replaceData(placeShowList);
                    selectPlaceAdapter.notifyDataSetChanged();
                }
            });

            // Same toggle as for scenes; the committed value is the item's name.
            selectPlaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<IconName> dataList = selectPlaceAdapter.getData();
                    IconName item = dataList.get(position);
                    if (item.show) {
                        item.show = false;
                        item.isCheck = false;
                    } else {
                        item.show = true;
                        item.isCheck = true;
                    }
                    selectPlaceAdapter.notifyDataSetChanged();
                }
            });
        }

        // Closing leaves every committed field untouched; only the search button copies the
        // pending values.
        pickerBinding.ivPopClose.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        // Seeds the pending sort from the committed one, so an untouched order row commits the
        // same value.
        tempTimeSort = isTimeSort;


        // The order buttons change only the pending value and the highlight; neither takes effect
        // until search.
        pickerBinding.tvOrder1.setOnClickListener(v -> {
            tempTimeSort = false;
            changeOrderText1(pickerBinding);
        });
        pickerBinding.tvOrder2.setOnClickListener(v -> {
            tempTimeSort = true;
            changeOrderText2(pickerBinding);
        });


        // The time field shows text only when both committed bounds are non-zero, the same rule
        // toSearch uses.
        tempStartTimeMillions = startTimeMillions;
        tempEndTimeMillions = endTimeMillions;
        if (tempStartTimeMillions != 0 && tempEndTimeMillions != 0) {
            pickerBinding.tvSelectTime.setText(format.format(tempStartTimeMillions) + " \u81f3 " + format.format(tempEndTimeMillions));
        }

        pickerBinding.tvSelectTime.setOnClickListener(v -> {
            // Uses a longer repeat-click window of 1500 passed to ClickUtils, so a second tap
            // cannot stack another picker.
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            NotifyUiUtils notifyUiUtils = new NotifyUiUtils();
            // The picker callback writes only the pending bounds: start through date2TimeMillions
            // and end through date2EndTimeMillions, then shows them with format.
            notifyUiUtils.showSpecialBottomTimeDialog("\u9009\u62e9\u65f6\u95f4\u6bb5", (startTime, endTime) -> {
                tempStartTimeMillions = TimeKit.date2TimeMillions(startTime);
                tempEndTimeMillions = TimeKit.date2EndTimeMillions(endTime);
                pickerBinding.tvSelectTime.setText(format.format(tempStartTimeMillions) + " \u81f3 " + format.format(tempEndTimeMillions));
            });
        });


        // Commits everything in one pass: isFilter starts false and each active part turns it on,
        // then toSearch runs against the new values.
        pickerBinding.tvSearch.setOnClickListener(v -> {
            dialog.dismiss();


            isFilter = false;
            isTimeSort = tempTimeSort;
            if (isTimeSort) isFilter = true;//不是默认情况 即是筛选
            startTimeMillions = tempStartTimeMillions;
            endTimeMillions = tempEndTimeMillions;
            // A range counts only when both bounds are set, the same test toSearch applies.
            if (startTimeMillions != 0 && endTimeMillions != 0) {
                isFilter = true;
            }

            // Toggle states are read straight from the views, so changes made in the dialog become
            // the committed group and single flags.
            isGroupSelect = pickerBinding.ivGroup.isSelected();
            isSingleSelect = pickerBinding.ivSingle.isSelected();
            isShowMorePeople = pickerBinding.tvPeopleShow.isSelected();
            // Always a new list, even when the face section is hidden, so toSearch never sees null
            // here and a dialog with no checks commits no faces.
            selectFaceIds = new ArrayList<>(); //选择过人像
            // Reads the checks from the adapter's current data, that is, the items now in the
            // grid.
            if (selectPeopleAdapter != null && selectPeopleAdapter.getData() != null && selectPeopleAdapter.getData().size() != 0) {
                for (IconName name : selectPeopleAdapter.getData()) {
                    if (name.isCheck) {
                        selectFaceIds.add(name.id);
                        isFilter = true;
                    }
                }
            }


            // Scene ids are committed the same way as face ids.
            isShowMoreScene = pickerBinding.tvScenesShow.isSelected();
            selectSceneIds = new ArrayList<>(); //选择过场景
            if (selectScenceAdapter != null && selectScenceAdapter.getData() != null && selectScenceAdapter.getData().size() != 0) {
                for (IconName name : selectScenceAdapter.getData()) {
                    if (name.isCheck) {
                        selectSceneIds.add(name.id);
                        isFilter = true;
                    }
                }
            }


            isShowMorePlace = pickerBinding.tvPlaceShow.isSelected();
            // Place names, not ids, are committed, because toSearch compares them with
            // location_city.
            selectPlaceList = new ArrayList<>(); //选择过地点名称
            if (selectPlaceAdapter != null && selectPlaceAdapter.getData() != null && selectPlaceAdapter.getData().size() != 0) {
                for (IconName name : selectPlaceAdapter.getData()) {
                    if (name.isCheck) {
                        selectPlaceList.add(name.name);
                        isFilter = true;
                    }
                }
            }


            // Runs only after all committed fields are written, since toSearch reads them from its
            // worker thread.
            toSearch();
        });

        // Clearing group also clears single, so single is only ever selected under group.
        pickerBinding.ivGroup.setOnClickListener(v -> {
            pickerBinding.ivGroup.setSelected(!pickerBinding.ivGroup.isSelected());
            if (!pickerBinding.ivGroup.isSelected()) {
                pickerBinding.ivSingle.setSelected(false);
            }
        });
        // Single can be toggled only while group is selected; otherwise the tap does nothing.
        pickerBinding.ivSingle.setOnClickListener(v -> {
            if (pickerBinding.ivGroup.isSelected()) {
                pickerBinding.ivSingle.setSelected(!pickerBinding.ivSingle.isSelected());
            }
        });

        // Reset clears the pending values and the visible checks but commits nothing, so the grid
        // keeps its old result until search is pressed; expand states are left as they are.
        pickerBinding.tvReset.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;

            tempTimeSort = false;
            changeOrderText1(pickerBinding);
            // Zero bounds mean no range, matching the test at search time.
            tempStartTimeMillions = 0;
            tempEndTimeMillions = 0;
            pickerBinding.tvSelectTime.setText("");

            pickerBinding.ivGroup.setSelected(false);
            pickerBinding.ivSingle.setSelected(false);
            // Clears both check and show so the items render unselected after
            // notifyDataSetChanged.
            if (selectPeopleAdapter != null && selectPeopleAdapter.getData() != null && selectPeopleAdapter.getData().size() != 0) {
                for (IconName name : selectPeopleAdapter.getData()) {
                    name.setCheck(false);
                    name.show = false;
                }
                selectPeopleAdapter.notifyDataSetChanged();
            }

            if (selectScenceAdapter != null && selectScenceAdapter.getData() != null && selectScenceAdapter.getData().size() != 0) {
                for (IconName name : selectScenceAdapter.getData()) {
                    name.setCheck(false);
                    name.show = false;
                }
                selectScenceAdapter.notifyDataSetChanged();
            }

            if (selectPlaceAdapter != null && selectPlaceAdapter.getData() != null && selectPlaceAdapter.getData().size() != 0) {
                for (IconName name : selectPlaceAdapter.getData()) {
                    name.setCheck(false);
                    name.show = false;
                }
                selectPlaceAdapter.notifyDataSetChanged();
            }

        });

        dialog.show();
    }

    /**
     * Filters currentPhotoList with the committed fields in four stages, each narrowing
     * resultPhotoList, then hands the result to setData without resetting the filters. The cheap
     * in-memory date test runs first, and each later stage removes the items its lookup does not
     * match.
     */
    private void toSearch() {
        // Updates the filter label on the calling thread before the background work begins.
        checkSelectState();
        // Filled on the worker thread and passed to the UI thread only once complete; it is final
        // so the inner runnables can capture it.
        final List<TiPhoto> resultPhotoList = new ArrayList<>();

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //先根据开始时间结束时间筛选。
                if (startTimeMillions != 0 && endTimeMillions != 0) {
                    for (TiPhoto photo : currentPhotoList) {
                        // Replaces the three marker characters in the stored date with '-', '-'
                        // and nothing and appends midnight so it fits simpleDateFormat; a date
                        // that still fails to parse is logged and the photo is left out.
                        String dates = photo.getDate().replace("\u5e74", "-").replace("\u6708", "-").replace("\u65e5", "") + " 00:00:00";
                        try {
                            Date d2 = simpleDateFormat.parse(dates);
                            // Both bounds are inclusive, and each photo is compared by the start
                            // of its day.
                            if (d2.getTime() >= startTimeMillions && d2.getTime() <= endTimeMillions) {
                                resultPhotoList.add(photo);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("\u641c\u7d22\u5230\u4e86\u65f6\u95f4\u591a\u5c11\u4e2a\uff1a", resultPhotoList.size() + "\u4e2a");
                } else {
                    // With no full range, every base photo moves on to the next stage.
                    resultPhotoList.addAll(currentPhotoList);
                }

                //再根据人像去排除
                if (selectFaceIds.size() > 0) {
                    // Photos matching the chosen faces under the group and single flags come from
                    // the database; the loop keeps only photos whose id appears in that result.
                    List<TiPhoto> resultPhotoFaceList = SqliteUtils.queryPhotosBySameWith(selectFaceIds, isGroupSelect, isSingleSelect);
                    for (int x = 0; x < resultPhotoList.size(); x++) {
                        boolean hiveMatch = false;
                        for (TiPhoto bean : resultPhotoFaceList) {
                            // Linear scan per photo, so the cost is photos times matches.
                            if (resultPhotoList.get(x).getId().equals(bean.getId())) {
                                hiveMatch = true;
                            }
                        }
                        if (!hiveMatch) {
                            // remove(Object) drops the element and x-- steps back so the element
                            // shifted into slot x is tested next. Example: in [a, b, c] with b
                            // failing at x=1, b goes, x becomes 0, the loop raises it to 1 and
                            // tests c.
                            resultPhotoList.remove(resultPhotoList.get(x));
                            x--;
                        }
                    }
                    Log.e("\u641c\u7d22\u5230\u4e86\u4eba\u8138\u591a\u5c11\u4e2a\uff1a", resultPhotoList.size() + "\u4e2a");
                }

                //再按场景去排除
                if (selectSceneIds.size() > 0) {
                    // Scene filtering works on the photo ids returned for the chosen scenes,
                    // compared with Long.equals against each photo's id.
                    List<Long> resultPhotoSceneList = SqliteUtils.queryImgIdBySceneIds(selectSceneIds);
                    for (int x = 0; x < resultPhotoList.size(); x++) {
                        boolean hiveMatch = false;
                        for (Long id : resultPhotoSceneList) {
                            if (resultPhotoList.get(x).getId().equals(id)) {
                                hiveMatch = true;
                            }
                        }
                        if (!hiveMatch) {
                            resultPhotoList.remove(resultPhotoList.get(x));
                            x--;
                        }
                    }
                    Log.e("\u641c\u7d22\u5230\u4e86\u573a\u666f\u591a\u5c11\u4e2a\uff1a", resultPhotoList.size() + "\u4e2a");
                }

                //再按地点去排除
                if (selectPlaceList.size() > 0) {
                    for (int x = 0; x < resultPhotoList.size(); x++) {
                        boolean hiveMatch = false;
                        for (String name : selectPlaceList) {
                            // A photo with an empty location_city never matches, so once any place
                            // is chosen such photos are removed.
                            if (!TextUtils.isEmpty(resultPhotoList.get(x).getLocation_city()) && resultPhotoList.get(x).getLocation_city().equals(name)) {
                                hiveMatch = true;
                            }
                        }
                        if (!hiveMatch) {
                            resultPhotoList.remove(resultPhotoList.get(x));
                            x--;
                        }
                    }
                    Log.e("\u641c\u7d22\u5230\u4e86\u5730\u70b9\u591a\u5c11\u4e2a\uff1a", resultPhotoList.size() + "\u4e2a");
                }

                // If the fragment has detached, the result is dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // false keeps currentPhotoList and the committed filters, so the next
                            // search still starts from the full base list.
                            setData(resultPhotoList, false);
                        }
                    });
                }

            }
        });
    }

    /**
     * Highlights the default-order button and dims the time-order one; changeOrderText2 is its
     * mirror, so exactly one button is highlighted at a time.
     */
    private void changeOrderText1(DialogPickerBinding pickerBinding) {
        pickerBinding.tvOrder1.setTextColor(Color.parseColor("#2677fc"));
        pickerBinding.tvOrder1.setBackgroundResource(R.drawable.suaixuan_sq_two);
        pickerBinding.tvOrder2.setTextColor(Color.parseColor("#40202020"));
        pickerBinding.tvOrder2.setBackgroundResource(R.drawable.suaixuan_sq_one);
    }

    private void changeOrderText2(DialogPickerBinding pickerBinding) {
        pickerBinding.tvOrder2.setTextColor(Color.parseColor("#2677fc"));
        pickerBinding.tvOrder2.setBackgroundResource(R.drawable.suaixuan_sq_two);
        pickerBinding.tvOrder1.setTextColor(Color.parseColor("#40202020"));
        pickerBinding.tvOrder1.setBackgroundResource(R.drawable.suaixuan_sq_one);
    }

    /**
     * Renders tiPhotoList into the grid. With isOpenInitRefresh true it also makes the list the
     * new base and clears every committed filter except the sort order; toSearch calls it with
     * false to show a filtered result.
     */
    public void setData(List<TiPhoto> tiPhotoList, boolean isOpenInitRefresh) {
        if (isOpenInitRefresh) {
            currentPhotoList = tiPhotoList;
            startTimeMillions = 0;
            endTimeMillions = 0;

            selectFaceIds = new ArrayList<>();
            selectSceneIds = new ArrayList<>();
            selectPlaceList = new ArrayList<>();

            isGroupSelect = false;
            isSingleSelect = false;
            isShowMorePeople = false;
            isShowMoreScene = false;
            isShowMorePlace = false;
            // Time sort alone counts as a filter, so the label stays highlighted when time sort
            // was committed before.
            isFilter = isTimeSort;
            checkSelectState();
        }

        // An empty or null list shows the no-data view and returns before any adapter work.
        if (tiPhotoList == null || tiPhotoList.size() == 0) {
            dataBinding.recyclerView.setVisibility(View.GONE);
            dataBinding.tvNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            dataBinding.recyclerView.setVisibility(View.VISIBLE);
            dataBinding.tvNoData.setVisibility(View.GONE);
        }

        // Time mode builds day groups, each led by a header that spans the full row; default mode
        // keeps the given order with no headers.
        if (isTimeSort) { //按时间排序
            Map<String, List<AlbumBean>> dayBeanMap = new HashMap<>();
            for (int i = 0; i < tiPhotoList.size(); i++) { //按天数分组，传递标识 2
                TiPhoto photoBean = tiPhotoList.get(i);
                // Items are built with type 2 and headers with type 1, the values getDateType is
                // checked against in the span lookup and in the click handler.
                AlbumBean bean = new AlbumBean(
                        photoBean.id, photoBean.name,
                        photoBean.uuid, photoBean.path,
                        photoBean.date, 2, 0,
                        15, false, photoBean.media == 1, photoBean.collect_type == 1
                );

                // Strips the date markers the same way toSearch does, but without a time part,
                // giving the key that groups photos by day.
                String processedDate = bean.getDate().replace("\u5e74", "-").replace("\u6708", "-").replace("\u65e5", "");  // 处理时间字符串
                if (!dayBeanMap.containsKey(processedDate)) { // 在映射中按处理后的日期键对 AlbumBean 进行分组
                    dayBeanMap.put(processedDate, new ArrayList<>());
                }
                dayBeanMap.get(processedDate).add(bean);
            }

            // 将日期标签添加到列表中，每个日期标签紧随其各自组内的项目
            albumBeanList.clear();
            // HashMap iteration order is arbitrary, so groups are appended in any order and the
            // sort below puts them in place.
            for (Map.Entry<String, List<AlbumBean>> entry : dayBeanMap.entrySet()) {
                String dateTag = entry.getKey(); // 日期标签
                albumBeanList.add(new AlbumBean(dateTag, 1)); // 传递标识 1
                albumBeanList.addAll(entry.getValue());// 同一日期的分组项目
            }

            // Orders beans newest date first by parsing getProcessedDate; a bean whose date fails
            // to parse compares equal to every other bean.
            Comparator<AlbumBean> dateComparator = new Comparator<AlbumBean>() {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                public int compare(AlbumBean album1, AlbumBean album2) {
                    try {
                        Date date1 = dateFormat.parse(album1.getProcessedDate());
                        Date date2 = dateFormat.parse(album2.getProcessedDate());

                        return date2.compareTo(date1); // 如果需要按升序排列，交换顺序
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            };
            // Collections.sort is stable, so within one date a header stays ahead of the items
            // added after it whenever their processed dates compare equal.
            Collections.sort(albumBeanList, dateComparator);

            adapter = new AlbumSearchAdapter(albumBeanList, getActivity());
            // Three columns: a header spans all three and each item takes one, so every day starts
            // on a new row.
            dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // Looks up albumBeanList by position; the adapter was built on the same list,
                    // so the indexes agree.
                    int dateType = albumBeanList.get(i).getDateType();
                    switch (dateType) {
                        case 1:
                            return 3;
                        case 2:
                            return 1;
                    }
                    return 0;
                }
            });

            dataBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Beans come from the adapter's data, the same list that the click positions
                    // refer to.
                    AlbumBean bean = adapter.getData().get(i);
                    if (bean.isVideo()) { //点击视频
                        if (ClickUtils.isFastDoubleClick(view)) return;

                        // Videos open by route path with their date, bean, file path and uuid as
                        // extras.
                        ARouter.getInstance().build("/tubo/PlayVideoActivity")
                                .withString("videoTitle", bean.getDate())
                                .withSerializable("albumBean", bean)
                                .withString("videoPath", bean.getFilePath())
                                .withString("videoUuids", bean.getUuid())
                                .navigation();
                    } else { //点击照片
                        // Headers are not previewable; a toast asks the user to tap a photo
                        // instead.
                        if (bean.getDateType() == 1) {
                            ToastUtil.showToast(getActivity(), getString(R.string.other_please_click_photo));
                            return;
                        }

                        // Converts the grid position into an index among non-header items by
                        // subtracting the headers before it. Example: with [H, p, p, H, p],
                        // tapping i=4 counts two headers and opens serial 2, the third item in
                        // photoList.
                        int position = 0;
                        for (int i1 = 0; i1 < i; i1++) {
                            if (adapter.getData().get(i1).getDateType() == 1) {
                                position++;
                            }
                        }

                        List<AlbumBean> photoList = new ArrayList<>();
                        for (AlbumBean item : adapter.getData()) {
                            if (item.getDateType() != 1) {
                                photoList.add(item);
                            }
                        }
                        // The previewer reads its list from this static field and serial indexes
                        // into it, so both must be built from the same data.
                        Global.previewsList = photoList;

                        ARouter.getInstance().build("/tubo/PreviewsActivity")
                                .withInt("serial", i - position)
                                .withBoolean("isFromAi", true)
                                .navigation();
                    }
                }
            });
        } else { //默认排序
            // No headers here, so albumBeanList holds only items, in the caller's order.
            albumBeanList.clear();
            for (int i = 0; i < tiPhotoList.size(); i++) { //传递标识 2
                TiPhoto photoBean = tiPhotoList.get(i);
                AlbumBean bean = new AlbumBean(
                        photoBean.id, photoBean.name,
                        photoBean.uuid, photoBean.path,
                        photoBean.date, 2, 0,
                        15, false, photoBean.media == 1, photoBean.collect_type == 1
                );
                albumBeanList.add(bean);
            }

            adapter = new AlbumSearchAdapter(albumBeanList, getActivity());
            dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Every cell takes one column.
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    return 1;
                }
            });

            dataBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    AlbumBean bean = adapter.getData().get(i);
                    if (bean.isVideo()) { //点击视频
                        if (ClickUtils.isFastDoubleClick(view)) return;

                        ARouter.getInstance().build("/tubo/PlayVideoActivity")
                                .withString("videoTitle", bean.getDate())
                                .withSerializable("albumBean", bean)
                                .withString("videoPath", bean.getFilePath())
                                .withString("videoUuids", bean.getUuid())
                                .navigation();
                    } else { //点击照片
                        // With no headers the grid position is the preview index directly, and the
                        // adapter's own list is shared as the preview list.
                        Global.previewsList = adapter.getData();
                        Intent intent = new Intent(getActivity(), PreviewsActivity.class);
                        intent.putExtra("serial", i);
                        intent.putExtra("isFromAi", true);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onLazyLoad() {

    }
}
