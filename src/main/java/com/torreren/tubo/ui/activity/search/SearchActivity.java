/*
 * Runs the photo search screen. A keyword comes from the edit box, from its hint or from a history
 * tag. getData combines the people, places and things that match the keyword with the ones ticked
 * in three foldable grids and with the date range in startTime and endTime, then asks SqliteUtils
 * for matching photos. From the first three photos it shows deduplicated people, places and
 * things, plus a photo count and up to three previews. History tags go first through checkTime, a
 * network call that may set the date range before getData runs. The choose lists, the time fields
 * and Global.searchList are the state these steps share.
 */
package com.torreren.tubo.ui.activity.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivitySearchBinding;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiSearchHistory;
import com.torreren.tubo.ui.adapter.FlowTagAdapter;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.adapter.SearchFigureAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.CheckTimes;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ScenesUtil;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.validateMatch;
import com.torreren.tubo.view.FullyGridLayoutManager;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * init reads the binding with getBinding after super.init, so every view access below depends on
 * init having run first.
 */
public class SearchActivity extends BaseActivity1<ActivitySearchBinding> {

    private static final String TAG = "SearchActivity";
    /**
     * Cached from getBinding in init; it stays null until then, so no listener or helper may run
     * earlier.
     */
    private ActivitySearchBinding searchBinding;
    /**
     * Replaced by each initHistoryData call. labelString holds the same tags in the same order, so
     * a flow-tag position indexes both lists.
     */
    private List<TiSearchHistory> historyList = new ArrayList<>();
    private List<String> labelString = new ArrayList<>();
    private FlowTagAdapter tagAdapter;
    private List<IconName> albumList = new ArrayList<>();
    /**
     * Full lists from the database. While a grid is folded, its adapter shows only a prefix of the
     * list (four people, three places or three things).
     */
    private List<IconName> characterList = new ArrayList<>();
    private List<IconName> placeList = new ArrayList<>();
    private List<IconName> thingList = new ArrayList<>();
    private List<TiPhoto> photoList = new ArrayList<>();
    /**
     * Rebuilt by getData as date headers of type 1, each followed by photo entries of type 2, then
     * copied into Global.searchList.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    /**
     * Each init*View call creates a new adapter, so item click listeners must be attached again
     * after those calls, as the reset button does.
     */
    private IconGridAdapter adapterCharacter;
    private IconGridAdapter adapterPlace;
    private IconGridAdapter adapterThing;
    /**
     * Display types passed unchanged to the date picker builder. initView fills this list once.
     */
    private List<Integer> configList = new ArrayList<>();
    /**
     * Date-only pattern, so parsing a label's text gives midnight of that day in the device's
     * default time zone, in milliseconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Milliseconds since the epoch, with 0 meaning not set. getData divides both by 1000 before
     * querying.
     */
    private long startTime = 0, endTime = 0;
    /**
     * True while the matching grid is unfolded and shows its whole list. The arrow click handlers
     * flip these flags.
     */
    private boolean isCharcterOpen = false,
            isPlaceOpen = false,
            isThingsOpen = false;
    /**
     * Items the user ticked in each grid. getData appends them to the keyword matches. The click
     * listeners keep each list in step with the item's selected flag.
     */
    private List<IconName> chooseCharacterList = new ArrayList<>();
    private List<IconName> choosePlaceList = new ArrayList<>();
    private List<IconName> chooseClassifyList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The binding must exist before initView reads views, and baseInitEvent runs only after
        // all listeners are in place.
        super.init(savedInstanceState);
        searchBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        baseInitEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Page-trace begin and end calls bracket super.onCreate, so the traced span covers the
        // framework's create work. The other lifecycle overrides use the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }
    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);

    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop();
    }

    private void initView() {
        // These three values are added on each initView call. initView runs once from init.
        configList.add(0);
        configList.add(1);
        configList.add(2);

        // Both areas stay hidden until the first search. getData shows llView again before it
        // queries.
        searchBinding.llEmpty.setVisibility(View.GONE);
        searchBinding.llView.setVisibility(View.GONE);
        searchBinding.includeSearch.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are ignored, so finish is not called
                // twice.
                if (ClickUtils.isFastDoubleClick(v)) return;
                finish();
            }
        });
        searchBinding.includeSearch.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. An empty box falls back to the
                // hint, which is the random label set below. Returning false leaves the key event
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String tag = v.getText().toString().trim();
                    if (TextUtils.isEmpty(tag)) {
                        tag = v.getHint().toString();
                    }
                    // Text that matches the exact mobile-number pattern is neither saved to
                    // history nor searched.
                    if (validateMatch.isMobileExact(tag)) {
                        return false;
                    } else {
                        Log.d(TAG, "TextView:" + v.getText().toString().trim() + ",tag = " + tag);
                        // The tag is saved before initHistoryData reloads the list, so the new tag
                        // shows up at once.
                        SqliteUtils.addNewHistory(tag);
                        getData(tag);
                        initHistoryData();

                    }
                }
                return false;
            }
        });
        searchBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // After clearing, initHistoryData finds no rows and hides the history block.
                SqliteUtils.clearHistory();
                initHistoryData();
            }
        });
        searchBinding.tvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Opens the full result list with the typed text as its title. The other extras
                // are fixed values.
                ARouter.getInstance()
                        .build("/tubo/SearchInfoActivity")
                        .withInt("mType", 1)
                        .withString("titleName", searchBinding.includeSearch.etSearch.getText().toString().trim())
                        .withString("mLabelName", "")
                        .withString("mPath", "")
                        .withInt("mLabelId", -999)
                        .navigation();
            }
        });

        searchBinding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false means the start label. The same picker sets the end date when passed true
                // below.
                showDatePicker(false);
            }
        });
        searchBinding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });
        searchBinding.characterArrows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Folding returns to the first four people, the same cut initCharacterView uses.
                // For example, with 9 people, folded shows subList(0, 4) and unfolded shows all 9.
                // subList is a view backed by characterList.
                if (isCharcterOpen) {
                    isCharcterOpen = false;
                    searchBinding.characterArrows.setImageResource(R.mipmap.icon_right);
                    adapterCharacter.setItems(characterList.size() > 4 ? characterList.subList(0, 4) : characterList);
                } else {
                    isCharcterOpen = true;
                    searchBinding.characterArrows.setImageResource(R.mipmap.icon_bottom);
                    adapterCharacter.setItems(characterList);
                }
            }
        });
        searchBinding.placeArrows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Places fold to three items, as set up in initPlaceView.
                if (isPlaceOpen) {
                    isPlaceOpen = false;
                    searchBinding.placeArrows.setImageResource(R.mipmap.icon_right);
                    adapterPlace.setItems(placeList.size() > 3 ? placeList.subList(0, 3) : placeList);
                } else {
                    isPlaceOpen = true;
                    searchBinding.placeArrows.setImageResource(R.mipmap.icon_bottom);
                    adapterPlace.setItems(placeList);
                }
            }
        });
        searchBinding.thingsArrows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Things also fold to three items, as set up in initThingView.
                if (isThingsOpen) {
                    isThingsOpen = false;
                    searchBinding.thingsArrows.setImageResource(R.mipmap.icon_right);
                    adapterThing.setItems(thingList.size() > 3 ? thingList.subList(0, 3) : thingList);
                } else {
                    isThingsOpen = true;
                    searchBinding.thingsArrows.setImageResource(R.mipmap.icon_bottom);
                    adapterThing.setItems(thingList);
                }
            }
        });
        //随机取一个标签作为搜索框提示
        if (TorrerenApp.labelModels == null) {
            // Fills TorrerenApp.labelModels from the bundled CSV when no other screen has loaded
            // it yet.
            ScenesUtil.parserCvs(mContext);
        }
        // Math.random() is in [0, 1), so the index falls in 0..size-1. For example, size 10 and a
        // random value of 0.97 give index 9.
        int i = (int) (Math.random() * TorrerenApp.labelModels.size());
        String label = TorrerenApp.labelModels.get(i).getName();
        // When common_all does not resolve to the Chinese literal, the label's English name is
        // used as the hint instead.
        if (!mContext.getString(R.string.common_all).equals("全部")) {
            label = TorrerenApp.labelModels.get(i).getName_en();
        }
        searchBinding.includeSearch.etSearch.setHint(label);
        // These calls create the grid adapters, so they must run before the item click listeners
        // are attached below.
        initAlbumView();
        initCharacterView();
        initPlaceView();
        initThingView();
        initHistoryView();
        IconGridAdapter.OnRecyclerViewItemClickListener characterClick = new IconGridAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, IconName data, int position) {
                // Tapping an unselected item adds it and marks it selected. Tapping it again
                // removes it and clears the flag. The contains checks stop a duplicate entry even
                // if the flag and the list ever disagree.
                if (data.isSelected() && chooseCharacterList.contains(data)) {
                    chooseCharacterList.remove(data);
                } else if (!data.isSelected() && !chooseCharacterList.contains(data)) {
                    chooseCharacterList.add(data);
                }
                data.setSelected(!data.isSelected());
                adapterCharacter.notifyItemChanged(position);
                // The group-photo option needs at least two chosen people. With one or none, both
                // checkboxes are cleared, disabled and greyed, so a single pick cannot carry the
                // group or only filter into getData.
                if (chooseCharacterList.size() > 1) {
                    searchBinding.checkboxGroup.setEnabled(true);
                    searchBinding.checkboxGroup.setTextColor(getResources().getColor(R.color.color_33, SearchActivity.this.getTheme()));
                } else {
                    //必须是选中超过1个id 才会有组合照
                    searchBinding.checkboxGroup.setChecked(false);
                    searchBinding.checkboxOnly.setChecked(false);
                    searchBinding.checkboxOnly.setEnabled(false);
                    searchBinding.checkboxGroup.setEnabled(false);
                    searchBinding.checkboxGroup.setTextColor(getResources().getColor(R.color.color_99, SearchActivity.this.getTheme()));
                    searchBinding.checkboxOnly.setTextColor(getResources().getColor(R.color.color_99, SearchActivity.this.getTheme()));
                }
                Log.d(TAG, "合照checkBox选中状态-->>" + searchBinding.checkboxGroup.isChecked());
                Log.d(TAG, "选中人物得数据量-->>" + chooseCharacterList.size());
            }
        };
        adapterCharacter.setOnItemClickListener(characterClick);

        IconGridAdapter.OnRecyclerViewItemClickListener placeClick = new IconGridAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, IconName data, int position) {
                // Same add/remove toggle as for people. Places have no checkbox side effects.
                if (data.isSelected() && choosePlaceList.contains(data)) {
                    choosePlaceList.remove(data);
                } else if (!data.isSelected() && !choosePlaceList.contains(data)) {
                    choosePlaceList.add(data);
                }
                data.setSelected(!data.isSelected());
                adapterPlace.notifyItemChanged(position);
                Log.d(TAG, "选中地点得数据量-->>" + choosePlaceList.size());
            }
        };
        adapterPlace.setOnItemClickListener(placeClick);

        IconGridAdapter.OnRecyclerViewItemClickListener thingClick = new IconGridAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, IconName data, int position) {
                // Same toggle for things. The list is named classify, and getData adds it to
                // thingsTags.
                if (data.isSelected() && chooseClassifyList.contains(data)) {
                    chooseClassifyList.remove(data);
                } else if (!data.isSelected() && !chooseClassifyList.contains(data)) {
                    chooseClassifyList.add(data);
                }
                data.setSelected(!data.isSelected());
                adapterThing.notifyItemChanged(position);
                Log.d(TAG, "选中分类得数据量-->>" + chooseClassifyList.size());
            }
        };
        adapterThing.setOnItemClickListener(thingClick);

        searchBinding.checkboxGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // checkboxOnly is enabled only while the group checkbox is checked. The text
                // colors follow each box's state.
                searchBinding.checkboxGroup.setTextColor(b ? getResources().getColor(R.color.color_text_login, getTheme()) : getResources().getColor(R.color.color_ff9, getTheme()));
                //合照
                searchBinding.checkboxOnly.setEnabled(b);
                searchBinding.checkboxOnly.setTextColor(b ? getResources().getColor(R.color.color_33, getTheme()) : getResources().getColor(R.color.color_ff9, getTheme()));
            }
        });
        searchBinding.checkboxOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                searchBinding.checkboxOnly.setTextColor(b ? getResources().getColor(R.color.color_text_login, getTheme()) : getResources().getColor(R.color.color_ff9, getTheme()));
            }
        });
        searchBinding.tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the date labels matters as well as zeroing the fields, because
                // showDatePicker re-reads the labels into startTime and endTime.
                searchBinding.includeSearch.etSearch.setText("");
                searchBinding.tvStartDate.setText("");
                searchBinding.tvEndDate.setText("");
                searchBinding.checkboxGroup.setChecked(false);
                searchBinding.checkboxOnly.setChecked(false);
                startTime = 0;
                endTime = 0;
                chooseCharacterList.clear();
                choosePlaceList.clear();
                chooseClassifyList.clear();
                // These calls reload the lists from the database, build new unselected adapters
                // and fold the grids again. The new adapters have no listeners, hence the three
                // setOnItemClickListener calls that follow.
                initCharacterView();
                initPlaceView();
                initThingView();
                adapterCharacter.setOnItemClickListener(characterClick);
                adapterPlace.setOnItemClickListener(placeClick);
                adapterThing.setOnItemClickListener(thingClick);
            }
        });
        searchBinding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "点击确认--->>>>>");
                if (ClickUtils.isFastDoubleClick(v)) return;

                // An empty box still searches, filtered only by chosen tags, the date range and
                // the checkboxes.
                String searchTag = searchBinding.includeSearch.etSearch.getText().toString().trim();
                Log.d(TAG, "开始时间-->>>" + startTime);
                Log.d(TAG, "结束时间-->>>" + endTime);
                //只选结束时间
                if (startTime == 0 && endTime > 0) {
                    ToastUtil.showToast(mContext,"请选择开始时间");
                    return;
                }
                //只选开始时间
                if (startTime > 0 && endTime == 0) {
                    ToastUtil.showToast(mContext,"请选择结束时间");
                    return;
                }
                getData(TextUtils.isEmpty(searchTag) ? "" : searchTag);
            }
        });
    }

    private void initHistoryView() {
        // Tag taps go through checkTime, a network round trip that may set the date range, before
        // searching. The editor action instead searches directly. The tapped text is also put into
        // the search box.
        tagAdapter = new FlowTagAdapter(this);
        searchBinding.flowlayoutNormal.setAdapter(tagAdapter);
        searchBinding.flowlayoutNormal.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                checkTime(labelString.get(position).trim());
                searchBinding.includeSearch.etSearch.setText(labelString.get(position).trim());
            }
        });

        initHistoryData();
    }

    /**
     * A null or empty query result hides the history block. The adapter always receives
     * labelString, which may be empty, so cleared history also empties the tag view.
     */
    private void initHistoryData() {
        historyList.clear();
        labelString.clear();
        historyList = SqliteUtils.queryHistory();
        if (historyList != null && historyList.size() > 0) {
            searchBinding.llHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyList.size(); i++) {
                labelString.add(historyList.get(i).getTag());
            }
        } else {
            searchBinding.llHistory.setVisibility(View.GONE);
        }
        tagAdapter.clearAndAddTags(labelString);
    }


    private void initAlbumView() {

    }
    /**
     * Both labels are parsed first so startTime and endTime match what is on screen. Text that
     * fails to parse leaves the field unchanged. The chosen value is checked against the other end
     * of the range before it is stored.
     */
    private void showDatePicker(boolean isEndDate) {
        String start = "";
        start = searchBinding.tvStartDate.getText().toString().trim();
        String end = "";
        end = searchBinding.tvEndDate.getText().toString().trim();
        if (!TextUtils.isEmpty(start)) {
            try {
                startTime = format.parse(start).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(end)) {
            try {
                endTime = format.parse(end).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
                // Each setter configures the shared picker. The same dialog serves both dates, and
                // isEndDate decides in the callback which label and field are written.
                CardDatePickerDialog.Companion.builder(SearchActivity.this)
                .setTitle("")
                .setDisplayType(configList)
                .showBackNow(true)
                .setDefaultTime(0)
                .setMaxTime(0)
                .setMinTime(0)
                .setWrapSelectorWheel(false)
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setTouchHideable(true)
                .setTouchHideable(true)
                .setChooseDateModel(0)
                .setWrapSelectorWheel(false)
                .setLabelText(getResources().getString(R.string.year_title), getResources().getString(R.string.month_title), getResources().getString(R.string.day_title), getResources().getString(R.string.hour_title), getResources().getString(R.string.minute_title), getResources().getString(R.string.second_title))
                .setThemeColor(Color.parseColor("#4C8BFF"))
                .setOnCancel(getResources().getString(R.string.cancel), null)
                .setOnChoose(getResources().getString(R.string.sure), aLong -> {
                    Log.d(TAG, "时间戳--->>" + aLong);
                    // An end earlier than the start, or a start later than the end, shows the hint
                    // toast and stores nothing. For example, with start at 1000 ms, picking 500
                    // for the end is rejected. Each branch returns null because the Java lambda
                    // must return a value for the Kotlin callback.
                    if (isEndDate) {
                        //判断开始时间是否比结束时间晚
                        if (startTime != 0 && aLong < startTime) {
                            ToastUtil.showToast(this,getResources().getString(R.string.sel_date_hint_title));
                            return null;
                        }
                        endTime = aLong;
                        searchBinding.tvEndDate.setText(format.format(aLong));
                    } else {
                        //判断结束时间是否比开始时间早
                        if (endTime != 0 && aLong > endTime) {
                            ToastUtil.showToast(this,getResources().getString(R.string.sel_date_hint_title));
                            return null;
                        }
                        startTime = aLong;
                        searchBinding.tvStartDate.setText(format.format(aLong));
                    }
                    return null;
                })
                .build()
                .show();


    }

    private void initCharacterView() {
        // A four-column grid shows the first four people. The arrow appears only when there are
        // more than four.
        characterList = SqliteUtils.query8Humans();
        adapterCharacter = new IconGridAdapter(this, 7);
        searchBinding.rlCharacter.setLayoutManager(new GridLayoutManager(this, 4));
        searchBinding.rlCharacter.setAdapter(adapterCharacter);

        //大于4个数据需要折叠
        if (characterList.size() > 4) {
            searchBinding.characterArrows.setVisibility(View.VISIBLE);
            searchBinding.characterArrows.setImageResource(R.mipmap.icon_right);
        } else {
            searchBinding.characterArrows.setVisibility(View.GONE);
        }
        adapterCharacter.setItems(characterList.size() > 4 ? characterList.subList(0, 4) : characterList);

    }


    private void initThingView() {
        // A three-column grid shows the first three things. The arrow appears only when there are
        // more than three.
        thingList = SqliteUtils.query8Scenes(this);
        adapterThing = new IconGridAdapter(this, 8);
        searchBinding.rlThing.setLayoutManager(new FullyGridLayoutManager(this, 3));
        searchBinding.rlThing.setAdapter(adapterThing);

        //大于3个数据需要折叠
        if (thingList.size() > 3) {
            searchBinding.thingsArrows.setVisibility(View.VISIBLE);
            searchBinding.thingsArrows.setImageResource(R.mipmap.icon_right);
        } else {
            searchBinding.thingsArrows.setVisibility(View.GONE);
        }
        adapterThing.setItems(thingList.size() > 3 ? thingList.subList(0, 3) : thingList);
    }

    private void initPlaceView() {
        // A three-column grid shows the first three places. The arrow appears only when there are
        // more than three.
        placeList = SqliteUtils.location_8city();
        adapterPlace = new IconGridAdapter(this, 8);
        searchBinding.rlPlace.setLayoutManager(new GridLayoutManager(this, 3));
        searchBinding.rlPlace.setAdapter(adapterPlace);

        //大于3个数据需要折叠
        if (placeList.size() > 3) {
            searchBinding.placeArrows.setVisibility(View.VISIBLE);
            searchBinding.placeArrows.setImageResource(R.mipmap.icon_right);
        } else {
            searchBinding.placeArrows.setVisibility(View.GONE);
        }
        adapterPlace.setItems(placeList.size() > 3 ? placeList.subList(0, 3) : placeList);
    }
    /**
     * Posts {"type":1,"keywords":tag} as JSON. The request is tagged with this activity, so
     * onDestroy can cancel it. Only onSuccess is overridden, so a failed request runs no search
     * from this path.
     */
    private void checkTime(String tag) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("keywords", tag);
        // Concatenating with an empty string serialises the JSONObject to its JSON text through
        // toString.
        RequestBody body = RequestBody.create(mediaType, jsonObject + "");
        OkGo.<String>post("http://air-api.example/nlp/times")
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(TAG, "checkTime:" + response.body());
                        CheckTimes checkTimes = FastJsonUtils.parseObject(response.body(), CheckTimes.class);
                        // A status of 0 marks a usable answer. Any other status keeps the current
                        // date range but still searches below.
                        if (checkTimes.getStatus() == 0) {
                            if (checkTimes.getData().getTime() != null) {
                                // Only a "time_span" answer is used. Index 0 of the time list is
                                // the start and index 1 is the end, so the list must hold at least
                                // two entries. The range is stored in the startTime and endTime
                                // fields, so getData applies it as a filter.
                                if (checkTimes.getData().getTime().getType().equals("time_span")) {
                                    //时间段：0 为起始时间，1 为结束时间
                                    startTime = TimeUtils.dateCnAllToStamp(checkTimes.getData().getTime().getTime().get(0));
                                    // dateCnAllToStamp turns each text into a timestamp. The
                                    // one-second division in getData assumes these are
                                    // milliseconds, like the picker values.
                                    endTime = TimeUtils.dateCnAllToStamp(checkTimes.getData().getTime().getTime().get(1));
                                    Log.d(TAG, "Start:" + startTime + ",End:" + endTime);
                                    photoList = SqliteUtils.queryPhotoBetweenTimes(startTime, endTime);
                                    characterList = SqliteUtils.queryHumanByTag(tag);
                                    thingList = SqliteUtils.querySceneByTag(mContext, tag);
                                    placeList = SqliteUtils.queryCityByTag(tag);
                                }
                            }

                        }
                        // Runs whether or not a range was found, so the search uses whatever
                        // startTime and endTime hold now. The history is reloaded afterwards.
                        getData(tag);
                        initHistoryData();
                    }
                });
    }

    //按关键字和已选标签筛选照片，并展示匹配的人物、地点和事物
    private void getData(String tag) {
        // Keyword matches come first, then the ticked items are appended. An item found both ways
        // can appear twice in the list passed to queryTagPhoto.
        List<IconName> humanTags = new ArrayList<>();
        List<IconName> thingsTags = new ArrayList<>();
        List<IconName> placeTags = new ArrayList<>();
        // With an empty tag, only chosen items, the date range and the checkboxes narrow the
        // query.
        if (!TextUtils.isEmpty(tag)) {
            humanTags.addAll(SqliteUtils.queryHumanByTag(tag));
            placeTags.addAll(SqliteUtils.queryCityByTag(tag));
            thingsTags.addAll(SqliteUtils.querySceneByTag(mContext, tag));
        }
        Log.d(TAG, "关键字搜索人物数据量-->>>" + humanTags.size());
        Log.d(TAG, "关键字搜索事物数据量-->>>" + thingsTags.size());
        Log.d(TAG, "关键字搜索地点数据量-->>>" + placeTags.size());
        if (chooseCharacterList.size() > 0) {
            humanTags.addAll(chooseCharacterList);
        }
        if (chooseClassifyList.size() > 0) {
            thingsTags.addAll(chooseClassifyList);
        }
        if (choosePlaceList.size() > 0) {
            placeTags.addAll(choosePlaceList);
        }
        List<IconName> matchedFaces = new ArrayList<>();
        List<IconName> matchedClassify = new ArrayList<>();
        List<IconName> matchedPlace = new ArrayList<>();

        searchBinding.llView.setVisibility(View.VISIBLE);
        // Integer division turns milliseconds into seconds and drops the remainder, for example
        // 1700000000123 becomes 1700000000. An unset bound stays 0.
        List<TiPhoto> mTiPhotos = SqliteUtils.queryTagPhoto(humanTags, thingsTags, placeTags,
                startTime / 1000, endTime / 1000, searchBinding.checkboxGroup.isChecked(), searchBinding.checkboxOnly.isChecked());

        Log.d(TAG, "筛选得照片数量-->>>" + mTiPhotos.size());
        // These full lists are the lookup tables that the photo-derived people, places and things
        // are matched against.
        List<IconName> mTiPersonBeans = SqliteUtils.query8Humans();
        List<IconName> mTiPlaceBeans = SqliteUtils.location_8city();
        List<IconName> mTiSceneBeans = SqliteUtils.query8Scenes(this);

        //只取前3张照片统计人物、地点和事物
        List<TiPhoto> tiPhotos = (mTiPhotos.size() > 3) ? mTiPhotos.subList(0, 3) : mTiPhotos;
        List<TiFace> tiRelations = SqliteUtils.getFaces(tiPhotos);
        Log.d(TAG, "查询得人脸数-->>>" + tiRelations.size());
        // A face matches a person when the person's id equals the face's photoFace value. This
        // nested loop compares every face with every person.
        for (TiFace bean : tiRelations) {
            for (IconName personBean : mTiPersonBeans) {
                if (personBean.id == bean.photoFace) {
                    Log.d(TAG, "id--->>>" + personBean.id);
                    matchedFaces.add(personBean);
                }
            }
        }
        // Type 0 deduplicates by id, so one person found on several photos appears once.
        List<IconName> resultFaces = removeDuplicate(matchedFaces, 0);
        Log.d(TAG, "筛选得人物数量-->>>" + resultFaces.size());
        for (TiPhoto bean : (mTiPhotos.size() > 3) ? mTiPhotos.subList(0, 3) : mTiPhotos) {
            for (IconName placeBean : mTiPlaceBeans) {
                // TextUtils.equals returns true when both values are null and false when only one
                // is null, so a photo without a city matches only a place whose name is also null.
                if (TextUtils.equals(placeBean.name, bean.location_city)) {
                    matchedPlace.add(placeBean);
                }
            }
        }
        List<IconName> resultPlace = removeDuplicate(matchedPlace, 1);
        Log.d(TAG, "筛选得地点数量-->>>" + resultPlace.size());
        for (TiPhoto bean : (mTiPhotos.size() > 3) ? mTiPhotos.subList(0, 3) : mTiPhotos) {
            for (IconName sceneBean : mTiSceneBeans) {
                // The photo's uuid string is parsed as a long and compared with the scene's
                // numeric uuid.
                if (sceneBean.uuid == Long.parseLong(bean.uuid)) {
                    matchedClassify.add(sceneBean);
                }
            }
        }
        Log.d(TAG, "事物去重之前数据量-->>>" + matchedClassify.size());
        List<IconName> resultClassify = removeDuplicate(matchedClassify, 2);
        Log.d(TAG, "事物去重之后数据量-->>>" + resultClassify.size());
        // After results are shown, the filter panels and the bottom bar are hidden. Nothing in
        // getData shows them again.
        searchBinding.llStartEndTime.setVisibility(View.GONE);
        searchBinding.llCharacter.setVisibility(View.GONE);
        searchBinding.llPlace.setVisibility(View.GONE);
        searchBinding.llThing.setVisibility(View.GONE);
        searchBinding.bottomLayout.setVisibility(View.GONE);
        // The empty state depends on the people, places and things derived from the photos, not on
        // mTiPhotos itself. Photos with no matching person, place or thing also lead here when
        // albumList is empty.
        if (albumList.size() == 0 && resultFaces.size() == 0 && resultClassify.size() == 0 && resultPlace.size() == 0) {
            searchBinding.llEmpty.setVisibility(View.VISIBLE);
            searchBinding.tvEmpty.setText(getString(R.string.common_search_no_data_try_other));
            searchBinding.nsContent.setVisibility(View.GONE);
        } else {
            if (resultFaces.size() == 0 && resultClassify.size() == 0 && resultPlace.size() == 0) {
                //全不满足
                searchBinding.llEmpty.setVisibility(View.GONE);
                searchBinding.nsContent.setVisibility(View.VISIBLE);
                searchBinding.llView.setVisibility(View.GONE);
            } else {
                characterList.clear();
                albumBeanList.clear();
                // A header is added for the first photo and whenever the date differs from the
                // previous photo's date. For dates A, A, B this gives header A, p1, p2, header B,
                // p3. This grouping assumes the query returns photos in date order.
                for (int i = 0; i < mTiPhotos.size(); i++) {
                    String date = mTiPhotos.get(i).date;
                    //日期变化时插入日期标题
                    if (i > 0) {
                        if (!date.equals(mTiPhotos.get(i - 1).date)) {
                            albumBeanList.add(new AlbumBean(date, 1));
                        }
                    } else {
                        albumBeanList.add(new AlbumBean(date, 1));
                    }
                    albumBeanList.add(new AlbumBean(mTiPhotos.get(i).id, mTiPhotos.get(i).name, mTiPhotos.get(i).uuid, mTiPhotos.get(i).path, mTiPhotos.get(i).date, 2, 0, 15, false));
                }

                // Replaces the shared list with this search's entries. onDestroy clears it again.
                Global.searchList.clear();
                Global.searchList.addAll(albumBeanList);

                searchBinding.tvPhotoNum.setText(getString(R.string.common_total_photos,mTiPhotos.size()));
                // Every matched item came from one of the photos, so at least one photo exists
                // here. The number of filled preview slots follows the photo count.
                if (mTiPhotos.size() == 1) {
                    searchBinding.ivOne.setVisibility(View.VISIBLE);
                    searchBinding.ivTwo.setVisibility(View.GONE);
                    searchBinding.ivThree.setVisibility(View.GONE);
                    Glide.with(this).load(mTiPhotos.get(0).getPath()).into(searchBinding.ivOne);
                } else if (mTiPhotos.size() == 2) {
                    searchBinding.ivOne.setVisibility(View.VISIBLE);
                    searchBinding.ivTwo.setVisibility(View.VISIBLE);
                    searchBinding.ivThree.setVisibility(View.GONE);
                    Glide.with(this).load(mTiPhotos.get(0).getPath()).into(searchBinding.ivOne);
                    Glide.with(this).load(mTiPhotos.get(1).getPath()).into(searchBinding.ivTwo);
                } else if (mTiPhotos.size() >= 3) {
                    searchBinding.ivOne.setVisibility(View.VISIBLE);
                    searchBinding.ivTwo.setVisibility(View.VISIBLE);
                    searchBinding.ivThree.setVisibility(View.VISIBLE);

                    Glide.with(this).load(mTiPhotos.get(0).getPath()).into(searchBinding.ivOne);
                    Glide.with(this).load(mTiPhotos.get(1).getPath()).into(searchBinding.ivTwo);
                    Glide.with(this).load(mTiPhotos.get(2).getPath()).into(searchBinding.ivThree);
                }
                // A tap opens the details screen with classifyType 1. A null name becomes an empty
                // classifyName, with a fallback string used as userName.
                if (resultFaces != null && resultFaces.size() > 0) {
                    searchBinding.llSearchFigure.setVisibility(View.VISIBLE);
                    SearchFigureAdapter adapter = new SearchFigureAdapter(R.layout.item_search_figure, resultFaces);
                    searchBinding.rlSearchFigure.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ClickUtils.isFastDoubleClick(view)) return;
                            ARouter.getInstance()
                                    .build("/tubo/ClassifyDetailsActivity")
                                    .withInt("classifyType", 1)
                                    .withString("classifyName", resultFaces.get(position).name == null ? "" : resultFaces.get(position).name)//传递分类名称
                                    .withString("classifyNumber", resultFaces.get(position).number + "")//传递分类的数量
                                    .withString("userName", resultFaces.get(position).name == null ? getString(R.string.other_who_is_he) : resultFaces.get(position).name)
                                    .withInt("labelId", resultFaces.get(position).getId())
                                    .withLong("uuId", resultFaces.get(position).getUuid())
                                    .withString("path", resultFaces.get(position).getPath())
                                    .withInt("relationId", resultFaces.get(position).getRelationId())
                                    .navigation();
                        }
                    });
                } else {
                    searchBinding.llSearchFigure.setVisibility(View.GONE);
                }
                // Places open the same details screen with classifyType 2, passing only the name
                // and the count.
                if (resultPlace != null && resultPlace.size() > 0) {
                    searchBinding.llSearchPlace.setVisibility(View.VISIBLE);
                    SearchFigureAdapter adapter = new SearchFigureAdapter(R.layout.item_search, resultPlace);
                    searchBinding.rlSearchPlace.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ClickUtils.isFastDoubleClick(view)) return;
                            ARouter.getInstance()
                                    .build("/tubo/ClassifyDetailsActivity")
                                    .withInt("classifyType", 2)
                                    .withString("classifyName", resultPlace.get(position).name)//传递分类名称
                                    .withString("classifyNumber", resultPlace.get(position).number + "")//传递分类的数量
                                    .navigation();
                        }
                    });
                } else {
                    searchBinding.llSearchPlace.setVisibility(View.GONE);
                }
                // Things use classifyType 3 and also pass their label id.
                if (resultClassify != null && resultClassify.size() > 0) {
                    searchBinding.llSearchThings.setVisibility(View.VISIBLE);
                    SearchFigureAdapter adapter = new SearchFigureAdapter(R.layout.item_search, resultClassify);
                    searchBinding.rlSearchThings.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ClickUtils.isFastDoubleClick(view)) return;
                            ARouter.getInstance()
                                    .build("/tubo/ClassifyDetailsActivity")
                                    .withInt("classifyType", 3)
                                    .withString("classifyName", resultClassify.get(position).name)//传递分类名称
                                    .withString("classifyNumber", resultClassify.get(position).number + "")//传递分类的数量
                                    .withInt("labelId", resultClassify.get(position).getId())
                                    .navigation();
                        }
                    });
                } else {
                    searchBinding.llSearchThings.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here drops this screen's results. Cancelling by tag stops any pending checkTime
        // call, so its callback cannot touch the views of a destroyed activity.
        Global.searchList.clear();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 去重：type 为 0 按 id，为 1 按名称，其余按 uuid
     */
    private ArrayList<IconName> removeDuplicate(List<IconName> persons, int type) {
        // A TreeSet treats a compare result of 0 as a duplicate and keeps the first item added.
        // The result comes back sorted by this comparator. Ids and uuids are compared as strings,
        // so the order is lexicographic: ids 10 and 9 sort as "10" before "9".
        Set<IconName> set = new TreeSet<>(new Comparator<IconName>() {
            @Override
            public int compare(IconName o1, IconName o2) {
                if (type == 0) {
                    String val = "" + o1.id;
                    String val2 = "" + o2.id;
                    return val.compareTo(val2);
                } else if (1 == type) {
                    return o1.name.compareTo(o2.name);
                } else {
                    String val = "" + o1.uuid;
                    String val2 = "" + o2.uuid;
                    return val.compareTo(val2);
                }

            }
        });
        // Adding in list order means that, of several equal items, the earliest one in persons is
        // kept.
        set.addAll(persons);
        return new ArrayList<IconName>(set);
    }
}
