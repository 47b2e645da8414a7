/*
 * Home-screen ViewModel: toSearch gates NliSearchActivity behind VIP status when the role list
 * contains that function, and getData merges three album lists from the database into one
 * interleaved list, then posts one page of it at a time. Page 0 must be requested first, since
 * only that call builds totalList; later pages slice the list it kept. Results arrive through
 * postValue from a pool thread.
 */
package com.torreren.tubo.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.ui.activity.search.NliSearchActivity;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    private List<IconName> aiAlbums = new ArrayList<>();
    private List<IconName> humanAlbums = new ArrayList<>();
    private List<IconName> placeAlbums = new ArrayList<>();

    /**
     * Built by the page-0 load and reused by later pages; null until then.
     */
    private List<IconName> totalList;
    private List<IconName> currentData;

    /**
     * Observers get the current page of the merged list here, or an empty list when there is
     * nothing to show.
     */
    public MutableLiveData<List<IconName>> iconNameLiveData = new MutableLiveData<>();
    public MutableLiveData<List<IconName>> aiAlbumLiveData = new MutableLiveData<>();


    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void toSearch(){
        // VIP is checked only when the role list names this function; otherwise search opens for
        // everyone.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)){
            if(VipUtils.isVip(mContext)){
                startActivity(NliSearchActivity.class);
            }else{
                ToastUtil.showToast(mContext,mContext.getString(R.string.need_vip));
            }
        }else{
            startActivity(NliSearchActivity.class);

        }
    }

    public void getData(int mPage, int mPageSize){
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (mPage == 0){
                    aiAlbums = SqliteUtils.queryAiAlbums();
                    humanAlbums = SqliteUtils.queryAllHumans();
                    placeAlbums = SqliteUtils.locationAllCity();

                    Log.e("aiAlbums的大小",aiAlbums.size()+"个");
                    Log.e("humanAlbums的大小",humanAlbums.size()+"个");
                    Log.e("place的大小",placeAlbums.size()+"个");

                    //将三者按照1：4：1的顺序进行排序
                    totalList = Collections.synchronizedList(new ArrayList<>());
                    // Each round takes 1 human, 4 AI and 1 place album in that order; get(0) on an
                    // emptied list throws and is caught, so that slot is skipped and rounds
                    // continue until all three are drained. Example: 6 AI, 2 human and 1 place
                    // give h1 a1 a2 a3 a4 p1 h2 a5 a6.
                    while (!(aiAlbums.isEmpty() && humanAlbums.isEmpty() && placeAlbums.isEmpty())) {
                        for (int i = 0; i < 1; i++) {
                            try {
                                IconName iconName = humanAlbums.get(0);
                                totalList.add(iconName);
                                humanAlbums.remove(0);
                            } catch (Exception e) {
                            }
                        }
                        for (int i = 0; i <= 3; i++) {
                            try {
                                IconName iconName = aiAlbums.get(0);
                                totalList.add(iconName);
                                aiAlbums.remove(0);
                            } catch (Exception e) {
                            }
                        }
                        for (int i = 0; i < 1; i++) {
                            try {
                                IconName iconName = placeAlbums.get(0);
                                totalList.add(iconName);
                                placeAlbums.remove(0);
                            } catch (Exception e) {
                            }
                        }
                    }

                    Log.e("总共的大小：",totalList.size()+"个");

                }

                //分页返回数据
                if (totalList == null || totalList.size() == 0){
                    iconNameLiveData.postValue(new ArrayList<>());
                }else if (totalList.size() >= mPageSize * mPage + mPageSize){
                    List<IconName> list = totalList.subList(mPage * mPageSize,mPage * mPageSize + mPageSize);
                    // Copied so the posted list is a standalone ArrayList rather than a subList
                    // view over totalList.
                    currentData = new ArrayList<>();
                    currentData.addAll(list);
                    iconNameLiveData.postValue(currentData);
                }else if (totalList.size() >= mPage * mPageSize && totalList.size() <= mPage * mPageSize + mPageSize){
                    List<IconName> list = totalList.subList(mPage * mPageSize,totalList.size());
                    currentData = new ArrayList<>();
                    currentData.addAll(list);
                    iconNameLiveData.postValue(currentData);
                }else{
                    iconNameLiveData.postValue(new ArrayList<>());
                }
            }
        });
    }


    public void getAiAlbumData(int mPage, int mPageSize){
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.queryAiAlbums();
                // Posts the AI-album page that the database query returns for these page numbers.
                aiAlbumLiveData.postValue(SqliteUtils.queryAiAlbumsByPage(mPage,mPageSize));
            }
        });
    }
}
