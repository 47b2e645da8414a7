/*
 * Picker that lists scenes from the local database in a three-column grid and returns the chosen
 * one to its caller. init builds the views first and then starts the load, because initData uses
 * the loading dialog and adapter that initView creates. The result always uses code 126 with a
 * scenesId extra: the tapped scene's id, or -1 when the user leaves through the title back button
 * or the back key.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityChooseScenesBinding;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/ChooseScenesActivity")
public class ChooseScenesActivity extends BaseActivity1<ActivityChooseScenesBinding> {

    /**
     * Cached from getBinding() in init; all view access goes through it, so it must be set before
     * initView runs.
     */
    private ActivityChooseScenesBinding scenesBinding;

    /**
     * Replaced wholesale by the background query, then read on the UI thread in the posted
     * callback.
     */
    private List<IconName> iconNameList=new ArrayList<>();
    private LoadingDialog loadingDialog;
    private IconGridAdapter gridAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_scenes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        scenesBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        scenesBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leave-without-picking result as onBackPressed: scenesId -1 under code 126.
                Intent intent = new Intent();
                intent.putExtra("scenesId",-1);
                setResult(126,intent);
                finish();
            }
        });
        scenesBinding.layoutTitle.tvTitle.setText(getString(R.string.common_thing));

        gridAdapter = new IconGridAdapter(getApplicationContext(),10);
        gridAdapter.setVideoType(false);
        scenesBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        scenesBinding.recyclerView.setAdapter(gridAdapter);
        // A tap ends the picker immediately, returning the scene's id under result code 126.
        gridAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                Intent intent = new Intent();
                intent.putExtra("scenesId",data.getId());
                setResult(126,intent);
                finish();
            }
        });
    }

    private void initData() {
        loadingDialog.show();
        // The query runs on the shared thread pool; the adapter, visibility and dialog updates are
        // posted back to the UI thread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                iconNameList = SqliteUtils.queryNliScenes();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridAdapter.setItems(iconNameList);
                        // An empty result hides the grid and shows includeEmpty, otherwise the
                        // reverse, so each load leaves exactly one of the two visible.
                        if (iconNameList.size()==0)
                        {
                            scenesBinding.recyclerView.setVisibility(View.GONE);
                            scenesBinding.includeEmpty.setVisibility(View.VISIBLE);
                        }else
                        {
                            scenesBinding.recyclerView.setVisibility(View.VISIBLE);
                            scenesBinding.includeEmpty.setVisibility(View.GONE);
                        }

                        // Dismissed last, after the grid is filled, and only if it is still
                        // showing.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity; a result
        // set after finishing would not reach the caller. -1 is the same value the title back
        // button returns when no scene is picked.
        Intent intent = new Intent();
        intent.putExtra("scenesId",-1);
        setResult(126,intent);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // Each lifecycle override brackets the super call with PageManger begin and end traces,
        // with LaunchManager traces around them as on the other pages.
        PageManger.onTracePageBegin(this , "onCreate" ,true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this , "onResume" ,true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this , "onStart" ,true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this , "onPause" ,true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }
}
