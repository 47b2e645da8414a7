/*
 * Builds the personal-center screen, showing the signed-in user's name, ID, avatar, medal count,
 * day counter and VIP banner above a six-entry menu that opens account, activation, feedback,
 * about and settings screens. onCreateView runs setup in a fixed order and then checks for unread
 * notices. User data comes from the GET_USER request, or from the JSON cached under
 * LOGIN_USER_DATA when that request fails, and flows through oneTimeDealWithUserInfo into the
 * header and the VIP banner. EventBus and LiveDataBus events re-run these refreshes. The newest
 * unread server notice is shown as a modal dialog and then marked read with a separate OkHttp
 * POST.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.FragmentMyBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RefreshUserEvent;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.model.HttpResult;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.model.NotifySetRead;
import com.torreren.tubo.model.RxBus;
import com.torreren.tubo.model.RxDiskEvent;
import com.torreren.tubo.ui.activity.mine.AboutActivity;
import com.torreren.tubo.ui.activity.mine.AccountSafeActivity;
import com.torreren.tubo.ui.activity.mine.AdviceActivity;
import com.torreren.tubo.ui.activity.mine.MineInfoActivity;
import com.torreren.tubo.ui.activity.mine.MyMedalActivity;
import com.torreren.tubo.ui.activity.mine.NotifyActivity;
import com.torreren.tubo.ui.activity.mine.SettingActivity;
import com.torreren.tubo.ui.activity.scan.QrCodeActivity;
import com.torreren.tubo.ui.adapter.IconLinearAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.MedalEvent;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.bean.VipTypeBean;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MedalHelper;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.SpUtils;
import com.torreren.tubo.utils.TimeKit;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.FullyLinearLayoutManager;
import com.torreren.tubo.view.card.SimpleOverlayAdapter;
import com.torreren.tubo.view.card.SwipeDirection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MyFragment extends Fragment {
    /**
     * Content type for the JSON body that setMessageRead posts.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private FragmentMyBinding myBinding;
    private IconLinearAdapter iconLinearAdapter;
    private String TAG = "MyFragment";
    private String[] nameArr;

    /**
     * Menu icons, index-aligned with nameArr; entry i becomes menu item id i+1, so the order here
     * must match the id branches in onItemClick.
     */
    private int[] drawableArr = new int[]{R.mipmap.secure, R.mipmap.activation_code, R.mipmap.vip_record, R.mipmap.feedback, R.mipmap.about, R.mipmap.setting};

    /**
     * Filled once in initData and handed to iconLinearAdapter.
     */
    private List<IconName> iconNameList = new ArrayList<>();//用来显示数据的集合

    private LoginModel.DataDTO userDTO;

    private int count = 5;
    private String text_count = "";
    /**
     * Placeholder day count for the header text until oneTimeDealWithUserInfo writes the computed
     * interval.
     */
    private String day = "1";
    private int percentage = 60;
    private String text_user = "";

    /**
     * Day count shown in textUser, rebuilt on each user refresh.
     */
    private String mIntervalDay = "0";//间隔天数

    /**
     * The notice dialog currently on screen, or null; createNotifyMessageDialog keeps at most one
     * alive.
     */
    Dialog notifyDialog = null;

    /**
     * Kept so setBannerData can detach the listener it added on its previous call.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the init calls below, since every one of them touches its
        // views.
        myBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // Order matters: initView fills nameArr, which initData reads to build iconLinearAdapter,
        // which initListener then attaches a click handler to.
        initView();
        initData();
        initListener();
        initEvent();
        // Lights the message icon at once, from local medal notices or the server list.
        getNotifyMessage();

        return myBinding.getRoot();
    }

    private void initListener() {
        myBinding.imageSuppls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看是否联网
                if (NetUtils.isHasNet(getActivity())) {
                    // Opens the supplies help page in whatever app handles ACTION_VIEW for the
                    // URI; offline, only a toast is shown.
                    Uri uri = Uri.parse("https://help.example/wiki/supplies");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    ToastKits.setView("网络异常,请检查网络");
                }
            }
        });


        iconLinearAdapter.setOnItemClickListener(new IconLinearAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data) {
                // A click that ClickUtils reports as a fast repeat is dropped before any screen
                // opens.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (null != data) {
                    //账号安全
                    if (data.id == 1) {
                        Intent intent = new Intent(getActivity(), AccountSafeActivity.class);
                        startActivity(intent);
                    } else if (data.id == 2) {//激活码激活
                        if (NetUtils.isHasNet(getActivity())) {
                            // Action 4 asks whichever subscriber handles it to start code
                            // activation; this fragment's own dealWithVipAction ignores it, since
                            // it reacts only to action 2.
                            EventBus.getDefault().post(new VipEvent(4, "", ""));
                        } else {
                            ToastKits.setView("网络异常,请检查网络");
                        }

                    } else if (data.id == 3) {//VIP激活记录
                        if (NetUtils.isHasNet(getActivity())) {
                            // Opened by route path through ARouter, not by class.
                            ARouter.getInstance().build("/tubo/VipRecordActivity").navigation();
                        } else {
                            ToastKits.setView("网络异常,请检查网络");
                        }
                    } else if (data.id == 4) {//意见反馈
                        Intent intent = new Intent(getActivity(), AdviceActivity.class);
                        startActivity(intent);
                    } else if (data.id == 5) {//关于我们
                        Intent intent = new Intent(getActivity(), AboutActivity.class);
                        startActivity(intent);
                    } else if (data.id == 6) {//设置
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        myBinding.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isHasNet(getActivity())) {
                    // Unlike the menu, the network check comes before the double-click check, so
                    // an offline tap shows a toast without entering the click throttle.
                    if (ClickUtils.isFastDoubleClick(view, 1500)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                    startActivity(intent);
                } else {
                    ToastKits.setView("网络异常,请检查网络");
                }
            }
        });

        // Tapping the ID line opens the QR-code screen with no network or double-click check.
        myBinding.userId.setOnClickListener(
                v -> startActivity(new Intent(getActivity(), QrCodeActivity.class))
        );

        myBinding.editTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isHasNet(getActivity())) {
                    if (ClickUtils.isFastDoubleClick(view, 1500)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                    startActivity(intent);
                } else {
                    ToastKits.setView("网络异常,请检查网络");
                }


            }
        });
        myBinding.imageMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isHasNet(getActivity())) {
                    if (ClickUtils.isFastDoubleClick(view, 1500)) {
                        return;
                    }
                    startActivity(new Intent(getContext(), NotifyActivity.class));
                } else {
                    ToastKits.setView("网络异常,请检查网络");
                }


            }
        });

        myBinding.imageMedalDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Medals are shown without a network check.
                if (ClickUtils.isFastDoubleClick(view, 1500)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyMedalActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initEvent() {
        //个人信息 更新事件
        LiveDataBus.get().with("UPDATE_USER", String.class).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String path) {
                getInformation();
            }
        });

        // Observed with the fragment as owner; only the NOTIFY_ALL_IS_READ type re-checks unread
        // notices, so the icon can return to its plain state.
        LiveDataBus.get().with("NOTIFY_ACTIVE", RxBus.class).observe(MyFragment.this, bus -> {
            if (bus.getType().equals("NOTIFY_ALL_IS_READ")) {
                getNotifyMessage();
            }
        });

    }


    private void initData() {
        // Stays 0 when no user is loaded, which makes the key below "0_STORE_MEDAL_DIALOG_NUMBER".
        Integer innerUserId = 0;//内部主键id

        if (Global.netUserData != null) {
            if (Global.netUserData.getUser() != null) {
                innerUserId = Global.netUserData.getUser().getId();
            }
        }

        // Stored medal count for this user, for example the key "42_STORE_MEDAL_DIALOG_NUMBER" for
        // inner id 42, defaulting to 0.
        int storePadalCount = SpUtils.getInstance().get(innerUserId + "_STORE_MEDAL_DIALOG_NUMBER", 0);


        text_count = getString(R.string.my_obtain) + storePadalCount + getString(R.string.my_pieces);
        myBinding.textCount.setText(getSpannableStr(text_count, storePadalCount));

        text_user = getString(R.string.my_last) + day + getString(R.string.my_day);
        myBinding.textUser.setText(text_user);

        // The request is asynchronous, so its result lands after the adapter below is built.
        getInformation();


        iconLinearAdapter = new IconLinearAdapter(Common.getForegroundContext(), 1);
        myBinding.rlMenu.setLayoutManager(new FullyLinearLayoutManager(Common.getForegroundContext()));

        myBinding.rlMenu.setItemAnimator(new DefaultItemAnimator());
        myBinding.rlMenu.setAdapter(iconLinearAdapter);
        myBinding.textUser.setText(text_user);

        // Loops over nameArr.length and indexes drawableArr with the same i, so both arrays must
        // have the same length.
        for (int i = 0; i < nameArr.length; i++) {
            iconNameList.add(new IconName(i + 1, drawableArr[i], nameArr[i]));
        }
        iconLinearAdapter.setItems(iconNameList);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);

        nameArr = new String[]{getString(R.string.mine_account_safe), "激活码激活", "VIP激活记录", getString(R.string.feedback), getString(R.string.about_us), getString(R.string.mine_setting)};

    }

    private void getInformation() {
        // Fetches the current user with the stored JWT as a bearer token; tagging with this lets
        // OkGo group the request under this fragment.
        OkGo.<LoginModel>get(Api.GET_USER)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(this)
                .execute(new JsonCallback<LoginModel>() {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        LoginModel model = response.body();
                        FragmentActivity activity = getActivity();
                        // The reply can arrive after the fragment has left its activity or the
                        // activity is gone, and the UI work below needs a live activity.
                        if (activity == null) {
                            return;
                        }

                        if (activity.isDestroyed()) {
                            return;
                        }
                        // Only status 0 with non-empty data updates the global user, the
                        // LOGIN_USER_DATA cache and the UI; any other status does nothing.
                        if (model.getStatus() == 0) {
                            LoginModel.DataDTO data = model.getData();
                            if (NotifyUiUtils.isNotEmpty(data)) {
                                Global.netUserData = data;
                                Log.d("VipUtils", "存储Constants.SP_KEY_VALUE.LOGIN_USER_DATA");
                                // Caches the user as JSON so that onError can rebuild the screen
                                // offline.
                                SharedPreferencesUtils.setParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", GsonUtils.toJson(data));


                                LoginModel.DataDTO.UserDTO user = data.getUser();
                                Log.d("VipUtils", "createdAt\r\n" + user.getCreatedAt());
                                oneTimeDealWithUserInfo(user);

                                // RxDiskEvent(1) is posted after success here and also on every
                                // error, but not when the status is nonzero.
                                EventBus.getDefault().post(new RxDiskEvent(1));

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoginModel> response) {
                        super.onError(response);
                        Log.d(TAG, "-onError--" + response.body());
                        EventBus.getDefault().post(new RxDiskEvent(1));
                        // Falls back to the last cached user JSON, with "" meaning nothing is
                        // cached, and redraws the header from it without touching
                        // Global.netUserData.
                        String userData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
                        if (NotifyUiUtils.isNotNull(userData)) {
                            LoginModel.DataDTO dataDto = GsonUtils.fromJson(userData, LoginModel.DataDTO.class);
                            if (NotifyUiUtils.isNotEmpty(dataDto)) {

                                LoginModel.DataDTO.UserDTO user = dataDto.getUser();
                                if (getActivity() == null) {
                                    return;
                                }
                                oneTimeDealWithUserInfo(user);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUIEvent(RefreshUserEvent event) {
        // Lets other screens force a reload by posting RefreshUserEvent; it runs on the main
        // thread because it may redraw views.
        getInformation();
    }

    /**
     * Styles the count inside the text blue and 1.25 times larger. The span starts at the first
     * place the count's digits appear: with a prefix "Got " and count 12, the span covers indices
     * 4 to 6. If the digits appear first in the prefix, that earlier spot is styled instead.
     */
    public SpannableString getSpannableStr(String text_count, int count) {
        SpannableString spannableString = new SpannableString(text_count);

        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#2677FC")), // 添加文本颜色样式
                text_count.indexOf(String.valueOf(count)),
                text_count.indexOf(String.valueOf(count)) + String.valueOf(count).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(new RelativeSizeSpan(1.25f), // 添加文本大小样式
                text_count.indexOf(String.valueOf(count)),
                text_count.indexOf(String.valueOf(count)) + String.valueOf(count).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so EventBus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMedal(MedalEvent event) {

        // The new total replaces the count that initData read from SpUtils.
        int sum = event.getSum();
        Log.d("MedalHelper", "onRefreshMedal allMedalCount = " + sum);
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }

        text_count = getString(R.string.my_obtain) + sum + getString(R.string.my_pieces);
        myBinding.textCount.setText(getSpannableStr(text_count, sum));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent result) {
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }
        if (result.getAction() == 2) {

            if (Global.netUserData != null) {
                if (Global.netUserData.getUser() != null) {

                    LoginModel.DataDTO.UserDTO user = Global.netUserData.getUser();

                    dealWithVipUI(user);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyBean event) {
        // getNotification posts the unread notice here through EventBus, so the dialog is built on
        // the main thread.
        createNotifyMessageDialog(event);
    }


    /**
     * Locally stored medal notices are checked first; when one is unread the icon is lit and the
     * server list is not requested.
     */
    private void getNotifyMessage() {
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }
        List<NotifyBean> haveDb = MedalHelper.getNotifyCompleteMedalList();

        NotifyBean notifyBeans = MedalHelper.verifyMedalNoReadMsg(haveDb);
        if (NotifyUiUtils.isNotEmpty(notifyBeans)) {
            myBinding.imageMessage.setImageResource(R.mipmap.horn_select);
        } else {
            getNotification();
        }


    }

    /**
     * Returns at once when no user is loaded, since the request needs its JWT.
     */
    public void getNotification() {
        if (Global.netUserData == null) {
            return;
        }

        OkGo.<HttpResult<List<NotifyBean>>>get(Api.NOTIFY_MESSAGE_LIST)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(this)
                .execute(new JsonCallback<HttpResult<List<NotifyBean>>>() {
                    @Override
                    public void onSuccess(Response<HttpResult<List<NotifyBean>>> response) {
                        HttpResult<List<NotifyBean>> result = response.body();
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        Log.d("MedalHelper", GsonUtils.toJson(response.body()));

                        if (result.getStatus() == 0) {

                            // Only the first entry of the processed list is considered. If it is
                            // unread it is shown, the icon is lit and it is marked read on the
                            // server. If it is already read, the icon is left as it was. An empty
                            // list resets the icon to the plain horn.
                            List<NotifyBean> list = NotifyUiUtils.dealWithNotifyMsgList(result.getData());
                            if (NotifyUiUtils.isNotEmpty(list) && list.size() != 0) {
                                NotifyBean notifyBean = list.get(0);
                                if (!notifyBean.read) {
                                    //不是已读的
                                    //0.显示弹窗
                                    EventBus.getDefault().post(notifyBean);
                                    //1.消息小图标变换
                                    myBinding.imageMessage.setImageResource(R.mipmap.horn_select);
                                    //2.推送后台设置已读
                                    setMessageRead(notifyBean.getId());
                                }
                            } else {
                                myBinding.imageMessage.setImageResource(R.mipmap.horn);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HttpResult<List<NotifyBean>>> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * Posts a JSON body whose id list holds only ids, using a fresh client whose connect, write,
     * read and whole-call timeouts are each 20 seconds.
     */
    private void setMessageRead(int ids) {//set-read
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).
                writeTimeout(20, TimeUnit.SECONDS).
                readTimeout(20, TimeUnit.SECONDS).
                callTimeout(20, TimeUnit.SECONDS).
                build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Authorization", "Bearer " + Global.netUserData.getJwt());//将登录的token放入header中


        NotifySetRead notifySetRead = new NotifySetRead();
        notifySetRead.getIds().add(ids);
        String requestBody = new Gson().toJson(notifySetRead);
        RequestBody body = RequestBody.create(requestBody, JSON);


        Request request = builder
                .url(Api.MESSAGE_MARK_READ)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, final okhttp3.Response response) {//非主线程
                // OkHttp calls back on a background thread, so handling is moved to the main
                // looper; the result is only logged.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {//主线程
                        ResponseBody resultBody = response.body();


                        if (!response.isSuccessful()) {
                            Log.i(TAG, "--message-xresult-set-read--fail");
                            // On a non-2xx reply the response is closed without reading it; on
                            // success, reading the body with string() consumes it.
                            response.close();

                        } else {
                            try {
                                String xresult = resultBody.string();
                                Log.i(TAG, "--message-result--set-read-:" + xresult);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }


                    }
                });
            }


            @Override
            public void onFailure(Call call, IOException e) {//非主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {//主线程
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    private void createNotifyMessageDialog(NotifyBean notifyBean) {

        // Dismisses any dialog still showing so that a new notice replaces the old one rather than
        // stacking on top of it.
        if (notifyDialog != null) {//优化：防积压
            notifyDialog.dismiss();
            notifyDialog = null;
        }

        // Built on the activity that ActivityManagerUtil reports as current, which need not be
        // this fragment's host.
        View inflate = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity()).inflate(R.layout.notify_message_dialog, null);
        notifyDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        notifyDialog.setContentView(inflate);
        // With both cancel paths off, the sure button is the only way to close the dialog.
        notifyDialog.setCancelable(false);// 不可取消
        notifyDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        TextView tv_Title = (TextView) notifyDialog.findViewById(R.id.tv_title);
        TextView tv_Content = (TextView) notifyDialog.findViewById(R.id.tv_content);

        tv_Title.setText(notifyBean.getTitle());
        tv_Content.setText(notifyBean.getContent());

        Button surebt = (Button) notifyDialog.findViewById(R.id.bt_sure);
        surebt.setOnClickListener(new View.OnClickListener() {//确定按钮关闭对话框
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                // Clearing the field lets the next call skip the dismiss step.
                notifyDialog = null;
            }
        });

        notifyDialog.show();

    }

    @Override//刷新
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//fragment的显示与隐藏
        // Becoming visible again re-checks unread notices, so the icon reflects reads made on
        // other screens.
        if (!hidden) {//当前显示出来的界面为新界面时，再次拿取未读消息
            getNotifyMessage();
        }
    }


    /**
     * With no user or an empty VIP list, one type-1 promotional banner is shown and ivVip is
     * hidden; INVISIBLE keeps its layout space. Otherwise the user's VIP entries become the banner
     * and ivVip is shown.
     */
    public void dealWithVipUI(LoginModel.DataDTO.UserDTO user) {
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }


        List<VipTypeBean> bannerList = new ArrayList<>();
        if (user != null) {
            List<VipTypeBean> vipList = VipUtils.getVipList(user);
            if (vipList.size() == 0) {
                bannerList.add(new VipTypeBean(1, "升级VIP，享受极致权益", R.mipmap.mine_icon_small_vip_bg, ""));
                setBannerData(bannerList);
                myBinding.ivVip.setVisibility(View.INVISIBLE);
            } else {

                // A list of exactly three entries goes through VipUtils.sortVipList before
                // display; any other size is shown as returned.
                if (vipList.size() == 3) {//有3个额度的时候，进行排序  组成新的vipList

                    setBannerData(VipUtils.sortVipList(vipList));
                } else {
                    setBannerData(vipList);
                }
                myBinding.ivVip.setVisibility(View.VISIBLE);
            }

        } else {
            bannerList.add(new VipTypeBean(1, "升级VIP，享受极致权益", R.mipmap.mine_icon_small_vip_bg, ""));
            setBannerData(bannerList);
            myBinding.ivVip.setVisibility(View.INVISIBLE);
        }


    }


    public void oneTimeDealWithUserInfo(LoginModel.DataDTO.UserDTO user) {
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }
        if (NotifyUiUtils.isNotEmpty(user)) {

            dealWithVipUI(user);


            mIntervalDay = "0";

            // Reads the stored medal time, with 1L as the default that marks no stored time; in
            // that case the header shows 1 day.
            Long storeMedalTime = SpUtils.getInstance().get("勋章的历时时间", 1L);
            Log.d(TAG, "storeMedalTime = " + storeMedalTime);
            if (storeMedalTime == 1L) {

                mIntervalDay = storeMedalTime + "";
            } else {
                String time = TimeKit.millis2String(storeMedalTime);

                // Formats the stored millis with TimeKit, then counts days from that moment with
                // TimeUtils, parsing the pattern given here.
                mIntervalDay = TimeUtils.getIntervalDay(time, "yyyy-MM-dd HH:mm:ss") + "";
            }

            // Falls back to the phone number when the name is empty.
            if (NotifyUiUtils.isNotNull(user.getName())) {
                myBinding.userName.setText(user.getName());
            } else {
                myBinding.userName.setText(user.getPhone());
            }
            // Shows the id multiplied by 4321, so an id of 7 reads "ID:30247".
            myBinding.userId.setText("ID:" + user.getId() * 4321);
            myBinding.textUser.setText(getString(R.string.my_last) + mIntervalDay + getString(R.string.my_day));

            // A blank or failed avatar load shows the default character image.
            Glide.with(getActivity())
                    .load(resolveUrl(user.getAvatar_url()))//头像
                    .placeholder(R.mipmap.icon_character_default)
                    .error(R.mipmap.icon_character_default)
                    .into(myBinding.ivUserHead);
        }
    }

    private String resolveUrl(String oldUrl) {
        return oldUrl;
    }

    public void setBannerData(List<VipTypeBean> list) {
        // Builds a new adapter on each call and binds it to vp along with the list; a tap on a
        // banner opens the member center for that banner's type, or shows a toast when offline.
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(getActivity(), list.size());

        adapter.setImgUrlsAndBindViewPager(myBinding.vp, list, list.size(), bean -> {
            if (NetUtils.isHasNet(getActivity())) {
                ARouter.getInstance().build("/tubo/VipMemberCenterActivity")
                        .withInt("vipType", bean.getType())
                        .navigation();
            } else {
                ToastKits.setView("网络异常,请检查网络");
            }

        });

        myBinding.vp.setAdapter(adapter);
        // The pager only accepts leftward swipes.
        myBinding.vp.setAllowedSwipeDirection(SwipeDirection.left);//可水平滑动的方向

        // Starts far into the position range so that positions map back to list entries by modulo;
        // with 3 entries, 3000 % 3 = 0 lands on the first one, matching the background set just
        // below.
        myBinding.vp.setCurrentItem(3000);

        // Reads list.get(0), so the list must hold at least one entry.
        setBannerPhoto(list.get(0));//默认首个
        // Each call to setBannerData replaces the listener added by the previous call.
        if (bannerPageListener != null) {
            myBinding.vp.removeOnPageChangeListener(bannerPageListener);
        }
        bannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a pager position back to a list index; for example, position 3004 with 3
                // entries gives index 1.
                int realPosition = position % list.size(); // 计算真实的位置

                // 更新 UI 显示当前页面的信息
                VipTypeBean item = list.get(realPosition);
                setBannerPhoto(item);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        myBinding.vp.addOnPageChangeListener(bannerPageListener);
    }

    public void setBannerPhoto(VipTypeBean vipTypeBean) {
        if (Objects.requireNonNull(getActivity()).isDestroyed()) {
            return;
        }

        // Types 1, 2 and 3 each pick a background; any other type leaves the current background in
        // place.
        if (vipTypeBean.getType() == 1) {
            myBinding.llRvBg.setBackgroundResource(R.mipmap.mine_vip_kinsfolk_bg);
        } else if (vipTypeBean.getType() == 2) {
            myBinding.llRvBg.setBackgroundResource(R.mipmap.mine_vip_aigo_bg);
        } else if (vipTypeBean.getType() == 3) {
            myBinding.llRvBg.setBackgroundResource(R.mipmap.mine_vip_zero_bg);
        }

    }
}
